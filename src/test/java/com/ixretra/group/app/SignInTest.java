/*
 * Drives the sign-in screen through a helper that returns the next screen's intent on success and
 * null on failure. The tests check what a success leaves in TinyDB, which toast each rejected
 * input shows, and that the sign-up link opens registration. The error test stops the backend only
 * after the server-side cases, because every call after that fails with the network error.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.activity.SignInActivity;
import com.ixretra.group.app.activity.SignUpActivity;
import com.ixretra.group.app.model.UserDetails;
import com.ixretra.group.app.utils.TinyDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends BackendTestBase {

    @Test
    public void signInStoresTokenAndUserAndOpensMain() {
        Intent next = signIn("amira@example.com", "amira123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        TinyDB db = TinyDB.Companion.getInstance(RuntimeEnvironment.getApplication());
        // A success must leave a non-empty token under "access_token" and the signed-in user under
        // "advert_user".
        assertFalse(db.getString("access_token").isEmpty());
        assertEquals("Amira Haddad", db.getObject("advert_user", UserDetails.class).getName());
    }

    @Test
    public void signInErrorsShowTheirToasts() {
        // Each failure returns null rather than an intent, so only the toast text tells the cases
        // apart: wrong password, unknown account, malformed address, then empty fields.
        assertNull(signIn("amira@example.com", "wrong-password"));
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(signIn("nobody@example.com", "whatever"));
        assertEquals("Email not registered", ShadowToast.getTextOfLatestToast());
        assertNull(signIn("not-an-email", "whatever"));
        assertEquals("Invalid Email", ShadowToast.getTextOfLatestToast());
        assertNull(signIn("", ""));
        assertEquals("Missing Fields", ShadowToast.getTextOfLatestToast());
        backend.stop();
        assertNull(signIn("amira@example.com", "amira123"));
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpSpanOpensSignUp() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView signUp = activity.findViewById(R.id.tv_sign_up);
        // spans[0] assumes the text carries at least one ClickableSpan; the next assertion checks
        // that this span covers exactly the "Sign Up" words, not the whole line.
        ClickableSpan[] spans = ((Spanned) signUp.getText()).getSpans(0, signUp.length(), ClickableSpan.class);
        assertEquals("Sign Up", signUp.getText().subSequence(
                ((Spanned) signUp.getText()).getSpanStart(spans[0]), ((Spanned) signUp.getText()).getSpanEnd(spans[0])).toString());
        spans[0].onClick(signUp);
        assertEquals(SignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
