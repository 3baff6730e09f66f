/*
 * Fetches the list of booking packages from the server and shows it in a vertical list. onCreate
 * binds the views and the progress dialog, configures the list, then starts the request.
 * Retrofit's callback runs on the main thread. It dismisses the dialog, then either attaches a
 * BookNowAdapter built from the returned packages or shows the server's message as a toast.
 * Tapping the back area leaves the screen through onBackPressed.
 */
package com.solvatro.mediaadvisor.Activity.Book;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.BookNowAdapter;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Retrofit.BookPackage.BookPackage;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookNowActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mRelayBack;
    private TextView mTvTitle;
    RecyclerView mRecyPack;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_now);
        mInitWidgets();
        mInitObjects();
    }

    /**
     * Must run before mInitObjects, which dereferences every view and the dialog created here.
     */
    private void mInitWidgets() {
        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
        mRecyPack = (RecyclerView) findViewById(R.id.xRecyPack);

        pDialog = new ProgressDialog(this);

    }

    private void mInitObjects() {
        mRecyPack.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's own size does not depend on its contents, so item changes do not
        // trigger a re-measure of the list view itself.
        mRecyPack.setHasFixedSize(true);

        //set click listner
        mRelayBack.setOnClickListener(this);

        pDialog.setMessage(getString(R.string.loader_please_wait));
        // A non-cancelable dialog keeps the screen blocked while the call runs; both callback
        // paths dismiss it.
        pDialog.setCancelable(false);


        getPackageList();
    }

    private void showAlert(String response) {
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }


    private void getPackageList() {
        pDialog.show();

        Api api = ApiClient.getClient().create(Api.class);
        Call<BookPackage> call = api.getBookPackageList("422");
        call.enqueue(new Callback<BookPackage>() {
            @Override
            public void onResponse(Call<BookPackage> call, Response<BookPackage> response) {
                pDialog.dismiss();
                // A null body (HTTP error status) or a null or empty status returns quietly, with
                // no list and no message.
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().length() == 0) {
                    return;
                }
                // Only the exact, case-sensitive "success" attaches the list. Any other non-empty
                // status falls to the toast with the server's message.
                if (response.body().getStatus().equals("success")) {
                    Log.e("testing",response.body().getStatus());
                    // The adapter receives the application context, not this activity.
                    BookNowAdapter adapter = new BookNowAdapter(response.body().getData().getPackages(), getApplicationContext());
                    mRecyPack.setAdapter(adapter);
                } else {
                    Log.e("testing", "error");
                    showAlert(response.body().getResponse().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookPackage> call, Throwable t) {
                pDialog.dismiss();
                showAlert("Something went wrong");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back area registers this listener, so there is a single case.
        switch (view.getId()) {
            case R.id.xRelayBack:
                onBackPressed();
                break;
        }
    }
}
