/*
 * Intermediate screen shown after a wallet or cash option is chosen. Its back icon returns to the
 * options screen, and its continue label opens the final payment screen, which reads the stored
 * payment mode.
 */
package com.solvatro.mediaadvisor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_OrderWalletDetails extends AppCompatActivity {
    TextView textcontinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wallet_details);
        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        textcontinue=findViewById(R.id.textcontinue);
        textcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so back from the final payment screen returns here.
                Intent intent=new Intent(Activity_OrderWalletDetails.this,Activity_OnlineOrderfinalpayment.class);
                startActivity(intent);



            }
        });
    }
}
