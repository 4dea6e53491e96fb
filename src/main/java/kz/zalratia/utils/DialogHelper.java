/*
 * Shows two reusable dialogs without a title bar for the given Context: a progress dialog showing
 * a title text, and an info dialog whose OK button closes it through DismissClickListener. Each
 * dialog is built on its first use and kept in its field, and its layout and text are set again on
 * every show. The info dialog field is package-visible so that the listener can reach it.
 */
package kz.zalratia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import kz.zalratia.R;

public class DialogHelper {
    private Context context;
    private Dialog progressDialog;
    Dialog infoDialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public void showProgress(String title) {
        if (progressDialog == null) {
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView titleView = (TextView) progressDialog.findViewById(R.id.title);
        titleView.setText(title);
        // Back presses cannot close the progress dialog, so dismissProgress is the only way this
        // class closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showInfo(String message) {
        if (infoDialog == null) {
            infoDialog = new Dialog(context);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        infoDialog.setContentView(R.layout.dialog_info);
        TextView titleView = (TextView) infoDialog.findViewById(R.id.title);
        titleView.setText(message);
        infoDialog.show();
        Button button = (Button) infoDialog.findViewById(R.id.ok);
        button.setOnClickListener (new DismissClickListener(this));
    }
}
