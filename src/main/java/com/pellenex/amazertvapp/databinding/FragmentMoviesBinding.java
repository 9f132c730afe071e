/*
 * Holds final references to the 10 identified views of fragment_movies, including the two
 * RecyclerViews and the FrameLayout that contains one of them. It also provides static inflate and
 * bind factories, each of which resolves R.layout.fragment_movies through ViewDataBinding. The
 * overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.amazertvapp.R;

/**
 * Views of R.layout.fragment_movies that carry an id.
 */
public abstract class FragmentMoviesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearLay;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final LinearLayoutCompat llcContinueWatching;

  @NonNull
  public final RecyclerView rvContinueWatching;

  /**
   * This FrameLayout is a separate view from rvContinueWatching; the implementation takes them
   * from slots 8 and 9.
   */
  @NonNull
  public final FrameLayout rvContinueWatchingContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final AppCompatTextView tvMoiveCount;

  @NonNull
  public final AppCompatTextView tvShow;

  /**
   * Parameters are alphabetical by id. etName and etYear are both EditText, so swapping them would
   * still compile.
   */
  protected FragmentMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearLay, EditText etName, EditText etYear,
      LinearLayoutCompat llcContinueWatching, RecyclerView rvContinueWatching,
      FrameLayout rvContinueWatchingContainer, RecyclerView rvList, LinearLayout searchLay,
      AppCompatTextView tvMoiveCount, AppCompatTextView tvShow) {
    // The implementation passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearLay = clearLay;
    this.etName = etName;
    this.etYear = etYear;
    this.llcContinueWatching = llcContinueWatching;
    this.rvContinueWatching = rvContinueWatching;
    this.rvContinueWatchingContainer = rvContinueWatchingContainer;
    this.rvList = rvList;
    this.searchLay = searchLay;
    this.tvMoiveCount = tvMoiveCount;
    this.tvShow = tvShow;
  }

  /**
   * root gives layout params to the inflated root; with attachToRoot false the tree is not added
   * to it.
   */
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, null, false, component);
  }

  /**
   * Binds an already inflated fragment_movies tree, using the default component.
   */
  public static FragmentMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoviesBinding)bind(component, view, R.layout.fragment_movies);
  }
}
