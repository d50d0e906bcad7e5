/*
 * Android activity that hosts the game and serves its DialogListener calls. onCreate builds a
 * fullscreen window, shows a progress dialog that the game closes through dismissPd once its
 * create() has loaded assets, then checks the location permission and sets up ads and analytics.
 * Registration through PlacedAgent starts either directly or from onRequestPermissionsResult, and
 * goes through a dialog shown at most once. The game view and a bottom-aligned banner are stacked
 * in one RelativeLayout. Every ad-related callback shows the same interstitial, rate opens the
 * store listing, and showEULA shows a dialog on the UI thread.
 */
package com.obnetra.bandgame;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.placed.client.android.persistent.PlacedAgent;

public class BandGameAndroid extends AndroidApplication implements BandGame.DialogListener {
    /** Request code for requesting location permission at runtime. */
    private static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * Flag in the default SharedPreferences recording that the registration dialog has been shown,
     * so it appears at most once while app data is kept.
     */
    private static final String PREF_KEY_PLACED_DIALOG_SHOWN = "placed_dialog_shown";
    /**
     * Static, so they outlive this activity instance and can be reached without a reference to it.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    /**
     * Shown in onCreate and closed by dismissPd when the game finishes its create().
     */
    ProgressDialog pd;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);

        // Window features have to be requested before any content is set, which is why this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Indeterminate spinner shown before the game view exists, covering the asset loading that
        // BandGame.create performs.
        pd = ProgressDialog.show(this, getString(R.string.loading1), getString(R.string.loading2), true);
        // Without the permission, registration waits for the answer in onRequestPermissionsResult;
        // with it, registration starts right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d(ContentValues.TAG, "Requesting for ACCESS_FINE_LOCATION permission.");
            // Request the permission. In an app, you might want to show explanation to user.
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_PERMISSION);
        } else {
            Log.d(ContentValues.TAG, "Already have ACCESS_FINE_LOCATION permission. Proceeding to register app with Placed.");
            // We already have required location permission.Proceed to register the app.
            registerUser();
        }

        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
        AdinCube.Interstitial.init(this);

        BannerView banner = AdinCube.Banner.createView(this, AdinCube.Banner.Size.BANNER_AUTO);
        AdinCube.Banner.load(banner);

        analytics = GoogleAnalytics.getInstance(this);
        // Hits are batched locally and sent every 1800 seconds, that is every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-XXXXXXXX-X"); // Replace with actual tracker/property Id
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // Passing this activity as the DialogListener lets the game call the ad, rate and dialog
        // methods below.
        View gameView = initializeForView(new BandGame(this));

        layout.addView(gameView);

        // Full width, own height, aligned to the bottom; added after the game view, it is drawn
        // over the game's bottom edge.
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout
                        .LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        layout.addView(banner, bannerParameters);

        setContentView(layout);
    }

    /**
     * Callback when permission request is result is received. If the
     * permission is granted, app can proceed for the registration. Otherwise
     * the app can't be registered to Placed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // permissions and grantResults are parallel arrays, so index i of one matches index i of
        // the other; an empty array, as when the request is cancelled, leaves the loop without
        // doing anything.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(ContentValues.TAG, "User granted ACCESS_FINE_LOCATION permission. Proceeding to register app with Placed.");
                        // User granted the permission
                        // Initiate call to register the app.
                        registerUser();
                    } else {
                        Log.d(ContentValues.TAG, "User denied granting ACCESS_FINE_LOCATION permission. Can't proceed to register app with Placed.");
                        // User denied granting permission, so registration with Placed is skipped
                    }
                    // Returns at the first location entry, so any later entries are not examined.
                    return;
                }
            }
        }
    }

    /**
     * Shows the EULA dialog once; accepting it registers the user with Placed.
     */
    private void registerUser() {
        SharedPreferences appPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is written before the dialog shows, so cancelling or leaving the dialog also
        // counts as shown.
        if (!appPreferences.getBoolean(PREF_KEY_PLACED_DIALOG_SHOWN, false)) {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putBoolean(PREF_KEY_PLACED_DIALOG_SHOWN, true)
                    .apply();
            AlertDialog registerDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.EULA)
                    .setMessage(R.string.EULAtext)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            PlacedAgent.registerUser(BandGameAndroid.this);
                        }
                    }).setNegativeButton(R.string.cancel, null).create();

            registerDialog.show();
        }
    }

    @Override
    public void dismissPd() {
        // pd is set in onCreate before the game view is created, so it is already set when the
        // game calls this.
        pd.dismiss();
    }

    @Override
    public void showEULA() {
        // Game callbacks arrive on the libGDX render thread, while dialogs have to be built and
        // shown on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog ad = new AlertDialog.Builder(BandGameAndroid.this)
                        .setTitle(R.string.EULA)
                        .setMessage(R.string.EULAtext)
                        .setPositiveButton(R.string.accept, null)
                        .setNegativeButton(R.string.cancel, null).create();

                ad.show();
            }

        });
    }

    @Override
    public void showWall() {
        // This and the genre and appOfTheDay methods all show the same interstitial; they differ
        // only by name for the caller.
        AdinCube.Interstitial.show(this);
    }

    @Override
    public void RockAd() {
        AdinCube.Interstitial.show(this);
    }

    @Override
    public void ElectronicAd() {
        AdinCube.Interstitial.show(this);
    }

    @Override
    public void DubstepAd() {
        AdinCube.Interstitial.show(this);
    }

    @Override
    public void AcousticAd() {
        AdinCube.Interstitial.show(this);
    }

    @Override
    public void appOfTheDay() {
        AdinCube.Interstitial.show(this);
    }

    @Override
    public void rate() {
        // A market: URI naming this app's package, which a store app installed on the device can
        // open at the listing.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id="
                + "com.obnetra.bandgame"));
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the market scheme: the game goes on without the store page.
        }
    }

}
