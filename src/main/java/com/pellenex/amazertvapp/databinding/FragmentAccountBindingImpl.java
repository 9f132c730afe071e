/*
 * Binds the account screen's layout to typed view references. A static table gives each of 28 view
 * ids a slot number, and mapBindings fills a 29-slot array from the inflated tree, with the root
 * FrameLayout in slot 0. The constructor casts each slot to its widget type and passes them to
 * FragmentAccountBinding in that class's parameter order. The layout declares no variables or
 * observed fields, so the dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    /**
     * Null because the layout pulls in no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. Numbering starts
        // at 1 because slot 0 holds the root FrameLayout, so the highest value, 28, sets the array
        // size of 29 used in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnEnglish, 1);
        sViewsWithIds.put(R.id.btnEstonian, 2);
        sViewsWithIds.put(R.id.tvLblFirstName, 3);
        sViewsWithIds.put(R.id.etFirstName, 4);
        sViewsWithIds.put(R.id.tvLblLastName, 5);
        sViewsWithIds.put(R.id.etLastName, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.btnUpdate, 8);
        sViewsWithIds.put(R.id.tvChangePassword, 9);
        sViewsWithIds.put(R.id.etOldPassword, 10);
        sViewsWithIds.put(R.id.etNewPassword, 11);
        sViewsWithIds.put(R.id.etConfirmNewPassword, 12);
        sViewsWithIds.put(R.id.tvPlanName, 13);
        sViewsWithIds.put(R.id.tvPlanMonths, 14);
        sViewsWithIds.put(R.id.btnChangePlan, 15);
        sViewsWithIds.put(R.id.cb0, 16);
        sViewsWithIds.put(R.id.tv7Days, 17);
        sViewsWithIds.put(R.id.tv14Days, 18);
        sViewsWithIds.put(R.id.tv21Days, 19);
        sViewsWithIds.put(R.id.tv30Days, 20);
        sViewsWithIds.put(R.id.etDays, 21);
        sViewsWithIds.put(R.id.ivUpArrow, 22);
        sViewsWithIds.put(R.id.ivDownArrow, 23);
        sViewsWithIds.put(R.id.cb1, 24);
        sViewsWithIds.put(R.id.cb2, 25);
        sViewsWithIds.put(R.id.cb3, 26);
        sViewsWithIds.put(R.id.btnSave, 27);
        sViewsWithIds.put(R.id.btnPrivacyPolicyView, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 must stay at least one more than the largest slot in sViewsWithIds, or some
        // mapped views would have no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first view passed
        // is slot 15, the view with id btnChangePlan, and the next is slot 1, btnEnglish. Each
        // cast throws ClassCastException if the inflated view has another type, and the 0 tells
        // the superclass to track no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root container's tag, and setRootTag then records this binding against the
        // root view so the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flags takes this object's lock, as hasPendingBindings and
        // executeBindings also do, so setting here and clearing there cannot interleave.
        synchronized(this) {
                // mDirtyFlags starts with every bit set, so the binding already counts as pending
                // before this call. From here on only bit 0 is used.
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
        // The layout has no variables, so any id is reported as accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told to track 0 observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. No bound expressions follow, so nothing
        // reads dirtyFlags, and a call only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
