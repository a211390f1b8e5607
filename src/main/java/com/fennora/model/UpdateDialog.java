/*
 * Shows the update prompt. Agreeing hands the activity and link to OpenLinkClickListener, and
 * declining finishes the activity through FinishClickListener.
 */
package com.fennora.model;

import android.app.Activity;
import android.app.AlertDialog;

public class UpdateDialog {

    public static void showUpdateDialog(final Activity activity, final String link) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("Update");
        alert.setMessage("This app has been deprecated and will down soon, please download new version here");
        alert.setPositiveButton("Yes, I agree", new OpenLinkClickListener(activity, link));
        alert.setNegativeButton("No", new FinishClickListener(activity));
        alert.create().show();
    }

}
