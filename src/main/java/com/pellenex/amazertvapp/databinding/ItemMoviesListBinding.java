/*
 * Gives typed access to eight views of the item_movies_list layout: a CardView, a
 * ConstraintLayout, a plain View held as focusView, two AppCompatImageViews and three
 * AppCompatTextViews. Instances come from inflate, which creates a new tree, or from bind, which
 * wraps an existing root; either way the result is cast from ViewDataBinding to this abstract
 * type. The overloads that omit a component supply DataBindingUtil.getDefaultComponent() and defer
 * to the ones that take it.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class ItemMoviesListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView daysLeft;

  @NonNull
  public final View focusView;

  @NonNull
  public final AppCompatImageView ivMovieImage;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatTextView tvMovieName;

  @NonNull
  public final AppCompatTextView tvMovieYear;

  /**
   * Arguments are matched by position only, so swapping two views of the same type, such as
   * tvMovieName and tvMovieYear or ivMovieImage and playIcon, still compiles but binds the wrong
   * widget to each field.
   */
  protected ItemMoviesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout constraintLayout, AppCompatTextView daysLeft,
      View focusView, AppCompatImageView ivMovieImage, AppCompatImageView playIcon,
      AppCompatTextView tvMovieName, AppCompatTextView tvMovieYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.daysLeft = daysLeft;
    this.focusView = focusView;
    this.ivMovieImage = ivMovieImage;
    this.playIcon = playIcon;
    this.tvMovieName = tvMovieName;
    this.tvMovieYear = tvMovieYear;
  }

  @NonNull
  public static ItemMoviesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoviesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent with attachToParent false only provides layout parameters; the caller adds
    // the root, as list adapters do when they hand it back.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_movies_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMoviesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoviesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the card is created detached and without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_movies_list, null, false, component);
  }

  public static ItemMoviesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoviesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException unless the binding made for the view is an
    // ItemMoviesListBinding.
    return (ItemMoviesListBinding)bind(component, view, R.layout.item_movies_list);
  }
}
