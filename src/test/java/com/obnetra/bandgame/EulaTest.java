/*
 * Feeds the activity a location permission answer, as the system would, and watches the EULA
 * dialog and the Placed registration. A grant shows the EULA once, and accepting it registers,
 * seen as a log line under "PlacedAgent". Cancelling does not register, and the EULA stays away on
 * a later launch. A denial leaves the loading dialog as the latest dialog, and a permission held
 * before start shows the EULA during onCreate with no request made.
 */
package com.obnetra.bandgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EulaTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Calls the result callback directly with request code 1 and a single result for the one
     * permission.
     */
    private static void answer(AppRun run, int result) {
        run.activity.onRequestPermissionsResult(1, LOCATION, new int[] {result});
    }

    /**
     * ShadowLog holds this test's log lines, so any line under the tag means registerUser was
     * called at least once.
     */
    private static boolean registered() {
        return !ShadowLog.getLogsForTag("PlacedAgent").isEmpty();
    }

    @Test
    public void grantShowsEulaOnceAndAcceptRegistersWithPlaced() {
        AppRun run = AppRun.launch();
        answer(run, PackageManager.PERMISSION_GRANTED);

        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals(run.activity.getString(R.string.EULA), shadowOf(eula).getTitle().toString());
        assertEquals(run.activity.getString(R.string.EULAtext), shadowOf(eula).getMessage().toString());
        assertFalse(registered());
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One frame idles the main looper so work posted by the click runs before the check.
        run.frames(1);
        assertTrue(registered());

        answer(run, PackageManager.PERMISSION_GRANTED);
        // A second grant leaves the same dialog as the latest, so no second EULA was built.
        assertSame(eula, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelDoesNotRegisterAndTheEulaNeverReturns() {
        AppRun run = AppRun.launch();
        answer(run, PackageManager.PERMISSION_GRANTED);
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        eula.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run.frames(1);
        assertFalse(eula.isShowing());
        assertFalse(registered());

        run.close();
        // The permission is already held on the next launch, so no request is answered; the cancel
        // from before must still keep the EULA away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        AppRun.launch();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(registered());
    }

    @Test
    public void denialShowsNothing() {
        AppRun run = AppRun.launch();
        answer(run, PackageManager.PERMISSION_DENIED);
        // pd is the loading ProgressDialog, an AlertDialog subclass, so it still being the latest
        // means the denial opened no dialog.
        assertSame(run.activity.pd, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(registered());
    }

    @Test
    public void permissionGrantedAtStartShowsEulaFromOnCreate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Only create() runs here, so the EULA must come from onCreate and not from the game's
        // first frames.
        AppRun run = AppRun.create();

        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals(run.activity.getString(R.string.EULA), shadowOf(eula).getTitle().toString());
        // No permission request was made because the permission was already held.
        assertEquals(null, shadowOf(run.activity).getLastRequestedPermission());
    }
}
