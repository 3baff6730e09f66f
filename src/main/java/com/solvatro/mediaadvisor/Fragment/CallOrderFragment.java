/*
 * Offers three contact actions on one screen: a direct phone call, a WhatsApp message and an order
 * email, each started by an Intent from a tap handler. Call permission is requested once when the
 * activity is created and checked again on every call tap. CALL_PHONE_CODE ties those requests to
 * the toast shown in onRequestPermissionsResult. mRootview from onCreateView must exist before
 * mInitwidgets looks up the views, which the order of the fragment callbacks ensures.
 */
package com.solvatro.mediaadvisor.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solvatro.mediaadvisor.R;

public class CallOrderFragment extends Fragment {
    /**
     * Kept so mInitwidgets, which runs later from onActivityCreated, can find the three text
     * views.
     */
    private View mRootview;
    private String TAG = "PermissionDemo";
    /**
     * CALL_PHONE_CODE (102) is passed with both permission requests and matched in
     * onRequestPermissionsResult to pick out the call-permission result.
     */
    private int CALL_PHONE_CODE = 102, RECORD_AUDIO_REQUEST_CODE = 101;
    private int VIDEO_CAPTURE = 103;
    private Uri videoUri;
    TextView xTvCallUs, xTvMail, xTvWhatsapp;

    public CallOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootview = inflater.inflate(R.layout.fragment_call_order, container, false);
        return mRootview;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The permission prompt is raised before the listeners are wired, so it appears as the
        // screen opens rather than on the first tap.
        setupPermissions();
        mInitwidgets();

    }

    private void mInitwidgets() {

        xTvCallUs = mRootview.findViewById(R.id.xTvCallUs);
        xTvMail = mRootview.findViewById(R.id.xTvMail);
        xTvWhatsapp = mRootview.findViewById(R.id.xTvWhatsapp);


        xTvCallUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If permission is missing, CallcheckPermission starts the request and returns
                // false, so this tap places no call; a tap after the user grants it does.
                Boolean status = CallcheckPermission();
                if (status) {
                    String number = "18005550100";
                    // ACTION_CALL dials at once without the dialer's confirmation step, which is
                    // why CALL_PHONE has to be granted first.
                    Intent intent = new Intent(Intent.ACTION_CALL);

                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                }
            }
        });
        xTvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String whatsappPhn = "5550100123";

                // The number is addressed through an smsto: URI with ACTION_SENDTO; setPackage
                // limits the target to WhatsApp, so without it installed startActivity throws
                // ActivityNotFoundException, caught below.
                String smsmsg = "smsto:" + whatsappPhn;
                Uri uri = Uri.parse(smsmsg);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", getResources().getString(R.string.Homepagewhatsappmsg));
                intent.setPackage("com.whatsapp");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), "Whatsapp have not been installed.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        xTvMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL and EXTRA_CC take String arrays of addresses, not single strings.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"sales@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Place Order.");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body of the content here...");
                emailIntent.putExtra(Intent.EXTRA_CC, new String[]{"catalog@company.example"});

                emailIntent.setType("text/html");
                emailIntent.setPackage("com.google.android.gm");

                startActivity(Intent.createChooser(emailIntent, "Send mail"));
            }
        });

    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts the request and
     * returns false at once, since the user's answer arrives later and asynchronously.
     */
    private Boolean CallcheckPermission() {
        Boolean status = false;
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The cast relies on the fragment being attached to an Activity, whose context
            // getContext returns while attached.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_CODE);

        } else {
            status = true;
        }
        return status;
    }

    /**
     * Same check and request as CallcheckPermission but with no result, used once when the screen
     * starts.
     */
    private void setupPermissions() {
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CALL_PHONE_CODE) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before index 0; only one permission is requested, so index 0 is CALL_PHONE.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "Call Permission Granted", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getContext(), "Call Permission Denied", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

}
