/*
 * Holds typed references to the views of the activity_filter layout: a drawer layout with a
 * navigation view, a header container, two text controls and a container for check boxes. Callers
 * get an instance by inflating the layout through an inflate overload or by wrapping an existing
 * root with bind. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_filter. The protected constructor receives views that have already been
 * located and stores each in a final field, so the references never change afterwards.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pellenex.amazertvapp.R;

public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final LinearLayoutCompat llcCheckBoxContainer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * _localFieldCount goes to the base class, which sizes its observer tracking from it; the views
   * arrive already cast to their declared types.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnReset, DrawerLayout drawerLayout, LinearLayoutCompat header,
      AppCompatTextView ivClose, LinearLayoutCompat llcCheckBoxContainer,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.ivClose = ivClose;
    this.llcCheckBoxContainer = llcCheckBoxContainer;
    this.navigationView = navigationView;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(), so callers
   * that never set a component need not pass one.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation under root; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from activity_filter elsewhere instead of creating a new
   * one.
   */
  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
