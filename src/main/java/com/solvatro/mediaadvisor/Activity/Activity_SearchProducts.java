/*
 * Runs a product search screen. A SearchView sends queries to a server, and the results fill a
 * vertical RecyclerView, or a text view when nothing comes back. onCreate reads the stored user
 * id, sets up the list and the query listener, and starts one LoadProducts run while searchtext is
 * still empty. Each query change longer than three characters stores the text in searchtext and
 * starts another run. Each run reads searchtext on its background thread, shows a blocking
 * progress dialog, parses the JSON reply into Entity_SearchProducts items and binds a fresh
 * adapter when it finishes.
 */
package com.solvatro.mediaadvisor.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.Adapter_SearchProducts;
import com.solvatro.mediaadvisor.Entity.Entity_SearchProducts;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SearchProducts extends AppCompatActivity implements Adapter_SearchProducts.OnItemClickProducts {

    RecyclerView recyclerproducts;


    /**
     * Callback passed to every adapter this screen builds; onCreate sets it to this activity, so
     * item taps reach OnItemClickProducts.
     */
    Adapter_SearchProducts.OnItemClickProducts mCallback2;

    Adapter_SearchProducts products_Adapter;

    /**
     * Sent as search_param. Only onQueryTextChange changes it, so the first request from onCreate
     * sends it unchanged.
     */
    String searchtext="";

    /**
     * LoadProducts declares its own list with this name, so the task reads and writes that one
     * rather than this field.
     */
    private ArrayList<Entity_SearchProducts> allItemsproducts = new ArrayList<>();

    JSONParser jsonParser = new JSONParser();

    SearchView search;

    String UserId;

    TextView xTvProduct;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_products);


        ImageView btnBack = (ImageView) findViewById(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        xTvProduct = (TextView)findViewById(R.id.xTvProduct);


        SharedPreferences registerUseredit = getSharedPreferences("registerUser", MODE_PRIVATE);
        // Falls back to an empty string when no user id has been stored.
        UserId = registerUseredit.getString("userId", "");


        search=(SearchView)findViewById(R.id.search);

        recyclerproducts= (RecyclerView) findViewById(R.id.rv_pending);
        recyclerproducts.setHasFixedSize(true);
        LinearLayoutManager productlayoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);
        recyclerproducts.setLayoutManager(productlayoutManager);

        // Stored once here so that every later adapter gets the same listener.
        mCallback2=Activity_SearchProducts.this;


        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("testing","onsubmit");
                // Submitting starts no search of its own, and returning false leaves the
                // SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("testing","onchange = "+newText);
                // Only text longer than three characters starts a search: "shoe" (4) does and
                // "sho" (3) does not. Shorter text, including clearing the box, leaves searchtext
                // and the shown list unchanged.
                if (newText.length()>3) {
                    searchtext=newText;
                    // Every qualifying keystroke starts a new task, so several can run at once.
                    // Each shows its own dialog, and whichever finishes last decides what the list
                    // shows.
                    new LoadProducts().execute();
                }
                return  false;
            }
        });

        // Initial load, with searchtext still at its starting value.
        new LoadProducts().execute();


    }


    /**
     * Item taps are delivered here and do nothing.
     */
    @Override
    public void OnItemClickProducts(int position) {



    }


    /**
     * Fetches search results in the background, fills allItemsproducts, then updates the list and
     * empty-state views on the main thread.
     */
    public class LoadProducts extends AsyncTask<String, String, String> {

        /**
         * status is written in doInBackground and read in onPostExecute. It stays null when the
         * request returns nothing or parsing fails before it is set.
         */
        String response,status,strtype,strcode,strmessage,strresponse;

        String validuser_email,validuser_name,validuserphone,validuser_id,jsontotal_business,jsontotal_retailers,jsontoday_pending_amount,jsontotal_amount_pending,jsonpending_retailes,jsoncolleted_retailers,jsontotal_amount_collected;
        Integer intcartcount=0;
        private ProgressDialog pDialog;
        // Each run fills and binds its own list, so a later run cannot swap it mid-bind.
        private ArrayList<Entity_SearchProducts> allItemsproducts;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Activity_SearchProducts.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public String doInBackground(String... args) {

            allItemsproducts = new ArrayList<Entity_SearchProducts>();
            List<NameValuePair> userpramas = new ArrayList<NameValuePair>();

            // searchtext is read here, so a run sends whatever the field holds when it reaches
            // this line.
            userpramas.add(new BasicNameValuePair("search_param", searchtext));

            Log.e("testing","userpramas = "+userpramas);


            String strurl = "https://shop.example/api/rest/product/search";

            Log.e("testing","strurl = "+strurl);
            // A null reply leaves status null, and onPostExecute then only dismisses the dialog.
            JSONObject json = jsonParser.makeHttpRequest(strurl, "GET", userpramas);

            Log.e("testing","json result = "+json);
            if (json != null) {

                Log.e("testing", "jon2222222222222");

                try {

                    // "response" holds a JSON string with code, type and message. A missing key
                    // throws and is caught below. For example, if "status" is "success" but
                    // "response" is absent, status is already set and no items are added, so the
                    // empty-state text appears.
                    status = json.getString("status");
                    strresponse = json.getString("response");
                    JSONObject js =new JSONObject(strresponse);
                    strcode=js.getString("code");
                    strtype=js.getString("type");
                    strmessage=js.getString("message");

                    if (status.equals("success")) {

                        status = json.getString("status");
                        strresponse = json.getString("response");

                        // "data" is a string holding a JSON array. Each element carries an id and
                        // product_flat, which is itself a JSON array string.
                        String adapterstr = json.getString("data");
                        Log.e("testing", "adapter value=" + adapterstr);
                        JSONArray responcearray = new JSONArray(adapterstr);
                        Log.e("testing", "responcearray value=" + responcearray);

                        for (int j = 0; j < responcearray.length(); j++) {

                            HashMap<String, String> add;
                            JSONObject adapterobject = responcearray.getJSONObject(j);

                            add = new HashMap<String, String>();

                            Entity_SearchProducts product = new Entity_SearchProducts();


                            product.setId(adapterobject.optString("id"));

                            String flat = adapterobject.getString("product_flat");
                            JSONArray flatarray = new JSONArray(flat);
                            Log.e("testing", "responcearray value=" + flatarray);
                            // Each pass overwrites the category name, so the last entry wins:
                            // names ["A","B"] leave "B". An empty array leaves the name unset.
                            for (int k = 0; k < flatarray.length(); k++) {
                                product.setCategoryname(flatarray.getJSONObject(k).optString("name"));
                            }

                            // An element is added only after its product_flat parses, so a failure
                            // at element j keeps elements 0 to j-1.
                            allItemsproducts.add(product);

                        }

                    }
                } catch (JSONException e) {

                    // Parse errors are only printed, and status keeps whatever value it had
                    // reached.
                    e.printStackTrace();
                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(String args) {
            super.onPostExecute(args);
            // A screen closed or rotated meanwhile took this dialog's window with it.
            if (isDestroyed()) {
                return;
            }
            pDialog.dismiss();

            // A null, blank or literal "null" status changes no views, so earlier results stay on
            // screen.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {

                if (status.equals("success")) {

                    // Success with zero items hides the list and shows the empty-state text.
                    if (allItemsproducts.size()==0){
                        recyclerproducts.setVisibility(View.GONE);
                        xTvProduct.setVisibility(View.VISIBLE);
                    }else{
                        recyclerproducts.setVisibility(View.VISIBLE);
                        products_Adapter = new Adapter_SearchProducts(
                                Activity_SearchProducts.this, allItemsproducts, mCallback2);
                        recyclerproducts.setAdapter(products_Adapter);
                        xTvProduct.setVisibility(View.GONE);
                    }

                } else {

                    // Any non-success status toasts the server message. The list is always empty
                    // here because items are added only on success, so an empty adapter is bound
                    // and then hidden.
                    Toast.makeText(Activity_SearchProducts.this,strmessage,Toast.LENGTH_SHORT).show();

                    products_Adapter = new Adapter_SearchProducts(
                            Activity_SearchProducts.this, allItemsproducts, mCallback2);
                    recyclerproducts.setAdapter(products_Adapter);
                    recyclerproducts.setVisibility(View.GONE);
                    xTvProduct.setVisibility(View.VISIBLE);

                }
            }

        }
    }


}
