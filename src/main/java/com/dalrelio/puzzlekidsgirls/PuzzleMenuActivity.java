/*
 * Runs the main puzzle menu: it hosts the menu, category and collection fragments, and it routes
 * their clicks to the game screen, dialogs, store links and analytics. onCreate wires the billing,
 * system-UI and music lifecycle observers, the banner ads and the menu fragment onto a back stack
 * whose root entry is tagged. A first-launch state kept in the "settings" preferences decides,
 * once the puzzle piece data arrives, whether to open a starter level or show the first-launch
 * dialog. Rewarded levels go through a rewarded-ad helper that onStart rebuilds. A billing
 * listener turns on child mode and hides ads when a purchase or subscription succeeds.
 */
package com.dalrelio.puzzlekidsgirls;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.MobileAds;
import com.dalrelio.feature.billing.BillingDataSource;
import com.dalrelio.feature.billing.constant.SkuType;
import com.dalrelio.feature.billing.listener.BillingListener;
import com.dalrelio.feature.billing.listener.BillingListenerAdapter;
import com.dalrelio.puzzlekidsgirls.ads.AdListenerCustom;
import com.dalrelio.puzzlekidsgirls.ads.AdType;
import com.dalrelio.puzzlekidsgirls.ads.AdsRequest;
import com.dalrelio.puzzlekidsgirls.ads.InterstitialManager;
import com.dalrelio.puzzlekidsgirls.ads.rewarded.RewardedPictureOpen;
import com.dalrelio.puzzlekidsgirls.ads.rewarded.RewardedType;
import com.dalrelio.puzzlekidsgirls.ads.rewarded.listener.RewardedListener;
import com.dalrelio.puzzlekidsgirls.ads.rewarded.listener.RewardedListenerAdapter;
import com.dalrelio.puzzlekidsgirls.analytics.Analytics;
import com.dalrelio.puzzlekidsgirls.databinding.ActivityPuzzleMenuBinding;
import com.dalrelio.puzzlekidsgirls.dialog.ChildModeDialog;
import com.dalrelio.puzzlekidsgirls.dialog.FirstLaunchDialog;
import com.dalrelio.puzzlekidsgirls.dialog.RewardedCancelDialog;
import com.dalrelio.puzzlekidsgirls.dialog.RewardedNotReadyDialog;
import com.dalrelio.puzzlekidsgirls.dialog.SettingsDialog;
import com.dalrelio.puzzlekidsgirls.dialog.SpecialPuzzleDialog;
import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.manager.PuzzleRewardedManager;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.BaseFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.CategoryFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.CollectionsFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.fragments.MenuFragment;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.manager.IToolsManager;
import com.dalrelio.puzzlekidsgirls.levelselection.tools.manager.ToolsManager;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.Category;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.PuzzleLevel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModelFactory;
import com.dalrelio.puzzlekidsgirls.utils.Settings;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;
import com.popkovanton.utils.music.MusicDefault;
import com.popkovanton.utils.ui.HideSystemUI;

import java.util.List;

public class PuzzleMenuActivity extends AppCompatActivity implements PuzzleMenuListener {

    /**
     * Tag of the root menu entry; initFragment pops everything up to and including it before
     * adding a fresh menu, so the stack holds one root.
     */
    private static final String BACK_STACK_ROOT_TAG = "root_fragment";

    /**
     * Kept so the category and collections screens can hide the menu rather than replace it.
     */
    private BaseFragment mMenuFragment;
    private IToolsManager toolsManager;

    private Analytics analytics;

    /**
     * Built again in each onStart, so onPuzzleRewardedClick relies on onStart having run.
     */
    private RewardedPictureOpen rewardedPictureOpen;
    private RewardedListener mRewardedListener;

    private ActivityPuzzleMenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPuzzleMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Billing is held by the application; it is added as an observer here so it follows this
        // activity's lifecycle.
        getLifecycle().addObserver(MyApplication.getInstance().getBilling());
        getLifecycle().addObserver(new HideSystemUI(this));
        getLifecycle().addObserver(MusicDefault.getInstance(getApplicationContext(), R.raw.music));

        toolsManager = new ToolsManager(this);

        // Analytics is set up before ads and the view model, because the banner listener and
        // firstLaunchInit both read the analytics field.
        initAnalytics();
        initAds();
        initSound();
        initPuzzlePieceVM();
        initFragment();

