/*
 * Exposes the fifteen views of the activity_main_temp layout as typed final fields, covering text
 * inputs, a check box, a button, text views, two containers and two images. Instances are created
 * by the inflate and bind factories for R.layout.activity_main_temp. ActivityMainTempBindingImpl,
 * in this document, is the concrete class that locates the views and passes them to the protected
 * constructor in the order that constructor lists them.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class ActivityMainTempBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final AppCompatTextView btnEnglish;

  @NonNull
  public final AppCompatTextView btnEstonian;

  @NonNull
  public final LinearLayoutCompat cLay;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotTxt;

  @NonNull
  public final TextView gAcntTxt;

  @NonNull
  public final LinearLayoutCompat gLay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final CheckBox rememberCb;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow alphabetical order of the field names, not layout order.
   * ActivityMainTempBindingImpl therefore picks each argument from its own slot; for example btn1
   * comes from slot 7 and textView from slot 3.
   */
  protected ActivityMainTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn1, AppCompatTextView btnEnglish, AppCompatTextView btnEstonian,
      LinearLayoutCompat cLay, TextView codeTxt, EditText email, TextView forgotTxt,
      TextView gAcntTxt, LinearLayoutCompat gLay, AppCompatImageView ivClose, ImageView ivFacebook,
      EditText password, TextView registerBtn, CheckBox rememberCb, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btnEnglish = btnEnglish;
    this.btnEstonian = btnEstonian;
    this.cLay = cLay;
    this.codeTxt = codeTxt;
    this.email = email;
    this.forgotTxt = forgotTxt;
    this.gAcntTxt = gAcntTxt;
    this.gLay = gLay;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.password = password;
    this.registerBtn = registerBtn;
    this.rememberCb = rememberCb;
    this.textView = textView;
  }

  /**
   * Non-deprecated entry point; the default component is fetched on each call and handed down.
   */
  @NonNull
  public static ActivityMainTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_main_temp with the given parent and attach flag through
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityMainTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTempBinding>inflateInternal(inflater, R.layout.activity_main_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent; the resulting root, a FrameLayout according to
   * ActivityMainTempBindingImpl, is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityMainTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTempBinding>inflateInternal(inflater, R.layout.activity_main_temp, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_main_temp; the base bind returns the binding for
   * that root, which is then cast to this type.
   */
  public static ActivityMainTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTempBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainTempBinding)bind(component, view, R.layout.activity_main_temp);
  }
}
