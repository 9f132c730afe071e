/*
 * Holds typed references to the six widgets of the radio screen layout and offers static factories
 * that produce an instance, either by inflating R.layout.fragment_radio or by attaching to a view
 * tree that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The data binding library builds a concrete subclass,
 * which calls the protected constructor, and that constructor only stores the widgets in final
 * fields.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.amazertvapp.R;

public abstract class FragmentRadioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivChannelImage;

  @NonNull
  public final AppCompatImageView ivPlayRadioIcon;

  @NonNull
  public final LinearLayoutCompat llcBtnPlayRadio;

  @NonNull
  public final RecyclerView rvRadioChannelList;

  @NonNull
  public final AppCompatTextView tvLblPlayRadio;

  @NonNull
  public final AppCompatTextView tvRadioChannelName;

  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChannelImage, AppCompatImageView ivPlayRadioIcon,
      LinearLayoutCompat llcBtnPlayRadio, RecyclerView rvRadioChannelList,
      AppCompatTextView tvLblPlayRadio, AppCompatTextView tvRadioChannelName) {
    // The superclass records the binding component, the root view and the number of observable
    // fields to track, and the views are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChannelImage = ivChannelImage;
    this.ivPlayRadioIcon = ivPlayRadioIcon;
    this.llcBtnPlayRadio = llcBtnPlayRadio;
    this.rvRadioChannelList = rvRadioChannelList;
    this.tvLblPlayRadio = tvLblPlayRadio;
    this.tvRadioChannelName = tvRadioChannelName;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component from DataBindingUtil, so callers that never set
    // one get the same result as with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, null, false, component);
  }

  public static FragmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, so view should be the
    // root of a fragment_radio layout.
    return (FragmentRadioBinding)bind(component, view, R.layout.fragment_radio);
  }
}
