/*
 * Connects the registration layout, rooted in a ScrollView, to its abstract binding. mapBindings
 * fills a nine-slot array, with slot 0 for the ScrollView and slots 1 to 8 for the views in the
 * static table. The private constructor casts each slot to its widget type and passes them in the
 * parent's parameter order. With no variables declared, invalidateAll and executeBindings only set
 * and clear mDirtyFlags.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds activity_register; it declares no variables, so a rebind only clears the pending flag.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table, not the parent's field order: etFirstName is slot 1 but the
        // parent's fourth parameter, after btn1, confirmPassword and email.
        sViewsWithIds.put(R.id.etFirstName, 1);
        sViewsWithIds.put(R.id.etSurname, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.reffEmail, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.confirmPassword, 6);
        sViewsWithIds.put(R.id.btn1, 7);
        sViewsWithIds.put(R.id.registerBtn, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read against the table, btn1 is bindings[7], confirmPassword [6], email [3], etFirstName
        // [1], etSurname [2], password [5], reffEmail [4] and registerBtn [8].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The ScrollView's tag is cleared once mapping is done; setRootTag then links this binding
        // to the root.
        this.mboundView0.setTag(null);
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
