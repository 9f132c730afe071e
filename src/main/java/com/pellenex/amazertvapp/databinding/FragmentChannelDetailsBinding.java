/*
 * Holds typed, final references to the views of the channel details layout and offers the ways to
 * obtain them. The inflate overloads build the view tree from R.layout.fragment_channel_details,
 * and the bind overloads attach to a tree that already exists. Every field is assigned in the
 * protected constructor, which a subclass calls after it has located the views, so this class
 * never searches the hierarchy itself. Overloads without a component argument take
 * DataBindingUtil's default component and forward to the deprecated overloads that accept one.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pellenex.amazertvapp.R;

/**
 * Abstract: it has no way to find views on its own, so a subclass constructor must supply every
 * one of them.
 */
public abstract class FragmentChannelDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFavourite;

  @NonNull
  public final LinearLayoutCompat btnFullScreen;

  @NonNull
  public final LinearLayoutCompat btnStartOver;

  @NonNull
  public final TextView channelNameTitle;

  @NonNull
  public final RecyclerView channelRecyclerView;

  @NonNull
  public final LinearLayoutCompat channelSearchContainer;

  @NonNull
  public final LinearLayout channelSearchLay;

  @NonNull
  public final LinearLayout channelSearchResetLay;

  @NonNull
  public final LinearLayout clearLayNew;

  /**
   * Similar names such as containerLay and containerLayy refer to distinct views with distinct
   * ids, so using one in place of the other changes the wrong view.
   */
  @NonNull
  public final ConstraintLayout containerLay;

  @NonNull
  public final ConstraintLayout containerLayy;

  @NonNull
  public final AppCompatImageView dot;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final TextView endTimeTxtt;

  /**
   * Player surface from the ExoPlayer UI library. The layout must declare this exact view type, or
   * the subclass's cast fails when the binding is built.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final RecyclerView historyVideosRv;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final LinearLayoutCompat layoutQuality;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final ConstraintLayout llcTitleContainer;

  @NonNull
  public final ImageView menuIconn;

  @NonNull
  public final ImageView menuIconnn;

  @NonNull
  public final AppCompatImageView playBtnn;

  @NonNull
  public final CardView previewLay;

  @NonNull
  public final CardView previewLayy;

  /**
   * One of three separate progress bars. This one has the id progress_bar in the layout, while
   * progressBarr and progressBarrr have their own ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarr;

  @NonNull
  public final ProgressBar progressBarrr;

  @NonNull
  public final RelativeLayout relExoplayer;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final ConstraintLayout rightLay;

  @NonNull
  public final LinearLayout searchLayNew;

  @NonNull
  public final TextView startTimeTxt;

  @NonNull
  public final TextView startTimeTxtt;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final RecyclerView timeSelectionRv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView titleTxtt;

  @NonNull
  public final AppCompatTextView tvHigh;

  @NonNull
  public final TextView tvLblFavourite;

  @NonNull
  public final AppCompatTextView tvLow;

  @NonNull
  public final AppCompatTextView tvMedium;

  @NonNull
  public final TextView videoDesctv;

  @NonNull
  public final ConstraintLayout videoDetailLay;

  @NonNull
  public final ImageView videoLay;

  @NonNull
  public final ImageView videoLayy;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final AppCompatImageView videoView;

  /**
   * Typed as plain View, so only View-level calls such as setVisibility are available without a
   * cast; the same holds for viewStart and vieww.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View vieww;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, and the subclass must
   * pass views in exactly this order. Because many neighbouring parameters share a type, such as
   * the runs of TextView and ConstraintLayout, a swapped argument still compiles and binds the
   * wrong view. _localFieldCount tells the superclass how many observable fields to track.
   */
  protected FragmentChannelDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnFavourite, LinearLayoutCompat btnFullScreen,
      LinearLayoutCompat btnStartOver, TextView channelNameTitle, RecyclerView channelRecyclerView,
      LinearLayoutCompat channelSearchContainer, LinearLayout channelSearchLay,
      LinearLayout channelSearchResetLay, LinearLayout clearLayNew, ConstraintLayout containerLay,
      ConstraintLayout containerLayy, AppCompatImageView dot, TextView endTimeTxt,
      TextView endTimeTxtt, PlayerView exoPlayerView, RecyclerView historyVideosRv,
      AppCompatImageView ivFavourite, LinearLayoutCompat layoutQuality, AppCompatImageView leftArrow,
      ConstraintLayout llcTitleContainer, ImageView menuIconn, ImageView menuIconnn,
      AppCompatImageView playBtnn, CardView previewLay, CardView previewLayy, ProgressBar progressBar,
      ProgressBar progressBarr, ProgressBar progressBarrr, RelativeLayout relExoplayer,
      AppCompatImageView rightArrow, ConstraintLayout rightLay, LinearLayout searchLayNew,
      TextView startTimeTxt, TextView startTimeTxtt, TextView subTitleTv,
      RecyclerView timeSelectionRv, TextView timeTv, TextView titleTxt, TextView titleTxtt,
      AppCompatTextView tvHigh, TextView tvLblFavourite, AppCompatTextView tvLow,
      AppCompatTextView tvMedium, TextView videoDesctv, ConstraintLayout videoDetailLay,
      ImageView videoLay, ImageView videoLayy, TextView videoTitle, AppCompatImageView videoView,
      View view, View viewStart, View vieww) {
    // The superclass receives the component and root first. The view fields are final, so this
    // constructor is the only place they can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavourite = btnFavourite;
    this.btnFullScreen = btnFullScreen;
    this.btnStartOver = btnStartOver;
    this.channelNameTitle = channelNameTitle;
    this.channelRecyclerView = channelRecyclerView;
    this.channelSearchContainer = channelSearchContainer;
    this.channelSearchLay = channelSearchLay;
    this.channelSearchResetLay = channelSearchResetLay;
    this.clearLayNew = clearLayNew;
    this.containerLay = containerLay;
    this.containerLayy = containerLayy;
    this.dot = dot;
    this.endTimeTxt = endTimeTxt;
    this.endTimeTxtt = endTimeTxtt;
    this.exoPlayerView = exoPlayerView;
    this.historyVideosRv = historyVideosRv;
    this.ivFavourite = ivFavourite;
    this.layoutQuality = layoutQuality;
    this.leftArrow = leftArrow;
    this.llcTitleContainer = llcTitleContainer;
    this.menuIconn = menuIconn;
    this.menuIconnn = menuIconnn;
    this.playBtnn = playBtnn;
    this.previewLay = previewLay;
    this.previewLayy = previewLayy;
    this.progressBar = progressBar;
    this.progressBarr = progressBarr;
    this.progressBarrr = progressBarrr;
    this.relExoplayer = relExoplayer;
    this.rightArrow = rightArrow;
    this.rightLay = rightLay;
    this.searchLayNew = searchLayNew;
    this.startTimeTxt = startTimeTxt;
    this.startTimeTxtt = startTimeTxtt;
    this.subTitleTv = subTitleTv;
    this.timeSelectionRv = timeSelectionRv;
    this.timeTv = timeTv;
    this.titleTxt = titleTxt;
    this.titleTxtt = titleTxtt;
    this.tvHigh = tvHigh;
    this.tvLblFavourite = tvLblFavourite;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
    this.videoDesctv = videoDesctv;
    this.videoDetailLay = videoDetailLay;
    this.videoLay = videoLay;
    this.videoLayy = videoLayy;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
    this.view = view;
    this.viewStart = viewStart;
    this.vieww = vieww;
  }

  @NonNull
  public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // parent only supplies layout parameters, and the new tree is not added to it.
    return ViewDataBinding.<FragmentChannelDetailsBinding>inflateInternal(inflater, R.layout.fragment_channel_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and its root has no parent layout
    // parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentChannelDetailsBinding>inflateInternal(inflater, R.layout.fragment_channel_details, null, false, component);
  }

  public static FragmentChannelDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is picked the same way
    // as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for the view and layout id, and the
    // cast expects a binding for fragment_channel_details.
    return (FragmentChannelDetailsBinding)bind(component, view, R.layout.fragment_channel_details);
  }
}
