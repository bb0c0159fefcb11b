/*
 * Wraps the collections_element_special_short_titles_part layout, exposing its ConstraintLayout
 * root and a single MagicTextView. Both inflate overloads funnel into bind, which checks for that
 * one view by id and either returns the holder or throws with the view's resource name.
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

public final class CollectionsElementSpecialShortTitlesPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicTextView titleBottom;

  private CollectionsElementSpecialShortTitlesPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicTextView titleBottom) {
    this.rootView = rootView;
    this.titleBottom = titleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsElementSpecialShortTitlesPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsElementSpecialShortTitlesPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToParent is false here so the
    // layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.collections_element_special_short_titles_part, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsElementSpecialShortTitlesPartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its id.
    int id;
    // With a single lookup, a break can only mean titleBottom is missing, and id still holds its
    // id.
    missingId: {
      id = R.id.titleBottom;
      MagicTextView titleBottom = rootView.findViewById(id);
      if (titleBottom == null) {
        break missingId;
      }

      // Requires the given view to be a ConstraintLayout, else the cast throws.
      return new CollectionsElementSpecialShortTitlesPartBinding((ConstraintLayout) rootView,
          titleBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
