/*
 * Concrete binding for item_sale that copies fields of the bound RangeDetail into three text
 * views. setTeam stores the object, sets dirty bit 0x1 and schedules a rebind, and invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the flags under the lock. If either bit is
 * set, it reads team.adDetails and writes its createdAt, cpa and name to the date, count and name
 * views. Each read is guarded by a null check, so a missing team or adDetails does not throw.
 */
package com.ixretra.group.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretra.group.app.R;

public class ItemSaleBindingImpl extends ItemSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail is found by id. The other bound views are located in mapBindings by
        // the tags the layout gives them, which the constructor then clears.
        sViewsWithIds.put(R.id.ivThumbnail, 4);
    }

    public ItemSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the thumbnail, and slots 0 to 3 are the root and the three text views, e.g.
        // tvTeamName comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.parent.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvMembersCount.setTag(null);
        this.tvTeamName.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x2, and 0x2 & 0x3 is nonzero, so
        // the first executeBindings always writes the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable id accepted here. Any other id returns false, which tells the
        // caller the value was not set.
        if (2 == variableId) {
            setTeam((com.ixretra.group.app.model.RangeDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable com.ixretra.group.app.model.RangeDetail Team) {
        this.mTeam = Team;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. The lock keeps this from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setTeam that arrives during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamTeamCpa = null;
        com.ixretra.group.app.model.RangeDetail Team = mTeam;
        java.lang.String teamCreatedAt = null;
        java.lang.String teamTeamName = null;
        com.ixretra.group.app.model.AdDetails teamAdDetails = null;
        java.lang.String stringValueOfTeamTeamCpa = null;

        // Mask 0x3 matches either bit. After setTeam alone the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Team != null) {
                    // read Team.adDetails
                    teamAdDetails = Team.getAdDetails();
                }


                if (teamAdDetails != null) {
                    // read Team.adDetails.name
                    teamTeamName = teamAdDetails.getName();
                    // read Team.adDetails.createdAt
                    teamCreatedAt = teamAdDetails.getCreatedAt();
                    // read Team.adDetails.cpa
                    teamTeamCpa = teamAdDetails.getCpa();
                }


                // read String.valueOf(Team.adDetails.cpa)
                stringValueOfTeamTeamCpa = java.lang.String.valueOf(teamTeamCpa);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, teamCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMembersCount, stringValueOfTeamTeamCpa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, teamTeamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
