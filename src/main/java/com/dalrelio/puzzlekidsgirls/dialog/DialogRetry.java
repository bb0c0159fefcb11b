/*
 * Asks the player whether to retry, with yes, no and close buttons, and reports the choice through
 * DialogRetryListener. The host creates it with newInstance, sets the listener, then calls show.
 * onStart sizes the window to the small popup dimensions. The no and close buttons share one
 * handler and both end in onClose, while yes ends in onOk.
 */
package com.dalrelio.puzzlekidsgirls.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dalrelio.puzzlekidsgirls.R;

public class DialogRetry extends AppCompatDialogFragment {

    /**
     * Held only in this field and not in the arguments, so it is null after the framework
     * recreates the fragment, and the buttons then only dismiss.
     */
    private DialogRetryListener dialogRetryListener;

    public static DialogRetry newInstance() {

        Bundle bundle = new Bundle();
        DialogRetry fragment = new DialogRetry();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), "FileUtil");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_retry, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This is the same window setup as the other popups, but with the small size
            // resources.
            int width = (int) getResources().getDimension(R.dimen.popup_s_width);
            int height = (int) getResources().getDimension(R.dimen.popup_s_height);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeButton = view.findViewById(R.id.closeButton);
        ImageView btnNo = view.findViewById(R.id.btnNo);
        ImageView btnYes = view.findViewById(R.id.btnYes);

        // Each handler dismisses first and then calls the listener. With no listener set, a click
        // only closes the popup.
        View.OnClickListener closeListener = v -> {
            dismiss();
            if (dialogRetryListener != null) {
                dialogRetryListener.onClose();
            }
        };

        closeButton.setOnClickListener(closeListener);
        btnNo.setOnClickListener(closeListener);

        btnYes.setOnClickListener(v -> {
            dismiss();
            if (dialogRetryListener != null) {
                dialogRetryListener.onOk();
            }
        });
    }

    public DialogRetry setDialogRetryListener(DialogRetryListener dialogRetryListener) {
        this.dialogRetryListener = dialogRetryListener;
        return this;
    }

    public interface DialogRetryListener {

        void onClose();

        void onOk();

    }
}
