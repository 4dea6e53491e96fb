/*
 * Starts a login attempt when the keyboard's Done action is pressed in the login form.
 */
package kz.zalratia.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
  final LoginActivity activity;

  LoginEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
    if (id == EditorInfo.IME_ACTION_DONE) {
      activity.attemptLogin();
    }
    // Returning false leaves the action unconsumed, so the editor's default handling still runs.
    return false;
  }
}
