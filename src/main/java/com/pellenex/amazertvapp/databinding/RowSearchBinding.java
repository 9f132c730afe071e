/*
 * Gives typed access to the five views of the row_search layout: an AppCompatImageView held as
 * menuIcon, two ImageViews, a ConstraintLayout held as rootLay and a TextView. Instances come from
 * inflate, which builds the layout, or from bind, which wraps a root that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class RowSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final TextView titleTv;

  /**
   * recordIcon and timerIcon share the ImageView type and are matched only by position, so passing
   * them in the wrong order compiles but swaps the two icons.
   */
  protected RowSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuIcon, ImageView recordIcon, ConstraintLayout rootLay,
      ImageView timerIcon, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.recordIcon = recordIcon;
    this.rootLay = rootLay;
    this.timerIcon = timerIcon;
    this.titleTv = titleTv;
  }

  @NonNull
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent false with a non-null parent applies the parent's layout parameters without
    // adding the row to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_search, parent, attachToParent, component);
  }

  @NonNull
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is detached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_search, null, false, component);
  }

  public static RowSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException unless the binding made for the view is a
    // RowSearchBinding.
    return (RowSearchBinding)bind(component, view, R.layout.row_search);
  }
}
