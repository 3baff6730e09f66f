/*
 * Shows the signed-in user's cart and lets items be removed. The user id is read from shared
 * preferences in onCreate and sent with every list and delete request. onResume reloads the cart,
 * so it refreshes on first display and on every return to this screen. The adapter reports taps
 * through onClickedItem. A delete tap calls the remove endpoint, and its success reloads the whole
 * list. Continue opens the address screen and is visible only while the last load returned items.
 */
package com.solvatro.mediaadvisor.Activity.Cart;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.MyAddress.Activity_MyAddress;
import com.solvatro.mediaadvisor.Adapter.Adapter_cart;
import com.solvatro.mediaadvisor.Model.Cart.CartListData;
import com.solvatro.mediaadvisor.Model.Cart.CartListResponseModel;
import com.solvatro.mediaadvisor.Model.ResponseDataModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Cart extends AppCompatActivity implements View.OnClickListener, Adapter_cart.OnItemClick {

    private static final String TAG = "Activity_Cart";
    private TextView mTvTitle, mTvContinue;
    RelativeLayout mRelayBack, mRelayNoData;

    ProgressDialog pDialog;

    RecyclerView mRecylViewCart;
    Adapter_cart mAdapter;
    /**
     * Holds this activity as the adapter's item listener. It is assigned in mInitWidgets, before
     * any adapter is built in callCartListService.
     */
    private Adapter_cart.OnItemClick mCallback;

    String userId;

    //Internet Connection Check
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        mInitWidgets();
        mInitObjects();
        // onCreate finishes before onResume, so userId is set before the first cart request. A
        // missing "u_id" key yields an empty string, which is still sent.
        mSetValues();

    }

    /**
     * Runs after onCreate and on every return to the foreground, for example back from the address
     * screen, so the cart always reflects the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //call service here
        callCartListService();
    }

    private void mInitWidgets() {

        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
        pDialog = new ProgressDialog(this);
        mTvContinue = (TextView) findViewById(R.id.xTvContinue);
        mRelayNoData = (RelativeLayout) findViewById(R.id.xRelayNoData);
        mRecylViewCart = (RecyclerView) findViewById(R.id.xRecylViewCart);
        //for adapter click listner
        mCallback = this;
    }

    private void mInitObjects() {

        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);

        //Set Clicklistner
        mRelayBack.setOnClickListener(this);
        mTvContinue.setOnClickListener(this);

        mTvTitle.setText(getString(R.string.screen_your_cart));
        // Continue stays hidden until a load returns a non-empty list, so the address step cannot
        // be reached before the first load or with an empty cart.
        mTvContinue.setVisibility(View.GONE);

        mRecylViewCart.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecylViewCart.setLayoutManager(llm);

        //Internet Connection Check
        cd = new ConnectionDetector(Activity_Cart.this);
    }

    private void mSetValues() {

        // Reads from the static preferences holder rather than this activity's own preference
        // files.
        userId = sharedPrefs.sharedPreferences.getString("u_id","");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.xRelayBack:
                onBackPressed();
                break;

            case R.id.xTvContinue:
                startActivity(new Intent(this, Activity_MyAddress.class));
                break;

            default:
                break;
        }
    }

    private void callCartListService() {

        // Without a connection no request is made and no dialog shows, so the views keep whatever
        // state the previous load left.
        if (cd.isConnectingToInternet()) {

            pDialog.show();
            Api api = ApiClient.getClient().create(Api.class);
            Call<CartListResponseModel> call = api.cartList(userId);
            call.enqueue(new Callback<CartListResponseModel>() {
                @Override
                public void onResponse(Call<CartListResponseModel> call, Response<CartListResponseModel> response) {
                    pDialog.dismiss();

                    // An error status or a blank status returns after the dialog is dismissed,
                    // leaving the current list and visibility unchanged.
                    if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().length() == 0) {
                        return;
                    }
                    if (response.body().getStatus().equals("success")) {

                        CartListData cartList = response.body().getData();
                        // A non-empty list replaces the adapter on every load and shows the list
                        // again. Size 0 switches to the empty-state view and hides Continue.
                        if (cartList.getCartList().size()!=0){

                            mAdapter = new Adapter_cart(Activity_Cart.this, cartList.getCartList(), mCallback);
                            mRecylViewCart.setAdapter(mAdapter);
                            mRecylViewCart.setVisibility(View.VISIBLE);
                            mRelayNoData.setVisibility(View.GONE);
                            mTvContinue.setVisibility(View.VISIBLE);

                        }else {
                            mRelayNoData.setVisibility(View.VISIBLE);
                            mRecylViewCart.setVisibility(View.GONE);
                            mTvContinue.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-success status shows the server message and switches to the empty
                        // state, hiding Continue, just as for an empty cart.
                        Log.e("testing", "error");
                        showAlert(response.body().getResponse().getMessage());
                        mRelayNoData.setVisibility(View.VISIBLE);
                        mRecylViewCart.setVisibility(View.GONE);
                        mTvContinue.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<CartListResponseModel> call, Throwable t) {
                    // A network or parse failure only shows a toast; the previously shown list and
                    // visibility stay as they were.
                    pDialog.dismiss();
                    showAlert("Something went wrong");
                }
            });
        } else {
            cd.isConnectingToInternet();
        }
    }

    // show alert
    private void showAlert(String response) {
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    //on cart adaoter cliked
    @Override
    public void onClickedItem(int position, String id, int type) {
        // The adapter passes a type code with each tap. Type 2 deletes the item with the given id;
        // type 1 and any other value do nothing here.
        switch (type) {

            case 1:

                break;

            case 2:

                deletCartProduct(id);

                break;

            default:

                break;
        }
    }

    private void deletCartProduct(String id) {

        Log.e(TAG, "deletCartItem: " + id);
        pDialog.show();
        Api api = ApiClient.getClient().create(Api.class);
        // The request carries both the user id and the cart item id, so the server removes that
        // item from this user's cart.
        Call<ResponseDataModel> call = api.removeCartProduct(userId, id);
        call.enqueue(new Callback<ResponseDataModel>() {
            @Override
            public void onResponse(Call<ResponseDataModel> call, Response<ResponseDataModel> response) {
                pDialog.dismiss();
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().length() == 0) {
                    return;
                }

                if (response.body().getStatus().equals("success")) {

                    showAlert(response.body().getResponse().getMessage());
                    // The list is reloaded from the server rather than edited locally. Removing
                    // the last item therefore reaches the empty-state branch in
                    // callCartListService, which also re-checks connectivity first.
                    callCartListService();

                } else {
                    Log.e("testing", "error");
                    // A failed delete keeps the current list; only the server's message is shown.
                    showAlert(response.body().getResponse().getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseDataModel> call, Throwable t) {
                pDialog.dismiss();
                showAlert("Something went wrong");
            }
        });
    }
}
