/*
 * Collects the key names for the payment gateway request fields, covering billing and delivery
 * details, the encrypted value, merchant and order ids, and the callback addresses. Each constant
 * is only the literal key string; values are paired with these keys elsewhere.
 */
package com.solvatro.mediaadvisor.Utilities;

/**
 * All keys are lowercase with underscores, and a typo in one changes the field name the gateway
 * receives.
 */
public class AvenuesParams{
	public static final String ACCESS_CODE = "access_code";
	public static final String AMOUNT  ="amount";
	public static final String BILLING_ADDRESS = "billing_address";
	public static final String BILLING_CITY = "billing_city";
	public static final String BILLING_COUNTRY = "billing_country";
	public static final String BILLING_EMAIL = "billing_email";
	public static final String BILLING_NAME = "billing_name";
	public static final String BILLING_STATE = "billing_state";
	public static final String BILLING_TEL = "billing_tel";
	public static final String BILLING_ZIP = "billing_zip";
	public static final String CANCEL_URL = "cancel_url";
	public static final String COMMAND = "command";
	public static final String CURRENCY = "currency";
	public static final String DELIVERY_ADDRESS = "delivery_address";
	public static final String DELIVERY_CITY = "delivery_city";
	public static final String DELIVERY_COUNTRY = "delivery_country";
	public static final String DELIVERY_NAME = "delivery_name";
	public static final String DELIVERY_STATE = "delivery_state";
	public static final String DELIVERY_TEL = "delivery_tel";
	public static final String DELIVERY_ZIP = "delivery_zip";
	public static final String ENC_VAL = "enc_val";
	public static final String MERCHANT_ID = "merchant_id";
	public static final String MERCHANT_PARAM1 = "merchant_param1";
	public static final String MERCHANT_PARAM2 = "merchant_param2";
	public static final String ORDER_ID  = "order_id";
	public static final String REDIRECT_URL = "redirect_url";
	public static final String RSA_KEY_URL ="rsa_key_url";
}
