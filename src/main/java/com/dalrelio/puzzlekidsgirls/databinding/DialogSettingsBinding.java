/*
 * Exposes the dialog_settings layout as typed fields: a close button, three Lottie animation views
 * named as switches, four ImageViews for diff_btn_0 to diff_btn_3, header views, and two link text
 * views with their container. inflate turns the layout resource into a view tree and passes it to
 * bind. bind looks up all thirteen children in field order and constructs the binding only once
 * every lookup has succeeded. The private constructor only stores references, so callers get a
 * binding through inflate or bind, and the object keeps no state beyond those views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ui.MagicTextView;

/**
 * @noinspection ALL
 */
public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LottieAnimationView childmodeSwitch;

  /**
   * The four diffBtn fields map to the snake-case IDs diff_btn_0 to diff_btn_3, so renaming an ID
   * in the layout means changing the matching lookup in bind.
   */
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
  public final LottieAnimationView musicSwitch;

  @NonNull
  public final AppCompatTextView ppLink;

  @NonNull
  public final RelativeLayout settingsLinks;

  @NonNull
  public final AppCompatTextView siteLink;

  @NonNull
  public final LottieAnimationView soundSwitch;

  private DialogSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LottieAnimationView childmodeSwitch,
      @NonNull ImageView diffBtn0, @NonNull ImageView diffBtn1, @NonNull ImageView diffBtn2,
      @NonNull ImageView diffBtn3, @NonNull RelativeLayout headerHeader,
      @NonNull MagicTextView headerText, @NonNull LottieAnimationView musicSwitch,
      @NonNull AppCompatTextView ppLink, @NonNull RelativeLayout settingsLinks,
      @NonNull AppCompatTextView siteLink, @NonNull LottieAnimationView soundSwitch) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.childmodeSwitch = childmodeSwitch;
    this.diffBtn0 = diffBtn0;
    this.diffBtn1 = diffBtn1;
    this.diffBtn2 = diffBtn2;
    this.diffBtn3 = diffBtn3;
    this.headerHeader = headerHeader;
    this.headerText = headerText;
    this.musicSwitch = musicSwitch;
    this.ppLink = ppLink;
    this.settingsLinks = settingsLinks;
    this.siteLink = siteLink;
    this.soundSwitch = soundSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root itself, which is
    // what bind must receive; parent still supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and each failure breaks out with id left on that view; with all
    // thirteen views present the return below is reached and the throw is skipped. For example, if
    // only musicSwitch is absent, the first eight lookups succeed and the message names
    // musicSwitch.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.childmodeSwitch;
      LottieAnimationView childmodeSwitch = rootView.findViewById(id);
      if (childmodeSwitch == null) {
        break missingId;
      }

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

      id = R.id.musicSwitch;
      LottieAnimationView musicSwitch = rootView.findViewById(id);
      if (musicSwitch == null) {
        break missingId;
      }

      id = R.id.ppLink;
      AppCompatTextView ppLink = rootView.findViewById(id);
      if (ppLink == null) {
        break missingId;
      }

      id = R.id.settingsLinks;
      RelativeLayout settingsLinks = rootView.findViewById(id);
      if (settingsLinks == null) {
        break missingId;
      }

      id = R.id.siteLink;
      AppCompatTextView siteLink = rootView.findViewById(id);
      if (siteLink == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      LottieAnimationView soundSwitch = rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; a tree with another root
      // type fails here with ClassCastException even after every lookup has passed.
      return new DialogSettingsBinding((RelativeLayout) rootView, btnClose, childmodeSwitch,
          diffBtn0, diffBtn1, diffBtn2, diffBtn3, headerHeader, headerText, musicSwitch, ppLink,
          settingsLinks, siteLink, soundSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name, such as the
    // package-qualified id/soundSwitch entry for the last lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
