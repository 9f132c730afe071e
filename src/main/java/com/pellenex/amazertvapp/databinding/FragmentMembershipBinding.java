/*
 * Holds final references to the 18 identified views of fragment_membership and provides static
 * inflate and bind entry points for them. Two of those views are ExpandableLayout sections from
 * net.cachapa.expandablelayout. Every entry point resolves R.layout.fragment_membership through
 * ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, so both paths
 * reach the same lookup.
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
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Views of R.layout.fragment_membership that carry an id.
 */
public abstract class FragmentMembershipBinding extends ViewDataBinding {
  /**
   * bankTransferExpandable and the other ExpandableLayout field are filled from slots 5 and 15 of
   * the implementation's array.
   */
  @NonNull
  public final ExpandableLayout bankTransferExpandable;

  @NonNull
  public final AppCompatImageView ivBankTransferIcon;

  @NonNull
  public final AppCompatImageView ivSkrillIcon;

  @NonNull
  public final LinearLayoutCompat llcBankTransfer;

  @NonNull
  public final LinearLayoutCompat llcSkrill;

  @NonNull
  public final ExpandableLayout skrillExpandable;

  @NonNull
  public final AppCompatTextView skrillSignUPURL;

  @NonNull
  public final AppCompatTextView tvBankTransfer;

  @NonNull
  public final AppCompatTextView tvLblClickHere;

  @NonNull
  public final AppCompatTextView tvSkrill;

  @NonNull
  public final AppCompatTextView tvValueBankAddress;

  @NonNull
  public final AppCompatTextView tvValueCountry;

  @NonNull
  public final AppCompatTextView tvValueCountryCode;

  @NonNull
  public final AppCompatTextView tvValueIBAN;

  @NonNull
  public final AppCompatTextView tvValuePayee;

  @NonNull
  public final AppCompatTextView tvValueSkrillId;

  @NonNull
  public final AppCompatTextView tvValueSwift;

  @NonNull
  public final AppCompatTextView tvViewingTime;

  /**
   * All fourteen text fields are AppCompatTextView, so the compiler cannot catch two of them
   * passed in swapped positions. Keep the argument order identical to the parameter list, which is
   * alphabetical by id.
   */
  protected FragmentMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout bankTransferExpandable, AppCompatImageView ivBankTransferIcon,
      AppCompatImageView ivSkrillIcon, LinearLayoutCompat llcBankTransfer,
      LinearLayoutCompat llcSkrill, ExpandableLayout skrillExpandable,
      AppCompatTextView skrillSignUPURL, AppCompatTextView tvBankTransfer,
      AppCompatTextView tvLblClickHere, AppCompatTextView tvSkrill,
      AppCompatTextView tvValueBankAddress, AppCompatTextView tvValueCountry,
      AppCompatTextView tvValueCountryCode, AppCompatTextView tvValueIBAN,
      AppCompatTextView tvValuePayee, AppCompatTextView tvValueSkrillId,
      AppCompatTextView tvValueSwift, AppCompatTextView tvViewingTime) {
    // _localFieldCount sizes the base class's tracking of observable fields; the implementation
    // passes 0, so none are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankTransferExpandable = bankTransferExpandable;
    this.ivBankTransferIcon = ivBankTransferIcon;
    this.ivSkrillIcon = ivSkrillIcon;
    this.llcBankTransfer = llcBankTransfer;
    this.llcSkrill = llcSkrill;
    this.skrillExpandable = skrillExpandable;
    this.skrillSignUPURL = skrillSignUPURL;
    this.tvBankTransfer = tvBankTransfer;
    this.tvLblClickHere = tvLblClickHere;
    this.tvSkrill = tvSkrill;
    this.tvValueBankAddress = tvValueBankAddress;
    this.tvValueCountry = tvValueCountry;
    this.tvValueCountryCode = tvValueCountryCode;
    this.tvValueIBAN = tvValueIBAN;
    this.tvValuePayee = tvValuePayee;
    this.tvValueSkrillId = tvValueSkrillId;
    this.tvValueSwift = tvValueSwift;
    this.tvViewingTime = tvViewingTime;
  }

  /**
   * Passes the default component; when attachToRoot is true, the inflated tree is added to root as
   * well as returned.
   */
  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the return type, decides which binding inflateInternal builds; the
    // generic parameter only types the result.
    return ViewDataBinding.<FragmentMembershipBinding>inflateInternal(inflater, R.layout.fragment_membership, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the layout params of the root view are not resolved
   * against a parent.
   */
  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMembershipBinding>inflateInternal(inflater, R.layout.fragment_membership, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_membership; the default component is supplied
   * here.
   */
  public static FragmentMembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks the binding up by R.layout.fragment_membership and the
    // result is cast to this type.
    return (FragmentMembershipBinding)bind(component, view, R.layout.fragment_membership);
  }
}
