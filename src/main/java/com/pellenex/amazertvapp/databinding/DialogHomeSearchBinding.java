/*
 * Holds typed references to the four views of the dialog_home_search layout: two linear
 * containers, a text input and a title text view. inflate builds a new tree from
 * R.layout.dialog_home_search and bind wraps an existing one. The short forms supply
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that do the work.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class DialogHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearLay;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Hands the component, root and local field count to the base class before storing the views, so
   * the base state exists first.
   */
  protected DialogHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearLay, EditText etSearch, LinearLayout searchLay, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearLay = clearLay;
    this.etSearch = etSearch;
    this.searchLay = searchLay;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; root and attachToRoot pass through unchanged.
   */
  @NonNull
  public static DialogHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single place where inflation with a parent happens for this layout, via inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeSearchBinding>inflateInternal(inflater, R.layout.dialog_home_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, returning a detached root the caller must place.
   */
  @NonNull
  @Deprecated
  public static DialogHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeSearchBinding>inflateInternal(inflater, R.layout.dialog_home_search, null, false, component);
  }

  /**
   * Wraps a tree already inflated from dialog_home_search rather than inflating a new one.
   */
  public static DialogHomeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeSearchBinding)bind(component, view, R.layout.dialog_home_search);
  }
}
