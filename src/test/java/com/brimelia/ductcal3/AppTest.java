/*
 * Base for the Robolectric tests that drive MainActivity the way a user would. start() builds the
 * activity, press() clicks a button found by its label, and open() and reply() carry out one
 * dialog round trip. open() keeps the launched intent in lastStarted, and reply() hands the
 * dialog's result back under that intent. newDatabase() runs around every test, so no stored row
 * or update answer carries over from one test to the next.
 */
package com.brimelia.ductcal3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Drives the app as a user would: MainActivity, its buttons, and the dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTest {
    /**
     * Set by open(); reply() passes it to receiveResult so the result reaches MainActivity under
     * the request that started the dialog.
     */
    Intent lastStarted;
    // The main screen start() launched, to turn it
    static ActivityController<MainActivity> screen;

    /**
     * Running both before and after, including after a failed test, leaves no open database
     * behind.
     */
    @Before
    @After
    public void newDatabase() {
        // The database singleton outlives a test in Robolectric's sandbox; each test gets its own.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        // The instance is closed before its file is deleted, and the field is cleared so the
        // closed instance is not reused.
        AppDatabase.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("db");
        // Availability 1, which AppUpdateInfo's field comment calls no update, keeps an update
        // answer set by one test out of the next.
        AppUpdateManager.storeAnswer = new AppUpdateInfo(1, null);
    }

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // what those steps posted to the main looper.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return screen.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1000 times, about 5 seconds, and drains the main looper between sleeps so that
     * results posted back to it get delivered; the final assert fails the test if the condition
     * never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void press(Activity activity, String label) {
        Button button = find(activity.getWindow().getDecorView(), label);
        assertTrue("no button " + label, button != null);
        button.performClick();
        idle();
    }

    /**
     * Depth-first search in child order: the first button whose text equals label exactly wins,
     * and null means there is no match anywhere.
     */
    static Button find(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void choose(Activity dialog, int groupId, int index) {
        ((RadioGroup) dialog.findViewById(groupId)).getChildAt(index).performClick();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // The dialog the main screen's button opened for a result
    <T extends Activity> T open(MainActivity main, String button, Class<T> dialog) {
        press(main, button);
        // This takes the next queued start-for-result, so every press that launches a dialog is
        // consumed here in order. The dialog is built from that same intent, so it sees what
        // MainActivity put in it.
        lastStarted = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(dialog.getName(), lastStarted.getComponent().getClassName());
        return Robolectric.buildActivity(dialog, lastStarted).setup().get();
    }

    void reply(MainActivity main, Activity dialog) {
        // The dialog must already have called finish; its result code and data are then delivered
        // to MainActivity as on a real close.
        assertTrue(dialog.isFinishing());
        shadowOf(main).receiveResult(lastStarted, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idle();
    }

    // Chooses a site, a type and a zone in Dialog_zoning
    void zone(MainActivity main, String site, int type, int zone) {
        // No button is pressed before reply(), so reply's finishing check requires the radio
        // choices themselves to close this dialog.
        Dialog_zoning dialog = open(main, "Zoning", Dialog_zoning.class);
        dialog.siteField.setText(site);
        choose(dialog, R.id.radiogroupZ1, type);
        choose(dialog, R.id.radiogroupZ2, zone);
        reply(main, dialog);
    }

    // Chooses an option of one of Dialog_Setting's groups and closes it
    void setting(MainActivity main, int groupId, int index) {
        Dialog_Setting dialog = open(main, "Setting", Dialog_Setting.class);
        choose(dialog, groupId, index);
        press(dialog, "OK");
        reply(main, dialog);
    }
}
