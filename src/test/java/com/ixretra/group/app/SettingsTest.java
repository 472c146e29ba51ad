/*
 * Checks the settings tab's entries after a sign-in. Profile, about and password each start their
 * screen, and the profile shows the user's data. A password change takes effect at the next
 * sign-in, and its errors show their toasts. Logout clears the login flag and restarts at the
 * splash screen, which goes on to sign-in. open ties the tab, the tap and the started intent
 * together and fails if the wrong screen was started.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;


import com.ixretra.group.app.activity.AboutActivity;
import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.activity.ProfileActivity;
import com.ixretra.group.app.activity.SignInActivity;
import com.ixretra.group.app.activity.SplashActivity;
import com.ixretra.group.app.activity.UpdatePasswordActivity;
import com.ixretra.group.app.fragment.SettingFragment;
import com.ixretra.group.app.utils.TinyDB;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends BackendTestBase {
    private MainActivity main;

    /** Opens the settings tab, taps one of its entries and starts the screen that it opens. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        main = openMain("amira@example.com", "amira123");
        tab(main, 3, SettingFragment.class).findViewById(entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Comparing class names catches an entry wired to the wrong screen before that screen is
        // built from the same intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Searches from the content root, so the shared text helper works on a whole activity.
     */
    private static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    @Test
    public void profileShowsTheSignedInUser() {
        ProfileActivity profile = open(R.id.cv_profile, ProfileActivity.class);
        assertEquals("Amira Haddad", text(profile, R.id.tv_name));
        assertEquals("12 Palm Street, Springfield", text(profile, R.id.tv_address));
        assertEquals("1990-04-12", text(profile, R.id.tv_date));
        assertEquals("amira@example.com", text(profile, R.id.tv_email));
        assertEquals("5550101", text(profile, R.id.tv_number));
        // Idles the main looper so work the screen posted runs before the drawable is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(((ImageView) profile.findViewById(R.id.iv_profile)).getDrawable());
        profile.findViewById(R.id.iv_back).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aboutOpensAndGoesBack() {
        AboutActivity about = open(R.id.cv_about, AboutActivity.class);
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }

    private static String update(UpdatePasswordActivity activity, String current, String password, String confirm) {
        type(activity, R.id.et_current_password, current);
        type(activity, R.id.et_update_password, password);
        type(activity, R.id.et_confirm_password, confirm);
        // Resets the toast record so the wait sees only the toast caused by this tap.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_update_password).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordIsUpdated() {
        UpdatePasswordActivity screen = open(R.id.cv_password, UpdatePasswordActivity.class);
        // The mismatch is refused and the old password still works for the second try; the sign-in
        // that follows proves the change took effect.
        assertEquals("Password not match!", update(screen, "amira123", "amira456", "amira789"));
        assertEquals("Success!", update(screen, "amira123", "amira456", "amira456"));
        assertEquals(MainActivity.class.getName(), signIn("amira@example.com", "amira456").getComponent().getClassName());
    }

    @Test
    public void passwordErrorsShowTheirToasts() {
        UpdatePasswordActivity screen = open(R.id.cv_password, UpdatePasswordActivity.class);
        assertEquals("Unauthenticated! Old password does not match!", update(screen, "wrong1", "amira456", "amira456"));
        assertEquals("Password length must be 6 or more characters!", update(screen, "amira123", "abc", "abc"));
        assertEquals("Missing Fields", update(screen, "", "amira456", "amira456"));
        // Overwrites the stored token so the next request carries a token the backend rejects.
        TinyDB.Companion.getInstance(screen).putString("access_token", "expired");
        assertEquals("User not logged in, Unauthenticated. Bearer token expired.",
                update(screen, "amira123", "amira456", "amira456"));
        // Stopping the backend leaves the request unanswered, which the screen shows as the
        // network error.
        backend.stop();
        assertEquals(NETWORK_ERROR, update(screen, "amira123", "amira456", "amira456"));
    }

    @Test
    public void logoutRestartsAtSplashWhichOpensSignIn() {
        main = openMain("amira@example.com", "amira123");
        // Logout clears login_flag and starts the splash screen in a new, cleared task, so back
        // cannot return to the main screen.
        tab(main, 3, SettingFragment.class).findViewById(R.id.cl_logout).performClick();
        assertFalse(TinyDB.Companion.getInstance(main).getBoolean("login_flag"));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // Advances the main looper's clock three seconds so work the splash screen posted with a
        // delay runs; with login_flag false it then starts sign-in.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(SignInActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
