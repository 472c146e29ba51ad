/*
 * Connects fragment_sale's views to the FragmentSaleBinding fields. The public constructor maps
 * the inflated tree into ten slots by id, and the private one casts each slot to its field, clears
 * the root's tag and calls invalidateAll. With no variables, setVariable returns false,
 * onFieldChange reports no change and executeBindings only clears mDirtyFlags, so a rebind writes
 * nothing to the views.
 */
package com.ixretra.group.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretra.group.app.R;

public class FragmentSaleBindingImpl extends FragmentSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout and slots 1 to 9 are the views with ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFilters, 1);
        sViewsWithIds.put(R.id.avi, 2);
        sViewsWithIds.put(R.id.rvTeamsListing, 3);
        sViewsWithIds.put(R.id.clFilters, 4);
        sViewsWithIds.put(R.id.ivCross, 5);
        sViewsWithIds.put(R.id.ivTick, 6);
        sViewsWithIds.put(R.id.etStart, 7);
        sViewsWithIds.put(R.id.etEnd, 8);
        sViewsWithIds.put(R.id.btnReset, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes views in field-name order, so slots are picked out of order: slot
        // 2, the loading indicator, comes first and slot 3, the list, last.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; it makes hasPendingBindings report true until the next
                // executeBindings clears it.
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
        // No variable ids are accepted; false tells a generic caller the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
