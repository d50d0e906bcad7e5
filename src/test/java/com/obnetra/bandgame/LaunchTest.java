/*
 * Runs onCreate on its own and checks what it builds before any frame: a full-screen window, the
 * loading dialog with its title and message, a location permission request, and the layout. The
 * content root is a RelativeLayout holding the game view and a banner aligned to the bottom, and
 * the static tracker is set. After show() the loading dialog must be gone, the menu current and
 * the atlas and main region loaded.
 */
package com.obnetra.bandgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adincube.sdk.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsFullScreenWithLoadingDialogThenShowsTheMenu() {
        AppRun run = AppRun.create();
        BandGameAndroid activity = run.activity;

        // Masked so that other window flags may be set too.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Taken before show(), so the loading dialog is the one up while no frame has run.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());
        assertEquals(activity.getString(R.string.loading1), shadowOf(loading).getTitle().toString());
        assertEquals(activity.getString(R.string.loading2), shadowOf((ProgressDialog) loading).getMessage().toString());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // The game view's parent is the layout, and that layout must be the first child of the
        // content view.
        RelativeLayout layout = (RelativeLayout) run.gameView().getParent();
        assertEquals(layout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Index 1 places the banner after the game view, so RelativeLayout draws it on top.
        assertTrue(layout.getChildAt(1) instanceof BannerView);
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams();
        // getRules is indexed by rule verb, and TRUE marks the rule as set.
        assertEquals(RelativeLayout.TRUE, bannerParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertNotNull(BandGameAndroid.tracker);

        // show() runs three frames, which create the game and dismiss the loading dialog.
        run.show();

        assertFalse(loading.isShowing());
        assertTrue(run.screen() instanceof MainScreen);
        assertEquals(1024, Assets.Atlas.getWidth());
        // The main region spans the whole 480x800 world.
        assertEquals(480, Assets.main.getRegionWidth());
        assertEquals(800, Assets.main.getRegionHeight());
    }
}
