/*
 * Fills the two-group registration form, checks that the next and back arrows swap which group is
 * visible, and submits the form against the backend. fill builds a fresh activity for each case,
 * so no typed text carries over between submissions. submit then waits for either outcome: the
 * activity finishing on success, or any toast on an error. Each error case keeps every other field
 * valid, so only one rule can reject it.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.activity.SignUpActivity;
import com.ixretra.group.app.model.UserDetails;
import com.ixretra.group.app.utils.TinyDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignUpTest extends BackendTestBase {

    private static SignUpActivity fill(String email, String password, String confirm) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, R.id.et_name, "Dana Moreau");
        type(activity, R.id.et_email, email);
        type(activity, R.id.et_address, "3 Elm Court");
        type(activity, R.id.et_number, "5550199");
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_password_confirm, confirm);
        // The test expects year 1994, month 2, day 5 to show as "1994-03-05", so the month passed
        // here counts from zero.
        pickDate(activity.findViewById(R.id.et_birthday), activity.getSupportFragmentManager(), 1994, 2, 5);
        return activity;
    }

    private static SignUpActivity submit(SignUpActivity activity) {
        activity.findViewById(R.id.iv_sign_up).performClick();
        // A rejected form only shows a toast, while a success finishes the activity. A toast left
        // from an earlier submission would end this wait at once, which is why the error test
        // resets toasts between cases.
        waitUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void signUpSwitchesGroupsTakesBirthDateAndRegisters() {
        SignUpActivity activity = fill("dana@example.com", "dana1234", "dana1234");
        assertEquals("1994-03-05", text(activity.findViewById(android.R.id.content), R.id.et_birthday));

        activity.findViewById(R.id.iv_next).performClick();
        // The groups are switched with INVISIBLE, not GONE, so each keeps its space in the layout
        // while hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.group_personal).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_team).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_personal).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.group_team).getVisibility());

        submit(activity);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TinyDB db = TinyDB.Companion.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(db.getString("access_token").isEmpty());
        UserDetails user = db.getObject("advert_user", UserDetails.class);
        assertEquals("dana@example.com", user.getEmail());
        // The stored user must carry the picked date in the same year-month-day form that the
        // field showed.
        assertEquals("1994-03-05", user.getBirthDate());
    }

    @Test
    public void signUpErrorsShowTheirToasts() {
        // The address belongs to an account already in the backend, and the passwords match, so
        // only the duplicate rule can fire.
        submit(fill("amira@example.com", "dana1234", "dana1234"));
        assertEquals("Email already registered!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(fill("dana@example.com", "dana1234", "dana9999"));
        assertEquals("Confirm password is not same!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(fill("dana@example.com", "abc", "abc"));
        assertEquals("Password length must be 6 or more characters", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(fill("dana-at-example", "dana1234", "dana1234"));
        assertEquals("Invalid email!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Stopping the backend comes last because every request after it fails and shows the
        // shared network-error text.
        backend.stop();
        submit(fill("dana@example.com", "dana1234", "dana1234"));
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }
}
