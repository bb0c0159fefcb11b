/*
 * Exposes the views of the dialog_firtstlaunch layout as typed fields: a RelativeLayout root, a
 * close icon, a continue button, four image views diffBtn0 to diffBtn3, a header container and two
 * MagicTextView labels. The inflate overloads inflate without attaching, optionally add the view
 * to the parent and then hand it to bind. bind checks nine ids in order and returns a holder only
 * if every view is present. The first missing view ends the search, and its resource name goes
 * into a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

public final class DialogFirtstlaunchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ImageView continueBtn;

  @NonNull
  public final ImageView diffBtn0;

  @NonNull
  public final ImageView diffBtn1;

  @NonNull
  public final ImageView diffBtn2;

  @NonNull
  public final ImageView diffBtn3;

  @NonNull
  public final RelativeLayout headerHeader;

  @NonNull
  public final MagicTextView headerText;

  @NonNull
  public final MagicTextView priceTxt;

  private DialogFirtstlaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull ImageView continueBtn,
      @NonNull ImageView diffBtn0, @NonNull ImageView diffBtn1, @NonNull ImageView diffBtn2,
      @NonNull ImageView diffBtn3, @NonNull RelativeLayout headerHeader,
      @NonNull MagicTextView headerText, @NonNull MagicTextView priceTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.diffBtn0 = diffBtn0;
    this.diffBtn1 = diffBtn1;
    this.diffBtn2 = diffBtn2;
    this.diffBtn3 = diffBtn3;
    this.headerHeader = headerHeader;
    this.headerText = headerText;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirtstlaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirtstlaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value, which bind expects;
    // attaching is handled just after.
    View root = inflater.inflate(R.layout.dialog_firtstlaunch, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirtstlaunchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      ImageView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      // The four diff_btn ids use underscores while their fields use camel case; the lookups go by
      // these ids.
      id = R.id.diff_btn_0;
      ImageView diffBtn0 = rootView.findViewById(id);
      if (diffBtn0 == null) {
        break missingId;
      }

      id = R.id.diff_btn_1;
      ImageView diffBtn1 = rootView.findViewById(id);
      if (diffBtn1 == null) {
        break missingId;
      }

      id = R.id.diff_btn_2;
      ImageView diffBtn2 = rootView.findViewById(id);
      if (diffBtn2 == null) {
        break missingId;
      }

      id = R.id.diff_btn_3;
      ImageView diffBtn3 = rootView.findViewById(id);
      if (diffBtn3 == null) {
        break missingId;
      }

      id = R.id.headerHeader;
      RelativeLayout headerHeader = rootView.findViewById(id);
      if (headerHeader == null) {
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

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout.
      return new DialogFirtstlaunchBinding((RelativeLayout) rootView, closeBtn, continueBtn,
          diffBtn0, diffBtn1, diffBtn2, diffBtn3, headerHeader, headerText, priceTxt);
    }
    // For example, if diff_btn_2 is absent the lookups never reach headerHeader, and the message
    // names diff_btn_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
