/*
 * Shows an offer popup with a price label, a close button and a purchase button. The host builds
 * it with newInstance, chains setPrice and setDialogListener, then calls show. The layout is
 * inflated in onCreateView, the window is sized in onStart, and the buttons are wired in
 * onViewCreated. Pressing purchase reports to the listener and then closes the popup, while close
 * only dismisses.
 */
package com.dalrelio.puzzlekidsgirls.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dalrelio.puzzlekidsgirls.R;

public class ChildModeDialog extends AppCompatDialogFragment {

    /**
     * Neither this nor price is stored in the arguments bundle, so an instance the framework
     * recreates starts with both null: no callback, and the price text from the layout.
     */
    private ChildModeDialogListener dialogListener;
    private String price;

    public static ChildModeDialog newInstance() {

        Bundle bundle = new Bundle();
        ChildModeDialog fragment = new ChildModeDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), "FileUtil");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_childmode, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDimension returns pixels as a float, and the cast drops the fraction. The
            // transparent background lets the layout's own artwork show instead of the default
            // dialog frame.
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

        ImageView closeButton = view.findViewById(R.id.btnClose);
        ImageView purchase = view.findViewById(R.id.childModeBtn);

        TextView priceTxt = view.findViewById(R.id.priceTxt);

        closeButton.setOnClickListener(v -> dismiss());

        purchase.setOnClickListener(v -> onChildModeButtonClick());

        // A null price leaves the text from the layout unchanged.
        if(price != null) {
            priceTxt.setText(price);
        }
    }

    public ChildModeDialog setDialogListener(ChildModeDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public ChildModeDialog setPrice(String price) {
        this.price = price;
        return this;
    }

    public interface ChildModeDialogListener {

        void onPurchaseButtonClick();

    }

    /**
     * The listener is told before dismiss, and with no listener set the popup still closes.
     */
    private void onChildModeButtonClick() {
        if (dialogListener != null) {
            dialogListener.onPurchaseButtonClick();
        }

        dismiss();
    }
}
