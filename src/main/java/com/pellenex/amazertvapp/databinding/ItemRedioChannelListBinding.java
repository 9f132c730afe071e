/*
 * Gives typed access to the two views of the item_redio_channel_list layout: an AppCompatImageView
 * held as ivRadioChannelLogo and a FrameLayout held as rootFrm. Instances come from inflate, which
 * creates the layout, or from bind, which wraps an existing root. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the ones that take it.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class ItemRedioChannelListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRadioChannelLogo;

  @NonNull
  public final FrameLayout rootFrm;

  /**
   * The super call stores _root for ViewDataBinding; the two final fields are set only after it
   * returns.
   */
  protected ItemRedioChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRadioChannelLogo, FrameLayout rootFrm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRadioChannelLogo = ivRadioChannelLogo;
    this.rootFrm = rootFrm;
  }

  @NonNull
  public static ItemRedioChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedioChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false a non-null parent only supplies layout parameters and the root
    // stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_redio_channel_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRedioChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedioChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is built detached and without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_redio_channel_list, null, false, component);
  }

  public static ItemRedioChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedioChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding created for the view is an
    // ItemRedioChannelListBinding.
    return (ItemRedioChannelListBinding)bind(component, view, R.layout.item_redio_channel_list);
  }
}
