/*
 * Supplies the concrete views for FragmentChannelDetailsBinding. A static table maps 52 view ids
 * to slots 1 to 52, and mapBindings fills a 53-slot array from the inflated tree, with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot and passes it to the
 * superclass in that class's field order. Nothing in the layout is bound to data, so after
 * construction the only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears when the requested rebind runs.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public class FragmentChannelDetailsBindingImpl extends FragmentChannelDetailsBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array, not field positions. For example,
        // R.id.btnFavourite maps to 4, and the constructor reads slot 4 as its first view
        // argument. Adding a view therefore needs a new slot here, a matching argument in the
        // superclass call and a larger array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channelNameTitle, 1);
        sViewsWithIds.put(R.id.searchLayNew, 2);
        sViewsWithIds.put(R.id.clearLayNew, 3);
        sViewsWithIds.put(R.id.btnFavourite, 4);
        sViewsWithIds.put(R.id.ivFavourite, 5);
        sViewsWithIds.put(R.id.tvLblFavourite, 6);
        sViewsWithIds.put(R.id.channelSearchContainer, 7);
        sViewsWithIds.put(R.id.channelSearchLay, 8);
        sViewsWithIds.put(R.id.channelSearchResetLay, 9);
        sViewsWithIds.put(R.id.previewLayy, 10);
        sViewsWithIds.put(R.id.containerLayy, 11);
        sViewsWithIds.put(R.id.vieww, 12);
        sViewsWithIds.put(R.id.videoLayy, 13);
        sViewsWithIds.put(R.id.progressBarrr, 14);
        sViewsWithIds.put(R.id.titleTxtt, 15);
        sViewsWithIds.put(R.id.menuIconnn, 16);
        sViewsWithIds.put(R.id.startTimeTxtt, 17);
        sViewsWithIds.put(R.id.endTimeTxtt, 18);
        sViewsWithIds.put(R.id.previewLay, 19);
        sViewsWithIds.put(R.id.containerLay, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.videoLay, 22);
        sViewsWithIds.put(R.id.progressBarr, 23);
        sViewsWithIds.put(R.id.titleTxt, 24);
        sViewsWithIds.put(R.id.menuIconn, 25);
        sViewsWithIds.put(R.id.startTimeTxt, 26);
        sViewsWithIds.put(R.id.endTimeTxt, 27);
        sViewsWithIds.put(R.id.channelRecyclerView, 28);
        sViewsWithIds.put(R.id.videoDetailLay, 29);
        sViewsWithIds.put(R.id.viewStart, 30);
        sViewsWithIds.put(R.id.videoView, 31);
        sViewsWithIds.put(R.id.relExoplayer, 32);
        sViewsWithIds.put(R.id.exoPlayerView, 33);
        // Ids written with underscores, such as layout_quality, btn_full_screen and progress_bar,
        // still reach the camel-case fields layoutQuality, btnFullScreen and progressBar through
        // slots 34, 40 and 41.
        sViewsWithIds.put(R.id.layout_quality, 34);
        sViewsWithIds.put(R.id.playBtnn, 35);
        sViewsWithIds.put(R.id.btnStartOver, 36);
        sViewsWithIds.put(R.id.tvLow, 37);
        sViewsWithIds.put(R.id.tvMedium, 38);
        sViewsWithIds.put(R.id.tvHigh, 39);
        sViewsWithIds.put(R.id.btn_full_screen, 40);
        sViewsWithIds.put(R.id.progress_bar, 41);
        sViewsWithIds.put(R.id.llcTitleContainer, 42);
        sViewsWithIds.put(R.id.videoTitle, 43);
        sViewsWithIds.put(R.id.videoDesctv, 44);
        sViewsWithIds.put(R.id.subTitleTv, 45);
        sViewsWithIds.put(R.id.dot, 46);
        sViewsWithIds.put(R.id.timeTv, 47);
        sViewsWithIds.put(R.id.rightLay, 48);
        sViewsWithIds.put(R.id.leftArrow, 49);
        sViewsWithIds.put(R.id.rightArrow, 50);
        sViewsWithIds.put(R.id.timeSelectionRv, 51);
        sViewsWithIds.put(R.id.historyVideosRv, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChannelDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the highest slot, 52, plus one for the root in slot 0. The array must be at least
        // that large to hold every slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private FragmentChannelDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: btnFavourite from slot 4, btnFullScreen
        // from slot 40, btnStartOver from slot 36, and so on. A view of another type in the layout
        // makes its cast throw ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root container's tag, and setRootTag then records this binding against the
        // root so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of the flags take this object's lock, so setting here and clearing
        // in executeBindings cannot interleave.
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with bit 0, the only flag this
                // binding uses.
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
        // The layout declares no variables, so every id is reported as accepted and the value is
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock. No expressions follow, so a call only ends
        // the pending state that hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
