/*
 * Data-binding class for the ad banner layout, exposing its AdView; the game and menu screen
 * bindings hold it as a nested binding of their included banner. All of the inflate and bind
 * overloads resolve through ViewDataBinding with the admob_banner layout.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.dalrelio.puzzlekidsgirls.R;

public abstract class AdmobBannerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * Stores the AdView supplied by the concrete subclass.
   */
  protected AdmobBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the banner is added to root.
   */
  @NonNull
  public static AdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static AdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdmobBannerBinding>inflateInternal(inflater, R.layout.admob_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, leaving placement to the caller.
   */
  @NonNull
  public static AdmobBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdmobBannerBinding>inflateInternal(inflater, R.layout.admob_banner, null, false, component);
  }

  /**
   * Wraps an existing admob_banner view instead of inflating a new one.
   */
  public static AdmobBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdmobBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdmobBannerBinding)bind(component, view, R.layout.admob_banner);
  }
}
