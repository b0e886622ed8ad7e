/*
 * Binds the billing_activity_main layout and exposes its mainLayout and navHostFragment views as
 * final fields. Each inflate or bind overload that lacks a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding, which does the actual inflating or binding.
 */
package com.talvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talvenix.R;

public abstract class BillingActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Stores the two views found in the layout; the parent constructor receives the binding
   * component, the root view and the local field count.
   */
  protected BillingActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static BillingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the caller adds
    // the view.
    return ViewDataBinding.<BillingActivityMainBinding>inflateInternal(inflater, R.layout.billing_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static BillingActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<BillingActivityMainBinding>inflateInternal(inflater, R.layout.billing_activity_main, null, false, component);
  }

  public static BillingActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (BillingActivityMainBinding)bind(component, view, R.layout.billing_activity_main);
  }
}
