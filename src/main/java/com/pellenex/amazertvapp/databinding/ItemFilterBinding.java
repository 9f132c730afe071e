/*
 * Gives typed access to the views of the item_filter layout: an AppCompatCheckBox, an
 * AppCompatTextView and their LinearLayoutCompat container. The class is abstract, so inflate and
 * bind return a concrete subclass; ItemFilterBindingImpl is one, and it fills these fields from
 * the views it maps. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat checkboxContainer;

  @NonNull
  public final AppCompatTextView checkboxtv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ItemFilterBindingImpl passes 0 here.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, LinearLayoutCompat checkboxContainer,
      AppCompatTextView checkboxtv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.checkboxtv = checkboxtv;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent false with a non-null parent applies the parent's layout parameters without
    // adding the root to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is built without a parent, so no layout parameters from a parent are applied and
    // nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException unless the binding created for the view is an
    // ItemFilterBinding.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
