/*
 * Holds typed references to the dialog_retry layout: a RelativeLayout root, three image views for
 * no, yes and close, a header container and a MagicTextView header label. The inflate overloads
 * inflate the layout detached and add it to the parent when attachToParent is true. They then pass
 * the root to bind, which checks five ids in order and either builds the holder or throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

public final class DialogRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNo;

  @NonNull
  public final ImageView btnYes;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MagicTextView headerText;

  private DialogRetryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNo,
      @NonNull ImageView btnYes, @NonNull ImageView closeButton,
      @NonNull RelativeLayout header, @NonNull MagicTextView headerText) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.closeButton = closeButton;
    this.header = header;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflated root the return value, so bind receives it rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_retry, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNo;
      ImageView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      ImageView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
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

      // The cast fails with ClassCastException if bind was handed a view other than a
      // RelativeLayout.
      return new DialogRetryBinding((RelativeLayout) rootView, btnNo, btnYes, closeButton, header,
          headerText);
    }
    // Example: a layout without closeButton breaks out after btnYes is found, leaving id at
    // R.id.closeButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
