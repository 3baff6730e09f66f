/*
 * Shows one product's details and lets the user pick a size and add it to the cart. onCreate binds
 * the views, wires the clicks and reads the user and product ids from shared preferences. It then
 * starts LoadProductDetails, which fetches the product in the background and fills shared fields
 * (world, worldlist, images and the text values). Its onPostExecute copies those fields into the
 * views on the UI thread. Choosing a spinner row copies that size's values into the ccate_ fields,
 * and add to cart starts LoadAddtocart, which sends ccate_size with the same two ids.
 */
package com.solvatro.mediaadvisor.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Entity.Pojo_sizes;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the one click listener for the back row, floating button, product image and add-to-cart
 * label, and onClick tells them apart by view id.
 */
public class Activity_ProductDetails extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    FloatingActionButton mFloating;
    JSONParser jsonParser = new JSONParser();
    /**
     * The activity-level dialog is set up in mInitObjects, but the two tasks each create and show
     * their own dialog instead.
     */
    ProgressDialog pDialog;
    ImageView product_image,butincrement,butdecrement;
    TextView textsku,texttitle,textdesc,textsize,textaddtocart,offer_price_text,product_quantity_text;
    RelativeLayout relativelayoutmain;

    String userId;
    String jsonname;
    /**
     * Every image URL from the detail response, in response order; the whole list is handed to the
     * gallery screen.
     */
    ArrayList<String> images = new ArrayList<String>();
    String jsonproductdesc;
    /**
     * One Pojo_sizes per size entry; index i here matches index i in worldlist and spinner row i.
     */
    ArrayList<Pojo_sizes> world;
    String jsonsku;
    String jsonimage;
    /**
     * Size labels shown by the spinner, filled in the same loop as world so both lists keep the
     * same length and order.
     */
    ArrayList<String> worldlist;
    Spinner spinsize;

    /**
     * The ccate_ fields hold the size last picked in the spinner; only ccate_size is sent by
     * LoadAddtocart, and it stays null until a row is selected.
     */
    String ccate_id;
    String ccate_name;
    String ccate_price;
    JSONArray jsonarray;
    JSONObject jsonobject;
    String qty;
    int currentNos;
    String categoryprodid;
    String ccate_size;
    String ccate_productidsize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // mInitWidgets must run first, because mInitObjects configures pDialog and attaches
        // listeners to the views found there.
        mInitWidgets();
        mInitObjects();
        // setValues runs before the task starts, so userId and categoryprodid are already set when
        // doInBackground builds its parameters.
        setValues();


        new LoadProductDetails().execute();
    }

    private void mInitWidgets() {
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        pDialog = new ProgressDialog(this);
        mFloating = findViewById(R.id.xFloating);
        product_image = (ImageView)findViewById(R.id.product_image);
        textsku = (TextView) findViewById(R.id.textsku);
        texttitle = (TextView) findViewById(R.id.texttitle);
        textdesc = (TextView) findViewById(R.id.textdesc);
        textsize = (TextView) findViewById(R.id.textsize);
        offer_price_text = (TextView) findViewById(R.id.offer_price_text);
        textaddtocart = (TextView) findViewById(R.id.textaddtocart);
        product_quantity_text = (TextView) findViewById(R.id.product_quantity_text);
        butdecrement = (ImageView)findViewById(R.id.butdecrement);
        butincrement = (ImageView)findViewById(R.id.butincrement);
        relativelayoutmain = (RelativeLayout) findViewById(R.id.relativelayoutmain);
        // Hidden until the detail request reports success, so a failed load leaves the product
        // area blank.
        relativelayoutmain.setVisibility(View.GONE);
        spinsize = (Spinner) findViewById(R.id.spinsize);
    }

    private void mInitObjects() {
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);

        mRelayBack.setOnClickListener(this);
       mFloating.setOnClickListener(this);
       product_image.setOnClickListener(this);
       textaddtocart.setOnClickListener(this);
    }

    /**
     * Reads the stored user id, which both background tasks send as "user_id", and the product id
     * Adapter_SearchProducts stored, which both send as "product_id".
     */
    private void setValues() {
        SharedPreferences prefregister = this.getSharedPreferences("registerUser", Context.MODE_PRIVATE);
        userId = prefregister.getString("userId", "");
        categoryprodid = getSharedPreferences("categoryprodid", Context.MODE_PRIVATE).getString("categoryprodid", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_image:
                // Opens the gallery only once at least one image URL has loaded; before the
                // request finishes, or when it returns no images, the tap does nothing.
                if (images != null && images.size() != 0) {
                    Intent inttextimage = new Intent(Activity_ProductDetails.this, Gallery_Images.class);
                    inttextimage.putStringArrayListExtra("images", images);
                    Log.e("testing12345", "images=====multiple image" + images);
                    startActivity(inttextimage);
                }
                break;
            case R.id.textaddtocart:
                // Each tap starts a new request, which sends whatever size ccate_size holds at
                // that moment.
                new Activity_ProductDetails.LoadAddtocart().execute();
                break;
            case R.id.xFloating:
                // The smsto URI addresses a single number, and the Homepagewhatsappmsg string is
                // prefilled as the sms_body extra.
                String url = "smsto:"+"5555550100";
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                sendIntent.putExtra("sms_body", getResources().getString(R.string.Homepagewhatsappmsg));
                // setPackage limits the send to that one app package rather than letting the
                // system pick a handler.
                sendIntent.setPackage("com.whatsapp"); // Whats app package

                startActivity(sendIntent);
                break;
            case R.id.xRelayBack:
                finish();
                break;
        }
    }

    /**
     * Fetches the product detail with a GET request and parses it into the activity's fields off
     * the UI thread; onPostExecute then fills the views and the size spinner.
     */
    class LoadProductDetails extends AsyncTask<String, String, String> {
        String strcode, strtype, strresponse,strmessage, response, status;
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_ProductDetails.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            // Fresh size lists on each run, so sizes from an earlier load do not remain in world
            // or worldlist.
            world = new ArrayList<Pojo_sizes>();
            worldlist = new ArrayList<String>();
            // Building Parameters
            List<NameValuePair> userpramas = new ArrayList<NameValuePair>();
            userpramas.add(new BasicNameValuePair("user_id", userId));
            userpramas.add(new BasicNameValuePair("product_id", categoryprodid ));

            // If the request yields null, all parsing is skipped and status stays null, so
            // onPostExecute changes nothing on screen.
            JSONObject json = jsonParser.makeHttpRequest("https://shop.example/api/rest/product/detail", "GET", userpramas);

            Log.e("testing", "userpramas result = " + userpramas);
            Log.e("testing", "json result = " + json);

            if (json != null) {
                Log.e("testing", "jon2222222222222");
                try {
                    status = json.getString("status");
                    strresponse = json.getString("response");


                    // The response field holds a JSON object as a string, so it is parsed again to
                    // read code, type and message.
                    JSONObject jsonobjresponse = new JSONObject(strresponse);
                    strcode = jsonobjresponse.getString("code");
                    strtype = jsonobjresponse.getString("type");
                    strmessage = jsonobjresponse.getString("message");
                    // Only a status of exactly "success" leads on to reading data; for any other
                    // status only code, type and message are read.
                    if (status.equals("success")) {

                        status = json.getString("status");
                        strresponse = json.getString("response");

                        // data is also a nested JSON string, holding sku, product_flat and images.
                        String data = json.getString("data");
                        Log.e("testing", "adapter value=" + data);
                        JSONObject jsondata = new JSONObject(data);
                        jsonsku = jsondata.getString("sku");


                        String productflat = jsondata.getString("product_flat");
                        Log.e("testing", "adapter value=" + productflat);

                        JSONArray responcearrayproductflat = new JSONArray(productflat);

                        Log.e("testing", "responcearray value=" + responcearrayproductflat);
                        // Each product_flat entry overwrites jsonname and jsonproductdesc, so with
                        // several entries the last entry's name and description are shown, while
                        // the sizes of every entry are appended.
                        for (int i = 0; i < responcearrayproductflat.length(); i++) {
                            JSONObject elem = responcearrayproductflat.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<String, String>();
                            jsonname = elem.getString("name");
                            jsonproductdesc = elem.getString("product_description");

                            String sizes = elem.getString("sizes");
                            Log.e("testing", "adapter sizes value=" + sizes);

                            JSONArray responcearraysizes = new JSONArray(sizes);

                            Log.e("testing", "responcearraysizes value=" + responcearraysizes);
                            // For sizes [{"size_label":"S"},{"size_label":"M"}] this adds two
                            // Pojo_sizes to world and "S","M" to worldlist, so spinner row 1 later
                            // maps to world.get(1).
                            for (int y = 0; y < responcearraysizes.length(); y++) {


                                JSONObject sizesdetail = responcearraysizes.getJSONObject(y);

                                Pojo_sizes obj_profile = new Pojo_sizes();
                                // optString returns an empty string for a missing key instead of
                                // throwing, so an incomplete size entry is still listed.
                                obj_profile.setId(sizesdetail.optString("id"));
                                obj_profile.setProductid(sizesdetail.optString("product_id"));
                                obj_profile.setName(sizesdetail.optString("size_label"));
                                obj_profile.setPrice(sizesdetail.optString("price"));
                                obj_profile.setSize(sizesdetail.optString("size"));
                                obj_profile.setProductname(sizesdetail.optString("name"));
                                world.add(obj_profile);
                                worldlist.add(sizesdetail.optString("size_label"));
                                // Only logs every key and value of the size entry; no state
                                // changes here.
                                Iterator iterator = sizesdetail.keys();
                                while (iterator.hasNext()) {
                                    String key = (String) iterator.next();
                                    System.out.println("Key :" + key + "  Value :" + sizesdetail.get(key));
                                    Log.e("testing", "Key :" + key + "  Value :" + sizesdetail.get(key));

                                }

                            }
                        }
                        String imagesvalue = jsondata.getString("images");
                        Log.e("testing", "adapter images value=" + imagesvalue);

                        JSONArray responcearrayimages = new JSONArray(imagesvalue);

                        Log.e("testing", "responcearray images value=" + responcearrayimages);
                        for (int i = 0; i < responcearrayimages.length(); i++) {
                            JSONObject elem = responcearrayimages.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<String, String>();
                            // Only the first URL is kept in jsonimage; with three images,
                            // jsonimage is the first URL and images receives all three.
                            if (i == 0) {
                                jsonimage = elem.getString("url");
                            }

                            images.add(elem.getString("url"));
                        }


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Runs on the UI thread after doInBackground, so the fields written there are ready; a
            // missing or blank status, or the text "null" that getString gives for a JSON null,
            // leaves the screen unchanged.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {

                if (status.equals("success")) {
                        relativelayoutmain.setVisibility(View.VISIBLE);
                        textsku.setText(jsonsku);
                        texttitle.setText(jsonname);
                    // The description is rendered as HTML only when it is non-blank and not the
                    // text "null"; otherwise textdesc keeps its layout text.
                    if (jsonproductdesc != null && jsonproductdesc.trim().length() != 0 && !jsonproductdesc.trim().equals("null")) {
                        textdesc.setText(Html.fromHtml(jsonproductdesc));
                    }

                        product_image.setImageResource(R.drawable.roundedlogo);
                        if (jsonimage != null && jsonimage.length() != 0) {
                            product_image.setImageResource(R.drawable.roundedlogo);
                        }


                    // With no sizes the spinner is hidden, but an empty adapter is still attached
                    // below.
                    if (worldlist.size() == 0) {
                        spinsize.setVisibility(View.GONE);
                    }
                    final ArrayAdapter<String> adapter = new
                            ArrayAdapter<String>(Activity_ProductDetails.this, R.layout.spinner_item, worldlist);

                    spinsize.setAdapter(adapter);

                    // A Spinner reports its initial row as selected once the adapter is set, so
                    // the first size fills the size, price and title labels without a tap.
                    spinsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View selectedView,
                                                   int position, long id) {
                            // When the selected label differs from ccate_name, the Pojo_sizes at
                            // the same position is copied; this depends on world and worldlist
                            // sharing one order.
                            if (spinsize.getSelectedItem() != ccate_name) {
                                ccate_id = world.get(position).getId();
                                ccate_name = world.get(position).getName();
                                ccate_price = world.get(position).getPrice();
                                ccate_size = world.get(position).getSize();
                                ccate_productidsize = world.get(position).getProductid();
                                Log.e("ugender", "capartmentid_id = " + ccate_id);
                                Log.e("ugender", "capartmentid_name = " + ccate_name);
                                Log.e("ugender", "capartmentid_price = " + ccate_price);
                                textsize.setText(ccate_name);
                                // The price is appended to the Rs string resource; for a price of
                                // "120" the label shows that prefix followed by 120.
                                offer_price_text.setText(getResources().getString(R.string.Rs) + ccate_price);
                                // The title switches to the size entry's own name, replacing the
                                // product_flat name set earlier.
                                texttitle.setText(world.get(position).getProductname());
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Posts the user, product and chosen size to the cart store endpoint. On "success" it shows
     * the server message and leaves the screen. Otherwise it only shows the message.
     */
    class LoadAddtocart extends AsyncTask<String, String, String> {
        String strcode, strtype, strresponse,strmessage, response, status;
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_ProductDetails.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            world = new ArrayList<Pojo_sizes>();
            worldlist = new ArrayList<String>();
            // Building Parameters
            List<NameValuePair> userpramas = new ArrayList<NameValuePair>();
            userpramas.add(new BasicNameValuePair("user_id", userId));
            userpramas.add(new BasicNameValuePair("product_id", categoryprodid ));
            // size carries ccate_size from the last spinner selection.
            userpramas.add(new BasicNameValuePair("size", ccate_size));
            JSONObject json = jsonParser.makeHttpRequest("https://shop.example/api/rest/cart/store", "POST", userpramas);

            Log.e("testing", "userpramas result = " + userpramas);
            Log.e("testing", "json result = " + json);

            if (json != null) {
                Log.e("testing", "jon2222222222222");
                try {
                    status = json.getString("status");
                    strresponse = json.getString("response");


                    JSONObject jsonobjresponse = new JSONObject(strresponse);
                    strcode = jsonobjresponse.getString("code");
                    strtype = jsonobjresponse.getString("type");
                    strmessage = jsonobjresponse.getString("message");
                    if (status.equals("success")) {

                        status = json.getString("status");
                        strresponse = json.getString("response");

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Same guard as the detail task: when the request failed or status could not be read,
            // no toast is shown at all.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {

                if (status.equals("success")) {
                        Toast.makeText(Activity_ProductDetails.this,strmessage,Toast.LENGTH_SHORT).show();
                        Activity_ProductDetails.this.onBackPressed();
                }else{
                    Toast.makeText(Activity_ProductDetails.this,strmessage,Toast.LENGTH_SHORT).show();

                }
            }
        }
    }
}
