/*
 * Binds the menu_element_collection layout, exposing its rounded item image and its frame image
 * view under a ConstraintLayout root. inflate produces the view tree from the layout and hands the
 * root to bind. bind checks defaultItemImage first and framePuzzleItem second, so when both are
 * absent the exception names defaultItemImage. The found views are kept in final fields, and
 * getRoot returns the root given to bind.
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

public final class MenuElementCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RoundedImageView; a view of another class under this id makes the lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView defaultItemImage;

  @NonNull
  public final ImageView framePuzzleItem;

  private MenuElementCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView defaultItemImage, @NonNull ImageView framePuzzleItem) {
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
  public static MenuElementCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout's root comes back unattached because false is passed to the inflater. It is added
   * to parent only when attachToParent is true, and bind then always sees the layout's root.
   */
  @NonNull
  public static MenuElementCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.defaultItemImage;
      RoundedImageView defaultItemImage = rootView.findViewById(id);
      if (defaultItemImage == null) {
        break missingId;
      }

      // Reached only after defaultItemImage was found, so id now names whichever of the two views
      // failed last.
      id = R.id.framePuzzleItem;
      ImageView framePuzzleItem = rootView.findViewById(id);
      if (framePuzzleItem == null) {
        break missingId;
      }

      return new MenuElementCollectionBinding((ConstraintLayout) rootView, defaultItemImage,
          framePuzzleItem);
    }
    // Converts the failing id, for example R.id.framePuzzleItem, into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
