/*
 * Data-binding class for the puzzle game screen layout, holding a typed reference to each view
 * with an id plus the binding of the included ad banner layout. The static inflate and bind
 * methods all resolve to ViewDataBinding with the activity_puzzle_game layout, and the concrete
 * subclass supplies the views through the protected constructor.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.PuzzleView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ActivityPuzzleGameBinding extends ViewDataBinding {
  /**
   * Nested binding of the included banner layout, giving access to its AdView.
   */
  @NonNull
  public final AdmobBannerBinding ads;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final ImageView buttonRetry;

  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RelativeLayout topLeftLayout;

  @NonNull
  public final RelativeLayout topRightLayout;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Stores each view passed in by the subclass; the argument order must match the field order
   * expected by the subclass's call.
   */
  protected ActivityPuzzleGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdmobBannerBinding ads, LottieAnimationView animationView, ImageView buttonHome,
      ImageView buttonRetry, ImageView buttonSettings, ImageView imageBack, RelativeLayout layout,
      PuzzleView puzzleView, RelativeLayout topLeftLayout, RelativeLayout topRightLayout,
      KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.animationView = animationView;
    this.buttonHome = buttonHome;
    this.buttonRetry = buttonRetry;
    this.buttonSettings = buttonSettings;
    this.imageBack = imageBack;
    this.layout = layout;
    this.puzzleView = puzzleView;
    this.topLeftLayout = topLeftLayout;
    this.topRightLayout = topRightLayout;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityPuzzleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component that may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityPuzzleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleGameBinding>inflateInternal(inflater, R.layout.activity_puzzle_game, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityPuzzleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuzzleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPuzzleGameBinding>inflateInternal(inflater, R.layout.activity_puzzle_game, null, false, component);
  }

  /**
   * Wraps an already inflated activity_puzzle_game view instead of inflating a new one.
   */
  public static ActivityPuzzleGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuzzleGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPuzzleGameBinding)bind(component, view, R.layout.activity_puzzle_game);
  }
}
