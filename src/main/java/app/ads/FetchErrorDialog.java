/*
 * Shows a single-button alert saying data could not be fetched, through one shared instance.
 */
package app.ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class FetchErrorDialog {
    public static final FetchErrorDialog INSTANCE = new FetchErrorDialog();

    private FetchErrorDialog() {
    }

    public final void show(Context context) {
        // A null context, or one AppUtils.isUnusable rejects, returns without building a dialog.
        if (context == null || AppUtils.isUnusable(context)) {
            return;
        }
        // The null listener makes OK simply dismiss the dialog.
        new AlertDialog.Builder(context)
            .setMessage(StringRes.qw_cmn_error_fetch_data)
            .setPositiveButton(android.R.string.ok, null)
            .show();
    }
}
