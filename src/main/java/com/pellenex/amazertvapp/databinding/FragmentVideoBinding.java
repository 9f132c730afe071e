/*
 * Gives typed access to the three views of the fragment_video layout: a SurfaceView, the
 * FrameLayout that holds it and a VideoView. An instance comes from inflate, which creates the
 * layout, or from bind, which wraps a root that already exists. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent(), so every path ends in a call naming
 * R.layout.fragment_video.
 */
package com.pellenex.amazertvapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.R;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final FrameLayout videoSurfaceContainer;

  @NonNull
  public final VideoView videoView;

  /**
   * The super call has to come first; after it the three references are fixed for the life of the
   * binding.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView videoSurface, FrameLayout videoSurfaceContainer, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoSurface = videoSurface;
    this.videoSurfaceContainer = videoSurfaceContainer;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent with attachToParent false only lends layout parameters; the caller must
    // still add the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is created standalone, with no parent's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is not a FragmentVideoBinding.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
