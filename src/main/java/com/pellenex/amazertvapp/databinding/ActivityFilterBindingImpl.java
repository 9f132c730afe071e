/*
 * Connects the filter layout, whose root is a DrawerLayout, to its abstract binding. mapBindings
 * fills a six-slot array: slot 0 holds the drawer and slots 1 to 5 hold the views listed in the
 * static table. The constructor passes the drawer itself as the drawerLayout field rather than
 * keeping a separate root reference, then marks everything dirty. executeBindings only clears
 * mDirtyFlags, since the layout binds no variables.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds activity_filter; it declares no variables, so a rebind only clears the pending flag.
 */
public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationView, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.btnReset, 4);
        sViewsWithIds.put(R.id.llcCheckBoxContainer, 5);
    }

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in alphabetical field order, so the slots arrive shuffled:
        // btnReset is slot 4, drawerLayout slot 0, header 2, ivClose 3, llcCheckBoxContainer 5 and
        // navigationView 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        // The drawer field serves as the root view because it is bindings[0]; its tag is cleared
        // before setRootTag links this binding to root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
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
        // Pending from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
