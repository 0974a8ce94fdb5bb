package com.melbenix.rdpr.Alert_Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Shows a simple message dialog on the registered activity and reports the button pressed.
 * The action tag given to showAlertDialog is handed back as the very same String instance, so
 * callers may compare it with ==.
 */
public class Alert_Dialog {
    private Activity activity;
    private Alert_DialogCallback callback;
    private boolean extended;
    private AlertDialog dialog;

    public Alert_Dialog() {
    }

    /**
     * activity hosts the dialogs. With extended true, a callback that is an
     * Alert_DialogCallbackExtended also hears the negative button.
     */
    public void setCallback(Activity activity, Alert_DialogCallback callback, boolean extended) {
        this.activity = activity;
        this.callback = callback;
        this.extended = extended;
    }

    /**
     * Shows a non-cancelable dialog. An empty title shows none; an empty button text falls back
     * to the system OK / Cancel. The negative button is shown only when showNegative is true.
     */
    public void showAlertDialog(String title, String message, final String actionTag,
                                String positiveText, String negativeText, boolean showNegative) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);

        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (callback != null) {
                    callback.alertDialogPositiveButton_Action(actionTag);
                }
            }
        };
        if (TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(android.R.string.ok, positive);
        } else {
            builder.setPositiveButton(positiveText, positive);
        }

        if (showNegative) {
            DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    if (extended && callback instanceof Alert_DialogCallbackExtended) {
                        ((Alert_DialogCallbackExtended) callback).alertDialogNegativeButton_Action(actionTag);
                    }
                }
            };
            if (TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(android.R.string.cancel, negative);
            } else {
                builder.setNegativeButton(negativeText, negative);
            }
        }

        dialog = builder.create();
        dialog.show();
    }

    public interface Alert_DialogCallback {
        void alertDialogPositiveButton_Action(String action);
    }

    public interface Alert_DialogCallbackExtended extends Alert_DialogCallback {
        void alertDialogNegativeButton_Action(String action);
    }
}
