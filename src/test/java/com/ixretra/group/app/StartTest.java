package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.activity.SignInActivity;
import com.ixretra.group.app.activity.SplashActivity;
import com.ixretra.group.app.utils.TinyDB;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent splashNext() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensSignInWithoutLoginFlag() {
        Intent next = splashNext();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("Screen reached: " + next.getComponent().getShortClassName());
    }

    @Test
    public void splashOpensMainWhenLoginFlagStored() {
        TinyDB.Companion.getInstance(RuntimeEnvironment.getApplication()).putBoolean("login_flag", true);
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
    }
}
