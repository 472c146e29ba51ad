/*
 * Fills the team detail header from the bound Team. The public constructor maps the inflated tree
 * into five slots, and the private one hands them to the base class, clears the tags the mapping
 * used and calls invalidateAll. Changes are recorded as bits in mDirtyFlags under the object's
 * lock: 0x1 after setTeam, 0x2 after invalidateAll. executeBindings takes and clears the bits in
 * one locked step and, if either is set, writes the team's name and its owner's name.
 */
package com.ixretra.group.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretra.group.app.R;

public class ActivityTeamDetailBindingImpl extends ActivityTeamDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 the tagged header texts; the views with ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAddMember, 3);
        sViewsWithIds.put(R.id.rvTeamMembersListing, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTeamDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTeamDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are tracked, so onFieldChange has nothing to report. Slot 2
        // goes to tvOwnerName and slot 1 to tvTeamName, in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOwnerName.setTag(null);
        this.tvTeamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value and any team bit;
                // 0x2 alone still makes executeBindings rewrite both texts.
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
        // 2 is the id this binding uses for team, the same one passed to notifyPropertyChanged;
        // any other id returns false.
        if (2 == variableId) {
            setTeam((com.ixretra.group.app.model.Team) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable com.ixretra.group.app.model.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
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
            // Copying and clearing together means a setTeam during binding sets a fresh bit and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixretra.group.app.model.Team Team = mTeam;
        java.lang.String teamName = null;
        java.lang.String teamOwnerName = null;

        // 0x3 covers both bits: flags 0x2 after invalidateAll or 0x1 after setTeam both pass, and
        // a null team sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Team != null) {
                    // read Team.name
                    teamName = Team.getName();
                    // read Team.teamOwner.name
                    teamOwnerName = Team.getTeamOwner().getName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerName, teamOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, teamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