        // On tablets the fragment container gets 50 pixels of padding at the top and at the
        // bottom.
        if (MyApplication.instance.isTablet(getApplicationContext())) {
            FrameLayout fragmentContainer = findViewById(R.id.fragmentContainer);
            if (fragmentContainer!=null){
                Log.d("***ARROW","Is tablet - set padding.");
                fragmentContainer.setPadding(0, 50, 0, 50);
            }
        }

    }

    @Override
    protected void onStart() {
        // Set on every start, before super.onStart(), so purchase callbacks reach this activity's
        // billingListener.
        MyApplication.getInstance().getBilling().setBillingListener(billingListener);
        super.onStart();
        // Always reuses the one listener from getRewardedListener, even though the helper is new
        // each time.
        initRewarded();
    }

    /**
     * Takes a View so a layout can call it as a click handler; it plays a click and then acts as
     * Back.
     */
    public void backToStack(View view){
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Returning from a category or the collections hides the home button and header that
        // onCategoryClick and onCollectionsClick showed. With only the menu's root entry left,
        // Back closes the screen instead of popping the menu away.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) super.onBackPressed();
        else finish();
        // Runs in both branches, so the home button and header are hidden whether a fragment was
        // popped or the screen is closing.
        binding.buttonHome.setVisibility(View.INVISIBLE);
        binding.collectionHeader.setVisibility(View.INVISIBLE);
    }

    private void initAnalytics() {
        analytics = Analytics.getInstance(getApplicationContext());
    }

    private void initPuzzlePieceVM() {
        PuzzlePieceViewModelFactory factory = new PuzzlePieceViewModelFactory(getApplication());
        ViewModelProviders.of(PuzzleMenuActivity.this, factory)
                .get(PuzzlePieceViewModel.class)
                .getPuzzlePieceItems()
                .observe(this, puzzlePieces -> firstLaunchInit(puzzlePieces.size() == 0));
    }

    /**
     * State 0 starts a fixed starter level (id 1, one cats picture), and only when no pieces are
     * saved. State 2 shows the first-launch dialog. Any other value does nothing. State 0 is never
     * changed here.
     */
    private void firstLaunchInit(boolean startPuzzle) {
        SharedPreferences sp = getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        int launchState = sp.getInt("first_launch_state", 0);

        if (launchState == 0) {
            PuzzleLevel testLevel = new PuzzleLevel();
            testLevel.setLevelId(1);
            testLevel.setPicPath("img/cats/3.jpg");
            if (startPuzzle) {
                startGameActivity(testLevel);
            }
        } else if (launchState == 2) {
            // The state is written as 3 before the dialog is shown, so the dialog appears only
            // once even if the observer fires again.
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("first_launch_state", 3);
            editor.apply();

            FirstLaunchDialog.newInstance()
                    .setDialogListener(new FirstLaunchDialog.FirstLaunchDialogListener() {
                        @Override
                        public void onPurchaseButtonClick() {
                            openChildModePopup(null);
                        }

                        @Override
                        public void onDifficultySelect(int difficulty) {
                            if (analytics != null) {
                                analytics.firstLaunchDialogDifficulty(String.valueOf(difficulty));
                            }
                        }
                    })
                    .show(this);
        }
    }

    private void initFragment(){
        //Show menu
        mMenuFragment = MenuFragment.newInstance();

        FragmentManager fm = getSupportFragmentManager();
        // Clears any menu left from an earlier build of this screen, so the back stack count is 1
        // and onBackPressed closes the screen.
        fm.popBackStack(BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(binding.fragmentContainer.getId(), mMenuFragment)
                .addToBackStack(BACK_STACK_ROOT_TAG)
                .commit();
    }

    @Override
    public void onPuzzleClick(PuzzleLevel level) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        startGameActivity(level);
    }

    @Override
    public void onPuzzleDayClick(PuzzleLevel level) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        startGameActivity(level);
        if(analytics != null) {
            analytics.clickPuzzleDay();
        }
    }

    @Override
    public void onPuzzleSpecialClick(PuzzleLevel level, boolean isLocked) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        if (isLocked) {
            SpecialPuzzleDialog.showDialog(this);
        } else {
            startGameActivity(level);
        }
    }

    @Override
    public void onPuzzleRewardedClick(PuzzleLevel level) {
        PuzzleRewardedManager rewardedManager = new PuzzleRewardedManager()
                .setPuzzleLevel(level.getLevelId());

        // The ad dialog is shown only while the level is still locked and ads are enabled.
        // Otherwise the level opens at once, for example after child mode has turned ads off.
        if(rewardedManager.getState(level.isRewarded()) && MyApplication.getInstance().getShowAds() ) {
            rewardedPictureOpen.showRewardedDialog(PuzzleMenuActivity.this, level);
        } else {
            startGameActivity(level);
        }
    }

    @Override
    public void onCategoryClick(Category category){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hide fragment 1
        if (mMenuFragment != null){
            // Hiding instead of replacing keeps the menu fragment's views and state, and Back
            // reverses both the hide and the add.
            fragmentTransaction.hide(mMenuFragment);
        }
        // Show fragment 2
        fragmentTransaction.add(binding.fragmentContainer.getId(), CategoryFragment.newInstance(category.getCategoryId()));
        // Commit !
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        binding.buttonHome.setVisibility(View.VISIBLE);
        binding.collectionHeader.setVisibility(View.VISIBLE);
        binding.collectionHeaderText.setText(category.getTitleLocalize());
    }

    @Override
    public void onCollectionsClick(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hide fragment 1
        if (mMenuFragment != null){
            // Same hide-and-add pattern as onCategoryClick, with a fixed header title.
            fragmentTransaction.hide(mMenuFragment);
        }
        // Show fragment 2
        fragmentTransaction.add(binding.fragmentContainer.getId(), CollectionsFragment.newInstance());
        // Commit !
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        binding.buttonHome.setVisibility(View.VISIBLE);
        binding.collectionHeader.setVisibility(View.VISIBLE);
        binding.collectionHeaderText.setText(getString(R.string.menu_element_collection_title));
    }

    @Override
    public void onToolsPromoClick(String market_url) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        showMarket(market_url);
        if(analytics != null) {
            analytics.promoClick(market_url);
        }
    }

    private void showMarket(String market_url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // market_url is added as the toID query value as it is, with no encoding, and this app's
        // package is sent as fromID.
        intent.setData(Uri.parse("https://promo.example/redirect.php?toID=" + market_url
                + "&fromID=com.dalrelio.puzzlekidsgirls"));
        startActivity(intent);
    }

    @Override
    public void onToolsRateClick() {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        toolsManager.rate();
        if(analytics != null) {
            analytics.rate("Menu");
        }

    }

    @Override
    public void onToolsShareClick() {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        String shareSubject = getString(R.string.share_subject);
        // The body is share_body, then a space, then the details prefix, then the package name,
        // for example "<share_body> <prefix>com.dalrelio.puzzlekidsgirls".
        String shareBody = getString(R.string.share_body)
                + " " + getString(R.string.market_url_details_prefix)
                + getPackageName();
        toolsManager.share(shareSubject, shareBody);
        if(analytics != null) {
            analytics.share("Menu");
        }
    }

    @Override
    public void onCategoryFinish(String category) {
        if(analytics != null) {
            analytics.categoryFinish(category);
        }
    }

    /**
     * Public with a View parameter so it can be bound as a layout click handler.
     */
    public void openSettings(View view){
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        SettingsDialog.newInstance()
                .setDialogListener(new SettingsDialog.SettingsDialogListener() {
                    @Override
                    public void onPurchaseButtonClick() {
                        openChildModePopup(null);
                    }
                    @Override
                    public void onDifficultySelect(int difficulty) {
                        if (analytics != null) {
                            analytics.settingsDialogDifficulty(String.valueOf(difficulty));
                        }
                    }
                })
                .show(this);

    }

    /**
     * The view may be null, as when the settings or first-launch dialogs call it. The event is
     * logged when the dialog opens, not when a purchase completes.
     */
    public void openChildModePopup(View view) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
        BillingDataSource billing = MyApplication.getInstance().getBilling();
        ChildModeDialog
                .newInstance()
                .setPrice(billing.getPrice("childmode"))
                .setDialogListener(() -> {
                    billing.launchBillingFlow(PuzzleMenuActivity.this, SkuType.INAPP, "childmode");
                })
                .show(this);
        if (analytics != null) {
            analytics.openDialogChildMode();
        }
    }

    private void initAds(){
        // When ads are off, the banner is hidden but MobileAds is still initialized below.
        if(MyApplication.getInstance().getShowAds()) {

            /* Banner Ads */
            binding.adsModule.adView.loadAd(AdsRequest.getAdRequest());
            binding.adsModule.adView.setAdListener(
                    new AdListenerCustom(AdType.BANNER)
                            .setAnalytics(analytics)
            );
            binding.adsModule.adView.setVisibility(View.VISIBLE);

        } else {
            binding.adsModule.adView.setVisibility(View.INVISIBLE);
        }

        // The interstitial manager is created only after MobileAds reports that setup has
        // finished.
        MobileAds.initialize(this, initializationStatus -> {
            launch();
        });
    }

    private void launch(){
        InterstitialManager.getInstance(this);
    }


    private void initSound(){
        //Hardware volume keys control the music stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void startGameActivity(PuzzleLevel level){
        Intent intent = new Intent(getApplicationContext(), PuzzleGameActivity.class);
        // The level goes to the game screen as the "puzzleLevel" extra.
        intent.putExtra("puzzleLevel", level);

        // Set before the new activity starts, so the shared music player is told to continue
        // playing across the switch.
        MusicDefault.getInstance(getApplicationContext()).setContinueMusic(true);
        startActivity(intent);
    }

    private void initRewarded() {
        rewardedPictureOpen = new RewardedPictureOpen(
                getApplicationContext(),
                getRewardedListener()
        );
    }

    /**
     * Built lazily once and then cached, so every RewardedPictureOpen made in onStart shares the
     * same callbacks.
     */
    private RewardedListener getRewardedListener() {
        if (mRewardedListener == null) {
            mRewardedListener = new RewardedListenerAdapter() {

                @Override
                public void onRewardedComplete(PuzzleLevel puzzleLevel) {
                    super.onRewardedComplete(puzzleLevel);
                    PuzzleRewardedManager rewardedManager = new PuzzleRewardedManager()
                            .setPuzzleLevel(puzzleLevel.getLevelId());
                    // Saving false records the level as unlocked, so a later onPuzzleRewardedClick
                    // opens it without an ad.
                    rewardedManager.saveState(false);
                    if (analytics != null) {
                        analytics.puzzleRewardedUnlock(puzzleLevel.getCategory(), puzzleLevel.getLevelId());
                    }
                    startGameActivity(puzzleLevel);
                }

                @Override
                public void showCanceledRewardedDialog(RewardedType rewardedType) {
                    super.showCanceledRewardedDialog(rewardedType);
                    RewardedCancelDialog.createDialog()
                            .setRewardedType(rewardedType)
                            .show(PuzzleMenuActivity.this);

                }

                @Override
                public void showVideoNotReadyDialog(RewardedType rewardedType) {
                    super.showVideoNotReadyDialog(rewardedType);
                    RewardedNotReadyDialog.createDialog().show(PuzzleMenuActivity.this);
                }


            };
        }
        return mRewardedListener;
    }

    /**
     * Settings and the show-ads flag are updated before initAds runs on the UI thread, so initAds
     * takes its no-ads branch and hides the banner. View changes are posted with runOnUiThread
     * because these callbacks may not arrive on the main thread.
     */
    private final BillingListener billingListener = new BillingListenerAdapter() {
        @Override
        public void onSubscribedSuccess(boolean restore, String productId) {
            Settings.getInstance(getApplicationContext())
                    .setChildModeOn(true)
                    .saveSettings();

            MyApplication.getInstance().setShowAds(false);

            runOnUiThread(() -> {
                binding.buttonChildmode.setVisibility(View.INVISIBLE);
                initAds();
            });
        }
        @Override
        public void onPurchasesSuccess(boolean restore, List<String> purchases) {
            Settings.getInstance(getApplicationContext())
                    .setChildModeOn(true)
                    .saveSettings();

            MyApplication.getInstance().setShowAds(false);
            runOnUiThread(() -> {
                binding.buttonChildmode.setVisibility(View.INVISIBLE);
                initAds();
            });

            // Restored purchases are not logged, and the subscription path logs nothing.
            if (!restore && analytics != null) {
                analytics.purchaseChildMode();
            }
        }
    };

}
