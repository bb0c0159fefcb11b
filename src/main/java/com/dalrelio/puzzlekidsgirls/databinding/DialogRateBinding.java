/*
 * Gives typed access to the dialog_rate layout: a RelativeLayout root, three AppCompatTextView
 * fields named for cancel, message and OK, and a close ImageView. Both inflate paths inflate the
 * layout detached, attach it only when asked, and finish in bind. bind finds the four views by id
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.dalrelio.puzzlekidsgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalrelio.puzzlekidsgirls.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatTextView mainText;

  @NonNull
  public final AppCompatTextView okButton;

  private DialogRateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull ImageView closeIcon,
      @NonNull AppCompatTextView mainText, @NonNull AppCompatTextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.mainText = mainText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so bind gets the layout's root; the parent, if any, only
    // informs its layout parameters.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelButton;
      AppCompatTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mainText;
      AppCompatTextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatTextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout.
      return new DialogRateBinding((RelativeLayout) rootView, cancelButton, closeIcon, mainText,
          okButton);
    }
    // Only reached by a break, so id is the one whose lookup returned null, such as R.id.okButton
    // when just that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
