/*
 * Shows a small fixed notice whose OK and close buttons both play the click sound and dismiss it.
 * It is built with createDialog and shown with show. onCreate applies the Holo dialog style
 * without an action bar, and onStart sizes the window to the small popup dimensions with a
 * transparent background. onDismiss passes the close on to the host activity when that activity
 * implements DialogInterface.OnDismissListener.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;

public class RewardedNotReadyDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "RewardedNotReadyDialog";

    public static RewardedNotReadyDialog createDialog() {
        Bundle bundle = new Bundle();
        RewardedNotReadyDialog fragment = new RewardedNotReadyDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // The host is looked up through getActivity at dismiss time, and an activity that does not
        // implement the interface is simply not told.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDimension returns pixels as a float, which the cast truncates. The transparent
            // background removes the default dialog frame behind the layout's artwork.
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
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rewarded_not_ready, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView closeButton = view.findViewById(R.id.btnClose);
        ImageView btnOk = view.findViewById(R.id.btnOk);

        // Both buttons share this class's onClick, so they have the same effect.
        closeButton.setOnClickListener(this);
        btnOk.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The sound is started through the application-wide Sound instance, and then the popup
        // closes.
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        dismiss();
    }
}
