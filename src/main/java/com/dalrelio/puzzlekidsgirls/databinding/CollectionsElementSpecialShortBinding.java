/*
 * Gives typed access to the views of the collections_element_special_short layout: a
 * ConstraintLayout root, a RoundedImageView and a plain ImageView. The inflate overloads inflate
 * the layout detached, add it to the parent when asked, and pass the root to bind. bind finds each
 * view by id in a fixed order and throws a NullPointerException naming the first one that is
 * missing.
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

public final class CollectionsElementSpecialShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView defaultItemImage;

  @NonNull
  public final ImageView framePuzzleItem;

  private CollectionsElementSpecialShortBinding(@NonNull ConstraintLayout rootView,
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
  public static CollectionsElementSpecialShortBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsElementSpecialShortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collections_element_special_short, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsElementSpecialShortBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its id.
    int id;
    missingId: {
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

      // bind works only on a ConstraintLayout; another root type throws ClassCastException.
      return new CollectionsElementSpecialShortBinding((ConstraintLayout) rootView,
          defaultItemImage, framePuzzleItem);
    }
    // Resolves the last id tried, which is the one that failed, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
