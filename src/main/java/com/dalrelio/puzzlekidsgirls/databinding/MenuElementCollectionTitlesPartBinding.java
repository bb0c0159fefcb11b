/*
 * Offers typed fields for the menu_element_collection_titles_part layout: a ConstraintLayout root
 * holding a bottom AppCompatTextView and a top MagicTextView. inflate turns the layout resource
 * into views and passes its root to bind. bind resolves titleBottom and then titleTop by id. It
 * throws naming the first one not found; otherwise it wraps them in an immutable binding whose
 * getRoot returns the view it was given.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

public final class MenuElementCollectionTitlesPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleBottom;

  /**
   * The lookup assigns the result to this type, so a view under R.id.titleTop must be a
   * MagicTextView.
   */
  @NonNull
  public final MagicTextView titleTop;

  private MenuElementCollectionTitlesPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleBottom, @NonNull MagicTextView titleTop) {
    this.rootView = rootView;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuElementCollectionTitlesPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the root pick up layout params from the parent
   * while the call still returns the root itself. That root is what bind needs, and addView
   * attaches it only on request.
   */
  @NonNull
  public static MenuElementCollectionTitlesPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_collection_titles_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementCollectionTitlesPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.titleBottom;
      AppCompatTextView titleBottom = rootView.findViewById(id);
      if (titleBottom == null) {
        break missingId;
      }

      // Checked after titleBottom, so a layout missing both views reports titleBottom.
      id = R.id.titleTop;
      MagicTextView titleTop = rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException before any
      // binding exists.
      return new MenuElementCollectionTitlesPartBinding((ConstraintLayout) rootView, titleBottom,
          titleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
