/*
 * Hosts the app's screens. A FragmentNavigator stacks full screens over three tab fragments, which
 * are kept in tabs and shown one at a time by switchFragment. onCreate wires the bottom navigation
 * and drawer buttons to listener objects, observes the view model and the network state, and on a
 * fresh start pushes the splash and counts the launch. applyRemoteConfig attaches the billing
 * observers once BillingManager exists, and handleIntent routes tapped notifications by their
 * ACTION extra. A main-thread handler runs the delayed bottom-navigation, hint and banner work.
 */
package com.hd.hdvideo.wallpaper.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.admob.AdManager;
import app.ads.admob.PreloadTask;
import app.auth.google.GoogleSignInHelper;
import app.billing.BillingManager;
import app.cache.preferences.AppStorage;
import app.collection.CategoryFragment;
import app.dispatch.BaseFragment;
import app.dispatch.ChildFragmentListener;
import app.dispatch.FragmentNavigator;
import app.home.HomeFragment;
import app.search.SearchFragment;
import app.splash.SplashFragment;
import app.ui.binding.MainLayoutBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import app.config.AppConfig;
import app.ui.main.AccountChangedObserver;
import app.ui.main.AnalyticsInitRunnable;
import app.ui.main.BillingLogoutClickListener;
import app.ui.main.BillingSyncTask;
import app.ui.main.BottomNavClickListener;
import app.ui.main.DownloadListClickListener;
import app.ui.main.FavoriteClickListener;
import app.ui.main.HideBottomNavRunnable;
import app.ui.main.IapEventConsumer;
import app.ui.main.InviteRateRunnable;
import app.ui.main.LoginStateObserver;
import app.ui.main.ManagedComponentActivity;
import app.ui.main.MoreAppClickListener;
import app.ui.main.NetworkStateObserver;
import app.ui.main.OpenDialogClickListener;
import app.ui.main.OpenFragmentClickListener;
import app.ui.main.PurchaseClickListener;
import app.ui.main.ShowHintRunnable;
import app.ui.main.ShowReminderRunnable;
import app.ui.main.StorageIntervalObserver;
import app.ui.main.VipStateObserver;
import app.ui.main.WallpaperPermissionClickListener;
import app.ui.main.WallpaperResultObserver;
import app.util.device.AppVisibility;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.PermissionEvent;
import app.wallpaper.list.ListWallpaperFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.hd.hdvideo.wallpaper.R;

import java.lang.ref.WeakReference;

/**
 * The launcher activity: the splash first, then the main screen with the left drawer menu and the
 * bottom navigation over Home, Collection and Search.
 */
public final class MainActivity extends ManagedComponentActivity<MainLayoutBinding, MainViewModel> implements ChildFragmentListener {
    /** Request code of the storage permission asked from the drawer (local wallpapers). */
    public static final int REQUEST_CODE = 104;

    /**
     * onCreate writes through this on a fresh start, so it has to be assigned before then.
     */
    public AppStorage storage;

    /**
     * Every delayed task runs on this main-looper handler. removeCallbacks finds a task only when
     * the same runnable instance is passed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean featureEnabled;

    /** Whether the bottom navigation is faded out by a downward scroll. */
    public boolean hasScrolledDown;

    /** The visibility the bottom navigation returns to after a scroll. */
    public boolean lastVisibility = true;

    public boolean showReminder;

    public final Runnable hideReminderRunnable = new ShowReminderRunnable(this);

    /**
     * This single instance is posted and removed by showBottomNav, hideBottomNav and setBottomNav,
     * so it must remain the same object.
     */
    public final Runnable showBottomNavRunnable = new HideBottomNavRunnable(this);

    /** Paywall source tag, logged with the purchase funnel. */
    public String iapSource = "";

    public ViewGroup bannerAdView;

    /** The shown tab: Home, Collection or Search. */
    public BaseFragment currentFragment;

    /**
     * Holds the tab fragments by position. Each one is created on first selection and reused after
     * that.
     */
    public final BaseFragment[] tabs = new BaseFragment[3];

    public GoogleSignInHelper signInHelper;

