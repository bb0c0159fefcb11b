/*
 * Binds the menu_element_short layout: a ConstraintLayout root with a finished badge, a rewarded
 * badge, a rounded item image, a frame image, and an embedded progress-bar layout. inflate creates
 * the views from the layout and passes the root to bind. bind resolves the five ids in a fixed
 * order. For the last id it binds the found subtree as a PuzzleDefaultProgressBarBinding, so the
 * progress views come through that nested binding. Any missing view makes bind throw instead of
 * returning a partial binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrelio.puzzlekidsgirls.R;

public final class MenuElementShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeFinished;

  @NonNull
  public final ImageView badgeRewarded;

  @NonNull
  public final RoundedImageView defaultItemImage;

  @NonNull
  public final ImageView framePuzzleItem;

  /**
   * A nested binding rather than a view, so the progress views are reached as progressRoot.frame
   * and progressRoot.progressBar. The raw view for R.id.progressRoot is that binding's getRoot.
   */
  @NonNull
  public final PuzzleDefaultProgressBarBinding progressRoot;

  private MenuElementShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeFinished, @NonNull ImageView badgeRewarded,
      @NonNull RoundedImageView defaultItemImage, @NonNull ImageView framePuzzleItem,
      @NonNull PuzzleDefaultProgressBarBinding progressRoot) {
    this.rootView = rootView;
    this.badgeFinished = badgeFinished;
    this.badgeRewarded = badgeRewarded;
    this.defaultItemImage = defaultItemImage;
    this.framePuzzleItem = framePuzzleItem;
    this.progressRoot = progressRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuElementShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout's root because attachToRoot is false. Attaching happens
   * afterwards and only when requested, so bind always sees the layout's root.
   */
  @NonNull
  public static MenuElementShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids are checked in order: badgeFinished, badgeRewarded, defaultItemImage,
      // framePuzzleItem, progressRoot. When several views are absent, the message names the
      // earliest in that list.
      id = R.id.badgeFinished;
      ImageView badgeFinished = rootView.findViewById(id);
      if (badgeFinished == null) {
        break missingId;
      }

      id = R.id.badgeRewarded;
      ImageView badgeRewarded = rootView.findViewById(id);
      if (badgeRewarded == null) {
        break missingId;
      }

      id = R.id.defaultItemImage;
      RoundedImageView defaultItemImage = rootView.findViewById(id);
      if (defaultItemImage == null) {
        break missingId;
      }

      id = R.id.framePuzzleItem;
      ImageView framePuzzleItem = rootView.findViewById(id);
      if (framePuzzleItem == null) {
        break missingId;
      }

      id = R.id.progressRoot;
      // Fetched as a plain View because its children are resolved by the nested binding, not here.
      View progressRoot = rootView.findViewById(id);
      if (progressRoot == null) {
        break missingId;
      }
      // The nested bind casts progressRoot to a ConstraintLayout and requires frame and
      // progressBar inside it. If they are absent, it throws its own exception naming those ids,
      // without reaching the handler below.
      PuzzleDefaultProgressBarBinding binding_progressRoot = PuzzleDefaultProgressBarBinding.bind(progressRoot);

      // The outer root must also be a ConstraintLayout, or this cast throws ClassCastException.
      return new MenuElementShortBinding((ConstraintLayout) rootView, badgeFinished, badgeRewarded,
          defaultItemImage, framePuzzleItem, binding_progressRoot);
    }
    // Covers only the five lookups in this method; failures inside the nested progress binding are
    // reported by that binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
