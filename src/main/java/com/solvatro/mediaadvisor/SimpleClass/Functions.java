/*
 * Static UI helpers for Android screens: an OK-only alert dialog, a modal loading spinner held in
 * one shared static Dialog, a short toast and hiding the soft keyboard. cancel_loader only has
 * something to close after Show_loader has run, and each Show_loader call replaces the shared
 * reference.
 */
package com.solvatro.mediaadvisor.SimpleClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solvatro.mediaadvisor.R;
import com.gmail.samehadar.iosdialog.CamomileSpinner;

public class Functions {

    public static void Show_Alert(Context mainScreen, String title, String message) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(mainScreen);
        alertbox.setTitle(title).setMessage(message);
        alertbox.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        alertbox.show();

    }
    /**
     * Shared by Show_loader and cancel_loader. It is null until the first Show_loader call and
     * afterwards keeps pointing at the latest loader, even once that loader is cancelled.
     */
    public static Dialog dialog;

    public static void Show_loader(Context context, boolean is_touch_outside, boolean is_cancel) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_dialog_loading_view);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.d_round_white_background));
        // The layout must contain a CamomileSpinner with id loader, or findViewById returns null
        // and start() throws.
        CamomileSpinner camomileSpinner1 = (CamomileSpinner) dialog.findViewById(R.id.loader);
        camomileSpinner1.start();
        // False blocks closing by outside taps, and true leaves the dialog's default behaviour
        // unchanged.
        if (is_touch_outside == false) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (is_cancel == false) {
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public static void cancel_loader() {
        // The null check covers calls made before any loader was shown.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public static void showToast(Context context,String msg){
        Toast toast1 = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast1.show();
    }
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a new View is created so getWindowToken can be called without a
        // NullPointerException.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }
}
