/*
 * A screen for bank details whose continue control opens Activity_OnlineMemberpayment. The back
 * arrow defers to onBackPressed.
 */
package com.solvatro.mediaadvisor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_MemberBankDetails extends AppCompatActivity
{
    TextView textcontinue,editholdername,editaccountno,editifsccode,editbankname,editbankaddress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_bank_details);

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // The five field views are bound here, but this class neither sets nor reads their text.
        editholdername=(TextView) findViewById(R.id.editholdername);
        editaccountno=(TextView) findViewById(R.id.editaccountno);
        editifsccode=(TextView) findViewById(R.id.editifsccode);
        editbankname=(TextView) findViewById(R.id.editbankname);
        editbankaddress=(TextView) findViewById(R.id.editbankaddress);

        textcontinue = (TextView) findViewById(R.id.textcontinue);
        // Continue starts the next screen without finishing this one, so Back from there returns
        // here.
        textcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(Activity_MemberBankDetails.this,Activity_OnlineMemberpayment.class);
                startActivity(i);
            }
        });


    }



}
