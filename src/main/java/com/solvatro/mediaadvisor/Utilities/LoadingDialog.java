package com.solvatro.mediaadvisor.Utilities;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Keeps at most one tracked loading dialog for the whole app.
 */
public class LoadingDialog
{
    /**
     * This static field keeps the showing dialog, and the Context it was built with; cancelLoading
     * lets go of it.
     */
    static ProgressDialog progressDialog;


    //loading dialog method
    public static void showLoadingDialog(Context context, String strMessage)
    {
        // A new dialog is created only when none is showing. A second call while one is visible
        // keeps the first message.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(strMessage);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
        else if (!progressDialog.isShowing())
        {
            // A cancelled dialog is not reused. A fresh one is built on the Context passed in this
            // time.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(strMessage);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    //cancel dialog method
    public static void cancelLoading()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            // After this, the next showLoadingDialog call creates a new dialog.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
