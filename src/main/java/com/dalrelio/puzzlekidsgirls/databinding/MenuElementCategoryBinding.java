/*
 * Wraps the menu_element_category layout, whose root is a ConstraintLayout, exposing
 * framePuzzleItem and longItemImage as typed ImageView fields. inflate builds the tree and passes
 * it to bind. bind checks both IDs and builds the binding, or throws naming the first missing one.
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

/**
 * @noinspection ALL
 */
public final class MenuElementCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView framePuzzleItem;

  @NonNull
  public final ImageView longItemImage;

  private MenuElementCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView framePuzzleItem, @NonNull ImageView longItemImage) {
    this.rootView = rootView;
    this.framePuzzleItem = framePuzzleItem;
    this.longItemImage = longItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuElementCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuElementCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this item's own root, which bind needs. When a parent is
    // given, the root takes its layout params from that parent, and only a true attachToParent
    // adds it.
    View root = inflater.inflate(R.layout.menu_element_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementCategoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.framePuzzleItem;
      ImageView framePuzzleItem = rootView.findViewById(id);
      if (framePuzzleItem == null) {
        break missingId;
      }

      // id is set before each lookup, so if framePuzzleItem is found but longItemImage is not, the
      // message names longItemImage.
      id = R.id.longItemImage;
      ImageView longItemImage = rootView.findViewById(id);
      if (longItemImage == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new MenuElementCategoryBinding((ConstraintLayout) rootView, framePuzzleItem,
          longItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
