/*
 * Concrete binding for fragment_team. The public constructor walks the inflated tree once and
 * collects nine views into an array by index, and the private constructor passes them to the
 * parent's fields. No variable or expression is bound, so the dirty-flag cycle only moves a single
 * bit. invalidateAll sets the bit and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.ixretra.group.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretra.group.app.R;

public class FragmentTeamBindingImpl extends FragmentTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notification, 1);
        sViewsWithIds.put(R.id.rgTeams, 2);
        sViewsWithIds.put(R.id.rbTopMembers, 3);
        sViewsWithIds.put(R.id.rbTeams, 4);
        sViewsWithIds.put(R.id.btn_new_team, 5);
        sViewsWithIds.put(R.id.rvTeamsListing, 6);
        sViewsWithIds.put(R.id.rvTeamMembersListing, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched. The casts pick slots
        // by index rather than by argument order, e.g. btnNewTeam comes from slot 5 as mapped in
        // the static block.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave the root so it could be found during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests a rebind, so executeBindings
        // runs once for the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings turns false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
