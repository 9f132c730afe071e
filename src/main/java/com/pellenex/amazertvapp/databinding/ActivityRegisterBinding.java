/*
 * Gives typed access to the eight id-carrying views of the registration layout: six text fields, a
 * button and a text view. Static inflate methods build the layout, with or without a parent, and
 * bind methods wrap a view that was already inflated. Versions without a component argument pass
 * DataBindingUtil's default component on, so every path ends in a ViewDataBinding call that
 * returns the binding for this layout.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

/**
 * Views of R.layout.activity_register that carry an id.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText reffEmail;

  @NonNull
  public final TextView registerBtn;

  /**
   * Parameters follow the fields alphabetically, from btn1 to registerBtn. Six of them share the
   * EditText type, so swapping two still compiles but wires the wrong fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn1, EditText confirmPassword, EditText email, EditText etFirstName,
      EditText etSurname, EditText password, EditText reffEmail, TextView registerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.etFirstName = etFirstName;
    this.etSurname = etSurname;
    this.password = password;
    this.reffEmail = reffEmail;
    this.registerBtn = registerBtn;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the layout takes root's layout params but is
    // not added to it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until the caller places it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
