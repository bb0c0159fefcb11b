/*
 * Shows the end-of-puzzle popup and reports button presses through DialogWinListener. Its layout,
 * window size and wired buttons all depend on the integer first_launch_state in the "settings"
 * preferences. When it is 2, the dialog_win_firstlaunch layout and the smaller win_popup_s size
 * are used, and only next and close are wired. Any other value, including the default 0 when the
 * key is missing, gives the full layout with share and retry as well. The three lifecycle methods
 * each read the value separately, so they agree only if it does not change while the popup is
 * open.
 */
package com.dalrelio.puzzlekidsgirls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dalrelio.puzzlekidsgirls.R;

public class DialogWin extends AppCompatDialogFragment {

    private DialogWinListener dialogWinListener;

    public static DialogWin newInstance() {

        Bundle bundle = new Bundle();
        DialogWin fragment = new DialogWin();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Use this instead of the inherited show methods. onCreateView, onStart and onViewCreated all
     * read settings through the host activity, so they also work when the popup is recreated.
     */
    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), "FileUtil");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This reads the same file and key as onStart and onViewCreated. The choice made here
        // decides which button ids exist in the inflated view.
        final SharedPreferences sharedPreferences = requireActivity().getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        int first_launch_state = sharedPreferences.getInt("first_launch_state", 0);
        if (first_launch_state != 2) {
            return inflater.inflate(R.layout.dialog_win, container, false);
        } else {
            return inflater.inflate(R.layout.dialog_win_firstlaunch, container, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Starts from the full-size dimensions and swaps in the small pair only for state 2,
            // matching the layout chosen in onCreateView.
            int width = (int) getResources().getDimension(R.dimen.win_popup_width);
            int height = (int) getResources().getDimension(R.dimen.win_popup_height);
            final SharedPreferences sharedPreferences = requireActivity().getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
            int first_launch_state = sharedPreferences.getInt("first_launch_state", 0);
            if (first_launch_state == 2) {
                width = (int) getResources().getDimension(R.dimen.win_popup_s_width);
                height = (int) getResources().getDimension(R.dimen.win_popup_s_height);
            }

            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SharedPreferences sharedPreferences = requireActivity().getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        int first_launch_state = sharedPreferences.getInt("first_launch_state", 0);
        // btnShare and btnRetry are looked up only in this branch, where the full layout was
        // inflated. With state 2 they are never touched.
        if (first_launch_state != 2) {
            ImageView share = view.findViewById(R.id.btnShare);
            ImageView retry = view.findViewById(R.id.btnRetry);

            retry.setOnClickListener(v -> {
                dismiss();
                if (dialogWinListener != null) {
                    dialogWinListener.onRetry();
                }

            });

            // Share does not dismiss, so the popup stays open after the listener handles it.
            share.setOnClickListener(v -> {
                if (dialogWinListener != null) {
                    dialogWinListener.onShare();
                }
            });
        }

        // btnClose and btnNext are wired whatever the state, so both layouts must contain them.
        ImageView btnClose = view.findViewById(R.id.btnClose);
        ImageView btnNext = view.findViewById(R.id.btnNext);

        // Like retry and close, next dismisses before calling the listener. A missing listener
        // leaves only the dismiss.
        btnNext.setOnClickListener(v -> {
            dismiss();
            if (dialogWinListener != null) {
                dialogWinListener.onNext();
            }
        });

        btnClose.setOnClickListener(v -> {
            dismiss();
            if (dialogWinListener != null) {
                dialogWinListener.onClose();
            }
        });
    }

    public DialogWin setDialogWinListener(DialogWinListener dialogWinListener) {
        this.dialogWinListener = dialogWinListener;
        return this;
    }

    public interface DialogWinListener {

        void onClose();

        void onNext();

        void onRetry();

        void onShare();

    }
}
