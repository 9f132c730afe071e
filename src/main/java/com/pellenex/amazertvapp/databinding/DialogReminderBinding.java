/*
 * Gives typed access to the views of the dialog_reminder layout. The static inflate overloads
 * build a new view tree through ViewDataBinding.inflateInternal, and the bind overloads attach to
 * a view tree that already exists. Both paths return a concrete subclass whose constructor fills
 * the five final view fields. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it on to the overload that takes one.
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

@SuppressWarnings("unchecked")
public abstract class DialogReminderBinding extends ViewDataBinding {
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
   * Only a subclass can call this. _localFieldCount tells the ViewDataBinding base how many
   * observable fields it must track. Each view argument is stored once, so these fields never
   * change after construction.
   */
  protected DialogReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelLay, AppCompatTextView etSearch, LinearLayout searchLay,
      AppCompatTextView tvTitle, TextView tvWatchNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLay = cancelLay;
    this.etSearch = etSearch;
    this.searchLay = searchLay;
    this.tvTitle = tvTitle;
    this.tvWatchNow = tvWatchNow;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, and that value may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_reminder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReminderBinding>inflateInternal(inflater, R.layout.dialog_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_reminder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the root,
    // and the caller must add the returned root view to a container itself.
    return ViewDataBinding.<DialogReminderBinding>inflateInternal(inflater, R.layout.dialog_reminder, null, false, component);
  }

  public static DialogReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_reminder layout, because the lookup matches
    // the layout tag on that root against this layout id.
    return (DialogReminderBinding)bind(component, view, R.layout.dialog_reminder);
  }
}
