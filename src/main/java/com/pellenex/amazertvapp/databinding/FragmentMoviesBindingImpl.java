/*
 * Builds a FragmentMoviesBinding from an inflated fragment_movies tree. mapBindings fills an
 * 11-slot array, with the LinearLayout root at slot 0 and ten ids at slots 1 to 10. The private
 * constructor casts each slot into the matching superclass parameter and then schedules a first
 * rebind. That rebind, like every later one, only clears mDirtyFlags under this object's lock,
 * since the layout binds no values.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds fragment_movies; it declares no variables, so a rebind only clears the pending flag.
 */
public class FragmentMoviesBindingImpl extends FragmentMoviesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here differ from the superclass's alphabetical parameter order; the casts
        // below connect the two.
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.etYear, 2);
        sViewsWithIds.put(R.id.searchLay, 3);
        sViewsWithIds.put(R.id.clearLay, 4);
        sViewsWithIds.put(R.id.llcContinueWatching, 5);
        sViewsWithIds.put(R.id.tvMoiveCount, 6);
        sViewsWithIds.put(R.id.tvShow, 7);
        sViewsWithIds.put(R.id.rvContinueWatchingContainer, 8);
        sViewsWithIds.put(R.id.rvContinueWatching, 9);
        sViewsWithIds.put(R.id.rvList, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: clearLay, the first parameter, comes from bindings[4] and tvShow, the
        // last, from bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Throws ClassCastException if the layout's root stops being a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings uses to clear it.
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
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending state; there is no view to update afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
