/*
 * Data-binding class for the puzzle menu screen layout, exposing its buttons, the collection
 * header and its text, the fragment container, and the included ad banner binding. All of the
 * inflate and bind overloads end in ViewDataBinding calls using the activity_puzzle_menu layout,
 * and a concrete subclass provides the views through the protected constructor.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

public abstract class ActivityPuzzleMenuBinding extends ViewDataBinding {
  /**
   * Binding of the included banner layout, through which its AdView is reached.
   */
  @NonNull
  public final AdmobBannerBinding adsModule;

  @NonNull
  public final ImageView buttonChildmode;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final RelativeLayout collectionHeader;

  @NonNull
  public final MagicTextView collectionHeaderText;

  /**
   * Container view into which screen content is placed.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The subclass passes the views in this exact order; each one is stored in its matching public
   * field.
   */
  protected ActivityPuzzleMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdmobBannerBinding adsModule, ImageView buttonChildmode, ImageView buttonHome,
      ImageView buttonSettings, RelativeLayout collectionHeader,
      MagicTextView collectionHeaderText, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsModule = adsModule;
    this.buttonChildmode = buttonChildmode;
    this.buttonHome = buttonHome;
    this.buttonSettings = buttonSettings;
    this.collectionHeader = collectionHeader;
    this.collectionHeaderText = collectionHeaderText;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Uses the default binding component; root may be null when nothing is attached.
   */
  @NonNull
  public static ActivityPuzzleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityPuzzleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleMenuBinding>inflateInternal(inflater, R.layout.activity_puzzle_menu, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller is responsible for adding the root view.
   */
  @NonNull
  public static ActivityPuzzleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleMenuBinding>inflateInternal(inflater, R.layout.activity_puzzle_menu, null, false, component);
  }

  /**
   * Binds an existing activity_puzzle_menu view rather than inflating a new one.
   */
  public static ActivityPuzzleMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPuzzleMenuBinding)bind(component, view, R.layout.activity_puzzle_menu);
  }
}
