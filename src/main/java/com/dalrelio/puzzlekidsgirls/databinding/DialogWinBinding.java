/*
 * Provides typed handles to the dialog_win layout: a RelativeLayout root, four image buttons
 * (close, next, retry, share), a header container and a MagicTextView. inflate produces the view
 * tree and routes it through bind. bind performs six lookups against the root and builds the
 * binding only if all of them succeed. Fields are assigned once in the private constructor, so the
 * binding always refers to the tree given to bind.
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
public final class DialogWinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnRetry;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MagicTextView headerText;

  private DialogWinBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnRetry,
      @NonNull AppCompatImageView btnShare, @NonNull RelativeLayout header,
      @NonNull MagicTextView headerText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.btnShare = btnShare;
    this.header = header;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent and no attaching, so the root has no container
    // layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root instead of parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order is btnClose, btnNext, btnRetry, btnShare, header, headerText. If both btnShare
    // and header are absent, only btnShare is reported, because the block is left at the first
    // miss.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatImageView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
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

      // The cast to RelativeLayout holds only if bind was given the layout's root view, not a
      // child or another container.
      return new DialogWinBinding((RelativeLayout) rootView, btnClose, btnNext, btnRetry, btnShare,
          header, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
