/*
 * Holds typed references to the seven named views of the dialog_childmode layout under a
 * RelativeLayout root: a close icon, a button container and button, a description, a header
 * container and two MagicTextView labels. inflate inflates the layout detached, adds it to the
 * parent when attachToParent is true, and passes the root to bind. bind looks the views up by id
 * in declaration order and stops at the first one absent, throwing a NullPointerException that
 * carries that id's resource name. Only when all seven are found does it call the private
 * constructor.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

public final class DialogChildmodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final ImageView childModeBtn;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MagicTextView headerText;

  @NonNull
  public final MagicTextView priceTxt;

  private DialogChildmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout btnLayout,
      @NonNull ImageView childModeBtn, @NonNull AppCompatTextView description,
      @NonNull RelativeLayout headerLayout, @NonNull MagicTextView headerText,
      @NonNull MagicTextView priceTxt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.childModeBtn = childModeBtn;
    this.description = description;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the return value is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_childmode, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildmodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its id.
    int id;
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

      id = R.id.childModeBtn;
      ImageView childModeBtn = rootView.findViewById(id);
      if (childModeBtn == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The layout id header_layout differs in form from the field name headerLayout; the lookup
      // goes by the id.
      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      MagicTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      MagicTextView priceTxt = rootView.findViewById(id);
      if (priceTxt == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a RelativeLayout.
      return new DialogChildmodeBinding((RelativeLayout) rootView, btnClose, btnLayout, childModeBtn,
          description, headerLayout, headerText, priceTxt);
    }
    // If, say, priceTxt is the only view absent, id still holds R.id.priceTxt and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
