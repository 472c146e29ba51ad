/*
 * Checks that the Facebook and Google buttons on the sign-in screen launch their libraries'
 * sign-in activities for a result. It also checks that a Google result is read back. It uses the
 * plain Robolectric runner rather than the backend base class. The Google result is delivered
 * through Robolectric's activity shadow and observed only through what the activity logs with
 * Timber.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.ixretra.group.app.activity.SignInActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    private static IntentForResult clickAndCapture(int buttonId) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(buttonId).performClick();
        // Returns the first activity started for a result after the click and removes it from the
        // shadow's queue.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void facebookButtonStartsFacebookSignIn() {
        IntentForResult started = clickAndCapture(R.id.iv_fb);
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void googleButtonStartsGoogleSignIn() {
        IntentForResult started = clickAndCapture(R.id.iv_google);
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
        // The test pins the request code that the screen passes when it starts Google sign-in.
        assertEquals(1122, started.requestCode);
    }

    @Test
    public void googleResultIsReadByHandleSignInResult() {
        List<String> logged = new ArrayList<>();
        // Collects every Timber message so the test can see what the activity logs when a result
        // arrives. Planted trees are global to Timber, so the finally block uproots this one to
        // keep it out of later tests.
        Timber.Tree capture = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        Timber.plant(capture);
        try {
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
            activity.findViewById(R.id.iv_google).performClick();
            // peek leaves the started intent in the shadow's list. receiveResult then hands
            // RESULT_OK and the account extra to the activity as the reply to that request.
            Intent signInScreen = shadowOf(activity).peekNextStartedActivityForResult().intent;
            // The account as Google Sign-In hands it back: id, token, email, display name, ...
            GoogleSignInAccount account = GoogleSignInAccount.zaa("g-42", null, "ada@example.com",
                    "Ada Lovelace", "Ada", "Lovelace", null, Long.MAX_VALUE / 2000, "g-42", new HashSet<>());
            Intent result = new Intent().putExtra("googleSignInAccount", account);
            shadowOf(activity).receiveResult(signInScreen, Activity.RESULT_OK, result);
            // The expected line joins display name, id and email with " -- ". Passing the whole
            // log list as the failure message shows what was logged instead.
            assertTrue(logged.toString(), logged.contains("google Ada Lovelace -- g-42 -- ada@example.com"));
        } finally {
            Timber.uproot(capture);
        }
    }
}
