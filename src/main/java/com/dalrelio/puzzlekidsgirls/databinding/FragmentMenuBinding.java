/*
 * Wraps the fragment_menu layout with typed fields for its RelativeLayout root, two ArrowIndicator
 * views and the rvMenu RecyclerView. inflate builds the tree and passes it to bind. bind finds the
 * three children and builds the binding through the private constructor, or throws naming the
 * first missing one.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.arrows.ArrowIndicator;

/**
 * @noinspection ALL
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowIndicator leftButton;

  @NonNull
  public final ArrowIndicator rightButton;

  /**
   * Only the view reference is held; no adapter or layout manager is set in this class, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView rvMenu;

  private FragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowIndicator leftButton, @NonNull ArrowIndicator rightButton,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the fragment root rather than parent, which is the
    // view bind needs. Attaching, when requested, is done by the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.leftButton;
      ArrowIndicator leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ArrowIndicator rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast needs the root to be a
      // RelativeLayout.
      return new FragmentMenuBinding((RelativeLayout) rootView, leftButton, rightButton, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
