/*
 * Binds the puzzle_default_progress_bar layout: a ConstraintLayout root with a frame image and a
 * ProgressBar. inflate creates the views and passes the root to bind. MenuElementShortBinding.bind
 * also calls bind directly on a subtree found by id, so the subtree must meet the same rules. bind
 * finds frame and then progressBar, throwing for the first one absent; otherwise it keeps both in
 * final fields.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;

public final class PuzzleDefaultProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frame;

  /**
   * Must be a ProgressBar, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  private PuzzleDefaultProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frame, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.frame = frame;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleDefaultProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout's root because attachToRoot is false. The root is added to
   * parent manually only when attachToParent is true.
   */
  @NonNull
  public static PuzzleDefaultProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.puzzle_default_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleDefaultProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.frame;
      ImageView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // Checked after frame, so a subtree with neither view reports frame.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Whether the view came from inflate or from an enclosing layout, it must be a
      // ConstraintLayout for this cast to succeed.
      return new PuzzleDefaultProgressBarBinding((ConstraintLayout) rootView, frame, progressBar);
    }
    // The message names the failing id even when this binding was built from within an enclosing
    // layout's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
