/*
 * Exposes the 34 widgets of the recording details layout as final typed fields and provides the
 * same static entry points as the other screen bindings: inflating R.layout.fragment_recording,
 * optionally into a parent, or binding a view tree that already exists. The factories pass the
 * layout id to ViewDataBinding, and the library returns a concrete subclass such as
 * FragmentRecordingBindingImpl. That subclass's constructor pulls each widget out of its mapped
 * view array and passes them to the protected constructor here. Each field is set exactly once, in
 * that constructor.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.amazertvapp.R;

public abstract class FragmentRecordingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnPlay;

  @NonNull
  public final AppCompatImageView ivContinueWatching;

  @NonNull
  public final ImageView ivHeaderRecording;

  @NonNull
  public final AppCompatImageView ivPlusSign;

  @NonNull
  public final AppCompatImageView ivRecordingIcon;

  @NonNull
  public final AppCompatImageView ivSetReminder;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBackBtn;

  @NonNull
  public final LinearLayoutCompat llBackContainer;

  @NonNull
  public final LinearLayoutCompat llChannel;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llcAddRecording;

  @NonNull
  public final LinearLayoutCompat llcContinueWatchingBtn;

  @NonNull
  public final LinearLayoutCompat llcDeleteRecording;

  @NonNull
  public final LinearLayoutCompat llcSetReminder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This ScrollView is the layout root: FragmentRecordingBindingImpl fills it from bindings[0],
   * the slot kept for the root view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvContinueWatching;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLblSimilarShows;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvSaveShow;

  @NonNull
  public final TextView tvSetReminder;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvYear;

  /**
   * Subclasses must pass the 34 views in exactly this parameter order. Many neighbouring
   * parameters share a type, such as the TextViews and LinearLayoutCompats, so a swap compiles
   * without error and only shows up as the wrong widget on screen.
   */
  protected FragmentRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnPlay, AppCompatImageView ivContinueWatching,
      ImageView ivHeaderRecording, AppCompatImageView ivPlusSign, AppCompatImageView ivRecordingIcon,
      AppCompatImageView ivSetReminder, AppCompatImageView ivVideo, LinearLayout ll,
      LinearLayout llBackBtn, LinearLayoutCompat llBackContainer, LinearLayoutCompat llChannel,
      LinearLayoutCompat llContainer, LinearLayoutCompat llDate, LinearLayoutCompat llcAddRecording,
      LinearLayoutCompat llcContinueWatchingBtn, LinearLayoutCompat llcDeleteRecording,
      LinearLayoutCompat llcSetReminder, RecyclerView recyclerView, ScrollView scrollView,
      TextView tvAgreeText, TextView tvChannel, TextView tvChannelName,
      TextView tvContinueWatching, TextView tvDescription, TextView tvFromDate,
      TextView tvLblSimilarShows, TextView tvName, TextView tvRecord, TextView tvRecording,
      TextView tvSaveShow, TextView tvSetReminder, TextView tvTermsOfUse, TextView tvToDate,
      TextView tvYear) {
    // The superclass uses _localFieldCount to size its table of observable slots for change
    // listeners, and FragmentRecordingBindingImpl passes 0 because the layout watches no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a parameter into the field of the same name, and since the fields are
    // final, this constructor is the only place they can be set.
    this.btnPlay = btnPlay;
    this.ivContinueWatching = ivContinueWatching;
    this.ivHeaderRecording = ivHeaderRecording;
    this.ivPlusSign = ivPlusSign;
    this.ivRecordingIcon = ivRecordingIcon;
    this.ivSetReminder = ivSetReminder;
    this.ivVideo = ivVideo;
    this.ll = ll;
    this.llBackBtn = llBackBtn;
    this.llBackContainer = llBackContainer;
    this.llChannel = llChannel;
    this.llContainer = llContainer;
    this.llDate = llDate;
    this.llcAddRecording = llcAddRecording;
    this.llcContinueWatchingBtn = llcContinueWatchingBtn;
    this.llcDeleteRecording = llcDeleteRecording;
    this.llcSetReminder = llcSetReminder;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAgreeText = tvAgreeText;
    this.tvChannel = tvChannel;
    this.tvChannelName = tvChannelName;
    this.tvContinueWatching = tvContinueWatching;
    this.tvDescription = tvDescription;
    this.tvFromDate = tvFromDate;
    this.tvLblSimilarShows = tvLblSimilarShows;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvRecording = tvRecording;
    this.tvSaveShow = tvSaveShow;
    this.tvSetReminder = tvSetReminder;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvToDate = tvToDate;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this behaves like the four-argument
    // overload for callers that never configured one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters for the
    // inflated ScrollView, and when attachToRoot is true the tree is also added to root.
    return ViewDataBinding.<FragmentRecordingBinding>inflateInternal(inflater, R.layout.fragment_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root ScrollView are not turned into
    // layout parameters until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument form, but the component comes from the caller and is handed to the
    // library instead of the default one.
    return ViewDataBinding.<FragmentRecordingBinding>inflateInternal(inflater, R.layout.fragment_recording, null, false, component);
  }

  public static FragmentRecordingBinding bind(@NonNull View view) {
    // Used when the fragment_recording tree was inflated elsewhere; the default component fills
    // the second argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for view, so the cast holds only
    // when view is the root of a fragment_recording layout.
    return (FragmentRecordingBinding)bind(component, view, R.layout.fragment_recording);
  }
}
