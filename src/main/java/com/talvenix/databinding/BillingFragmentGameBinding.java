/*
 * Binds the billing_fragment_game layout. Seven views are handed in once through the constructor
 * and exposed as final fields. Three @Bindable variables are held here: a GameViewModel, a
 * TypedArray of gas tank images and the GameFragment. Their setters are abstract, so a concrete
 * subclass decides how each value is stored and applied, while the getters only return the stored
 * field. The static inflate and bind overloads fill in DataBindingUtil's default component when
 * none is given and pass the layout id to ViewDataBinding.
 */
package com.talvenix.databinding;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsukamall.billing.GameViewModel;
import com.tsukamall.billing.ui.GameFragment;
import com.talvenix.R;

public abstract class BillingFragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final Button buyButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button driveButton;

  @NonNull
  public final ImageView freeOrPremium;

  @NonNull
  public final ImageView gasGauge;

  @NonNull
  public final TextView textViewLp;

  @NonNull
  public final TextView titleView;

  /**
   * Stays null until a subclass stores a value, so getGvm can return null; the same holds for the
   * two variables below.
   */
  @Bindable
  protected GameViewModel mGvm;

  @Bindable
  protected TypedArray mGasTankImages;

  @Bindable
  protected GameFragment mGameFragment;

  /**
   * The views arrive already found in the inflated layout, and the parent constructor receives the
   * binding component, the root view and the local field count.
   */
  protected BillingFragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyButton, ConstraintLayout constraintLayout, Button driveButton,
      ImageView freeOrPremium, ImageView gasGauge, TextView textViewLp, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.constraintLayout = constraintLayout;
    this.driveButton = driveButton;
    this.freeOrPremium = freeOrPremium;
    this.gasGauge = gasGauge;
    this.textViewLp = textViewLp;
    this.titleView = titleView;
  }

  /**
   * Left abstract, so only the concrete binding stores the view model and applies it to the
   * layout.
   */
  public abstract void setGvm(@Nullable GameViewModel gvm);

  @Nullable
  public GameViewModel getGvm() {
    // Returns the stored field directly, so the value seen here is whatever the subclass's setGvm
    // last stored.
    return mGvm;
  }

  public abstract void setGasTankImages(@Nullable TypedArray gasTankImages);

  @Nullable
  public TypedArray getGasTankImages() {
    return mGasTankImages;
  }

  public abstract void setGameFragment(@Nullable GameFragment gameFragment);

  @Nullable
  public GameFragment getGameFragment() {
    return mGameFragment;
  }

  @NonNull
  public static BillingFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillingFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the returned
    // view stays detached.
    return ViewDataBinding.<BillingFragmentGameBinding>inflateInternal(inflater, R.layout.billing_fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static BillingFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillingFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the returned root view has no parent.
    return ViewDataBinding.<BillingFragmentGameBinding>inflateInternal(inflater, R.layout.billing_fragment_game, null, false, component);
  }

  public static BillingFragmentGameBinding bind(@NonNull View view) {
    // Supplies the default component before binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingFragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (BillingFragmentGameBinding)bind(component, view, R.layout.billing_fragment_game);
  }
}
