/*
 * Holds typed references to the nine views of the activity_login_with_code layout: two image
 * views, a go-back container, five text views and a plain View used as a divider. The static
 * factories are the way to get an instance. inflate creates the view tree from
 * R.layout.activity_login_with_code, and bind adopts a tree that already exists. Each short form
 * forwards the default binding component to its deprecated counterpart. Field values are set once
 * in the protected constructor and never reassigned.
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

import com.pellenex.amazertvapp.R;

public abstract class ActivityLoginWithCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivComputerFrame;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llcGoBack;

  @NonNull
  public final AppCompatTextView tvAfterSignIn;

  @NonNull
  public final AppCompatTextView tvLblSignIn;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvSignInInstruction;

  @NonNull
  public final AppCompatTextView tvTxtSignInInstruction;

  @NonNull
  public final View viewLinkDivider;

  /**
   * Arguments are matched to fields by position, so callers must supply the views in exactly this
   * order; each is assigned to the field of the same name.
   */
  protected ActivityLoginWithCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivComputerFrame, AppCompatImageView ivLogo,
      LinearLayoutCompat llcGoBack, AppCompatTextView tvAfterSignIn,
      AppCompatTextView tvLblSignIn, AppCompatTextView tvLink,
      AppCompatTextView tvSignInInstruction, AppCompatTextView tvTxtSignInInstruction,
      View viewLinkDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComputerFrame = ivComputerFrame;
    this.ivLogo = ivLogo;
    this.llcGoBack = llcGoBack;
    this.tvAfterSignIn = tvAfterSignIn;
    this.tvLblSignIn = tvLblSignIn;
    this.tvLink = tvLink;
    this.tvSignInInstruction = tvSignInInstruction;
    this.tvTxtSignInInstruction = tvTxtSignInInstruction;
    this.viewLinkDivider = viewLinkDivider;
  }

  /**
   * Forwards to the component-taking overload; the flag decides whether the new tree is added to
   * root or uses root only for its layout parameters.
   */
  @NonNull
  public static ActivityLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated but still the form every inflate call with a parent ends in.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWithCodeBinding>inflateInternal(inflater, R.layout.activity_login_with_code, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the root is returned unattached and its layout_ attributes are not
   * applied against a parent.
   */
  @NonNull
  public static ActivityLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWithCodeBinding>inflateInternal(inflater, R.layout.activity_login_with_code, null, false, component);
  }

  /**
   * Reuses an existing view tree instead of inflating a new one, using the default component.
   */
  public static ActivityLoginWithCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWithCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginWithCodeBinding)bind(component, view, R.layout.activity_login_with_code);
  }
}
