package kz.zalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import kz.zalratia.activities.LoginActivity;
import kz.zalratia.model.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginJobTest extends AppTestBase {

    /** Types the email and password into the login screen and taps "Войти". */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void loginStoresTheUserAndRegistersForPush() {
        LoginActivity login = logIn("user@example.kz", "user1234");
        await(login::isFinishing);
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals("Айгерим", session.getFirstName());
        assertEquals("user@example.kz", session.getEmail());
        assertTrue(session.getRegistrationId().startsWith("standin-"));
    }
}
