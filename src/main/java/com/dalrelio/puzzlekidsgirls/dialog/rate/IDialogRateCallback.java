package com.dalrelio.puzzlekidsgirls.dialog.rate;

/**
 * The two answers of a rate dialog. The dialog does not close itself; the callback does.
 */
public interface IDialogRateCallback {

    void onOkClick();

    void onCancelClick();
}
