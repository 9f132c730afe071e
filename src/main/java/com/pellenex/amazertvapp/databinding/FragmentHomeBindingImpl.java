/*
 * Builds a FragmentHomeBinding from an inflated fragment_home tree. mapBindings walks root once
 * and fills a 29-slot array: slot 0 holds the ConstraintLayout root and slots 1 to 28 hold the
 * views that sViewsWithIds lists. The private constructor casts each slot into its superclass
 * parameter, then marks the binding dirty. No variables or observable fields exist, so the dirty
 * flag, guarded by this object's lock, is the only state, and executeBindings does nothing but
 * clear it.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds fragment_home; it declares no variables, so a rebind only clears the pending flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers differ from the superclass's alphabetical parameter order; the casts
        // in the private constructor translate between the two.
        sViewsWithIds.put(R.id.channelNameTitle, 1);
        sViewsWithIds.put(R.id.searchLayNew, 2);
        sViewsWithIds.put(R.id.clearLayNew, 3);
        sViewsWithIds.put(R.id.btnFavourite, 4);
        sViewsWithIds.put(R.id.ivFavourite, 5);
        sViewsWithIds.put(R.id.tvLblFavourite, 6);
        sViewsWithIds.put(R.id.channelSearchLay, 7);
        sViewsWithIds.put(R.id.channelSearchResetLay, 8);
        sViewsWithIds.put(R.id.channelRecyclerView, 9);
        sViewsWithIds.put(R.id.etSearch, 10);
        sViewsWithIds.put(R.id.searchLay, 11);
        sViewsWithIds.put(R.id.filterLay, 12);
        sViewsWithIds.put(R.id.filterIcon, 13);
        sViewsWithIds.put(R.id.videoChannelRv, 14);
        sViewsWithIds.put(R.id.previewLayy, 15);
        sViewsWithIds.put(R.id.videoLayy, 16);
        sViewsWithIds.put(R.id.menuIconnn, 17);
        sViewsWithIds.put(R.id.titleTxtt, 18);
        sViewsWithIds.put(R.id.progressBarrr, 19);
        sViewsWithIds.put(R.id.startTimeTxtt, 20);
        sViewsWithIds.put(R.id.endTimeTxtt, 21);
        sViewsWithIds.put(R.id.previewLay, 22);
        sViewsWithIds.put(R.id.videoLay, 23);
        sViewsWithIds.put(R.id.menuIconn, 24);
        sViewsWithIds.put(R.id.titleTxt, 25);
        sViewsWithIds.put(R.id.progressBarr, 26);
        sViewsWithIds.put(R.id.startTimeTxt, 27);
        sViewsWithIds.put(R.id.endTimeTxt, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot, 28, because slot 0 is kept for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the first parameter, btnFavourite, takes bindings[4] because
        // R.id.btnFavourite was put at 4, and endTimeTxt takes bindings[28]. Adding a view needs a
        // new slot in the static map, a larger array size and a cast in the matching parameter
        // position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            );
        // Throws ClassCastException if the layout's root stops being a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout before setRootTag links root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock makes the write visible to executeBindings, which runs later in the pass
        // scheduled by requestRebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because the flag starts as
        // all ones and invalidateAll then sets it to 1.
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
        // With a local field count of 0, no observable fields are registered, so no field change
        // can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one locked step. An invalidateAll that lands afterwards
        // sets the flag to 1 again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
