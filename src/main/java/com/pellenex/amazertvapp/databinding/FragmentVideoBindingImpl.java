/*
 * Gives the video fragment typed access to its SurfaceView and VideoView inside a root
 * FrameLayout, with a dirty flag but no bound values. mapBindings fills a three-slot array, and
 * the private constructor passes all three views to the parent, where the root becomes
 * videoSurfaceContainer. invalidateAll then marks one pending pass, which executeBindings clears
 * under the instance lock.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds fragment_video; it declares no variables, so a rebind only clears the pending flag.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two child ids take slots 1 and 2; the root FrameLayout is slot 0 without an entry.
        sViewsWithIds.put(R.id.videoSurface, 1);
        sViewsWithIds.put(R.id.videoView, 2);
    }

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and both child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.VideoView) bindings[2]
            );
        // The root is reached through the parent's field rather than one of its own; its tag is
        // cleared before setRootTag ties this binding to the view.
        this.videoSurfaceContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts pending work with the one flag in use.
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
        // Every id is accepted and nothing is stored.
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
            // Taking and resetting the flag together under the lock leaves hasPendingBindings
            // false afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
