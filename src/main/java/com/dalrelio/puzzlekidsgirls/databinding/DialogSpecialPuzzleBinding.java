/*
 * Wraps the dialog_special_puzzle layout, giving typed access to its RelativeLayout root, two
 * image buttons, the header container and its MagicTextView. Callers get an instance from inflate,
 * which builds the tree and delegates, or from bind on an existing tree; both end in the private
 * constructor. bind checks four IDs and throws on the first one that is absent.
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
public final class DialogSpecialPuzzleBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns this same view on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnOk;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MagicTextView headerText;

  private DialogSpecialPuzzleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnOk,
      @NonNull RelativeLayout header, @NonNull MagicTextView headerText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.header = header;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is the explicit addView below, so
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_special_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialPuzzleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // If btnClose and btnOk are found but header is not, execution leaves the block with id equal
    // to R.id.header, and the code after the block reports that view.
    missingId: {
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

      return new DialogSpecialPuzzleBinding((RelativeLayout) rootView, btnClose, btnOk, header,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, not the raw int ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
