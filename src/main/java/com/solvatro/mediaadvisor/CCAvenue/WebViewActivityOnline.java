/*
 * Runs an online payment in a WebView. First it encrypts the amount and currency with a key
 * fetched from a URL. It then posts that value, with merchant and order fields from the launching
 * Intent, to the payment gateway. When a page on the response handler path finishes loading,
 * injected JavaScript hands its HTML to MyJavaScriptInterface, which copies the result table into
 * this activity's string fields. TopTrend posts those fields to the app's server and, on an
 * order_success reply, shows a dialog that restarts MainActivity. Order matters: setValues must
 * set mainIntent before RenderView reads its extras, and encVal must be set before the post body
 * is built.
 */
package com.solvatro.mediaadvisor.CCAvenue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;
import com.solvatro.mediaadvisor.Utilities.LoadingDialog;
import com.solvatro.mediaadvisor.Utilities.RSAUtility;
import com.solvatro.mediaadvisor.Utilities.ServiceUtility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewActivityOnline extends AppCompatActivity {

	/**
	 * These fields hold the payment result that processHTML copies from the response table and
	 * TopTrend sends to the server. userid is read from preferences in setValues.
	 */
	String order_number,strorderstatus,strbankrefno,strfailuremessage,strpaymentmode,strcardname,
			strstatuscode,strstatusmessage,strtransactionid,strcurrency,stramount,strresponsecode,userid;
	/**
	 * vResponse holds the key text fetched by RenderView. encVal holds the amount and currency
	 * encrypted with that key.
	 */
	String vResponse;
	String encVal;
    Intent mainIntent;
	JSONParser jsonParser = new JSONParser();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webviewonline);
		// setValues must run first because RenderView's background step reads mainIntent extras.
		setValues();
		new RenderView().execute();
	}

	private void setValues()
	{
		SharedPreferences preferences = getSharedPreferences( "registerUser",
				MODE_PRIVATE);
		// The value is empty when no user id has been stored under "userId".
		userid = preferences.getString("userId", "");

		mainIntent = getIntent();

		}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Sends the collected payment result to the app's server, then shows an order-success dialog
	 * when the reply confirms it. Results pass from doInBackground to onPostExecute through the
	 * task's fields, not through its return value.
	 */
	public class TopTrend extends AsyncTask<String, String, String>
	{

		private ProgressDialog pDialog;
		String message, status, responce, Result, strresponse, strcode, strtype, strmessage,childs,headers;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(WebViewActivityOnline.this);
			pDialog.setMessage("Loading");
			pDialog.setIndeterminate(false);
			// The dialog cannot be cancelled, so the user cannot dismiss it while the request is
			// running.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args)
		{
			Integer value = 0;
			List<NameValuePair> userpramas = new ArrayList<NameValuePair>();
			Log.e("testing","jsonParser startedkljhk");

			// Each value is whatever processHTML last stored in the matching field.
			userpramas.add(new BasicNameValuePair("transaction_id",strtransactionid));
			// The order id comes from the launching Intent, not from the response page.
			userpramas.add(new BasicNameValuePair("order_id",mainIntent.getStringExtra("order_id")));
			userpramas.add(new BasicNameValuePair("order_number",order_number));
			userpramas.add(new BasicNameValuePair("bank_reference_number",strbankrefno));
			userpramas.add(new BasicNameValuePair("ccavenue_payment_status",strorderstatus));
			userpramas.add(new BasicNameValuePair("ccavenue_failure_message",strfailuremessage));
			userpramas.add(new BasicNameValuePair("ccavenue_payment_mode",strpaymentmode));
			userpramas.add(new BasicNameValuePair("status_code",strstatuscode));
			userpramas.add(new BasicNameValuePair("card_name",strcardname));
			userpramas.add(new BasicNameValuePair("ccavenue_status_message",strstatusmessage));
			userpramas.add(new BasicNameValuePair("currency",strcurrency));
			userpramas.add(new BasicNameValuePair("response_code",strresponsecode));
			Log.e("testing","userpramas = "+userpramas);

			JSONObject json = jsonParser.makeHttpRequest("https://payments.example/api/payment_api/order/online_payment/payment",
					"POST", userpramas);

			Log.e("testing","jsonParser"+json);

			// When no JSON came back, status stays null and onPostExecute only dismisses the
			// dialog.
			if (json == null)
			{

				Log.e("testing","jon11111111111111111");
			} else {
				Log.e("testing","jon2222222222222");
				try {

					// The "response" value is itself a JSON string and is parsed a second time.
					// For example, a response of {"code":..,"type":"order_success","message":..}
					// yields strtype "order_success".
					status = json.getString("status");
					strresponse = json.getString("response");
					JSONObject jsonObject = new JSONObject(strresponse);
					 strcode = jsonObject.getString("code");
					 strtype = jsonObject.getString("type");
					 strmessage = jsonObject.getString("message");
				} catch (JSONException e) {
				e.printStackTrace();
				}
			}
			return responce;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg)
		{
			super.onPostExecute(strFromDoInBg);
			pDialog.dismiss();

			// Only a "success" status with type order_success shows the dialog. Any other reply
			// just closes the progress dialog.
			if (status != null && status.length() != 0 && status.equals("success"))
			{

				if ((strresponse != null && strresponse.length() != 0)&&strtype.equals("order_success")) {
					Toast.makeText(WebViewActivityOnline.this, message, Toast.LENGTH_SHORT).show();

					AlertDialog alertDialog = new AlertDialog.Builder(WebViewActivityOnline.this).create();

					alertDialog.setTitle("Order Success");
					alertDialog.setCancelable(false);
					alertDialog.setMessage("Your Order Successful");
					alertDialog.setIcon(R.drawable.tick);

					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(WebViewActivityOnline.this, MainActivity.class);
							// set the new task and clear flags
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
									| Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
					});

					alertDialog.show();
				}
			}
		}
	}


	/**
	 * Fetches the key and encrypts the amount and currency in the background. Back on the main
	 * thread it sets up the WebView and posts the order to the gateway.
	 */
	private class RenderView extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			LoadingDialog.showLoadingDialog(WebViewActivityOnline.this, "Loading...");
		}

		@Override
		protected Void doInBackground(Void... arg0)
		{
			StringBuffer vEncVal = new StringBuffer("");
			// Amount and currency travel only inside the encrypted value, not in the plain post
			// body.
			vEncVal.append(ServiceUtility.addToPostParams("amount",mainIntent.getStringExtra("amount")));
			vEncVal.append(ServiceUtility.addToPostParams("currency", mainIntent.getStringExtra("currency")));
			try {
				// ignoreContentType lets Jsoup accept a non-HTML body such as plain key text. On
				// an IOException, vResponse stays null.
				vResponse = Jsoup.connect(mainIntent.getStringExtra("rsa_key_url")).ignoreContentType(true).execute().body();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Log.e("testing","vEncccVal = "+vResponse);
			// The final character of the joined parameters is cut off before encrypting with the
			// fetched key.
			encVal = RSAUtility.encrypt(vEncVal.substring(0,vEncVal.length()-1), vResponse);
			Log.e("testing", "vEncVal = " + encVal);


			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			Log.e("testing", "result=== "+result);
			LoadingDialog.cancelLoading();
			// onPostExecute runs on the main thread, which WebView setup requires.
			final WebView webview = (WebView) findViewById(R.id.webview);
			// JavaScript must be on for the javascript: URL injected in onPageFinished to run.
			webview.getSettings().setJavaScriptEnabled(true);
			Log.e("testing", "test 1=== ");

			// Reads the payment response table from the loaded page and reports it to the server
			class MyJavaScriptInterface
			{
				/**
				 * The annotation is what exposes this method to page script on current Android
				 * versions.
				 */
				@JavascriptInterface
				public void processHTML(String html)
				{
					Log.e("testing", "html ============= " + html);

					// Each table row is read as a label cell followed by a value cell. Every tr
					// must therefore hold at least two td cells. For example,
					// <tr><td>order_status</td><td>Success</td></tr> sets strorderstatus to
					// "Success".
					Elements data = Jsoup.parse(html).select("tr");

					for(Element e : data)
					{
						Elements data_inner = e.select("td");

						String type = data_inner.get(0).text();
						String value = data_inner.get(1).text();

						// order_id is only logged; the id sent to the server comes from the
						// Intent.
						if(type.equals("order_id")) {
							Log.e("testing", "order_id = " + value);
						}
						else if(type.equals("status_message")) {
							Log.e("testing", "status_message = " + value);
							strstatusmessage = value;
						}
						else if(type.equals("tracking_id")) {
							Log.e("testing", "tracking_id = " + value);
							strtransactionid=value;
						}
						else if(type.equals("order_status")) {
							Log.e("testing", "order_status = " + value);
							strorderstatus=value;
						}
						else if(type.equals("bank_ref_no")) {
							Log.e("testing", "bank_ref_no = " + value);
							strbankrefno=value;
						}
						else if(type.equals("failure_message"))
						{
							Log.e("testing","failure_message = " +value);
							strfailuremessage=value;
						}
						else if(type.equals("payment_mode"))
						{
							Log.e("testing","payment_mode = " +value);
							strpaymentmode=value;
						}
						else if(type.equals("card_name"))
						{
							Log.e("testing","card_name = " +value);
							strcardname = value;
						}
						else if(type.equals("status_code"))
						{
							Log.e("testing","status_code = " +value);
							strstatuscode = value;
						}
						else if(type.equals("currency"))
						{
							Log.e("testing","currency = " +value);
							strcurrency = value;
						}
						else if(type.equals("amount"))
						{
							Log.e("testing","amount = " + value);
							stramount = value;
						}
						else if(type.equals("response_code"))
						{
							Log.e("testing","response_code = " + value);
							strresponsecode = value;
						}
						else if(type.equals("status_message"))
						{
							Log.e("testing","response_code = " + value);
							strstatusmessage = value;
						}
					}

					// This check only logs, and the first match wins. A page containing both
					// "Failure" and "Success" is logged as declined.
					if(html.indexOf("Failure")!=-1)
					{
						Log.e("testing","Transaction Declined! == ");
					}
					else if(html.indexOf("Success")!=-1)
					{
						Log.e("testing","Transaction Successful! == ");
					}
					else if(html.indexOf("Aborted")!=-1)
					{
						Log.e("testing","Transaction Cancelled!== ");
						Log.e("testing","Transaction Cancelled!== ");
					}
					else
					{
						Log.e("testing","Status Not Known! ");
					}
					// The page's script calls this on the WebView's own thread; the report starts on the main one.
					runOnUiThread(() -> {
						// The comparison is case-sensitive. Both branches start TopTrend; the
						// non-success branch also shows the status in a toast.
						if(strorderstatus.equals("Success"))
						{
							new TopTrend().execute();
						}
						else{
							Toast.makeText(WebViewActivityOnline.this,strorderstatus,Toast.LENGTH_SHORT).show();
							new TopTrend().execute();
						}
					});
				}
			}

			// The name "HTMLOUT" must match the window.HTMLOUT object used by the script in
			// onPageFinished.
			webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

			webview.setWebViewClient(new WebViewClient()
			{
				public void onPageFinished(WebView view, String url)
				{
					super.onPageFinished(webview, url);
					LoadingDialog.cancelLoading();
					Log.e("testing", "test 2=== ");
					// Every finished page hides the loading dialog, but only the response handler
					// page triggers extraction.
					if(url.indexOf("/ccavResponseHandler.php") != -1)
					{
						Log.e("testing", "test 4=== ");
						// The document's inner HTML is wrapped in head tags and passed as a string
						// argument to processHTML.
						webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
						Log.e("testing", "test 5=== ");
					}
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon)
				{
					super.onPageStarted(view, url, favicon);
					// Each navigation shows the loading dialog again, and onPageFinished hides it.
					LoadingDialog.showLoadingDialog(WebViewActivityOnline.this, "Loading...");
					Log.e("testing", "test 3=== ");
				}
			});
			try {
				// The body is form-encoded, with each value URL-encoded as UTF-8. After encoding
				// the text is plain ASCII, so getBytes with the default charset gives the same
				// bytes.
				String	 vPostParams = 	"access_code="+URLEncoder.encode(mainIntent.getStringExtra("access_code"),"UTF-8")+
						"&merchant_id="+URLEncoder.encode(mainIntent.getStringExtra("merchant_id"),"UTF-8")+
						"&order_id="+URLEncoder.encode(mainIntent.getStringExtra("order_id"),"UTF-8")+
						"&redirect_url="+URLEncoder.encode(mainIntent.getStringExtra("redirect_url"),"UTF-8")+
						"&cancel_url="+URLEncoder.encode(mainIntent.getStringExtra("cancel_url"),"UTF-8")+
						"&enc_val="+URLEncoder.encode(encVal,"UTF-8");

				Log.e("testing", "postData   = "+vPostParams);

				// postUrl sends the body as a POST. The gateway's later pages then pass through
				// the WebViewClient above.
				webview.postUrl("https://secure.ccavenue.com/transaction/initTrans", vPostParams.getBytes());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows an error dialog whose OK button finishes this activity. Newlines are stripped from the
	 * message first, so "Bad\nkey" is shown as "Badkey".
	 */
	public void show_alert(String s) {
		AlertDialog ad = new AlertDialog.Builder(this).create();

		ad.setTitle("Error!!!");
		if (s.contains("\n")) {
			s = s.replaceAll("\\\n", "");
		}
		ad.setMessage(s);
		ad.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						WebViewActivityOnline.this.finish();
					}
				});
		ad.show();

	}
}
