/*
 * Binds the dialog_rewarded_not_ready layout to typed fields for its root, bottomButtonLayout, the
 * two image buttons and notReadyRewardText. inflate builds the tree from the layout resource and
 * delegates to bind. bind resolves each child by ID, stops at the first absent one, and otherwise
 * passes all of them to the private constructor. getRoot hands back the same RelativeLayout that
 * bind received.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;

/**
 * @noinspection ALL
 */
public final class DialogRewardedNotReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnOk;

  @NonNull
  public final TextView notReadyRewardText;

  private DialogRewardedNotReadyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonLayout, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView btnOk, @NonNull TextView notReadyRewardText) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.notReadyRewardText = notReadyRewardText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedNotReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedNotReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; with true it would return parent,
    // and bind would then wrap the wrong view. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_rewarded_not_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedNotReadyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomButtonLayout;
      RelativeLayout bottomButtonLayout = rootView.findViewById(id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.notReadyRewardText;
      TextView notReadyRewardText = rootView.findViewById(id);
      if (notReadyRewardText == null) {
        break missingId;
      }

      return new DialogRewardedNotReadyBinding((RelativeLayout) rootView, bottomButtonLayout,
          btnClose, btnOk, notReadyRewardText);
    }
    // getResourceName turns the saved id into package:type/entry form, so a missing
    // notReadyRewardText is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
