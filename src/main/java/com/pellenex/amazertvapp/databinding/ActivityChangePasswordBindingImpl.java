/*
 * Connects the change-password layout to its abstract binding. The static table gives each
 * id-carrying view a slot, and mapBindings collects the views into a five-slot array with the root
 * FrameLayout in slot 0. The private constructor then hands the slots to the parent's fields. The
 * layout has no variables or observable fields, so the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds activity_change_password; it declares no variables, so a rebind only clears the pending flag.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings; e.g. btn1 sits in slot 4, so the
        // constructor casts bindings[4] to Button for the btn1 parameter.
        sViewsWithIds.put(R.id.etOldPassword, 1);
        sViewsWithIds.put(R.id.etNewPassword, 2);
        sViewsWithIds.put(R.id.etConfirmNewPassword, 3);
        sViewsWithIds.put(R.id.btn1, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view at that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, setRootTag links this binding to the root view,
        // and invalidateAll schedules the first pass.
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
            // Reading and resetting under the lock means an invalidateAll on another thread is
            // never lost: its flag is either consumed by this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
