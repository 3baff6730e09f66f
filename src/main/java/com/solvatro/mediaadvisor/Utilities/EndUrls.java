/*
 * Holds fixed absolute endpoint addresses and, next to each, the form or query key names for
 * building requests to it by hand, grouped per endpoint. Most addresses are APIURL plus a path,
 * and several match paths that Api declares relatively, so the same server is reached both ways.
 * The gateway entries hold merchant settings and the RSA, redirect and cancel addresses for the
 * package and enquiry flows. The one mutable member, value, is static state that any class can
 * read or overwrite.
 */
package com.solvatro.mediaadvisor.Utilities;

public class EndUrls
{
    /**
     * Equals APIURL followed by the path that Api.bannerImages requests.
     */
    public static final String BannerList_URL="https://api-host.example/api/component/banner/list";

    /**
     * Base prefix for the api endpoints here; it ends with a slash, so relative paths such as
     * those in Api append directly.
     */
    public static final String APIURL="https://api-host.example/api/";
    /**
     * Host root without the api segment; the CCAvenue_ gateway scripts sit under this root
     * instead.
     */
    public static final String APIURLCCAvenue="https://api-host.example/";

    /**
     * About-us, privacy policy and terms share this one address; the page returned is chosen by
     * the value sent under the content_key name.
     */
    public static final String Aboutus_URL="https://api-host.example/api/content_manager/get_content";
    /**
     * Holds the parameter name only, not the content key value.
     */
    public static final String Aboutus_content_key="content_key";

    /**
     * Identical to Aboutus_URL, so only the value sent under content_key tells the requests apart.
     */
    public static final String Privacypolicy_URL="https://api-host.example/api/content_manager/get_content";
    public static final String Privacypolicy_content_key="content_key";

    public static final String TermsandConditions_URL="https://api-host.example/api/content_manager/get_content";
    public static final String TermsandConditions_content_key="content_key";

    public static final String Get_CartList_user_id="user_id";
    /**
     * Same path that Api.cartList posts to.
     */
    public static final String GetCartList_URL="https://api-host.example/api/rest/cart/list";

    public static final String Get_Addtocart_user_id="user_id";
    public static final String GetAddtocart_product_id="product_id";
    public static final String GetAddtocart_size="size";
    public static final String GetAddtocart_quantity="quantity";
    public static final String GetAddtocart_amount="amount";
    /**
     * Same store path as Api.AddtocartJson and Api.UpdatecartJson; the five key names above mirror
     * that call's fields except id.
     */
    public static final String GetAddtocart_URL="https://api-host.example/api/rest/cart/store";

    public static final String Get_CartTotal_user_id="user_id";
    /**
     * Cart total has no counterpart in Api, so this address and key are the only way to reach it
     * shown here.
     */
    public static final String GetCartTotal_URL="https://api-host.example/api/rest/cart/total";

    public static final String LoginOTP_URL="https://api-host.example/api/user/login_otp";
    public static final String LoginOTP_URL_phone="phone";
    /**
     * The OTP is sent under reg_otp, next to the phone number under phone.
     */
    public static final String LoginOTP_URL_OTP="reg_otp";

    public static final String GetAddressList_id="user_id";
    /**
     * Path ends in list, while Api.addressList uses list_address.
     */
    public static final String GetAddressList_URL="https://api-host.example/api/user/address/list";

    public static final String PostEnquiry_user_id="user_id";
    public static final String PostEnquiry_address_id="address_id";
    public static final String PostEnquiry_URL="https://api-host.example/api/rest/enquiries/post";

    public static final String Get_EnquiryDetails_user_id="user_id";
    public static final String Get_EnquiryDetails_enquiry_id="enquiry_id";
    /**
     * Needs both user_id and enquiry_id, unlike the enquiry list, which takes only user_id.
     */
    public static final String GetEnquiryDetails_URL="https://api-host.example/api/rest/enquiries/details";

    public static final String Get_EnquiryList_user_id="user_id";
    public static final String GetEnquiryList_URL="https://api-host.example/api/rest/enquiries/list";

    public static final String Get_ProductDetails_user_id="user_id";
    public static final String GetProductDetails_product_id="product_id";
    public static final String GetProductDetails_URL="https://api-host.example/api/rest/product/detail";

    public static final String Get_OrderDetails_order_id="order_id";
    public static final String GetOrderDetails_URL="https://api-host.example/api/rest/order/order_detail";