    /** Whether the billing observers and the deferred start-up work have been set up. */
    public boolean configApplied;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The navigator gets the container id that switchFragment adds the tabs to, and it reports
        // child attach and detach events back to this activity.
        navigator = new FragmentNavigator(getSupportFragmentManager(), R.id.viewPager);
        navigator.setChildListener(this);
        app.dispatch.AppVisibility.navigator = navigator;
        MainLayoutBinding binding = getDataBinding();
        for (int i = 0; i < binding.bottomNavigationView.getChildCount(); i++) {
            binding.bottomNavigationView.getChildAt(i).setOnClickListener(new BottomNavClickListener(this));
        }
        View leftMenu = binding.leftMenu;
        leftMenu.findViewById(R.id.favoriteButton).setOnClickListener(new FavoriteClickListener(this));
        leftMenu.findViewById(R.id.downloadButton).setOnClickListener(new DownloadListClickListener(this));
        leftMenu.findViewById(R.id.localButton).setOnClickListener(new WallpaperPermissionClickListener(this));
        leftMenu.findViewById(R.id.requestButton).setOnClickListener(new OpenDialogClickListener(this));
        leftMenu.findViewById(R.id.settingsButton).setOnClickListener(new OpenFragmentClickListener(this));
        leftMenu.findViewById(R.id.vipView).setOnClickListener(new PurchaseClickListener(this));
        leftMenu.findViewById(R.id.loginButton).setOnClickListener(new BillingLogoutClickListener(this));
        RecyclerView moreAppList = leftMenu.findViewById(R.id.moreAppList);
        moreAppList.setLayoutManager(new LinearLayoutManager(this));
        moreAppList.setAdapter(getViewModel().moreAppAdapter);
        getViewModel().moreAppAdapter.onItemClick = new MoreAppClickListener(this);
        bannerAdView = findViewById(R.id.bannerAdView);
        signInHelper = new GoogleSignInHelper(this, AppConfig.appId);
        signInHelper.callback = new BillingSyncTask();

        getViewModel().resultLiveData2.observe(this, new StorageIntervalObserver(this));
        getViewModel().loadingLiveData.observe(this, new WallpaperResultObserver(this));
        // distinctUntilChanged lets the observer run only when the network state actually changes,
        // not when the same value is posted again.
        Transformations.distinctUntilChanged(AppVisibility.networkState).observe(this, new NetworkStateObserver(this));

        // Home is selected before the splash is pushed, so it lies under the splash and is already
        // in place when the splash detaches.
        switchFragment(0);
        // Only a fresh start shows the splash and counts a launch. A recreated activity, which has
        // a saved bundle, skips both.
        if (bundle == null) {
            // The bar stays hidden until onChildDetached sees the splash go.
            binding.bottomNavigationView.setVisibility(View.GONE);
            navigator.navigate(new SplashFragment(), null, null, false, 0, false, null);
            // The counter is raised by one from getOpenCount. Prefs.getLaunchCount reads the same
            // getter before the rate invitation.
            storage.put("open_count", storage.getOpenCount() + 1);
        }
        getViewModel().loadCountry(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Interstitial and rewarded ads show over the activity in front.
        AdManager.activityRef = new WeakReference<>(this);
    }

    public MainViewModel mainViewModel() {
        return getViewModel();
    }

    public AppStorage getAppStorage() {
        return storage;
    }

    public Prefs getPrefs() {
        return new Prefs(storage);
    }

    /** Launch-time preferences read through the storage. */
    public static final class Prefs {
        public final AppStorage storage;

        public Prefs(AppStorage storage) {
            this.storage = storage;
        }

        public int getLaunchCount() {
            return storage.getOpenCount();
        }

        /** The feature mode; 4 turns the feature off. */
        public int getFeatureMode() {
            // A missing value reads as mode 0.
            Integer mode = (Integer) storage.get("feature_mode", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.class));
            return mode == null ? 0 : mode;
        }

