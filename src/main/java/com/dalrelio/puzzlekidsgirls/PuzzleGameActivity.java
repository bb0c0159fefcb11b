/*
 * Runs one puzzle level. It reads a PuzzleLevel from the launching intent and picks the grid size
 * from the saved difficulty. It then observes the level's stored pieces through
 * PuzzlePieceViewModel and hands them, with a callback, to PuzzleView, which reads and persists
 * pieces through that callback. When the view reports the puzzle done, gameOver scales the
 * picture, plays the win sound, drops confetti and, after a delay, shows the win dialog or, for
 * special levels, plays an animation whose first repeat shows it. The flags oneTimeLoad and
 * oneTimeAnimation make the observer and the animation listener act once per round, and a retry
 * resets both.
 */
package com.dalrelio.puzzlekidsgirls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dalrelio.feature.billing.BillingDataSource;
import com.dalrelio.feature.billing.constant.SkuType;
import com.dalrelio.feature.billing.listener.BillingListener;
import com.dalrelio.feature.billing.listener.BillingListenerAdapter;
import com.dalrelio.puzzlekidsgirls.ads.AdListenerCustom;
import com.dalrelio.puzzlekidsgirls.ads.AdType;
import com.dalrelio.puzzlekidsgirls.ads.AdsRequest;
import com.dalrelio.puzzlekidsgirls.ads.InterstitialManager;
import com.dalrelio.puzzlekidsgirls.analytics.Analytics;
import com.dalrelio.puzzlekidsgirls.databinding.ActivityPuzzleGameBinding;
import com.dalrelio.puzzlekidsgirls.dialog.ChildModeDialog;
import com.dalrelio.puzzlekidsgirls.dialog.DialogRetry;
import com.dalrelio.puzzlekidsgirls.dialog.DialogWin;
import com.dalrelio.puzzlekidsgirls.dialog.SettingsDialog;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.manager.IToolsManager;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.manager.ToolsManager;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderGlide;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModelFactory;
import com.dalrelio.puzzlekidsgirls.ui.PuzzleView;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;
import com.popkovanton.utils.music.MusicDefault;
import com.popkovanton.utils.ui.HideSystemUI;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class PuzzleGameActivity extends AppCompatActivity {

    private PuzzlePieceViewModel mPuzzlePieceViewModel;

    private PuzzleLevel puzzleLevel;

    private ArrayList<PuzzlePiece> puzzlePieces;

    /**
     * Milliseconds from the start of the win sequence to the delayed step in showDialogWin(long);
     * 3600 ms outlasts the 2000 ms confetti stream.
     */
    private static final long DELAY_DIALOG_WIN = 3600;

    /**
     * Defaults to a 3x3 grid; initRowsAndColumns overwrites rows and columns, and leaves them
     * unchanged for a difficulty outside 0 to 3.
     */
    private int rows = 3;
    private int columns = 3;
    private int mLevelId;

    /**
     * Set in onStop and cleared in onResume; both win-dialog paths check it, so a win reached
     * while the activity is not in the foreground shows no dialog.
     */
    private boolean isActivityStop = false;
    /**
     * Stays true until the observer receives a non-empty piece list, so an empty first emission
     * still builds the field, while emissions after a non-empty list are ignored and later piece
     * updates do not rebuild the board.
     */
    private boolean oneTimeLoad = true;
    /**
     * Lets the repeating win animation show the dialog only on its first repeat; showDialogRetry
     * sets it back to true.
     */
    private boolean oneTimeAnimation = true;

    private Analytics analytics;
    private IToolsManager toolsManager;

    private ActivityPuzzleGameBinding binding;

    private String mPicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPuzzleGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Billing, system UI hiding and background music each follow this activity's lifecycle as
        // observers.
        getLifecycle().addObserver(MyApplication.getInstance().getBilling());
        getLifecycle().addObserver(new HideSystemUI(this));
        getLifecycle().addObserver(MusicDefault.getInstance(getApplicationContext(), R.raw.music));

        // Hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        toolsManager = new ToolsManager(this);

        initAnalytics();
        initAds();

        // The level id and picture path are copied only when the extra is present; otherwise
        // mLevelId keeps its default of 0 and mPicPath stays null.
        puzzleLevel = (PuzzleLevel) getIntent().getSerializableExtra("puzzleLevel");
        if (puzzleLevel != null) {
            mLevelId = puzzleLevel.getLevelId();
            mPicPath = puzzleLevel.getPicPath();
        }
        // The grid size must be set before the view model is observed, because the observer can
        // call initGameField, which passes rows and columns to the view.
        initRowsAndColumns();
        initPuzzlePieceVM();
    }

    @Override
    public void onStart() {
        // Points the shared billing source at this activity's listener each time the activity
        // starts, so purchase results update this screen.
        MyApplication.getInstance().getBilling().setBillingListener(billingListener);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityStop = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityStop = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has begun leaving the screen, and shows an interstitial
        // only while ads are enabled.
        if (MyApplication.getInstance().getShowAds()) InterstitialManager.getInstance(getApplicationContext()).showInterstitial(PuzzleGameActivity.this);
    }

    private void initAnalytics() {
        analytics = Analytics.getInstance(getApplicationContext());
    }

    /**
     * Difficulty 0 to 3 maps to 3x3 up to 6x6; for example, difficulty 2 gives 5x5, which is 25
     * pieces.
     */
    private void initRowsAndColumns() {
        int difficulty = Settings.getInstance(getApplicationContext()).getDifficulty();
        switch (difficulty) {
            case 3:
                rows = 6;
                columns = 6;
                break;
            case 2:
                rows = 5;
                columns = 5;
                break;
            case 1:
                rows = 4;
                columns = 4;
                break;
            case 0:
                rows = 3;
                columns = 3;
                break;
        }
    }

    private void initPuzzlePieceVM() {
        // The factory supplies the Application to the view model, which is scoped to this activity
        // through ViewModelProviders.
        mPuzzlePieceViewModel = ViewModelProviders.of(this,
                new PuzzlePieceViewModelFactory(this.getApplication())).get(PuzzlePieceViewModel.class);
        mPuzzlePieceViewModel.getPuzzlePieceItems(mLevelId).observe(this, piece -> {
            if (oneTimeLoad) {
                // The cast assumes the LiveData delivers an ArrayList.
                puzzlePieces = (ArrayList<PuzzlePiece>) piece;
                // Only a non-empty list resets the view and ends the one-time load. An empty list
                // still builds the field but leaves oneTimeLoad true, so the next emission for
                // this level builds it again.
                if (puzzlePieces != null && puzzlePieces.size() != 0) {
                    binding.puzzleView.resetPuzzle();
                    oneTimeLoad = false;
                }
                initGameField();
            }
        });
    }

    private void initGameField() {
        // Configures the view in a builder chain and finishes with initPuzzle; the callback below
        // is the view's only route to the loaded pieces and to the view model.
        binding.puzzleView.setLevel(mLevelId)
                .setPicPath(mPicPath)
                .setActivity(PuzzleGameActivity.this)
                .setLayout(binding.layout)
                .setRowsAndColumns(rows, columns)
                .setPictureLoader(new PictureLoaderGlide())
                .setPuzzleCallback(new PuzzleView.IGameContinueCallback() {
                    @Override
                    public void onGameContinue() {
                        // Asks the view whether the puzzle is complete and, if so, starts the
                        // level animation, which only special levels play.
                        if (isGameOver()) animationStart();
                    }
                    @Override
                    public void onPuzzleDone() {
                        // Advances first_launch_state from 1 to 2 when a puzzle is finished and
                        // leaves any other stored value untouched.
                        SharedPreferences prefs = getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
                        int firstLaunchState = prefs.getInt("first_launch_state", 0);
                        if (firstLaunchState == 1) {
                            SharedPreferences.Editor editorPrefs = prefs.edit();
                            editorPrefs.putInt("first_launch_state", 2);
                            editorPrefs.apply();
                        }

                        // Adds a listener each time this runs; oneTimeAnimation keeps the looping
                        // animation from opening the dialog on every repeat.
                        binding.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                super.onAnimationRepeat(animation);
                                if (oneTimeAnimation) {
                                    if (!isActivityStop) showDialogWin();
                                    oneTimeAnimation = false;
                                }
                            }
                        });
                        gameOver();
                        // Logs the finish with the difficulty read at this moment rather than the
                        // one the grid was built with.
                        if (analytics != null) analytics.puzzleFinish(puzzleLevel.isSpecial(),
                                puzzleLevel.getCategory(),
                                puzzleLevel.getLevelId(),
                                Settings.getInstance(getApplicationContext()).getDifficulty());
                    }
                    @Override
                    public ArrayList<PuzzlePiece> getPuzzlePieces() {
                        // Returns the list the observer last stored, which is null before the
                        // first emission.
                        return puzzlePieces;
                    }
                    // All piece writes from the view are passed straight to the view model.
                    @Override
                    public void setPuzzlePieces(ArrayList<PuzzlePiece> puzzlePieceList) {
                        mPuzzlePieceViewModel.insertPuzzlePieceItems(puzzlePieceList);
                    }
                    @Override
                    public void updatePuzzlePiece(PuzzlePiece puzzlePiece) {
                        mPuzzlePieceViewModel.updatePuzzlePieceItem(puzzlePiece);
                    }
                    @Override
                    public void updatePuzzlePieces(ArrayList<PuzzlePiece> puzzlePieceList) {
                        mPuzzlePieceViewModel.updatePuzzlePieces(puzzlePieceList);
                    }
                }).initPuzzle();
    }

    private void initAds() {
        // The banner loads and shows only when ads are enabled; INVISIBLE hides it but keeps its
        // space in the layout.
        if (MyApplication.getInstance().getShowAds()) {
            binding.ads.adView.loadAd(AdsRequest.getAdRequest());
            binding.ads.adView.setAdListener(new AdListenerCustom(AdType.BANNER).setAnalytics(analytics));
            binding.ads.adView.setVisibility(View.VISIBLE);
        } else {
            binding.ads.adView.setVisibility(View.INVISIBLE);
        }
    }

    public void gameOver() {
        binding.puzzleView.scalePuzzle();
        // Music is paused here, and MusicDefault.initSoundOnOff is called later in the delayed
        // step of showDialogWin(long).
        MusicDefault.getInstance(getApplicationContext()).pause();
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.WIN);
        dropConfetti();
        showDialogWin(DELAY_DIALOG_WIN);
    }

    public boolean isGameOver() {
        return binding.puzzleView.isPuzzleDone();
    }

    private void animationStart() {
        // Only special levels play an animation; the asset folder and JSON path both come from the
        // level.
        if (puzzleLevel.isSpecial()) {
            binding.animationView.setImageAssetsFolder(puzzleLevel.getAnimImagesPath());
            binding.animationView.setAnimation(puzzleLevel.getAnimJsonPath());
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.playAnimation();
        }
    }

    /**
     * Both success callbacks turn on child mode, save it, and disable ads; initAds changes views,
     * so it is posted to the UI thread, and only a purchase that is not a restore is reported to
     * analytics.
     */
    final private BillingListener billingListener = new BillingListenerAdapter() {
        @Override
        public void onPurchasesSuccess(boolean isRestore, List<String> purchases) {
            Settings.getInstance(getApplicationContext()).setChildModeOn(true).saveSettings();
            MyApplication.getInstance().setShowAds(false);
            runOnUiThread(() -> initAds());
            if (!isRestore && analytics != null) analytics.purchaseChildMode();
        }
        @Override
        public void onSubscribedSuccess(boolean isRestore, String sku) {
            Settings.getInstance(getApplicationContext()).setChildModeOn(true).saveSettings();
            MyApplication.getInstance().setShowAds(false);
            runOnUiThread(() -> initAds());
        }
    };

    public void backToStack(View v) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        onBackPressed();
    }

    public void showDialogRetry(@Nullable View v) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        DialogRetry.newInstance()
                .setDialogRetryListener(new DialogRetry.DialogRetryListener() {
                    @Override
                    public void onClose() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                    }
                    @Override
                    public void onOk() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                        // Resets both one-time flags, re-reads the difficulty (which may have
                        // changed in settings), clears the view and deletes the level's stored
                        // pieces, so the observer rebuilds the field on its next emission.
                        oneTimeLoad = true;
                        oneTimeAnimation = true;
                        initRowsAndColumns();
                        binding.puzzleView.resetPuzzle();
                        mPuzzlePieceViewModel.deletePuzzlePieces(mLevelId);
                        binding.animationView.setVisibility(View.INVISIBLE);
                    }
                }).show(this);
    }

    public void showDialogWin() {
        DialogWin.newInstance()
                .setDialogWinListener(new DialogWin.DialogWinListener() {
                    @Override
                    public void onClose() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                    }
                    @Override
                    public void onNext() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                        // Next leaves the level the same way as the back button, including the
                        // interstitial when ads are on.
                        onBackPressed();
                    }
                    @Override
                    public void onShare() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                        // Shares the view's main bitmap along with the store link built in share.
                        share(binding.puzzleView.getMainBitmap());
                        if (analytics != null) analytics.shareImage(puzzleLevel.getLevelId());
                    }
                    @Override
                    public void onRetry() {
                        showDialogRetry(null);
                    }
                }).show(this);
    }

    private void showDialogWin(long delay) {
        // For non-special levels this shows the dialog directly. For special levels animationStart
        // plays the animation, and the listener added in onPuzzleDone shows the dialog on its
        // first repeat.
        new Handler().postDelayed(() -> {
            if (!puzzleLevel.isSpecial()) {
                if (!isActivityStop) showDialogWin();
            }
            animationStart();
            MusicDefault.getInstance(getApplicationContext()).initSoundOnOff();
        }, delay);
    }

    private void share(Bitmap bitmap) {
        // The text is the share body, a space, then the store prefix joined to this app's package
        // name.
        String textShare = getString(R.string.share_body)
                + " "
                + getString(R.string.market_url_details_prefix)
                + getPackageName();
        toolsManager.share(bitmap, getString(R.string.app_name), textShare);
    }

    public void openSettings(View v) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        SettingsDialog.newInstance()
                .setDialogListener(new SettingsDialog.SettingsDialogListener() {
                    @Override
                    public void onPurchaseButtonClick() {
                        // The purchase button in settings opens the same child mode popup as the
                        // one reachable from this screen.
                        openChildModePopup(null);
                    }
                    @Override
                    public void onDifficultySelect(int difficulty) {
                        if (analytics != null) analytics.settingsDialogDifficulty(String.valueOf(difficulty));
                    }
                })
                .show(this);
    }

    public void openChildModePopup(View v) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        BillingDataSource billing = MyApplication.getInstance().getBilling();
        // Shows the price of the childmode product and, on confirm, launches an in-app billing
        // flow whose result arrives in billingListener.
        ChildModeDialog.newInstance()
                .setPrice(billing.getPrice("childmode"))
                .setDialogListener(() -> billing.launchBillingFlow(this, SkuType.INAPP, "childmode"))
                .show(this);
        if (analytics != null) analytics.openDialogChildMode();
    }

    public void dropConfetti() {
        KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
        konfettiView.bringToFront();
        // Each entry in the colour array must be a string that Color.parseColor accepts.
        String[] colours = getResources().getStringArray(R.array.konfettiColors);
        int[] colors = new int[colours.length];
        for (int i = 0; i < colours.length; i++) colors[i] = Color.parseColor(colours[i]);
        konfettiView.build()
                .addColors(colors)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 3f)
                .setFadeOutEnabled(true)
                .setTimeToLive(5000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(6, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(400, 2000L);
    }
}
