/*
 * Connects the login-with-code layout to its abstract binding. The static table gives nine
 * id-carrying views slots 1 to 9, and mapBindings fills a ten-slot array with the root
 * LinearLayout in slot 0. The private constructor passes the nine views to the parent in its
 * alphabetical parameter order. Nothing is bound afterward: the layout declares no variables, so
 * each rebind only reads and clears mDirtyFlags.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds activity_login_with_code; it declares no variables, so a rebind only clears the pending flag.
 */
public class ActivityLoginWithCodeBindingImpl extends ActivityLoginWithCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvLblSignIn, 2);
        sViewsWithIds.put(R.id.tvSignInInstruction, 3);
        sViewsWithIds.put(R.id.tvLink, 4);
        sViewsWithIds.put(R.id.viewLinkDivider, 5);
        sViewsWithIds.put(R.id.tvTxtSignInInstruction, 6);
        sViewsWithIds.put(R.id.tvAfterSignIn, 7);
        sViewsWithIds.put(R.id.llcGoBack, 8);
        sViewsWithIds.put(R.id.ivComputerFrame, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginWithCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 plus the nine table entries, so the highest index used, 9,
        // stays inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the table: e.g. ivComputerFrame, slot 9 in the table, comes
        // first, and viewLinkDivider, slot 5, comes last as a plain View.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept in mboundView0 only to clear its tag, since the parent holds no field
        // for it; setRootTag then links this binding to root.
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
            // True between invalidateAll and the next executeBindings; the lock keeps this read
            // consistent with a write from another thread.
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
