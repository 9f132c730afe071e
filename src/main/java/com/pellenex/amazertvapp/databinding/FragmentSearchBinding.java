/*
 * Gives typed access to five views of the fragment_search layout: an EditText, a RecyclerView and
 * three layout containers. Callers get an instance either from inflate, which builds a new view
 * tree, or from bind, which wraps a root that is already inflated. Every overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that takes one, so each path ends in a call naming R.layout.fragment_search.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.amazertvapp.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearLay;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayoutCompat llSearchContianer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout searchLay;

  /**
   * ViewDataBinding setup for the root runs first; after that each view reference is stored once,
   * and since the fields are final a binding never points at a second tree.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearLay, EditText etSearch, LinearLayoutCompat llSearchContianer,
      RecyclerView rvList, LinearLayout searchLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearLay = clearLay;
    this.etSearch = etSearch;
    this.llSearchContianer = llSearchContianer;
    this.rvList = rvList;
    this.searchLay = searchLay;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root is added to parent; with false a non-null parent only
    // supplies layout parameters and the caller attaches the root later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied and the returned
    // root is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding created for the view is a FragmentSearchBinding, so
    // the view should be the root of fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
