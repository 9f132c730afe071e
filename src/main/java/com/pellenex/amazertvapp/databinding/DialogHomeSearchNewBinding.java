/*
 * Exposes the five views of the dialog_home_search_new layout: a search input, a close image, two
 * linear containers and a title text view. The factories either inflate
 * R.layout.dialog_home_search_new or adopt an existing root through bind. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes a component.
 * The protected constructor stores the views once in final fields.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class DialogHomeSearchNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout searchChannel;

  @NonNull
  public final LinearLayout searchShow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views arrive positionally, in the same order as the fields; swapping two of the same type
   * would not be caught by the compiler.
   */
  protected DialogHomeSearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, AppCompatImageView ivClose, LinearLayout searchChannel,
      LinearLayout searchShow, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.searchChannel = searchChannel;
    this.searchShow = searchShow;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards with the default component; with attachToRoot true the new tree is added to root as
   * well as returned.
   */
  @NonNull
  public static DialogHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation through inflateInternal using R.layout.dialog_home_search_new.
   */
  @NonNull
  @Deprecated
  public static DialogHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeSearchNewBinding>inflateInternal(inflater, R.layout.dialog_home_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false mean the root's layout_ attributes are not applied until the caller adds
   * it to a container.
   */
  @NonNull
  @Deprecated
  public static DialogHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeSearchNewBinding>inflateInternal(inflater, R.layout.dialog_home_search_new, null, false, component);
  }

  /**
   * Adopts an existing dialog_home_search_new tree instead of inflating one.
   */
  public static DialogHomeSearchNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks up the binding for the layout id, and the result is cast to this type.
   */
  @Deprecated
  public static DialogHomeSearchNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeSearchNewBinding)bind(component, view, R.layout.dialog_home_search_new);
  }
}