    public static final String Get_OrderList_user_id="user_id";
    public static final String GetOrderList_URL="https://api-host.example/api/rest/order/list";

    public static final String Get_OrderCancel_id="id";
    public static final String Get_OrderCancel_reason="reason";
    public static final String Get_OrderCancel_user_id="user_id";
    /**
     * Cancellation sends the order id under the key id, along with reason and user_id.
     */
    public static final String GetOrderCancel_URL="https://api-host.example/api/rest/order/cancel";

    public static final String GetPackageList_user_id="user_id";
    /**
     * Same path that Api.membershipPackageList posts to.
     */
    public static final String GetPackageList_URL="https://api-host.example/api/rest/packages/list";

    public static final String DeleteAddress_id="id";
    public static final String DeleteAddress_URL="https://api-host.example/api/user/address/remove";

    public static final String GetPaymentAddress_user_id="user_id";
    /**
     * Sits directly under the api prefix with no rest or user segment.
     */
    public static final String GetPaymentAddress_URL="https://api-host.example/api/address";

    public static final String Get_StoreOrder_user_id="user_id";
    public static final String Get_StoreOrder_delivery_address_id="delivery_address_id";
    public static final String Get_StoreOrder_payment_mode_id="payment_mode_id";
    public static final String Get_StoreOrder_coupon_price="coupon_price";
    public static final String Get_StoreOrder_shipping_price="shipping_price";
    public static final String Get_StoreOrder_credits_price="credits_price";
    public static final String Get_StoreOrder_gst="gst";
    /**
     * Same address as POSTOrderPayment_URL; the two groups of keys above each are alternative
     * field sets for one endpoint.
     */
    public static final String GetStoreOrder_URL="https://api-host.example/api/rest/order/store";

    public static final String GetSearchProductlist_user_id="user_id";
    public static final String GetSearchProductlist_search_param="search_param";
    public static final String GetSearchProductlist_URL="https://api-host.example/api/rest/product/search";

    public static final String POSTOrderPayment_user_id="user_id";
    public static final String POSTOrderPayment_payment_mode_id="payment_mode_id";
    public static final String POSTOrderPayment_delivery_address_id="delivery_address_id";
    public static final String POSTOrderPayment_amount="amount";
    public static final String POSTOrderPayment_enquiry_id="enquiry_id";
    public static final String POSTOrderPayment_transaction_id="transaction_id";
    public static final String POSTOrderPayment_photo="photo";
    /**
     * Unlike the StoreOrder keys, this set includes enquiry_id, transaction_id and photo.
     */
    public static final String POSTOrderPayment_URL="https://api-host.example/api/rest/order/store";


    public static final String POSTPackagePayment_user_id="user_id";
    public static final String POSTPackagePayment_photo="photo";
    public static final String POSTPackagePayment_amount="amount";
    public static final String POSTPackagePayment_transaction_id="transaction_id";
    /**
     * Constant named member_id but its value is package_id, so that is the key actually sent.
     */
    public static final String POSTPackagePayment_member_id="package_id";
    public static final String POSTPackagePayment_URL="https://api-host.example/api/rest/packages_payment/store";

    public static final String package_payment="https://api-host.example/api/api/rest/packages_payment/store";



    /**
     * This and the following keys name the fields that report a gateway transaction result to
     * OnlinePayment_URL.
     */
    public static final String OnlinePayment_order_id="order_id";
    public static final String OnlinePayment_card_name="card_name";
    public static final String OnlinePayment_currency="currency";
    public static final String OnlinePayment_status_code="status_code";
    public static final String OnlinePayment_ccavenue_payment_mode="ccavenue_payment_mode";
    public static final String OnlinePayment_bank_reference_number="bank_reference_number";
    public static final String OnlinePayment_ccavenue_status_message="ccavenue_status_message";
    public static final String OnlinePayment_response_code="response_code";
    public static final String OnlinePayment_order_number="order_number";
    public static final String OnlinePayment_ccavenue_payment_status="ccavenue_payment_status";
    public static final String OnlinePayment_transaction_id="transaction_id";
    public static final String OnlinePayment_ccavenue_failure_message="ccavenue_failure_message";
    public static final String OnlinePayment_URL="https://api-host.example/api/payment_api/order/online_payment/payment";

    public static final String Get_Reorder_user_id="user_id";
    public static final String Get_Reorder_id="order_id";
    /**
     * Reorder sends the order under order_id even though the constant is named Get_Reorder_id.
     */
    public static final String GetReorder_URL="https://api-host.example/api/rest/re_order/store";

