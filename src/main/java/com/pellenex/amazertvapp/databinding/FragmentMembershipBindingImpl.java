/*
 * Builds a FragmentMembershipBinding from an inflated fragment_membership tree. mapBindings fills
 * a 19-slot array, with the ScrollView root at slot 0 and the 18 ids from sViewsWithIds at slots 1
 * to 18. The private constructor casts each slot into its superclass parameter, then invalidates.
 * Because the layout has no variables or observable fields, the rebind cycle only moves
 * mDirtyFlags between non-zero and zero under this object's lock.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellenex.amazertvapp.R;

/**
 * Binds fragment_membership; it declares no variables, so a rebind only clears the pending flag.
 */
public class FragmentMembershipBindingImpl extends FragmentMembershipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot from 1 to 18, with no gaps or repeats; a repeated slot would
        // leave one field without a view.
        sViewsWithIds.put(R.id.tvViewingTime, 1);
        sViewsWithIds.put(R.id.llcBankTransfer, 2);
        sViewsWithIds.put(R.id.tvBankTransfer, 3);
        sViewsWithIds.put(R.id.ivBankTransferIcon, 4);
        sViewsWithIds.put(R.id.bankTransferExpandable, 5);
        sViewsWithIds.put(R.id.tvValuePayee, 6);
        sViewsWithIds.put(R.id.tvValueIBAN, 7);
        sViewsWithIds.put(R.id.tvValueCountryCode, 8);
        sViewsWithIds.put(R.id.tvValueSwift, 9);
        sViewsWithIds.put(R.id.tvValueBankAddress, 10);
        sViewsWithIds.put(R.id.tvValueCountry, 11);
        sViewsWithIds.put(R.id.llcSkrill, 12);
        sViewsWithIds.put(R.id.tvSkrill, 13);
        sViewsWithIds.put(R.id.ivSkrillIcon, 14);
        sViewsWithIds.put(R.id.skrillExpandable, 15);
        sViewsWithIds.put(R.id.tvValueSkrillId, 16);
        sViewsWithIds.put(R.id.skrillSignUPURL, 17);
        sViewsWithIds.put(R.id.tvLblClickHere, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first parameter, bankTransferExpandable, takes bindings[5] and the last,
        // tvViewingTime, takes bindings[1]. Each cast must match both the widget type in the
        // layout and the parameter's declared type.
        super(bindingComponent, root, 0
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Throws ClassCastException if the layout's root is not a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so that a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit any code here sets; it means only "rebind pending".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, since the flag starts as all ones and is then
            // reset to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll so the read and the reset cannot interleave with a
        // concurrent set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
