/*
 * Keeps a row's three text views in step with the bound member, using a two-bit dirty mask guarded
 * by the instance lock. The constructor maps seven views into one array and then calls
 * invalidateAll. setMember stores the member, sets bit 0x1 and asks for a rebind. executeBindings
 * snapshots and clears the mask before any reads, walks member, detail and balance while stopping
 * at the first null, and writes the texts only when bit 0x1 or 0x2 was set, so a pass with nothing
 * pending leaves the views alone.
 */
package com.ixretra.group.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixretra.group.app.R;

/**
 * Binds item_team_member rows to a TeamMember; the three shown texts come from
 * member.teamMemberDetail and its balance.
 */
public class ItemTeamMemberBindingImpl extends ItemTeamMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go in array slots 4 to 6; slots 0 to 3 hold the root and the three
        // text views, in the order the casts in the private constructor expect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivThumbnail, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.ivDots, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTeamMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Assigns rather than ORs: a pending 0x1 is replaced, but 0x2 alone still passes the
            // 0x3 test in executeBindings, so every text is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // can tell the value was not taken, and the member is left unchanged.
        if (1 == variableId) {
            setMember((com.ixretra.group.app.model.TeamMember) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable com.ixretra.group.app.model.TeamMember Member) {
        this.mMember = Member;
        synchronized (this) {
            // Example: after construction the mask is 0x2; setting a member gives 0x2 | 0x1 = 0x3
            // until the next executeBindings clears it to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to super is 0,
        // so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setMember arriving during the reads
            // below sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberTeamMemberDetailName = null;
        java.lang.String memberTeamMemberDetailUpdatedAt = null;
        com.ixretra.group.app.model.TeamMember Member = mMember;
        com.ixretra.group.app.model.UserDetails memberTeamMemberDetail = null;
        java.lang.String memberTeamMemberDetailBalanceBalance = null;
        com.ixretra.group.app.model.Balance memberTeamMemberDetailBalance = null;

        // With a null member, detail or balance, the later variables stay null and the matching
        // views get null text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Member != null) {
                // read member.teamMemberDetail
                memberTeamMemberDetail = Member.getTeamMemberDetail();
            }


            if (memberTeamMemberDetail != null) {
                // read member.teamMemberDetail.name
                memberTeamMemberDetailName = memberTeamMemberDetail.getName();
                // read member.teamMemberDetail.updatedAt
                memberTeamMemberDetailUpdatedAt = memberTeamMemberDetail.getUpdatedAt();
                // read member.teamMemberDetail.balance
                memberTeamMemberDetailBalance = memberTeamMemberDetail.getBalance();
            }


            if (memberTeamMemberDetailBalance != null) {
                // read member.teamMemberDetail.balance.balance
                memberTeamMemberDetailBalanceBalance = memberTeamMemberDetailBalance.getBalance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDateTime, memberTeamMemberDetailUpdatedAt);
            // tvEmail receives the balance string from the detail's Balance, not an address.
            TextViewBindingAdapter.setText(this.tvEmail, memberTeamMemberDetailBalanceBalance);
            TextViewBindingAdapter.setText(this.tvMemberName, memberTeamMemberDetailName);
        }
    }
}
