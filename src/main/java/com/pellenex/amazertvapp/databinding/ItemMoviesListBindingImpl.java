/*
 * Binds a movie list item to typed fields on the parent class: a root ConstraintLayout holding a
 * card, poster and play icons, a days-left label, a focus view, and name and year texts.
 * mapBindings gathers the eight views. The private constructor passes them to the parent in its
 * parameter order, tags the root and calls invalidateAll. The dirty flag is the only state;
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds item_movies_list; it declares no variables, so a rebind only clears the pending flag.
 */
public class ItemMoviesListBindingImpl extends ItemMoviesListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are for the child views; the layout's root takes slot 0.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.ivMovieImage, 2);
        sViewsWithIds.put(R.id.playIcon, 3);
        sViewsWithIds.put(R.id.daysLeft, 4);
        sViewsWithIds.put(R.id.focusView, 5);
        sViewsWithIds.put(R.id.tvMovieName, 6);
        sViewsWithIds.put(R.id.tvMovieYear, 7);
    }

    public ItemMoviesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven children, since the highest id slot is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMoviesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the item layout; if a CardView or
        // ConstraintLayout there were changed to another class, this would throw when the row is
        // created.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // There is no separate root field here; the parent's constraintLayout is slot 0.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag suffices because nothing is bound; it overwrites the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to reset it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id even though there is no variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this swap, hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
