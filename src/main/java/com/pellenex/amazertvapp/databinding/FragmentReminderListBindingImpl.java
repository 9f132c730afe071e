/*
 * Constructs the reminder list binding from an inflated tree. The id table gives eight widgets the
 * indexes 1 to 8, mapBindings fills a nine-slot array with those and the root, and the private
 * constructor casts each slot for the superclass. The root LinearLayoutCompat is not exposed by
 * the abstract class, so it is kept in a private field. No variables or observable fields exist,
 * so rebinding only sets and clears a dirty flag.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

public class FragmentReminderListBindingImpl extends FragmentReminderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llcSendEmail, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.llLabel, 3);
        sViewsWithIds.put(R.id.llSortByShow, 4);
        sViewsWithIds.put(R.id.llSortByChannelName, 5);
        sViewsWithIds.put(R.id.llSortByStartDate, 6);
        sViewsWithIds.put(R.id.llSortByTime, 7);
        sViewsWithIds.put(R.id.videoChannelRv, 8);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentReminderListBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull final View root) {
        // The size 9 covers slot 0 for the root plus the eight indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentReminderListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                            final View root, final Object[] bindings) {
        // Parameter order differs from index order. llSortByChannelName is the third argument and
        // takes bindings[5], while llSortByShow takes bindings[4], because
        // R.id.llSortByChannelName maps to 5 and R.id.llSortByShow maps to 4.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatCheckBox) bindings[2], (android.widget.LinearLayout) bindings[3],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[5], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[6], (androidx.appcompat.widget.LinearLayoutCompat) bindings[7],
                (android.widget.LinearLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[8]);

        // Slot 0 holds the root, and its plain tag is cleared once the view has been mapped.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the same lock as invalidateAll and hasPendingBindings, and the copy is not used
        // because there are no expressions to evaluate.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any variableId without storing the value, because the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
