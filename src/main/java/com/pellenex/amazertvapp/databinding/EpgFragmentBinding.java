/*
 * Gives typed access to the views of the epg_fragment layout, which combines standard widgets,
 * Space spacers and the ProgramGuideGridView and ProgramGuideTimelineRow types from the
 * androidtvprogramguide library. The inflate and bind overloads first create the view tree or take
 * an existing one. They then return a concrete subclass, and that subclass passes each view into
 * the protected constructor, which stores it in a final field. Callers reach the views only
 * through these fields after that. The component-free overloads take
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept a component.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratarel.androidtvprogramguide.ProgramGuideGridView;
import com.dratarel.androidtvprogramguide.timeline.ProgramGuideTimelineRow;
import com.pellenex.amazertvapp.R;

@SuppressWarnings("unchecked")
public abstract class EpgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View bottomDetail;

  @NonNull
  public final View focusCatcher;

  @NonNull
  public final AppCompatImageView horizontalGradient;

  @NonNull
  public final AppCompatImageView ivArrowForward;

  @NonNull
  public final Space leftChannelGuideline;

  @NonNull
  public final ProgressBar pb;

  /**
   * This field holds the layout's root view, the same view that getRoot() returns on the base
   * class.
   */
  @NonNull
  public final ConstraintLayout programguideConstraintRoot;

  /**
   * A ViewAnimator shows only one child at a time, so whichever code switches its displayed child
   * decides which of its children is visible.
   */
  @NonNull
  public final ViewAnimator programguideContentAnimator;

  @NonNull
  public final View programguideCurrentDate;

  @NonNull
  public final View programguideCurrentTimeIndicator;

  @NonNull
  public final Space programguideCurrentTimeIndicatorTopOffset;

  /**
   * The spinner sits inside programguideDayFilterContainer. Hiding the container therefore hides
   * the spinner as well.
   */
  @NonNull
  public final AppCompatSpinner programguideDayFilter;

  @NonNull
  public final FrameLayout programguideDayFilterContainer;

  @NonNull
  public final TextView programguideDetailDescription;

  @NonNull
  public final AppCompatImageView programguideDetailImage;

  @NonNull
  public final TextView programguideDetailMetadata;

  @NonNull
  public final TextView programguideDetailTitle;

  @NonNull
  public final TextView programguideErrorMessage;

  @NonNull
  public final View programguideFocusCatcher;

  /**
   * This view is typed as the library's ProgramGuideGridView rather than a plain RecyclerView or
   * View, so callers can use the library's own methods without casting.
   */
  @NonNull
  public final ProgramGuideGridView programguideGrid;

  @NonNull
  public final Button programguideJumpToLive;

  /**
   * This field and the other Space fields are plain spacer views with no drawing; they are exposed
   * as fields so code can read or change their size or visibility.
   */
  @NonNull
  public final Space programguideMenuVisibleMargin;

  @NonNull
  public final View programguideTimeOfDayFilter;

  /**
   * The timeline row type also comes from the program guide library, which lets callers use its
   * own API directly.
   */
  @NonNull
  public final ProgramGuideTimelineRow programguideTimeRow;

  @NonNull
  public final Space programguideTimelineRowNegativeMargin;

  @NonNull
  public final View programguideTopMargin;

  @NonNull
  public final LinearLayoutCompat titleBar;

  @NonNull
  public final AppCompatTextView tvChannelGuide;

  @NonNull
  public final AppCompatTextView tvTV;

  @NonNull
  public final AppCompatImageView verticalGradient;

  /**
   * The parameters are in alphabetical order of field name. A subclass must pass the views in
   * exactly this order, or a view lands in the wrong field, or a cast fails when the subclass
   * builds the argument list.
   */
  protected EpgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, View bottomDetail, View focusCatcher, AppCompatImageView horizontalGradient,
      AppCompatImageView ivArrowForward, Space leftChannelGuideline, ProgressBar pb,
      ConstraintLayout programguideConstraintRoot, ViewAnimator programguideContentAnimator,
      View programguideCurrentDate, View programguideCurrentTimeIndicator,
      Space programguideCurrentTimeIndicatorTopOffset, AppCompatSpinner programguideDayFilter,
      FrameLayout programguideDayFilterContainer, TextView programguideDetailDescription,
      AppCompatImageView programguideDetailImage, TextView programguideDetailMetadata,
      TextView programguideDetailTitle, TextView programguideErrorMessage,
      View programguideFocusCatcher, ProgramGuideGridView programguideGrid,
      Button programguideJumpToLive, Space programguideMenuVisibleMargin,
      View programguideTimeOfDayFilter, ProgramGuideTimelineRow programguideTimeRow,
      Space programguideTimelineRowNegativeMargin, View programguideTopMargin,
      LinearLayoutCompat titleBar, AppCompatTextView tvChannelGuide, AppCompatTextView tvTV,
      AppCompatImageView verticalGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomDetail = bottomDetail;
    this.focusCatcher = focusCatcher;
    this.horizontalGradient = horizontalGradient;
    this.ivArrowForward = ivArrowForward;
    this.leftChannelGuideline = leftChannelGuideline;
    this.pb = pb;
    this.programguideConstraintRoot = programguideConstraintRoot;
    this.programguideContentAnimator = programguideContentAnimator;
    this.programguideCurrentDate = programguideCurrentDate;
    this.programguideCurrentTimeIndicator = programguideCurrentTimeIndicator;
    this.programguideCurrentTimeIndicatorTopOffset = programguideCurrentTimeIndicatorTopOffset;
    this.programguideDayFilter = programguideDayFilter;
    this.programguideDayFilterContainer = programguideDayFilterContainer;
    this.programguideDetailDescription = programguideDetailDescription;
    this.programguideDetailImage = programguideDetailImage;
    this.programguideDetailMetadata = programguideDetailMetadata;
    this.programguideDetailTitle = programguideDetailTitle;
    this.programguideErrorMessage = programguideErrorMessage;
    this.programguideFocusCatcher = programguideFocusCatcher;
    this.programguideGrid = programguideGrid;
    this.programguideJumpToLive = programguideJumpToLive;
    this.programguideMenuVisibleMargin = programguideMenuVisibleMargin;
    this.programguideTimeOfDayFilter = programguideTimeOfDayFilter;
    this.programguideTimeRow = programguideTimeRow;
    this.programguideTimelineRowNegativeMargin = programguideTimelineRowNegativeMargin;
    this.programguideTopMargin = programguideTopMargin;
    this.titleBar = titleBar;
    this.tvChannelGuide = tvChannelGuide;
    this.tvTV = tvTV;
    this.verticalGradient = verticalGradient;
  }

  @NonNull
  public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so an app that never registers one passes null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.epg_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.epg_fragment through DataBindingUtil and returns the
    // binding that the framework's mapper creates for that layout.
    return ViewDataBinding.<EpgFragmentBinding>inflateInternal(inflater, R.layout.epg_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload cannot receive a parent, so the returned root carries no parent layout params
    // until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.epg_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view tree stays detached from any parent.
    return ViewDataBinding.<EpgFragmentBinding>inflateInternal(inflater, R.layout.epg_fragment, null, false, component);
  }

  public static EpgFragmentBinding bind(@NonNull View view) {
    // Binding to a view that already holds a binding returns that existing instance from
    // DataBindingUtil rather than creating a second one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EpgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind helper returns a plain ViewDataBinding. The view
    // must be the root of an epg_fragment layout.
    return (EpgFragmentBinding)bind(component, view, R.layout.epg_fragment);
  }
}
