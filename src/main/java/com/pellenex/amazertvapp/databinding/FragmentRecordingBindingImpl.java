/*
 * Builds the recording screen binding from a view tree in three steps. A static table gives each
 * identified widget an index, mapBindings walks the root and places every matched view in a
 * 34-slot array, and the private constructor casts each slot to its field type. The layout binds
 * no variables or observable fields, so the rebind cycle only tracks a dirty flag. invalidateAll
 * sets the flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

public class FragmentRecordingBindingImpl extends FragmentRecordingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts are declared, so mapBindings has no nested bindings to build while
        // walking the tree.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes run from 1 to 33 and slot 0 is left for the root view, which is why the array
        // size passed to mapBindings is 34.
        sViewsWithIds.put(R.id.iv_header_recording, 1);
        sViewsWithIds.put(R.id.llBackContainer, 2);
        sViewsWithIds.put(R.id.iv_video, 3);
        sViewsWithIds.put(R.id.tv_year, 4);
        sViewsWithIds.put(R.id.ll_back_btn, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.llDate, 9);
        sViewsWithIds.put(R.id.tv_record, 10);
        sViewsWithIds.put(R.id.tv_from_date, 11);
        sViewsWithIds.put(R.id.tv_to_date, 12);
        sViewsWithIds.put(R.id.llChannel, 13);
        sViewsWithIds.put(R.id.tv_channel, 14);
        sViewsWithIds.put(R.id.tv_channel_name, 15);
        sViewsWithIds.put(R.id.llContainer, 16);
        sViewsWithIds.put(R.id.btnPlay, 17);
        sViewsWithIds.put(R.id.llcContinueWatchingBtn, 18);
        sViewsWithIds.put(R.id.tv_continue_watching, 19);
        sViewsWithIds.put(R.id.iv_continue_watching, 20);
        sViewsWithIds.put(R.id.llcDeleteRecording, 21);
        sViewsWithIds.put(R.id.iv_plus_sign, 22);
        sViewsWithIds.put(R.id.tv_save_show, 23);
        sViewsWithIds.put(R.id.llcAddRecording, 24);
        sViewsWithIds.put(R.id.ivRecordingIcon, 25);
        sViewsWithIds.put(R.id.tv_recording, 26);
        sViewsWithIds.put(R.id.llcSetReminder, 27);
        sViewsWithIds.put(R.id.ivSetReminder, 28);
        sViewsWithIds.put(R.id.tvSetReminder, 29);
        sViewsWithIds.put(R.id.tv_agree_text, 30);
        sViewsWithIds.put(R.id.tv_terms_of_use, 31);
        sViewsWithIds.put(R.id.tvLblSimilarShows, 32);
        sViewsWithIds.put(R.id.recyclerView, 33);
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1, so either
     * way a rebind is pending right after construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecordingBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull final View root) {
        // The array must exist before the superclass constructor runs, so it is computed as an
        // argument here and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentRecordingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                         final View root, final Object[] bindings) {
        // Slots are matched to parameters through the id table, not by position. For example,
        // btnPlay, the first view parameter, comes from bindings[17] because R.id.btnPlay maps to
        // 17, and ivHeaderRecording comes from bindings[1]. A wrong index shows up only at run
        // time, as a ClassCastException or as the wrong widget.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[17],

                (androidx.appcompat.widget.AppCompatImageView) bindings[20], (android.widget.ImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[22], (androidx.appcompat.widget.AppCompatImageView) bindings[25],
                (androidx.appcompat.widget.AppCompatImageView) bindings[28], (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[5],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[2], (androidx.appcompat.widget.LinearLayoutCompat) bindings[13],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[16], (androidx.appcompat.widget.LinearLayoutCompat) bindings[9],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[24], (androidx.appcompat.widget.LinearLayoutCompat) bindings[18],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[21], (androidx.appcompat.widget.LinearLayoutCompat) bindings[27],
                (androidx.recyclerview.widget.RecyclerView) bindings[33], (android.widget.ScrollView) bindings[0], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[4]);

        // Clears the plain tag the root ScrollView carried for the mapping pass, now that the view
        // has been picked up.
        this.scrollView.setTag(null);

        // Attaches this binding to root so it can be looked up from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the instance lock, the same lock that invalidateAll
        // and hasPendingBindings take, so a set from another thread is not lost between the read
        // and the clear. The copy is not used because the layout has no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock and schedules executeBindings instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With zero local fields no observers are registered, so there is no localFieldId to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

}
