/*
 * Holds the root of the menu_element_collection_back_empty_part layout together with its one
 * required image view, backEmpty. inflate creates the tree from the layout resource and passes its
 * root to bind. bind finds backEmpty by id, builds the binding, or throws when the view is absent.
 * Both fields are final, so a binding always points at the same views.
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

public final class MenuElementCollectionBackEmptyPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id beneath the root, so nesting inside other views does not matter.
   */
  @NonNull
  public final ImageView backEmpty;

  private MenuElementCollectionBackEmptyPartBinding(@NonNull ConstraintLayout rootView,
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
  public static MenuElementCollectionBackEmptyPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's root, which bind
   * needs. The parent still supplies layout params, and addView attaches the root only when asked.
   */
  @NonNull
  public static MenuElementCollectionBackEmptyPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_collection_back_empty_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementCollectionBackEmptyPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backEmpty;
      ImageView backEmpty = rootView.findViewById(id);
      if (backEmpty == null) {
        break missingId;
      }

      // bind needs a ConstraintLayout as root; any other view type fails this cast.
      return new MenuElementCollectionBackEmptyPartBinding((ConstraintLayout) rootView, backEmpty);
    }
    // The id is always R.id.backEmpty here, because that is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
