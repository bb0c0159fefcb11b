/*
 * Shows a first-launch popup that lets the player pick one of four difficulty levels, stored
 * through the shared Settings instance, and reports choices through FirstLaunchDialogListener.
 * onViewCreated marks the button matching settings.getDifficulty() as selected, then wires each
 * button. Level 0 is selectable only while child mode is on, and otherwise asks the listener to
 * start a purchase. Levels 1 to 3 are always selectable and notify the listener. Close and
 * continue both just dismiss, because the choice is already saved when a button is pressed.
 */
package com.dalrelio.puzzlekidsgirls.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.utils.Settings;

public class FirstLaunchDialog extends AppCompatDialogFragment {

    /**
     * Kept only in this field, so a recreated instance has no listener. Difficulty changes are
     * still saved, but no purchase request or selection callback is sent.
     */
    private FirstLaunchDialogListener dialogListener;

    public static FirstLaunchDialog newInstance() {

        Bundle bundle = new Bundle();
        FirstLaunchDialog fragment = new FirstLaunchDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), "FileUtil");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_firtstlaunch, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = (int) getResources().getDimension(R.dimen.popup_l_width);
            int height = (int) getResources().getDimension(R.dimen.popup_l_height);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeButton = view.findViewById(R.id.closeBtn);
        ImageView continueButton = view.findViewById(R.id.continueBtn);

        View.OnClickListener closeListener = v -> {
            dismiss();
        };

        closeButton.setOnClickListener(closeListener);
        continueButton.setOnClickListener(closeListener);

        final Settings settings = Settings.getInstance(MyApplication.getInstance());
        // The array index is the difficulty value, from diff_btn_0 for level 0 through diff_btn_3
        // for level 3. The loops below compare indexes against getDifficulty() directly.
        View difficultyButtons[] = new View[]{view.findViewById(R.id.diff_btn_0),
                view.findViewById(R.id.diff_btn_1),
                view.findViewById(R.id.diff_btn_2),
                view.findViewById(R.id.diff_btn_3)};
        for (int i = 0; i < difficultyButtons.length; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) difficultyButtons[i].getLayoutParams();

            // The selected button gets zero padding and the others get the dimension padding, so
            // the chosen one's content fills more of its slot. The same padding rule is reapplied
            // on every click.
            if (settings.getDifficulty() == i) {
                difficultyButtons[i].setSelected(true);
                difficultyButtons[i].setPadding(0, 0, 0, 0);
            } else {
                int size = (int) getResources().getDimension(R.dimen.settings_popup_diff_buttons_padding);
                difficultyButtons[i].setPadding(size, size, size, size);
            }

            if (i == 0) {
                // Copied into a final local so the lambda can capture it, since the loop variable
                // i is not effectively final.
                final int difficulty = i;
                difficultyButtons[i].setOnClickListener(v -> {
                    // The check runs on each click. When it fails, the selection and the saved
                    // difficulty stay as they were, and only the listener's purchase callback
                    // runs.
                    if (settings.isChildModeOn()) {
                        for (int j = 0; j < difficultyButtons.length; j++) {
                            if (j == difficulty) {
                                // saveSettings is chained after setDifficulty, so each accepted
                                // press is persisted at once rather than on dismiss.
                                settings.setDifficulty(difficulty).saveSettings();
                                difficultyButtons[j].setPadding(0, 0, 0, 0);
                                difficultyButtons[j].setSelected(true);
                            } else {
                                int size = (int) getResources().getDimension(R.dimen.settings_popup_diff_buttons_padding);
                                difficultyButtons[j].setSelected(false);
                                difficultyButtons[j].setPadding(size, size, size, size);
                            }
                        }
                    } else {
                        if (dialogListener != null) {
                            dialogListener.onPurchaseButtonClick();
                        }
                    }
                });
            } else {
                final int difficulty = i;
                difficultyButtons[i].setOnClickListener(v -> {
                    // For levels 1 to 3, the listener's onDifficultySelect runs before the new
                    // value is set, so a listener reading Settings at that moment still sees the
                    // previous difficulty.
                    v.setSelected(true);
                    for (int j = 0; j < difficultyButtons.length; j++) {
                        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) difficultyButtons[j].getLayoutParams();
                        if (j == difficulty) {
                            if (dialogListener != null) {
                                dialogListener.onDifficultySelect(difficulty);
                            }
                            settings.setDifficulty(difficulty).saveSettings();
                            difficultyButtons[j].setPadding(0, 0, 0, 0);
                        } else {
                            int size = (int) getResources().getDimension(R.dimen.settings_popup_diff_buttons_padding);
                            difficultyButtons[j].setSelected(false);
                            difficultyButtons[j].setPadding(size, size, size, size);
                        }
                        difficultyButtons[j].setLayoutParams(buttonParams);
                    }
                });
                difficultyButtons[i].setLayoutParams(params);
            }
        }

    }

    /**
     * Returns this so it can be chained between newInstance and show.
     */
    public FirstLaunchDialog setDialogListener(FirstLaunchDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public interface FirstLaunchDialogListener {
        void onDifficultySelect(int difficulty);
        void onPurchaseButtonClick();
    }
}
