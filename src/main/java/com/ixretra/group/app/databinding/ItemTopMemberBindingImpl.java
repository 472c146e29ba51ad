/*
 * Shows a top member's name, balance and update time in a row, reading them from
 * member.userDetails and its balance. setMember and invalidateAll mark bits 0x1 and 0x2 in a
 * lock-guarded mask and ask for a rebind. executeBindings then takes and zeroes the mask, reads
 * the chain with a null check at each step, and writes the three texts only when one of those bits
 * was set.
 */
package com.ixretra.group.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixretra.group.app.R;

public class ItemTopMemberBindingImpl extends ItemTopMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor: slot 4 is the
        // CircleImageView, slot 5 is tvStatus and slot 6 is ivDots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivThumbnail, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.ivDots, 6);
    }

    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTopMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6 as read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemTopMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.parent.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvEmail.setTag(null);
        this.tvMemberName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not a TopMember passed under id 1 throws ClassCastException from this
        // cast.
        if (1 == variableId) {
            setMember((com.ixretra.group.app.model.TopMember) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable com.ixretra.group.app.model.TopMember Member) {
        this.mMember = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberUserDetailsUpdatedAt = null;
        java.lang.String memberUserDetailsName = null;
        java.lang.String memberUserDetailsBalanceBalance = null;
        com.ixretra.group.app.model.UserDetails memberUserDetails = null;
        com.ixretra.group.app.model.Balance memberUserDetailsBalance = null;
        com.ixretra.group.app.model.TopMember Member = mMember;

        // Example: a mask of 0x1 after a setMember gives 0x1 & 0x3 = 1, so the chain is read; a
        // mask of 0 skips both blocks and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Member != null) {
                // read member.userDetails
                memberUserDetails = Member.getUserDetails();
            }


            if (memberUserDetails != null) {
                // read member.userDetails.updatedAt
                memberUserDetailsUpdatedAt = memberUserDetails.getUpdatedAt();
                // read member.userDetails.name
                memberUserDetailsName = memberUserDetails.getName();
                // read member.userDetails.balance
                memberUserDetailsBalance = memberUserDetails.getBalance();
            }


            if (memberUserDetailsBalance != null) {
                // read member.userDetails.balance.balance
                memberUserDetailsBalanceBalance = memberUserDetailsBalance.getBalance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDateTime, memberUserDetailsUpdatedAt);
            // The view named tvEmail shows the balance, not an email; a null Balance object leaves
            // it with null text.
            TextViewBindingAdapter.setText(this.tvEmail, memberUserDetailsBalanceBalance);
            TextViewBindingAdapter.setText(this.tvMemberName, memberUserDetailsName);
        }
    }
}
