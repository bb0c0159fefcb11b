/*
 * Gives typed access to the root and four children of the dialog_rewarded_cancel layout. Both
 * inflate overloads build the view tree and pass it to bind. bind finds the children in a fixed
 * order and builds the object through the private constructor, and it can also wrap a tree
 * inflated elsewhere. The fields are final, so a binding stays tied to the tree it was made from.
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
public final class DialogRewardedCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnOk;

  @NonNull
  public final TextView cancelRewardText;

  private DialogRewardedCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonLayout, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView btnOk, @NonNull TextView cancelRewardText) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.cancelRewardText = cancelRewardText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater take layout params from parent without
    // attaching the root. Attaching happens in the addView call below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rewarded_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedCancelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to that view, so only the
    // first missing child is reported. For example, if btnClose is found but btnOk is not, the
    // message names btnOk.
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

      id = R.id.cancelRewardText;
      TextView cancelRewardText = rootView.findViewById(id);
      if (cancelRewardText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new DialogRewardedCancelBinding((RelativeLayout) rootView, bottomButtonLayout,
          btnClose, btnOk, cancelRewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
