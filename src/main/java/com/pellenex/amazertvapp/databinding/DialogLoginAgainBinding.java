/*
 * Exposes five views of the dialog_login_again layout: two linear containers, two AppCompat text
 * views and a TextView. The field etSearch here is a text view, not an editable input. The inflate
 * factories build a tree from R.layout.dialog_login_again, and bind adopts one that already
 * exists. The short forms feed the default binding component into the deprecated forms that take
 * an explicit component.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class DialogLoginAgainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelLay;

  @NonNull
  public final AppCompatTextView etSearch;

  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvWatchNow;

  /**
   * Stores the supplied views after the base class has been initialised with the component, root
   * and local field count.
   */
  protected DialogLoginAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelLay, AppCompatTextView etSearch, LinearLayout searchLay,
      AppCompatTextView tvTitle, TextView tvWatchNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLay = cancelLay;
    this.etSearch = etSearch;
    this.searchLay = searchLay;
    this.tvTitle = tvTitle;
    this.tvWatchNow = tvWatchNow;
  }

  /**
   * Default-component variant; root and attachToRoot decide where the inflated tree ends up.
   */
  @NonNull
  public static DialogLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation with a parent for this layout runs through inflateInternal here.
   */
  @NonNull
  @Deprecated
  public static DialogLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginAgainBinding>inflateInternal(inflater, R.layout.dialog_login_again, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is unattached.
   */
  @NonNull
  @Deprecated
  public static DialogLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginAgainBinding>inflateInternal(inflater, R.layout.dialog_login_again, null, false, component);
  }

  /**
   * Wraps an existing dialog_login_again tree using the default component.
   */
  public static DialogLoginAgainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginAgainBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginAgainBinding)bind(component, view, R.layout.dialog_login_again);
  }
}
