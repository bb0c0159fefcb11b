/*
 * Gives typed access to the menu_element_tools layout: a ConstraintLayout root holding a button
 * row, a PromoLinearLayout, a text view and two image views. inflate builds the views from the
 * layout resource and passes its root to bind. bind resolves all five ids in a fixed order and
 * throws for the first one absent. Otherwise it returns a binding whose final fields keep pointing
 * at those views.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.promo.PromoLinearLayout;

public final class MenuElementToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Typed as the PromoLinearLayout class; a view of any other class under R.id.promoLayout makes
   * the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final PromoLinearLayout promoLayout;

  @NonNull
  public final AppCompatTextView recommendText;

  @NonNull
  public final ImageView toolsRate;

  @NonNull
  public final ImageView toolsShare;

  private MenuElementToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull PromoLinearLayout promoLayout,
      @NonNull AppCompatTextView recommendText, @NonNull ImageView toolsRate,
      @NonNull ImageView toolsShare) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.promoLayout = promoLayout;
    this.recommendText = recommendText;
    this.toolsRate = toolsRate;
    this.toolsShare = toolsShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuElementToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout's root, not parent, because false is passed. bind needs that
   * root, and it is attached to parent by hand only when attachToParent is true.
   */
  @NonNull
  public static MenuElementToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_element_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuElementToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is buttonLayout, promoLayout, recommendText, toolsRate, toolsShare. If, say,
      // both toolsRate and toolsShare are absent, the exception names toolsRate.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      PromoLinearLayout promoLayout = rootView.findViewById(id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.recommendText;
      AppCompatTextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.toolsRate;
      ImageView toolsRate = rootView.findViewById(id);
      if (toolsRate == null) {
        break missingId;
      }

      id = R.id.toolsShare;
      ImageView toolsShare = rootView.findViewById(id);
      if (toolsShare == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw before the binding is built.
      return new MenuElementToolsBinding((ConstraintLayout) rootView, buttonLayout, promoLayout,
          recommendText, toolsRate, toolsShare);
    }
    // Looks up the resource name of whichever id was stored last before the break, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
