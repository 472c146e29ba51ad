/*
 * Runs the splash screen on Robolectric's paused main looper to pin down its delay and where it
 * leads. splashNext advances the clock in two steps: after 2 s nothing may be started, and 1 s
 * later the splash must be finishing with an intent out. So the hand-off lands after 2 s and no
 * later than 3 s. It then builds the activity named by that intent to show the target screen
 * starts. The destination depends on the stored login flag, and closing the splash early must
 * cancel the hand-off.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.activity.SignInActivity;
import com.ixretra.group.app.activity.SplashActivity;
import com.ixretra.group.app.utils.TinyDB;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends BackendTestBase {

    private Intent splashNext() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // A null here removes nothing from the queue, so the later call still finds the hand-off
        // intent.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(SplashActivity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        System.out.println("Screen reached: " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void splashOpensSignInWithoutLoginFlag() throws Exception {
        Intent next = splashNext();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWhenLoginFlagStored() throws Exception {
        // Signing in first stores the token and user, so the main screen that splashNext builds
        // has them alongside the login flag.
        signIn("amira@example.com", "amira123");
        TinyDB.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("login_flag", true);
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void splashLeftBeforeItsDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop().destroy();
        // The full 3 s passes after destroy, which is long enough for the hand-off to have fired
        // had it not been cancelled.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
