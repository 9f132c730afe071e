/*
 * Gives typed access to the three views of the activity_forgot_password layout: a button, an email
 * input field and a text view. Instances come from the inflate overloads, which inflate
 * R.layout.activity_forgot_password, or from bind, which adopts an existing root. The short forms
 * pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take an explicit
 * component.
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

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView textView;

  /**
   * Only stores the supplied views; all lookup of views happens before this constructor runs.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn1, EditText email, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.email = email;
    this.textView = textView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Core inflation path: inflateInternal inflates the layout with the given parent and attach flag
   * and returns the binding for its root.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller decides where
   * it goes.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an activity_forgot_password tree; the base bind result
   * is cast to this type.
   */
  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
