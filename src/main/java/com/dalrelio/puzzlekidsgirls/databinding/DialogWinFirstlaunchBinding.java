/*
 * Binds the dialog_win_firstlaunch layout to final fields for its RelativeLayout root, a close
 * button, btnLayout, a next button, the header container and its MagicTextView. inflate creates
 * the tree from the layout resource and passes it to bind. bind resolves the five child IDs in
 * order and either constructs the binding through the private constructor or throws for the first
 * missing ID.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

/**
 * @noinspection ALL
 */
public final class DialogWinFirstlaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Looked up second in bind, between btnClose and btnNext, so a missing btnLayout is reported
   * before any later view is checked.
   */
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MagicTextView headerText;

  private DialogWinFirstlaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout btnLayout,
      @NonNull AppCompatImageView btnNext, @NonNull RelativeLayout header,
      @NonNull MagicTextView headerText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.btnNext = btnNext;
    this.header = header;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinFirstlaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinFirstlaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the root
    // itself for bind. addView then attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_win_firstlaunch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinFirstlaunchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The label gives one exit for every failed lookup, and the return inside the block is the
    // only way past it without throwing. For example, a layout lacking headerText passes four
    // lookups and reports headerText.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      RelativeLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerText;
      MagicTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      return new DialogWinFirstlaunchBinding((RelativeLayout) rootView, btnClose, btnLayout,
          btnNext, header, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
