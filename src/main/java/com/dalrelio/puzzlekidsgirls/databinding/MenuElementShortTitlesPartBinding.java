/*
 * Holds the root of the menu_element_short_titles_part layout and its one required MagicTextView,
 * titleTop. inflate produces the view tree and passes its root to bind. bind either finds titleTop
 * and returns an immutable binding, or throws naming the missing id.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

public final class MenuElementShortTitlesPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind assigns to this type, so the view under R.id.titleTop must be a
   * MagicTextView.
   */
  @NonNull
  public final MagicTextView titleTop;

  private MenuElementShortTitlesPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicTextView titleTop) {
    this.rootView = rootView;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuElementShortTitlesPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * False tells the inflater to return the layout's root instead of the parent. The parent still
   * supplies layout params, and addView runs only when attachToParent is true.
   */
  @NonNull
  public static MenuElementShortTitlesPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_short_titles_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementShortTitlesPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.titleTop;
      MagicTextView titleTop = rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast fails.
      return new MenuElementShortTitlesPartBinding((ConstraintLayout) rootView, titleTop);
    }
    // Since titleTop is the only lookup, the exception text always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
