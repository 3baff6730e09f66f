/*
 * A screen whose only actions are the back arrow, which defers to onBackPressed, and a continue
 * control that opens Activity_OnlineMemberpayment.
 */
package com.solvatro.mediaadvisor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_MemberWalletDetails extends AppCompatActivity
{
    TextView textcontinue;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__member_wallet_details);

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        textcontinue = (TextView) findViewById(R.id.textcontinue);
        // This activity stays on the back stack beneath the payment screen, so Back from there
        // returns here.
        textcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(Activity_MemberWalletDetails.this,Activity_OnlineMemberpayment.class);
                startActivity(i);
            }
        });


    }



}
