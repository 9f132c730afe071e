/*
 * Gives typed access to nine views of the item_movies_list_continue_watch layout: a CardView, a
 * ConstraintLayout, a plain View held as focusView, three AppCompatImageViews, a ProgressBar and
 * two AppCompatTextViews. Instances come from inflate, which builds the layout, or from bind,
 * which wraps a root that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those name
 * R.layout.item_movies_list_continue_watch.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class ItemMoviesListContinueWatchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View focusView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMovieImage;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMovieName;

  @NonNull
  public final AppCompatTextView tvMovieYear;

  /**
   * Views are matched by position, so the three AppCompatImageViews (ivClose, ivMovieImage,
   * playIcon) and the two text views must arrive in this exact order; a swap compiles but wires
   * the wrong widget.
   */
  protected ItemMoviesListContinueWatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout constraintLayout, View focusView,
      AppCompatImageView ivClose, AppCompatImageView ivMovieImage, AppCompatImageView playIcon,
      ProgressBar progressBar, AppCompatTextView tvMovieName, AppCompatTextView tvMovieYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.focusView = focusView;
    this.ivClose = ivClose;
    this.ivMovieImage = ivMovieImage;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.tvMovieName = tvMovieName;
    this.tvMovieYear = tvMovieYear;
  }

  @NonNull
  public static ItemMoviesListContinueWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() returns null unless a default component has been set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoviesListContinueWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent false with a non-null parent applies its layout parameters but leaves
    // attaching to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_movies_list_continue_watch, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMoviesListContinueWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoviesListContinueWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with a null parent, so it is detached and has no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_movies_list_continue_watch, null, false, component);
  }

  public static ItemMoviesListContinueWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoviesListContinueWatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException unless the binding created for the view is an
    // ItemMoviesListContinueWatchBinding.
    return (ItemMoviesListContinueWatchBinding)bind(component, view, R.layout.item_movies_list_continue_watch);
  }
}
