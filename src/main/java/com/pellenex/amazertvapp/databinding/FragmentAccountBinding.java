/*
 * Gives typed access to the views of the fragment_account layout: buttons made from text views,
 * four check boxes, seven edit texts, arrow images and labels. The inflate overloads create the
 * view tree and the bind overloads attach to one that exists. Either way the result is a concrete
 * subclass that passes every view to the protected constructor, which stores it in a final field.
 * The overloads without a component argument reuse DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * This field is a LinearLayoutCompat rather than a Button, so a click listener set on it applies
   * to the whole container and all of its children.
   */
  @NonNull
  public final LinearLayoutCompat btnChangePlan;

  @NonNull
  public final AppCompatTextView btnEnglish;

  @NonNull
  public final AppCompatTextView btnEstonian;

  @NonNull
  public final AppCompatTextView btnPrivacyPolicyView;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatTextView btnUpdate;

  /**
   * cb0 to cb3 are independent CheckBox views. This class does not link their checked states in
   * any way, so any rule such as allowing only one choice must be enforced by the calling code.
   */
  @NonNull
  public final CheckBox cb0;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  /**
   * The edit text fields expose live AppCompatEditText views. Their text is read straight from
   * each view, because this class neither stores nor validates input.
   */
  @NonNull
  public final AppCompatEditText etConfirmNewPassword;

  @NonNull
  public final AppCompatEditText etDays;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final AppCompatImageView ivUpArrow;

  /**
   * These day labels are plain AppCompatTextView views. Any selection state among them is kept by
   * whichever code uses them, not by this class.
   */
  @NonNull
  public final AppCompatTextView tv14Days;

  @NonNull
  public final AppCompatTextView tv21Days;

  @NonNull
  public final AppCompatTextView tv30Days;

  @NonNull
  public final AppCompatTextView tv7Days;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvLblFirstName;

  @NonNull
  public final AppCompatTextView tvLblLastName;

  @NonNull
  public final AppCompatTextView tvPlanMonths;

  @NonNull
  public final AppCompatTextView tvPlanName;

  /**
   * A subclass must pass the views in this exact parameter order. Swapping two views of the same
   * type compiles but sends each view to the wrong field.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnChangePlan, AppCompatTextView btnEnglish,
      AppCompatTextView btnEstonian, AppCompatTextView btnPrivacyPolicyView,
      AppCompatTextView btnSave, AppCompatTextView btnUpdate, CheckBox cb0, CheckBox cb1,
      CheckBox cb2, CheckBox cb3, AppCompatEditText etConfirmNewPassword, AppCompatEditText etDays,
      AppCompatEditText etEmail, AppCompatEditText etFirstName, AppCompatEditText etLastName,
      AppCompatEditText etNewPassword, AppCompatEditText etOldPassword,
      AppCompatImageView ivDownArrow, AppCompatImageView ivUpArrow, AppCompatTextView tv14Days,
      AppCompatTextView tv21Days, AppCompatTextView tv30Days, AppCompatTextView tv7Days,
      AppCompatTextView tvChangePassword, AppCompatTextView tvLblFirstName,
      AppCompatTextView tvLblLastName, AppCompatTextView tvPlanMonths,
      AppCompatTextView tvPlanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePlan = btnChangePlan;
    this.btnEnglish = btnEnglish;
    this.btnEstonian = btnEstonian;
    this.btnPrivacyPolicyView = btnPrivacyPolicyView;
    this.btnSave = btnSave;
    this.btnUpdate = btnUpdate;
    this.cb0 = cb0;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etDays = etDays;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivDownArrow = ivDownArrow;
    this.ivUpArrow = ivUpArrow;
    this.tv14Days = tv14Days;
    this.tv21Days = tv21Days;
    this.tv30Days = tv30Days;
    this.tv7Days = tv7Days;
    this.tvChangePassword = tvChangePassword;
    this.tvLblFirstName = tvLblFirstName;
    this.tvLblLastName = tvLblLastName;
    this.tvPlanMonths = tvPlanMonths;
    this.tvPlanName = tvPlanName;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload; the component may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_account and returns the binding built for it. If
    // attachToRoot is true, the new tree is also added to the given parent.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This path never attaches the tree to a parent; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so no parent is involved and no parent layout params are applied.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_account layout. The cast narrows the ViewDataBinding
    // that the base bind helper returns.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