        public boolean isFeatureEnabled() {
            Boolean enabled = (Boolean) storage.get("feature_enabled", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class));
            // A missing value reads as false.
            return enabled != null && enabled;
        }
    }

    public GoogleSignInHelper getSignInHelper() {
        return signInHelper;
    }

    public FragmentNavigator getNavController() {
        return navigator;
    }

    public FragmentNavigator getContentFragmentManager() {
        return navigator;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean isBottomNavReady() {
        // The bottom navigation is ready only while a tab is shown and no screen is stacked over
        // it.
        return currentFragment != null && navigator.getBackStack().isEmpty();
    }

    public void onTabClicked(int position) {
        // Opening Collection once is enough for its hint not to be shown again.
        if (position == 1) {
            storage.put("reminder_shown", true);
        }
    }

    /** Shows tab 0 (Home), 1 (Collection) or 2 (Search), keeping the others and their state. */
    public void switchFragment(int position) {
        BaseFragment target = tabs[position];
        if (target == null) {
            target = position == 0 ? new HomeFragment() : position == 1 ? new CategoryFragment() : new SearchFragment();
            tabs[position] = target;
        }
        // Selecting the tab that is already shown does nothing: there is no transaction and no
        // call to onLeave or onEnter.
        if (target == currentFragment) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment tab : tabs) {
            // Only tabs that have been added can be hidden. Tabs never opened are null or not yet
            // added.
            if (tab != null && tab != target && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.viewPager, target, "tab" + position);
        }
        // The transaction is committed now, so isAdded is already true for the next switch and
        // onEnter runs on an attached fragment. Allowing state loss lets the switch happen after
        // the state has been saved.
        transaction.commitNowAllowingStateLoss();
        if (currentFragment != null) {
            // onLeave goes to the old tab before onEnter goes to the new one.
            currentFragment.onLeave();
        }
        currentFragment = target;
        target.onEnter();
        ViewGroup bottomNav = getDataBinding().bottomNavigationView;
        for (int i = 0; i < bottomNav.getChildCount(); i++) {
            bottomNav.getChildAt(i).setSelected(i == position);
        }
        // Each switch posts its own hint runnable one second later.
        runDelayed(new ShowHintRunnable(this), 1000L);
    }

    public void hideBottomNav(boolean visibility) {
        // This only cancels a pending reshow of the bottom navigation.
        handler.removeCallbacks(showBottomNavRunnable);
    }

    public void showBottomNav(boolean visibility, long delayMs) {
        handler.removeCallbacks(showBottomNavRunnable);
        // A reshow is scheduled only when visibility is requested after a downward scroll has
        // faded the bar. For example, showBottomNav(true, 300) with hasScrolledDown set posts it
        // 300 ms later and replaces any reshow already pending.
        if (visibility && hasScrolledDown) {
            handler.postDelayed(showBottomNavRunnable, delayMs);
        }
    }

    public void setBottomNav(boolean show, boolean isLight) {
        lastVisibility = show;
        // This is a direct override: it cancels a pending reshow and any running fade, clears the
        // scroll state and restores full opacity before showing or hiding the bar.
        handler.removeCallbacks(showBottomNavRunnable);
        hasScrolledDown = false;
        getDataBinding().bottomNavigationView.animate().cancel();
        getDataBinding().bottomNavigationView.setAlpha(1f);
        getDataBinding().bottomNavigationView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void runDelayed(Runnable runnable, long delayMs) {
        handler.postDelayed(runnable, delayMs);
    }

    public void openMenu() {
        getDataBinding().drawerLayout.openDrawer(GravityCompat.START);
    }

    public void showMenu() {
        openMenu();
    }

    public void closeDrawer() {
        getDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void closeMenu() {
        closeDrawer();
    }

    public void closeLeftMenu() {
        closeDrawer();
    }

    /** Premium users see no banner. */
    public void updatePremiumViews() {
        // This method only hides the banner. When ads are enabled, the banner keeps its current
        // visibility.
        if (bannerAdView != null && AdManager.adsDisabled) {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the config-loaded flag changes. Once the config is in (BillingManager exists), the
     * billing observers are attached and the deferred start-up work is posted, once.
     */
    public void applyRemoteConfig() {
        BillingManager billingManager = BillingManager.instance;
        if (configApplied || billingManager == null) {
            return;
        }
        // The flag is set before the observers are attached, so a later call returns early and no
        // observer is added twice.
        configApplied = true;
        billingManager.getSignedInAccount().observe(this, new AccountChangedObserver(this));
        billingManager.getEvents().observe(this, new LoginStateObserver(this));
        billingManager.getSubscribed().observe(this, new VipStateObserver(this));
        billingManager.getPurchasedSkus().observe(this, new IapEventConsumer(this));
        handler.post(new AnalyticsInitRunnable(this));
        // Posts run in order, so the preload runs after the analytics set-up on the main thread.
        handler.post(PreloadTask.INSTANCE);
        // Returning users who have not rated yet are invited to rate.
        if (getPrefs().getLaunchCount() > 1 && !Boolean.TRUE.equals(storage.get("has_rated", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class)))) {
            handler.post(new InviteRateRunnable(this));
        }
    }

    /** Opens the VIP paywall; source tags the purchase funnel. */
    public void showIap(boolean force, String source) {
        iapSource = source;
        // The view is logged before the null check, so it is counted even when no paywall can
        // open.
        AnalyticsTracker.INSTANCE.logVipView(source, AppConfig.Companion.getUserSegment().name());
        BillingManager billingManager = BillingManager.instance;
        if (billingManager != null) {
            billingManager.showPaywall(this, R.string.wallpapers);
        }
    }

    public void openVipScreen(boolean force, String source) {
        showIap(force, source);
    }

    /** The drawer shows the signed-in user; their subscription is checked again. */
    public void onSignedIn() {
        BillingManager billingManager = BillingManager.instance;
        if (billingManager != null) {
            billingManager.refreshBillingState();
        }
    }

    public void initBannerAd(ViewGroup container) {
        if (container != null) {
            // Visibility follows the ads flag on every call, so this can show a slot again after
            // updatePremiumViews hid it.
            container.setVisibility(AdManager.adsDisabled ? View.GONE : View.VISIBLE);
        }
    }

    /** Loads a banner into the slot after delayMs; when no ad comes, the slot hides. */
    public void loadBannerAd(ViewGroup container, long delayMs) {
        if (container == null || AdManager.adsDisabled) {
            return;
        }
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admod_ad_banner_unit_id));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                container.setVisibility(View.GONE);
            }
        });
        // The new AdView replaces whatever the container held, so repeated calls leave exactly one
        // banner in it.
        container.removeAllViews();
        container.addView(adView);
        // The view is attached at once but starts loading only after delayMs. Until then the
        // posted lambda keeps a reference to adView.
        handler.postDelayed(() -> adView.loadAd(AdManager.INSTANCE.buildAdRequest()), delayMs);
    }

    public void showToast(int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    /** Opens what a tapped notification carries (its ACTION and DATA extras). */
    public void handleIntent(Intent intent) {
        // Intents without ACTION, such as a normal launch, are ignored.
        if (intent == null || intent.getStringExtra("ACTION") == null) {
            return;
        }
        String action = intent.getStringExtra("ACTION");
        String data = intent.getStringExtra("DATA");
        // Handled once: the same intent is not opened again when the activity is recreated.
        intent.removeExtra("ACTION");
        EventReporter.instance.trackSimpleEvent(app.wallpaper.analytics.NotificationEvent.NotificationOpenAll);
        if ("LastTimeChangedWallpaperWorker".equals(action)) {
            // DATA is the day index: 0 to 3 for days 1, 2, 4 and 7, then the weekly one.
            String[] days = {"DayOne", "DayTwo", "DayFour", "DaySeven", "Weekly"};
            // Values above 4 are clamped to Weekly; for example, 9 gives WeeklyNotificationOpen.
            // This branch only records the event and opens no screen.
            EventReporter.instance.trackEvent(app.wallpaper.analytics.NotificationEvent.valueOf(days[Math.min(Integer.parseInt(data), 4)] + "NotificationOpen"));
            return;
        }
        // Every other action is counted as an E3 open before it is routed.
        EventReporter.instance.trackEvent(app.wallpaper.analytics.NotificationEvent.E3NotificationOpen);
        if ("NotificationWeekendWorker".equals(action)) {
            AppExtensionsKt.navigateFragmentWith(navigator, ListWallpaperFragment.Companion.newInstance(app.wallpaper.list.ListSource.COUPLE, null, null), null, null, true, 0, true, null);
        } else if (data != null && ("NotificationOnlineWorker".equals(action) || "NotificationHashTagsWorker".equals(action))) {
            // DATA is the wallpaper's JSON: its detail screen opens.
            com.hd.hdvideo.wallpaper.data.model.WallpaperModel wallpaper = new com.google.gson.Gson().fromJson(data, com.hd.hdvideo.wallpaper.data.model.WallpaperModel.class);
            // The single wallpaper is passed as a one-item list, opened at index 0.
            AppExtensionsKt.navigateFragmentWith(navigator, app.detail.DetailFragment.factory.newInstance(app.wallpaper.list.ListSource.NOTIFY, java.util.Collections.singletonList(wallpaper), 0, null, null, null, null), null, null, true, 0, true, null);
        }
    }

    /** A notification tapped while the app runs (CLEAR_TOP | SINGLE_TOP) arrives here. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the tapped notification instead of the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onChildAttached(@NonNull Fragment fragment) {
    }

    @Override
    public void onChildDetached(@NonNull Fragment fragment) {
        // The main screen shows its bottom navigation once the splash is gone.
        if (fragment instanceof SplashFragment) {
            // The splash leaving is what makes the bar visible for the first time.
            setBottomNav(true, false);
        }
        // The last screen over the tabs is gone: the shown tab is entered again (its previews play).
        if (navigator.getBackStack().isEmpty() && currentFragment != null) {
            currentFragment.onEnter();
        }
    }

    @Override
    public void onChildDestroyed(@NonNull Fragment fragment) {
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: close the drawer, let the top screen or tab consume the
        // press, pop the navigator, and only then fall back to the default behaviour.
        if (getDataBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        // The top is the last stacked screen, or the shown tab when nothing is stacked.
        Fragment top = navigator.getBackStack().isEmpty() ? currentFragment : navigator.getBackStack().get(navigator.getBackStack().size() - 1);
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
            return;
        }
        if (navigator.removeFirstMatching()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to super.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The permission is checked again instead of reading grantResults, so a grant received any
        // other way also opens the local list.
        if (AppExtensionsKt.hasStoragePermissions(this)) {
            AppExtensionsKt.navigateFragmentWith(navigator, ListWallpaperFragment.Companion.newInstance(app.wallpaper.list.ListSource.LOCAL, null, null), null, null, true, 0, true, null);
            EventReporter.instance.trackEvent(PermissionEvent.AllowPermission);
        } else {
            EventReporter.instance.trackEvent(PermissionEvent.DeniedPermission);
        }
    }
}
