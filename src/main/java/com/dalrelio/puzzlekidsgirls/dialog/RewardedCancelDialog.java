/*
 * Shows a small notice whose message depends on a RewardedType, in a Holo dialog style without an
 * action bar. The host calls createDialog, then setRewardedType, then show. onCreate restores the
 * type from the arguments, onStart sizes the window, and onViewCreated sets the text and wires
 * both buttons to one click handler. Each click plays the click sound and dismisses, and the
 * dismissal is forwarded to the host activity when it implements
 * DialogInterface.OnDismissListener.
 */
package com.dalrelio.puzzlekidsgirls.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.ads.rewarded.RewardedType;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;

public class RewardedCancelDialog extends DialogFragment implements View.OnClickListener {

    private final static String TAG = "RewardedCancelDialog";
    private final static String ARG_REWARDED_TYPE = "rewardedType";
    /**
     * Set by setRewardedType, then overwritten in onCreate with whatever the arguments hold, which
     * is null if setRewardedType was never called.
     */
    private RewardedType rewardedType;

    public static RewardedCancelDialog createDialog() {
        Bundle bundle = new Bundle();
        RewardedCancelDialog fragment = new RewardedCancelDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before the view is created. The switch in onViewCreated throws
     * NullPointerException on a null type. The type is kept in the arguments as well, so a
     * recreated dialog reads it back in onCreate.
     */
    public RewardedCancelDialog setRewardedType(RewardedType rewardedType) {
        this.rewardedType = rewardedType;
        requireArguments().putSerializable(ARG_REWARDED_TYPE, rewardedType);
        return this;
    }

    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // The host can react to the popup closing without a listener field here. Because the host
        // is looked up through getActivity each time, the link still holds after recreation.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = (int) getResources().getDimension(R.dimen.popup_s_width);
            int height = (int) getResources().getDimension(R.dimen.popup_s_height);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardedType = (RewardedType) requireArguments().getSerializable(ARG_REWARDED_TYPE);
        // setStyle has to run before the dialog is created, so it sits in onCreate. The Holo
        // dialog theme without an action bar gives a frameless window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rewarded_cancel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView btnOk = view.findViewById(R.id.btnOk);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        TextView cancelRewardText = view.findViewById(R.id.cancelRewardText);
        // Only PICTURE_OPEN replaces the text, and any other type keeps the message from the
        // layout.
        switch (rewardedType) {
            case PICTURE_OPEN:
                cancelRewardText.setText(R.string.rewarded_dialog_cancel_text);
                break;
        }

        btnOk.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    /**
     * Both buttons end here, so OK and close behave the same.
     */
    @Override
    public void onClick(View v) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        dismiss();
    }
}
