// Stand-in for the material date picker of com.shagi:material-datepicker (not served by the registries here): a DialogFragment around the platform DatePickerDialog.
package com.shagi.materialdatepicker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragmentDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private long maxDate = Long.MAX_VALUE;
    private int minYear = Integer.MIN_VALUE, maxYear = Integer.MAX_VALUE;
    private Integer okColor, cancelColor;
    private String okText, cancelText;

    public static DatePickerFragmentDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    // The callers set these after show(); the dialog is built later, on the main thread, and
    // reads them then.
    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setYearRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    public void setOkColor(int color) {
        okColor = color;
    }

    public void setCancelColor(int color) {
        cancelColor = color;
    }

    // The platform picker takes its accent from the theme.
    public void setAccentColor(int color) {
    }

    public void setOkText(String text) {
        okText = text;
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.onDateSet(DatePickerFragmentDialog.this, year, month, dayOfMonth);
            }
        }, year, month, day);

        DatePicker picker = dialog.getDatePicker();
        Calendar calendar = Calendar.getInstance();
        if (minYear != Integer.MIN_VALUE) {
            calendar.clear();
            calendar.set(minYear, Calendar.JANUARY, 1);
            picker.setMinDate(calendar.getTimeInMillis());
        }
        long max = maxDate;
        if (maxYear != Integer.MAX_VALUE) {
            calendar.clear();
            calendar.set(maxYear, Calendar.DECEMBER, 31);
            max = Math.min(max, calendar.getTimeInMillis());
        }
        if (max != Long.MAX_VALUE) {
            picker.setMaxDate(max);
        }
        // With the dialog as its own click listener, the renamed buttons keep their platform
        // behaviour: positive reports the picked date to onDateSet, and negative cancels.
        if (okText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, dialog);
        }
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, dialog);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        // Colours are applied here, not in onCreateDialog, because the buttons exist only after
        // super.onStart has shown the dialog.
        if (okColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(okColor);
        }
        if (cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
