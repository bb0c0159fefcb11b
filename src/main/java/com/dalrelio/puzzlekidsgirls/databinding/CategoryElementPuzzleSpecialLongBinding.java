/*
 * Holds typed references to the views of the category_element_puzzle_special_long layout: its
 * ConstraintLayout root, a Lottie animation view and an image view. Both inflate overloads end in
 * bind, which looks each view up by id and builds the holder only when every lookup succeeds. If a
 * lookup fails, bind throws with the missing id's name.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrelio.puzzlekidsgirls.R;

public final class CategoryElementPuzzleSpecialLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView frameLock;

  @NonNull
  public final ImageView longItemImage;

  private CategoryElementPuzzleSpecialLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView frameLock, @NonNull ImageView longItemImage) {
    this.rootView = rootView;
    this.frameLock = frameLock;
    this.longItemImage = longItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryElementPuzzleSpecialLongBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryElementPuzzleSpecialLongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.category_element_puzzle_special_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryElementPuzzleSpecialLongBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its id.
    int id;
    // Each id is stored before its lookup, so after a break id names the view that was not found,
    // for example R.id.longItemImage when only the image is absent.
    missingId: {
      id = R.id.frameLock;
      LottieAnimationView frameLock = rootView.findViewById(id);
      if (frameLock == null) {
        break missingId;
      }

      id = R.id.longItemImage;
      ImageView longItemImage = rootView.findViewById(id);
      if (longItemImage == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new CategoryElementPuzzleSpecialLongBinding((ConstraintLayout) rootView, frameLock,
          longItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
