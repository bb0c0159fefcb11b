/*
 * Carries out the level-selection tool actions for one activity: saving a bitmap as a PNG, sharing
 * an image or text through the system chooser, a chain of rating dialogs, and opening a mail or
 * store page. Every action reaches the activity through the weak reference, so the activity must
 * still be alive when a call runs. save checks the write permission and records it in a flag that
 * saveImage reads back. rate builds its follow-up dialogs only when a button is pressed.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.tools.manager;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.dialog.rate.DialogRate;
import com.dalrelio.puzzlekidsgirls.dialog.rate.IDialogRateCallback;
import com.dalrelio.puzzlekidsgirls.utils.FileUtil;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ToolsManager implements IToolsManager {

    /**
     * Held weakly so this manager does not keep a finished activity in memory; each method
     * dereferences it afresh.
     */
    private WeakReference<AppCompatActivity> activity;

    public ToolsManager(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void save(Bitmap bitmap) {
        // The flag is set and the image written only when this check passes; otherwise the call
        // does nothing.
        boolean isGranted = FileUtil.checkPermissionWRITE_EXTERNAL_STORAGE(activity.get());
        if (isGranted) {
            // saveImage tests this same flag, so setting it to true here is what lets its write
            // branch run.
            FileUtil.setPermissionWriteDenied(true);
            saveImage(bitmap);
        }
    }

    /**
     * @param bmp      Bitmap to save.
     **/
    private void saveImage(Bitmap bmp) {
        Resources res = activity.get().getResources();
        // When the flag is false, the user is shown the permission message instead of a file being
        // written.
        if (FileUtil.isPermissionWriteDenied()) {
            // The file goes under the folder named by the saveFolderName string; a null result is
            // reported with the error snackbar.
            File file = FileUtil.getNewFile(activity.get(), res.getString(R.string.saveFolderName));
            try {
                if (file != null) {
                    if (null == bmp) {
                        throw new IllegalArgumentException("bmp should not be null");
                    }
                    // PNG is lossless, so the quality value 100 only fills the argument; the
                    // stream is flushed and closed before the file is announced.
                    FileOutputStream out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

                    out.flush();
                    out.close();

                    // Asks the media scanner to index the new file so gallery apps can list it.
                    activity.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    showSnackBar(res.getString(R.string.save_image_snackbar));
                } else {
                    showSnackBar(res.getString(R.string.save_image_error));
                }
            } catch (IOException e) {
                // Write failures are only logged; no snackbar is shown for them.
                e.printStackTrace();
            }
        } else {
            showSnackBar(res.getString(R.string.permission_message));
        }
    }

    private void showSnackBar(String message) {
        // Anchored on the root of the window's decor view, so the activity needs no particular
        // view for the snackbar.
        Snackbar.make(activity.get().getWindow().getDecorView().getRootView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void share(Bitmap bitmap, String fileName, String text) {
        if (bitmap != null) {
            try {
                // Writes the PNG to images/<fileName>.png inside the cache directory; mkdirs
                // creates the folder on first use. For example, fileName "level3" gives
                // images/level3.png.
                File dir = new File(activity.get().getCacheDir(), "images");
                dir.mkdirs();
                FileOutputStream out = new FileOutputStream(dir + "/" + fileName + ".png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                File imagepath = new File(activity.get().getCacheDir(), "images");
                File newFile = new File(imagepath, fileName + ".png");
                // The authority is the package name plus ".fileprovider" and must match the
                // FileProvider declared for the app, otherwise getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(activity.get(), activity.get().getPackageName() + ".fileprovider", newFile);

                if (contentUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                    // The MIME type is asked of the provider, which derives it from the .png
                    // extension.
                    shareIntent.setDataAndType(contentUri, activity.get().getContentResolver().getType(contentUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    activity.get().startActivity(Intent.createChooser(shareIntent, activity.get().getResources().getString(R.string.share_via)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void share(String subject, String text) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.get().startActivity(Intent.createChooser(shareIntent, activity.get().getString(R.string.share_via)));
    }

    /**
     * Kept as fields because each nested callback dismisses its own dialog, and an anonymous class
     * cannot read a local variable that is still being assigned.
     */
    private DialogRate mainDialog, okDialog, cancelDialog;

    @Override
    public void rate() {
        Resources res = activity.get().getResources();
        // The first dialog asks whether the user likes the game; yes leads to the store prompt, no
        // leads to the mail prompt.
        mainDialog = DialogRate.createDialog()
                .setMainText(res.getString(R.string.rate_like))
                .setOkText(res.getString(R.string.rate_like_yes))
                .setCancelText(res.getString(R.string.rate_like_no))
                .setDialogCallback(new IDialogRateCallback() {
                    @Override
                    public void onOkClick() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                        // The first dialog is dismissed before the follow-up is built and shown,
                        // so only one dialog is on screen at a time.
                        mainDialog.dismiss();
                        okDialog = DialogRate.createDialog()
                                .setMainText(res.getString(R.string.rate_market))
                                .setOkText(res.getString(R.string.rate_market_yes))
                                .setCancelText(res.getString(R.string.rate_market_no))
                                .setDialogCallback(new IDialogRateCallback() {
                                    @Override
                                    public void onOkClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        showMarket(activity.get().getPackageName());
                                        okDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        okDialog.dismiss();
                                    }
                                });
                        okDialog.show(activity.get());
                    }

                    @Override
                    public void onCancelClick() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                        mainDialog.dismiss();
                        cancelDialog = DialogRate.createDialog()
                                .setMainText(res.getString(R.string.rate_mail))
                                .setOkText(res.getString(R.string.rate_mail_yes))
                                .setCancelText(res.getString(R.string.rate_mail_no))
                                .setDialogCallback(new IDialogRateCallback() {
                                    @Override
                                    public void onOkClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        showMail();
                                        cancelDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        cancelDialog.dismiss();
                                    }
                                });
                        cancelDialog.show(activity.get());
                    }
                });
        // Only the first dialog is shown here; the others are created when one of its buttons is
        // pressed.
        mainDialog.show(activity.get());
    }

    //Show mail
    public void showMail() {
        Resources res = activity.get().getResources();
        // Builds a mailto URI from string resources; subject and body are percent-encoded so
        // spaces survive, e.g. "Hi there" becomes Hi%20there.
        Uri uri = Uri.parse("mailto:" + res.getString(R.string.mail_email) +
                "?subject=" + Uri.encode(res.getString(R.string.mail_subject)) +
                "&body=" + Uri.encode(res.getString(R.string.mail_body)));
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(uri);
        activity.get().startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    //Show market
    @Override
    public void showMarket(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens a redirect page in a browser, passing the same id as both the target and the
        // source query parameter.
        intent.setData(Uri.parse("https://promo.studio.example/redirect.php?toID=" + id + "&fromID=" + id));
        activity.get().startActivity(intent);
    }
}
