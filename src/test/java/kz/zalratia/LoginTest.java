/*
 * Checks signing in through the login screen against the test api, and what ends up in the shared
 * UserSession. A successful sign-in fills the profile, car numbers, owned car washes and push
 * registration, and the next login screen opens with the email already filled in. A too-short
 * password, a wrong password and an unreachable server each leave the form and its error on
 * screen.
 */
package kz.zalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import kz.zalratia.activities.LoginActivity;
import kz.zalratia.model.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class LoginTest extends AppTestBase {

    /**
     * Fetches the singleton on each call, so the asserts read whatever state the screens left
     * behind.
     */
    static UserSession session() {
        return UserSession.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginStoresTheUserRegistersForPushAndCloses() {
        signIn("owner@example.kz", "owner123");
        assertTrue(session().isLoggedIn());
        assertEquals("Ержан", session().getFirstName());
        assertEquals("Касымов", session().getLastName());
        assertEquals("+7 777 123 45 67", session().getMobile());
        // Car numbers are kept as one string in which every number is followed by ", ", including
        // the last.
        assertEquals("555AAA02, ", session().getCarNumbers());
        // Owned car washes come back as raw HashMap entries keyed by field name, hence the casts.
        assertEquals("Жемчуг", ((HashMap) session().getCarwashes().get(0)).get("name"));
        assertTrue(session().getRegistrationId().startsWith("standin-"));
        // A fresh login screen is prefilled with the last email, and signing in again works on top
        // of the existing session.
        LoginActivity again = open(LoginActivity.class, null);
        assertEquals("owner@example.kz", ((EditText) again.findViewById(R.id.etEmail)).getText().toString());
        signIn("owner@example.kz", "owner123");
    }

    @Test
    public void shortFieldsOrAWrongPasswordShowTheError() {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etEmail)).setText("user@example.kz");
        ((EditText) login.findViewById(R.id.etPassword)).setText("abc");
        // The three-letter password is rejected on the spot, so the error is checked without
        // waiting.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvError).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
        LoginActivity wrong = open(LoginActivity.class, null);
        ((EditText) wrong.findViewById(R.id.etEmail)).setText("user@example.kz");
        ((EditText) wrong.findViewById(R.id.etPassword)).setText("wrong-password");
        wrong.findViewById(R.id.btnLogin).performClick();
        await(() -> wrong.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.btnLogin).getVisibility());
        // A wrong password leaves the session signed out and the login screen open.
        assertFalse(session().isLoggedIn());
        assertFalse(wrong.isFinishing());
        // Stopping the api makes the next attempt fail; the only trace is a log line starting
        // "Failure.", while the button and the error stay visible.
        api.stop();
        wrong.findViewById(R.id.btnLogin).performClick();
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Failure.")));
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.tvError).getVisibility());
    }
}
