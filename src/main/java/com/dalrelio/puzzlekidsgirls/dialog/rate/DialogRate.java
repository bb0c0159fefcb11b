/*
 * Shows a full-screen rating prompt with configurable main, OK and cancel texts, and reports OK
 * and cancel taps to an IDialogRateCallback. The setters store the texts and callback in fields
 * and return this for chaining. onViewCreated reads those fields, so they must be set before the
 * view is created. Only the close icon dismisses the dialog, and on dismissal the hosting activity
 * is told if it implements DialogInterface.OnDismissListener.
 */
package com.dalrelio.puzzlekidsgirls.dialog.rate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrelio.puzzlekidsgirls.R;

public class DialogRate extends DialogFragment {
    private static final String TAG = "DialogRate";

    public DialogRate setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    /**
     * Resolves the string resource through getContext(), so this overload works only once the
     * fragment is attached; the String overloads have no such requirement.
     */
    public DialogRate setOkText(int okText) {
        this.okText = getContext().getResources().getString(okText);
        return this;
    }

    public DialogRate setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogRate setCancelText(int cancelText) {
        this.cancelText = getContext().getResources().getString(cancelText);
        return this;
    }

    public DialogRate setMainText(String mainText) {
        this.mainText = mainText;
        return this;
    }

    public DialogRate setMainText(int mainText) {
        this.mainText = getContext().getResources().getString(mainText);
        return this;
    }

    /**
     * When null, OK and cancel taps do nothing.
     */
    private IDialogRateCallback dialogCallback;

    private String mainText;
    private String cancelText;
    private String okText;

    public DialogRate setDialogCallback(IDialogRateCallback _callback) {
        this.dialogCallback = _callback;
        return this;
    }

    public DialogRate() {
    }

    public static DialogRate createDialog() {

        Bundle args = new Bundle();

        DialogRate fragment = new DialogRate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows under the TAG fragment tag in the activity's support fragment manager.
     */
    public void show(AppCompatActivity fragmentActivity) {
        show(fragmentActivity.getSupportFragmentManager(), TAG);
    }

    /**
     * Forwards the dismissal to the hosting activity only when it implements OnDismissListener,
     * letting the activity react without holding a reference to this dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     * Stretches the window to fill the screen in both directions with a transparent background, so
     * the layout decides what is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Applies the Holo no-action-bar dialog theme before the dialog is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivClose = view.findViewById(R.id.closeIcon);

        TextView cancelButton = view.findViewById(R.id.cancelButton);
        // A null text leaves the button's layout text in place.
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }

        TextView okButton = view.findViewById(R.id.okButton);
        if (okText != null) {
            okButton.setText(okText);
        }

        TextView mainText = view.findViewById(R.id.mainText);
        // Set without a null check, so an unset main text shows an empty label.
        mainText.setText(this.mainText);

        // OK and cancel only notify the callback and leave the dialog open; closing is left to the
        // callback or the close icon.
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogCallback != null) {
                    dialogCallback.onOkClick();
                }
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogCallback != null) {
                    dialogCallback.onCancelClick();
                }
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
