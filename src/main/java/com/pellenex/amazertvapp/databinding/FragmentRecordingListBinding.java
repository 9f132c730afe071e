/*
 * Gives typed access to the seven widgets of the recording list layout: a LinearLayout, four
 * LinearLayoutCompat rows, a text view and a RecyclerView. It also offers the static factories
 * that inflate R.layout.fragment_recording_list or bind an existing tree to it. Each factory
 * passes the layout id to ViewDataBinding, and the library builds a concrete subclass that hands
 * the widgets to the protected constructor, which stores them once in final fields.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.amazertvapp.R;

public abstract class FragmentRecordingListBinding extends ViewDataBinding {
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

  @NonNull
  public final AppCompatTextView tvRecordedHours;

  @NonNull
  public final RecyclerView videoChannelRv;

  protected FragmentRecordingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLabel, LinearLayoutCompat llSortByChannelName, LinearLayoutCompat llSortByShow,
      LinearLayoutCompat llSortByStartDate, LinearLayoutCompat llSortByTime,
      AppCompatTextView tvRecordedHours, RecyclerView videoChannelRv) {
    // The superclass keeps the component, the root and the observable field count, and the widgets
    // are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.llLabel = llLabel;
    this.llSortByChannelName = llSortByChannelName;
    this.llSortByShow = llSortByShow;
    this.llSortByStartDate = llSortByStartDate;
    this.llSortByTime = llSortByTime;
    this.tvRecordedHours = tvRecordedHours;
    this.videoChannelRv = videoChannelRv;
  }

  @NonNull
  public static FragmentRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which matches the four-argument overload for
    // callers that never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root only lends layout parameters to the inflated tree or also
    // receives it as a child.
    return ViewDataBinding.<FragmentRecordingListBinding>inflateInternal(inflater, R.layout.fragment_recording_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached and the root's
    // layout_ attributes are not applied until the caller adds it to a container.
    return ViewDataBinding.<FragmentRecordingListBinding>inflateInternal(inflater, R.layout.fragment_recording_list, null, false, component);
  }

  public static FragmentRecordingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create, so view should be the root of
    // a fragment_recording_list layout for the cast to hold.
    return (FragmentRecordingListBinding)bind(component, view, R.layout.fragment_recording_list);
  }
}
