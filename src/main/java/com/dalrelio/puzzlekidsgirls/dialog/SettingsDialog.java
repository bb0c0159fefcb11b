/*
 * Shows the settings popup where the player toggles sound and music, starts the child-mode
 * purchase and picks one of four difficulty levels. onViewCreated reads the shared Settings
 * instance to set each control's starting look. Its click handlers then write changes back through
 * Settings and saveSettings. The host learns of purchase and difficulty taps through
 * SettingsDialogListener, which must be set with setDialogListener before a tap to be notified.
 * onStart sizes the window to the large popup dimensions once the dialog exists.
 */
package com.dalrelio.puzzlekidsgirls.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;
import com.popkovanton.utils.music.MusicDefault;

public class SettingsDialog extends AppCompatDialogFragment {

    /**
     * Callbacks to the host. onPurchaseButtonClick fires only from the child-mode switch while
     * child mode is off. onDifficultySelect receives the index 0 to 3 of the tapped difficulty
     * button after that value has been saved.
     */
    public interface SettingsDialogListener {
        void onPurchaseButtonClick();

        void onDifficultySelect(int difficulty);
    }

    /**
     * May be null; each click handler checks it before calling, so the dialog still works without
     * a host listener.
     */
    private SettingsDialog.SettingsDialogListener dialogListener;

    public static SettingsDialog newInstance() {

        Bundle args = new Bundle();

        SettingsDialog fragment = new SettingsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void show(AppCompatActivity fragmentActivity) {
        show(fragmentActivity.getSupportFragmentManager(), "FileUtil");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_settings, container, false);
    }