    // Merchant Details

    public static final String CCAvenue_Merchantid="YOUR_MERCHANT_ID";
    public static final String CCAvenue_Accesscode="YOUR_ACCESS_CODE";
    /**
     * ISO currency code for Indian rupees, used as the currency value.
     */
    public static final String CCAvenue_INR="INR";
    /**
     * Package-flow address for fetching the RSA key; the redirect and cancel entries below point
     * to the same handler.
     */
    public static final String CCAvenue_PackageRSA="https://api-host.example/ccavenuephp/Package/GetRSA.php";
    public static final String CCAvenue_PackageRedirect="http://api-host.example/ccavenuephp/Package/ccavResponseHandler.php";
	/**
	 * Identical to CCAvenue_PackageRedirect, so success and cancellation return to one handler.
	 */
	public static final String CCAvenue_PackageCancel="http://api-host.example/ccavenuephp/Package/ccavResponseHandler.php";


    /**
     * Enquiry-flow counterpart of the package entries, with the same layout under an Enquiry
     * folder.
     */
    public static final String CCAvenue_EnquiryRSA="https://api-host.example/ccavenuephp/Enquiry/GetRSA.php";
    public static final String CCAvenue_EnquiryRedirect="http://api-host.example/ccavenuephp/Enquiry/ccavResponseHandler.php";
	/**
	 * Identical to CCAvenue_EnquiryRedirect.
	 */
	public static final String CCAvenue_EnquiryCancel="http://api-host.example/ccavenuephp/Enquiry/ccavResponseHandler.php";


	public static final String Category_List_URL="https://api-host.example/api/rest/category/list";
	public static final String GetSubcatList_user_id="user_id";
	public static final String GetSubcatList_id="id";

	/**
	 * Path is product_list, not the sub_list path used by Api's subcategory calls, though the keys
	 * are user_id and id.
	 */
	public static final String GetSubCategoryList_URL="https://api-host.example/api/rest/category/product_list";

//Add Multiple address

	public static final String AddAddress_user_id="user_id";
	public static final String AddAddress_id="id";
	public static final String AddAddress_address_type="address_type";
	public static final String AddAddress_name="name";
	public static final String AddAddress_phone="phone";
	public static final String AddAddress_Alternate_phone="alternate_phone";
	/**
	 * Holds house_no, while Api.AddNewAddress sends house_address for the same purpose.
	 */
	public static final String AddAddress_House_no="house_no";
	public static final String AddAddress_Locality="locality";
	public static final String AddAddress_Landmark="landmark";
	public static final String AddAddress_City="city";
	public static final String AddAddress_State="state";
	/**
	 * Holds pincode, whereas Adress_Store_pin further down holds pin.
	 */
	public static final String AddAddress_pin="pincode";
	public static final String AddAddress_country="country";
	public static final String AddAddress_longitude="longitude";
	public static final String AddAddress_latitude="latitude";
	/**
	 * Same address as Adress_Store_URL, with a larger key set.
	 */
	public static final String AddAddress_URL="https://api-host.example/api/user/address/store";

public static final String Logout_id="id";
    /**
     * Logout sends the key id rather than user_id.
     */
    public static final String Logout_URL="https://api-host.example/api/user/logout";

	//add address


	public static final String Adress_Userid="user_id";
	/**
	 * Same value as Adress_Userid above; both names resolve to user_id.
	 */
	public static final String Adress_Store_user_id="user_id";
	public static final String Adress_id="id";
	public static final String Adress_Store_address_type="address_type";
	public static final String Adress_Store_locality="locality";
	public static final String Adress_Store_phone="phone";
	public static final String Adress_Store_longitude="longitude";
	public static final String Adress_Store_latitude="latitude";
	/**
	 * Holds pin, whereas AddAddress_pin holds pincode for the same store address.
	 */
	public static final String Adress_Store_pin="pin";

	public static final String Adress_Store_URL="https://api-host.example/api/user/address/store";

	//address edit

	public static final String Address_Edit_URL="https://api-host.example/api/user/address/edit";
	/**
	 * Same address as GetAddressList_URL.
	 */
	public static final String Address_List_URL="https://api-host.example/api/user/address/list";



	/**
	 * Neither final nor private, so it is one shared value for the whole process; it starts at -1
	 * and keeps whatever was last assigned.
	 */
	public  static int value=-1;
}
