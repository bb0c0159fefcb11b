/*
 * Gives typed access to the views of the menu_element_category_titles_part layout: a
 * ConstraintLayout root with a plain title text view and a MagicTextView title. The inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * each required child by id, throws if one is absent, and stores the views in final fields. An
 * instance never changes after that, and getRoot returns exactly the view that bind received.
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

public final class MenuElementCategoryTitlesPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id anywhere under the root, so it need not be a direct child of the ConstraintLayout.
   */
  @NonNull
  public final AppCompatTextView titleBottom;

  @NonNull
  public final MagicTextView titleTop;

  private MenuElementCategoryTitlesPartBinding(@NonNull ConstraintLayout rootView,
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
  public static MenuElementCategoryTitlesPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the layout's root gets layout params that suit it.
   * Attaching is done by hand afterwards, so bind always gets the layout's own root and not the
   * parent.
   */
  @NonNull
  public static MenuElementCategoryTitlesPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_category_titles_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementCategoryTitlesPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.titleBottom;
      AppCompatTextView titleBottom = rootView.findViewById(id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.titleTop;
      MagicTextView titleTop = rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MenuElementCategoryTitlesPartBinding((ConstraintLayout) rootView, titleBottom,
          titleTop);
    }
    // Turns the id that failed into its resource name for the message; with titleBottom present
    // but titleTop absent, id still holds R.id.titleTop here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