    /**
     * Runs after super.onStart() so the dialog and its window exist. The size comes from dimension
     * resources truncated to whole pixels, and the transparent background removes the window's
     * default backdrop so only the inflated layout is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = (int) getResources().getDimension(R.dimen.popup_l_width);
            int height = (int) getResources().getDimension(R.dimen.popup_l_height);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> {
            SettingsDialog.this.dismiss();
        });

        Settings settings = Settings.getInstance(MyApplication.getInstance());

        final TextView pp = view.findViewById(R.id.ppLink);
        final TextView siteLink = view.findViewById(R.id.siteLink);
        pp.setMovementMethod(LinkMovementMethod.getInstance());
        siteLink.setMovementMethod(LinkMovementMethod.getInstance());

        final LottieAnimationView soundSwitch = view.findViewById(R.id.soundSwitch);
        final LottieAnimationView musicSwitch = view.findViewById(R.id.musicSwitch);
        final LottieAnimationView childmodeSwitch = view.findViewById(R.id.childmodeSwitch);

        // All three switches run at four times normal speed.
        soundSwitch.setSpeed(4.0F);
        musicSwitch.setSpeed(4.0F);
        childmodeSwitch.setSpeed(4.0F);

        // Frame SWITCH_ANIM_MAX_FRAME is the off pose. An on switch stays at its start frame with
        // speed reversed to -4, so its first tap flips the speed to +4 and plays forward to the
        // off pose. An off switch keeps +4 at frame 29, so its first tap plays backward to frame
        // 0.
        if (!settings.isSoundOn()) {
            soundSwitch.setFrame(SWITCH_ANIM_MAX_FRAME);
        } else {
            soundSwitch.reverseAnimationSpeed();
        }

        if (!settings.isMusicOn()) {
            musicSwitch.setFrame(SWITCH_ANIM_MAX_FRAME);
        } else {
            musicSwitch.reverseAnimationSpeed();
        }
        // The child-mode switch is never reversed or played here, so it only shows the stored
        // state.
        if (!settings.isChildModeOn()) {
            childmodeSwitch.setFrame(SWITCH_ANIM_MAX_FRAME);
        }

        // One delegate, built on the sound switch, replaces the "on" and "off" text layers in all
        // three animations with localized strings.
        TextDelegate textDelegate = new TextDelegate(soundSwitch);
        textDelegate.setText("on", getResources().getString(R.string.settings_on));
        textDelegate.setText("off", getResources().getString(R.string.settings_off));

        soundSwitch.setTextDelegate(textDelegate);
        musicSwitch.setTextDelegate(textDelegate);
        childmodeSwitch.setTextDelegate(textDelegate);

        soundSwitch.setOnClickListener(v -> {
            soundSwitch.reverseAnimationSpeed();
            // The new value is the inverse of what the Sound instance reports, not of the stored
            // setting. The click is played only when sound ends up on.
            settings.setSoundOn(!Sound.getInstance(MyApplication.getInstance()).isSoundEnabled()).saveSettings();

            if (settings.isSoundOn())
                Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);

            soundSwitch.playAnimation();
        });

        musicSwitch.setOnClickListener(v -> {
            musicSwitch.reverseAnimationSpeed();
            // The click sound plays before the toggle, and initSoundOnOff is called only after the
            // new music value is saved.
            Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
            settings.setMusicOn(!MusicDefault.getInstance(MyApplication.getInstance()).isSoundEnable()).saveSettings();
            MusicDefault.getInstance(MyApplication.getInstance()).initSoundOnOff();
            musicSwitch.playAnimation();
        });
        childmodeSwitch.setOnClickListener(v -> {
            // Does nothing once child mode is on. Otherwise the tap only asks the host to start
            // the purchase and does not change the setting itself.
            if (!settings.isChildModeOn()) {
                Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);

                if (dialogListener != null) {
                    dialogListener.onPurchaseButtonClick();
                }
            }
        });

        // Buttons 0 to 3 map straight to difficulty values. Button 0 is hidden unless child mode
        // is on, and because it is INVISIBLE it still keeps its layout space.
        final View[] diffViews = new View[4];
        int paddingDefault = (int) getResources().getDimension(R.dimen.settings_popup_diff_buttons_padding);

        diffViews[0] = view.findViewById(R.id.diff_btn_0);
        if (!settings.isChildModeOn()) {
            diffViews[0].setVisibility(View.INVISIBLE);
        }
        diffViews[1] = view.findViewById(R.id.diff_btn_1);
        diffViews[2] = view.findViewById(R.id.diff_btn_2);
        diffViews[3] = view.findViewById(R.id.diff_btn_3);

        // The stored difficulty's button is marked selected with zero padding and the rest get the
        // default padding. For example, with difficulty 2, button 2 is unpadded while buttons 0, 1
        // and 3 are padded.
        for (int i = 0; i < 4; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) diffViews[i].getLayoutParams();
            if (settings.getDifficulty() == i) {
                diffViews[i].setSelected(true);
                diffViews[i].setPadding(0, 0, 0, 0);
            } else {
                diffViews[i].setPadding(paddingDefault, paddingDefault, paddingDefault, paddingDefault);
            }

            // A copy of i that the lambda can capture, since the loop counter itself is not
            // effectively final.
            int selectedI = i;
            diffViews[i].setOnClickListener(v -> {


                v.setSelected(true);

                // Saves and reports only for the tapped index while clearing selection and
                // restoring padding on every other button, so exactly one button ends up selected.
                for (int j = 0; j < 4; j++) {
                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) diffViews[j].getLayoutParams();
                    if (j == selectedI) {
                        settings.setDifficulty(selectedI).saveSettings();
                        if (dialogListener != null) {
                            dialogListener.onDifficultySelect(selectedI);
                        }
                        diffViews[j].setPadding(0, 0, 0, 0);
                    } else {
                        diffViews[j].setSelected(false);
                        diffViews[j].setPadding(paddingDefault, paddingDefault, paddingDefault, paddingDefault);
                    }
                    diffViews[j].setLayoutParams(lParams);
                }
            });
            diffViews[i].setLayoutParams(params);
        }
    }


    /**
     * Returns this so it can be chained after newInstance().
     */
    public SettingsDialog setDialogListener(SettingsDialogListener _dialogListener) {
        this.dialogListener = _dialogListener;
        return this;
    }

    /**
     * Last frame of the switch animation, used as the off position.
     */
    private static final int SWITCH_ANIM_MAX_FRAME = 29;
}
