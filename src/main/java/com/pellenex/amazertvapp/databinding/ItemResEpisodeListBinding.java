/*
 * Gives typed access to nine views of the item_res_episode_list layout: one ImageView, five text
 * views, two linear layouts and one plain View. Instances come from inflate, which creates a new
 * tree, or from bind, which wraps a root that already exists. The overloads that leave out a
 * component fill in DataBindingUtil.getDefaultComponent() and call the ones that take it, so every
 * path names R.layout.item_res_episode_list.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class ItemResEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView daysLeft;

  @NonNull
  public final ImageView ivEpisodeCover;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View v;

  /**
   * The four TextView parameters (tvDate, tvDescription, tvEpisodeName, tvTime) sit next to each
   * other and are matched only by position, so a swap compiles but binds the wrong text to each
   * field.
   */
  protected ItemResEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView daysLeft, ImageView ivEpisodeCover, LinearLayout ll,
      LinearLayoutCompat llDate, TextView tvDate, TextView tvDescription, TextView tvEpisodeName,
      TextView tvTime, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysLeft = daysLeft;
    this.ivEpisodeCover = ivEpisodeCover;
    this.ll = ll;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvEpisodeName = tvEpisodeName;
    this.tvTime = tvTime;
    this.v = v;
  }

  @NonNull
  public static ItemResEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil.getDefaultComponent(), which is null unless a default has been set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent with attachToParent false only provides layout parameters; the caller adds
    // the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_res_episode_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemResEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is created detached and with no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_res_episode_list, null, false, component);
  }

  public static ItemResEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException unless the binding created for the view is an
    // ItemResEpisodeListBinding.
    return (ItemResEpisodeListBinding)bind(component, view, R.layout.item_res_episode_list);
  }
}
