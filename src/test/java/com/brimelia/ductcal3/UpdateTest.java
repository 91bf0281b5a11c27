/*
 * Checks how MainActivity starts an in-app update for each answer in AppUpdateManager.storeAnswer.
 * Availability 2 with an immediate intent starts the flow; availability 1, or a missing intent,
 * starts nothing; availability 3 starts the flow again on resume. Each test sets the answer before
 * the activity is built.
 */
package com.brimelia.ductcal3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class UpdateTest extends AppTest {
    /**
     * Its action lets the tests recognise the intent the flow started.
     */
    static final Intent UPDATE = new Intent("update");

    @Test
    public void anAvailableImmediateUpdateStartsTheFlowOnStart() {
        AppUpdateManager.storeAnswer = new AppUpdateInfo(2, UPDATE);
        ShadowActivity.IntentForResult started = shadowOf(start()).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertEquals("update", started.intent.getAction());
    }

    @Test
    public void noUpdateOrNoImmediateTypeStartsNothing() {
        assertNull(shadowOf(start()).getNextStartedActivityForResult());
        // Availability 2 but no immediate intent: isUpdateTypeAllowed answers false.
        AppUpdateManager.storeAnswer = new AppUpdateInfo(2, null);
        assertNull(shadowOf(start()).getNextStartedActivityForResult());
    }

    @Test
    public void anUpdateInProgressResumesTheFlowOnResume() {
        AppUpdateManager.storeAnswer = new AppUpdateInfo(3, UPDATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ShadowActivity main = shadowOf(controller.get());
        assertEquals(200, main.getNextStartedActivityForResult().requestCode);
        controller.pause().resume();
        idle();
        // Each getNext call consumes one start, so this second 200 shows that the resume started
        // the flow again.
        assertEquals(200, main.getNextStartedActivityForResult().requestCode);
    }
}
