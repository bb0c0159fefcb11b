/*
 * Gives typed access to the menu_element_puzzle_day layout: a rounded item image and an animated
 * frame view under a ConstraintLayout root. inflate builds the tree from the layout resource and
 * hands its root to bind. bind finds defaultItemImage and then framePuzzleItem by id, throwing for
 * the first one absent. Otherwise it stores both views in final fields; getRoot returns the root
 * that bind received.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrelio.puzzlekidsgirls.R;

public final class MenuElementPuzzleDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView defaultItemImage;

  /**
   * In this layout framePuzzleItem is a LottieAnimationView, not a plain ImageView; the typed
   * lookup in bind throws ClassCastException if the view under that id is of another class.
   */
  @NonNull
  public final LottieAnimationView framePuzzleItem;

  private MenuElementPuzzleDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView defaultItemImage,
      @NonNull LottieAnimationView framePuzzleItem) {
    this.rootView = rootView;
    this.defaultItemImage = defaultItemImage;
    this.framePuzzleItem = framePuzzleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuElementPuzzleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With false passed to the inflater, the call returns the layout's root rather than parent. bind
   * relies on that root, and addView attaches it by hand when attachToParent is true.
   */
  @NonNull
  public static MenuElementPuzzleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_puzzle_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementPuzzleDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.defaultItemImage;
      RoundedImageView defaultItemImage = rootView.findViewById(id);
      if (defaultItemImage == null) {
        break missingId;
      }

      // Runs only once defaultItemImage is found, so when both views are absent the failure
      // reports defaultItemImage.
      id = R.id.framePuzzleItem;
      LottieAnimationView framePuzzleItem = rootView.findViewById(id);
      if (framePuzzleItem == null) {
        break missingId;
      }

      return new MenuElementPuzzleDayBinding((ConstraintLayout) rootView, defaultItemImage,
          framePuzzleItem);
    }
    // Reports the failing lookup by resource name, for example R.id.framePuzzleItem when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
