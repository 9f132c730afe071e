/*
 * Builds an EpgFragmentBinding from an inflated epg_fragment tree. A static table maps 30 view ids
 * to slots in an array, mapBindings fills that array by walking the view tree, and the private
 * constructor casts each slot into the matching field of the parent class. The layout has no
 * expressions or variables, so the dirty-flag cycle that invalidateAll, hasPendingBindings and
 * executeBindings share only sets and clears a single flag word.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

public class EpgFragmentBindingImpl extends EpgFragmentBinding {

    /**
     * Null because the lookup passes no included layouts for mapBindings to resolve as nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use slots 1 to 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.pb is stored at slot 23, and the constructor later casts bindings[23]
        // to ProgressBar and passes it as the pb argument.
        sViewsWithIds.put(R.id.programguide_time_of_day_filter, 1);
        sViewsWithIds.put(R.id.programguide_current_date, 2);
        sViewsWithIds.put(R.id.programguide_current_time_indicator, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tvTV, 5);
        sViewsWithIds.put(R.id.ivArrowForward, 6);
        sViewsWithIds.put(R.id.tvChannelGuide, 7);
        sViewsWithIds.put(R.id.programguide_detail_image, 8);
        sViewsWithIds.put(R.id.horizontalGradient, 9);
        sViewsWithIds.put(R.id.verticalGradient, 10);
        sViewsWithIds.put(R.id.programguide_jump_to_live, 11);
        sViewsWithIds.put(R.id.programguide_menu_visible_margin, 12);
        sViewsWithIds.put(R.id.programguide_timeline_row_negative_margin, 13);
        sViewsWithIds.put(R.id.programguide_current_time_indicator_top_offset, 14);
        sViewsWithIds.put(R.id.bottom_detail, 15);
        sViewsWithIds.put(R.id.programguide_detail_title, 16);
        sViewsWithIds.put(R.id.programguide_detail_metadata, 17);
        sViewsWithIds.put(R.id.programguide_detail_description, 18);
        sViewsWithIds.put(R.id.programguide_top_margin, 19);
        sViewsWithIds.put(R.id.background, 20);
        sViewsWithIds.put(R.id.focus_catcher, 21);
        sViewsWithIds.put(R.id.programguide_content_animator, 22);
        sViewsWithIds.put(R.id.pb, 23);
        sViewsWithIds.put(R.id.programguide_error_message, 24);
        sViewsWithIds.put(R.id.programguide_grid, 25);
        sViewsWithIds.put(R.id.left_channel_guideline, 26);
        sViewsWithIds.put(R.id.programguide_time_row, 27);
        sViewsWithIds.put(R.id.programguide_day_filter_container, 28);
        sViewsWithIds.put(R.id.programguide_day_filter, 29);
        sViewsWithIds.put(R.id.programguide_focus_catcher, 30);
    }

    public EpgFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 31 is the array size: 30 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private EpgFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must agree with sViewsWithIds, and its order must match the parent
        // constructor. Passing 0 as the local field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.Space) bindings[26]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ViewAnimator) bindings[22]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Space) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[30]
            , (com.dratarel.androidtvprogramguide.ProgramGuideGridView) bindings[25]
            , (android.widget.Button) bindings[11]
            , (android.widget.Space) bindings[12]
            , (android.view.View) bindings[1]
            , (com.dratarel.androidtvprogramguide.timeline.ProgramGuideTimelineRow) bindings[27]
            , (android.widget.Space) bindings[13]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // Clears the plain tag that mapBindings reads on the root. This happens before setRootTag,
        // which on some platform versions stores the binding in that same tag slot.
        this.programguideConstraintRoot.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding and bind can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit in use. Any nonzero value means a rebind is still
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this returns true even before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The value is not stored, and this returns true for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a concurrent invalidateAll is not
            // lost. No views are updated afterwards, since the layout has no expressions to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
