/*
 * Binds the promo_item layout, whose root is itself the only view: an ImageView. The inflate
 * methods create that view and pass it to bind, which needs no lookups. bind exposes the view as
 * both getRoot and promoImage.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;

public final class PromoItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView promoImage;

  private PromoItemBinding(@NonNull ImageView rootView, @NonNull ImageView promoImage) {
    this.rootView = rootView;
    this.promoImage = promoImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the ImageView itself, which bind requires; attaching
   * to parent happens afterwards only when asked.
   */
  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the text "rootView", since
    // there is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // promoImage and rootView refer to the same object, and a root that is not an ImageView fails
    // this cast with ClassCastException.
    ImageView promoImage = (ImageView) rootView;

    return new PromoItemBinding((ImageView) rootView, promoImage);
  }
}
