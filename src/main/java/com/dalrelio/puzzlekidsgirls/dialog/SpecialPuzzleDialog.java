/*
 * Shows a small popup from the dialog_special_puzzle layout whose close and OK buttons both just
 * dismiss it. showDialog creates, attaches and shows it in one call, and onStart fixes its size.
 */
package com.dalrelio.puzzlekidsgirls.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dalrelio.puzzlekidsgirls.R;

public class SpecialPuzzleDialog extends AppCompatDialogFragment {

    /**
     * Builds a new instance with empty arguments and shows it at once through the activity's
     * support fragment manager, so callers keep no reference to it.
     */
    public static void showDialog(AppCompatActivity fragmentActivity) {

        Bundle args = new Bundle();

        SpecialPuzzleDialog fragment = new SpecialPuzzleDialog();
        fragment.setArguments(args);
        fragment.show(fragmentActivity.getSupportFragmentManager(), "FileUtil");
    }

    /**
     * The fragment manager uses this public no-argument constructor to recreate the dialog after a
     * configuration change or process restart.
     */
    public SpecialPuzzleDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_special_puzzle, container, false);
    }

    /**
     * Sizes the window from the small popup dimensions once the dialog exists and clears the
     * default window background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = (int) getResources().getDimension(R.dimen.popup_s_width);
            int height = (int) getResources().getDimension(R.dimen.popup_s_height);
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

        ImageView btnOk = view.findViewById(R.id.btnOk);
        // One listener is shared by both buttons, so OK and close behave identically.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                SpecialPuzzleDialog.this.dismiss();
            }
        };
        btnClose.setOnClickListener(listener);
        btnOk.setOnClickListener(listener);
    }


}
