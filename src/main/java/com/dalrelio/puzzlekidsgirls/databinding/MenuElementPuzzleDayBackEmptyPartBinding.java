/*
 * Wraps the menu_element_puzzle_day_back_empty_part layout, whose ConstraintLayout root must
 * contain one image view with id backEmpty. inflate creates the views from the layout and gives
 * the root to bind. bind locates backEmpty and either builds the binding or throws with the
 * missing id's resource name. The fields are final, so one binding always refers to the same
 * views.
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

import com.dalrelio.puzzlekidsgirls.R;

public final class MenuElementPuzzleDayBackEmptyPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Searched for anywhere in the root's subtree, not only among its direct children.
   */
  @NonNull
  public final ImageView backEmpty;

  private MenuElementPuzzleDayBackEmptyPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backEmpty) {
    this.rootView = rootView;
    this.backEmpty = backEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuElementPuzzleDayBackEmptyPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked not to attach, so it returns the layout's root, which bind requires.
   * When attachToParent is true, the root is added to parent with the layout params the inflater
   * derived from it.
   */
  @NonNull
  public static MenuElementPuzzleDayBackEmptyPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_puzzle_day_back_empty_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementPuzzleDayBackEmptyPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backEmpty;
      ImageView backEmpty = rootView.findViewById(id);
      if (backEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MenuElementPuzzleDayBackEmptyPartBinding((ConstraintLayout) rootView, backEmpty);
    }
    // Only the backEmpty lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
