/*
 * Shows an animated splash screen for 2 seconds and then hands over to the puzzle menu. Before
 * that it marks ad requests as child-directed and starts MobileAds, creates the Settings
 * singleton, and subscribes to the puzzle piece data with an observer that ignores the values. The
 * delayed start is posted to a handler that onDestroy clears.
 */
package com.dalrelio.puzzlekidsgirls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModelFactory;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.popkovanton.utils.ui.HideSystemUI;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    private static final long DELAY_START_ACTIVITY = 2000L;

    // Handler() binds to the current thread's looper, so the task runs on the main thread.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getLifecycle().addObserver(new HideSystemUI(this));
        // Called only to create the settings singleton early; the result is not used.
        Settings.getInstance(getApplicationContext());
        initAds();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_scale);
        findViewById(R.id.splashScreen).startAnimation(animation);

        // The empty observer makes the LiveData active while the splash is visible; its values are
        // not used here.
        ViewModelProviders.of(this, new PuzzlePieceViewModelFactory(getApplication()))
                .get(PuzzlePieceViewModel.class)
                .getPuzzlePieceItems()
                .observe(this, puzzlePieces -> {});

        startMenuActivityWithDelay();

    }

    private void initAds(){
        /* Children Tags */
        RequestConfiguration config = new RequestConfiguration.Builder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .build();
        MobileAds.setRequestConfiguration(config);

        /* Start Ads */
        MobileAds.initialize(getApplicationContext());
    }

    private void startMenuActivityWithDelay() {
        // finish() keeps Back from returning to the splash. onDestroy drops the task, so a splash
        // that is left early opens no menu.
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, PuzzleMenuActivity.class));
            finish();
        }, DELAY_START_ACTIVITY);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
