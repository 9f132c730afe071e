/*
 * Exposes the eight widgets of the reminder list layout: a check box, two LinearLayouts, four
 * LinearLayoutCompat rows and a RecyclerView. The factories mirror the other screen bindings and
 * go through ViewDataBinding with R.layout.fragment_reminder_list. FragmentReminderListBindingImpl
 * supplies the widgets from its mapped view array. The layout root is not one of the fields.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.amazertvapp.R;

public abstract class FragmentReminderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayoutCompat llSortByChannelName;

  @NonNull
  public final LinearLayoutCompat llSortByShow;

  @NonNull
  public final LinearLayoutCompat llSortByStartDate;

  @NonNull
  public final LinearLayoutCompat llSortByTime;

  /**
   * Typed as LinearLayout, and FragmentReminderListBindingImpl casts bindings[1] to that same
   * type, so changing one without the other throws ClassCastException when the binding is built.
   */
  @NonNull
  public final LinearLayout llcSendEmail;

  @NonNull
  public final RecyclerView videoChannelRv;

  protected FragmentReminderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, LinearLayout llLabel, LinearLayoutCompat llSortByChannelName,
      LinearLayoutCompat llSortByShow, LinearLayoutCompat llSortByStartDate,
      LinearLayoutCompat llSortByTime, LinearLayout llcSendEmail, RecyclerView videoChannelRv) {
    // The component, the root and the observable field count go to the superclass first, and the
    // eight widgets are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llLabel = llLabel;
    this.llSortByChannelName = llSortByChannelName;
    this.llSortByShow = llSortByShow;
    this.llSortByStartDate = llSortByStartDate;
    this.llSortByTime = llSortByTime;
    this.llcSendEmail = llcSendEmail;
    this.videoChannelRv = videoChannelRv;
  }

  @NonNull
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil for callers that never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReminderListBinding>inflateInternal(inflater, R.layout.fragment_reminder_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, and the caller attaches it
    // to a container.
    return ViewDataBinding.<FragmentReminderListBinding>inflateInternal(inflater, R.layout.fragment_reminder_list, null, false, component);
  }

  public static FragmentReminderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReminderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to choose the binding class for view, so the cast holds only
    // for the root of a fragment_reminder_list layout.
    return (FragmentReminderListBinding)bind(component, view, R.layout.fragment_reminder_list);
  }
}
