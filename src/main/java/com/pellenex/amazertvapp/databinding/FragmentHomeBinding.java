/*
 * Holds final, typed references to the 28 identified views of fragment_home and offers static ways
 * to obtain them. Each inflate overload inflates R.layout.fragment_home through
 * ViewDataBinding.inflateInternal, while bind attaches to a view tree that is already inflated.
 * The short overloads only add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take an explicit component. Whichever entry point is used, the fields are filled
 * exactly once through the protected constructor and cannot be reassigned afterwards.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.amazertvapp.R;

/**
 * Views of R.layout.fragment_home that carry an id.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFavourite;

  @NonNull
  public final TextView channelNameTitle;

  @NonNull
  public final RecyclerView channelRecyclerView;

  @NonNull
  public final LinearLayout channelSearchLay;

  @NonNull
  public final LinearLayout channelSearchResetLay;

  @NonNull
  public final LinearLayout clearLayNew;

  @NonNull
  public final TextView endTimeTxt;

  /**
   * endTimeTxt and endTimeTxtt are two distinct views; the implementation fills them from slots 28
   * and 21.
   */
  @NonNull
  public final TextView endTimeTxtt;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final LinearLayout filterLay;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final ImageView menuIconn;

  @NonNull
  public final ImageView menuIconnn;

  /**
   * previewLay and previewLayy are separate CardViews, taken from slots 22 and 15 of the
   * implementation's array.
   */
  @NonNull
  public final CardView previewLay;

  @NonNull
  public final CardView previewLayy;

  /**
   * progressBarr and progressBarrr are separate bars, taken from slots 26 and 19.
   */
  @NonNull
  public final ProgressBar progressBarr;

  @NonNull
  public final ProgressBar progressBarrr;

  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final LinearLayout searchLayNew;

  @NonNull
  public final TextView startTimeTxt;

  @NonNull
  public final TextView startTimeTxtt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView titleTxtt;

  @NonNull
  public final TextView tvLblFavourite;

  @NonNull
  public final RecyclerView videoChannelRv;

  @NonNull
  public final ImageView videoLay;

  @NonNull
  public final ImageView videoLayy;

  /**
   * The parameters run in alphabetical order of id, not in layout order. Many of them share a
   * type, for example eight TextViews, so two views passed in swapped positions would still
   * compile and would bind the wrong widgets.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFavourite, TextView channelNameTitle, RecyclerView channelRecyclerView,
      LinearLayout channelSearchLay, LinearLayout channelSearchResetLay, LinearLayout clearLayNew,
      TextView endTimeTxt, TextView endTimeTxtt, EditText etSearch, AppCompatImageView filterIcon,
      LinearLayout filterLay, AppCompatImageView ivFavourite, ImageView menuIconn,
      ImageView menuIconnn, CardView previewLay, CardView previewLayy, ProgressBar progressBarr,
      ProgressBar progressBarrr, LinearLayout searchLay, LinearLayout searchLayNew,
      TextView startTimeTxt, TextView startTimeTxtt, TextView titleTxt, TextView titleTxtt,
      TextView tvLblFavourite, RecyclerView videoChannelRv, ImageView videoLay,
      ImageView videoLayy) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavourite = btnFavourite;
    this.channelNameTitle = channelNameTitle;
    this.channelRecyclerView = channelRecyclerView;
    this.channelSearchLay = channelSearchLay;
    this.channelSearchResetLay = channelSearchResetLay;
    this.clearLayNew = clearLayNew;
    this.endTimeTxt = endTimeTxt;
    this.endTimeTxtt = endTimeTxtt;
    this.etSearch = etSearch;
    this.filterIcon = filterIcon;
    this.filterLay = filterLay;
    this.ivFavourite = ivFavourite;
    this.menuIconn = menuIconn;
    this.menuIconnn = menuIconnn;
    this.previewLay = previewLay;
    this.previewLayy = previewLayy;
    this.progressBarr = progressBarr;
    this.progressBarrr = progressBarrr;
    this.searchLay = searchLay;
    this.searchLayNew = searchLayNew;
    this.startTimeTxt = startTimeTxt;
    this.startTimeTxtt = startTimeTxtt;
    this.titleTxt = titleTxt;
    this.titleTxtt = titleTxtt;
    this.tvLblFavourite = tvLblFavourite;
    this.videoChannelRv = videoChannelRv;
    this.videoLay = videoLay;
    this.videoLayy = videoLayy;
  }

  /**
   * root supplies the layout params for the inflated root view; with attachToRoot false the tree
   * is returned without being added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the returned binding is the one registered for
    // fragment_home.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it, so the layout_* attributes on the root view
   * are not resolved against a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Use this for a view that is already inflated from fragment_home; it returns the binding for
   * that tree.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
