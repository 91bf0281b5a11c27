package com.brimelia.ductcal3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import c.c.b.c.a.a.a_2;
import c.c.b.c.a.a.b_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class UpdateTest extends AppTest {
    static final Intent UPDATE = new Intent("update");

    @Test
    public void anAvailableImmediateUpdateStartsTheFlowOnStart() {
        b_2.storeAnswer = new a_2(2, UPDATE);
        ShadowActivity.IntentForResult started = shadowOf(start()).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertEquals("update", started.intent.getAction());
    }

    @Test
    public void noUpdateOrNoImmediateTypeStartsNothing() {
        assertNull(shadowOf(start()).getNextStartedActivityForResult());
        b_2.storeAnswer = new a_2(2, null);
        assertNull(shadowOf(start()).getNextStartedActivityForResult());
    }

    @Test
    public void anUpdateInProgressResumesTheFlowOnResume() {
        b_2.storeAnswer = new a_2(3, UPDATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ShadowActivity main = shadowOf(controller.get());
        assertEquals(200, main.getNextStartedActivityForResult().requestCode);
        controller.pause().resume();
        idle();
        assertEquals(200, main.getNextStartedActivityForResult().requestCode);
    }
}
