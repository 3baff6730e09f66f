/*
 * Declares the app's server calls as a Retrofit interface: each method maps to one HTTP request
 * and returns a Call that the caller runs with execute or enqueue, getting the body parsed into
 * the named response model. Paths are relative, so they resolve against whatever base URL the
 * Retrofit instance was built with. GET methods carry their arguments as @Query string parameters,
 * @FormUrlEncoded POSTs send @Field arguments as a form body, and the register and login calls
 * send a whole request object with @Body through the converter. Most calls identify the user by a
 * user_id argument, and the three profile calls also pass auth_token.
 */
package com.solvatro.mediaadvisor.Utilities;

import com.solvatro.mediaadvisor.Fragment.Home.BannerListModel.BannerResponseModel;
import com.solvatro.mediaadvisor.Fragment.Home.CategoryList.CategoryListResponseModel;
import com.solvatro.mediaadvisor.Model.Cart.CartListResponseModel;
import com.solvatro.mediaadvisor.Model.CategoryModel.ChildSubCategoryResponseModel;
import com.solvatro.mediaadvisor.Model.CategoryModel.SubCategoryResponseModel;
import com.solvatro.mediaadvisor.Model.EnquiryList.EnquiryListResponseModel;
import com.solvatro.mediaadvisor.Model.Journalist.JournalistResponseModel;
import com.solvatro.mediaadvisor.Model.Login.LoginUserRequest;
import com.solvatro.mediaadvisor.Model.Login.RegisterUserRequest;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsReponseModel;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipResponseModel;
import com.solvatro.mediaadvisor.Model.MembershipPakage.RsaList.RsaResponsModel;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddNewAddress.AddAddressResponseModel;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddressList.AddressListResponseModel;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.SubInstitutionalRespModel;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.PoliticalResponseModel;
import com.solvatro.mediaadvisor.Model.PoliticalParty.PoliticalPartyResponseModel;
import com.solvatro.mediaadvisor.Model.ResponseDataModel;
import com.solvatro.mediaadvisor.Model.UploadProfilePic.UploadPicResponseModel;
import com.solvatro.mediaadvisor.Retrofit.AddtoCart.AddtocartJson;
import com.solvatro.mediaadvisor.Retrofit.BookPackage.BookPackage;
import com.solvatro.mediaadvisor.Retrofit.Login.LoginJson;
import com.solvatro.mediaadvisor.Retrofit.SubcategoryList.CategorySubListJson;
import com.solvatro.mediaadvisor.RetrofitJson.Jsonaddcartproducts;
import com.solvatro.mediaadvisor.RetrofitJson.Jsonaddtocart;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations, so each path and key string
 * written here is exactly what goes on the wire; renaming a key breaks the request even though the
 * code still compiles.
 */
public interface Api
{


    //**************************ProfileFetch**********************

    @GET("user/firebase/profile/show")
    Call<UserDetailsReponseModel> getProfileData(@Query("user_id") String userId,
                                                 @Query("auth_token") String auth_token);


    //*****************setProfile******************************************


    @FormUrlEncoded
    @POST("user/firebase/profile/update")
    Call<UserDetailsReponseModel> setProfileData(@Field("user_id") String userId,
                                                 @Field("auth_token") String auth_token,
                                                 @Field("fullname") String fullname,
                                                 @Field("email") String email,
                                                 @Field("dob") String dob,
                                                 @Field("gender") String gender,
                                                 @Field("profession") String profession,
                                                 @Field("qualification") String qualification,
                                                 @Field("description") String description);



    //**************************ProfileUpload**********************

    @FormUrlEncoded
    @POST("user/firebase/profile/image/upload")
    Call<UploadPicResponseModel> UpdateProfilePic(@Field("user_id") String userId,
                                                 @Field("auth_token") String auth_token,
                                                 @Field("image") String image);


    @POST("user/firebase/register")
    Call<UserDetailsReponseModel> RegisterUser(@Body RegisterUserRequest registerUserRequest);

    /**
     * Uses the same body-based pattern as registration and answers with the same user-details
     * model, unlike loginjson, which posts only a phone field to a different path.
     */
    @POST("user/firebase/login")
    Call<UserDetailsReponseModel> LoginUser(@Body LoginUserRequest mLoginRequest);

    /**
     * Takes no parameters, so the banner list is requested without any user id or token.
     */
    @GET("component/banner/list")
    Call<BannerResponseModel> bannerImages();

    /**
     * Form-encoded login that sends only the phone number to user/login and parses into LoginJson
     * rather than the user-details model used by LoginUser.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginJson> loginjson(@Field("phone") String phone);

      /**
       * Shares its path with fetchSubCategoryList but also sends user_id and parses into a
       * different model, so one endpoint is read through two classes and a change to the server's
       * response shape affects both.
       */
      @GET("rest/category/sub_list")
    Call<CategorySubListJson> CategorySubListJson(
            @Query("user_id") String user_id,
            @Query("id") String id);

    /**
     * Sends only the category id, leaving user_id out of the query string.
     */
    @GET("rest/category/sub_list")
    Call<SubCategoryResponseModel> fetchSubCategoryList(@Query("id") String id);

    /**
     * Same path as subInstitutionalList, which passes the id as an int; Retrofit turns either into
     * the same query text, e.g. 12 and "12" both become id=12.
     */
    @GET("rest/category/child_list")
    Call<ChildSubCategoryResponseModel> fetchChildSubCategoryList(@Query("id") String id);

    /**
     * This list comes back from a POST, so user_id travels in the form body instead of the query
     * string.
     */
    @FormUrlEncoded
    @POST("rest/packages/list")
    Call<MembershipResponseModel> membershipPackageList(@Field("user_id") String userId);

    /**
     * The query key here is category_id, not id as in the sub_list and child_list calls.
     */
    @GET("rest/category/packages/list")
    Call<BookPackage> getBookPackageList(@Query("category_id") String category_id);


    @FormUrlEncoded
    @POST("rest/packages/rsa_key")
    Call<RsaResponsModel> rsaForPayment(@Field("user_id") String userId,
                                        @Field("package_id") String packageId,
                                        @Field("address_id") String addressId);



    /**
     * Fifteen String fields in fixed order; callers pass them by position, so swapping two
     * arguments compiles but sends values under the wrong keys. The key here is house_address,
     * whereas EndUrls.AddAddress_House_no holds house_no.
     */
    @FormUrlEncoded
    @POST("user/address/add_address")
    Call<AddAddressResponseModel> AddNewAddress(    @Field("user_id") String user_id,
                                                    @Field("id") String id,
                                                    @Field("address_type") String address_type,
                                                    @Field("name") String name,
                                                    @Field("phone") String phone,
                                                    @Field("alternate_phone") String alternate_phone,
                                                    @Field("house_address") String house_address,
                                                    @Field("locality") String locality,
                                                    @Field("landmark") String landmark,
                                                    @Field("city") String city,
                                                    @Field("state") String state,
                                                    @Field("pincode") String pincode,
                                                    @Field("country") String country,
                                                    @Field("latitude") String latitude,
                                                    @Field("longitude") String longitude);


    /**
     * The path is list_address, which differs from the list path held in
     * EndUrls.GetAddressList_URL; calls made through this interface use this one.
     */
    @GET("user/address/list_address")
    Call<AddressListResponseModel> addressList(@Query("user_id") String user_id);


    //******************************************************Cart***********************************************************************//
    @FormUrlEncoded
    @POST("user_api/user_cart/store")
    Call<Jsonaddtocart> addtocart(@Field("user_id") String user_id,
                                  @Field("item_id") String item_id,
                                  @Field("quantity") String quantity);

    /**
     * Posts to the user_cart list path but parses into Jsonaddtocart, the same model that
     * addtocart returns.
     */
    @FormUrlEncoded
    @POST("user_api/user_cart/list")
    Call<Jsonaddtocart> cartcount(@Field("user_id") String user_id);


    /**
     * Same store path as UpdatecartJson; this variant sends only user_id and product_id, leaving
     * size, quantity, amount and id out of the form.
     */
    @FormUrlEncoded
    @POST("rest/cart/store")
    Call<AddtocartJson> AddtocartJson(@Field("user_id") String user_id,
                                      @Field("product_id") String product_id);

    /**
     * Same endpoint as AddtocartJson with the full field set; amount is a String, so its format,
     * e.g. "250.00" versus "250", is exactly what the caller supplies.
     */
    @FormUrlEncoded
    @POST("rest/cart/store")
    Call<AddtocartJson> UpdatecartJson(@Field("user_id") String user_id,
                                  @Field("product_id") String product_id,
                                      @Field("size") String size,
                                      @Field("quantity") String quantity,
                                      @Field("amount") String amount,
                                      @Field("id") String id);



    /**
     * Matches EndUrls.GetCartList_URL once the relative path is joined to EndUrls.APIURL.
     */
    @FormUrlEncoded
    @POST("rest/cart/list")
    Call<CartListResponseModel> cartList(@Field("user_id") String user_id);


    @FormUrlEncoded
    @POST("rest/cart/remove")
    Call<ResponseDataModel> removeCartProduct(@Query("user_id") String user_id,@Field("id") String id);

    ///*********************************************************enquiry***************************************************************//



    @FormUrlEncoded
    @POST("cart_api/allocated_cart/item/suggested/store")
    Call<Jsonaddcartproducts> addcartproducts(@Field("order_id") String order_id,
                                              @Field("item_id") String item_id,
                                              @Field("quantity") String quantity);



    /**
     * Same path and key names as EndUrls.PostEnquiry_URL with PostEnquiry_user_id and
     * PostEnquiry_address_id.
     */
    @FormUrlEncoded
    @POST("rest/enquiries/post")
    Call<ResponseDataModel> postEnquiry(@Field("user_id") String user_id,
                                        @Field("address_id") String address_id);

    /**
     * GET form of EndUrls.GetEnquiryList_URL, with user_id carried in the query string.
     */
    @GET("rest/enquiries/list")
    Call<EnquiryListResponseModel> getEnquiryListData(@Query("user_id") String userId);

    /**
     * No parameters; same path as EndUrls.Category_List_URL.
     */
    @GET("rest/category/list")
    Call<CategoryListResponseModel> categoryList();

    /**
     * This and politicalParties are both parameterless GETs under rest/category.
     */
    @GET("rest/category/elections")
    Call<PoliticalResponseModel> electionsListData();


    @GET("rest/category/political/parties")
    Call<PoliticalPartyResponseModel> politicalParties();

    /**
     * Reuses the child_list path of fetchChildSubCategoryList with an int id, parsing the reply
     * into a separate model.
     */
    @GET("rest/category/child_list")
    Call<SubInstitutionalRespModel> subInstitutionalList(@Query("id") int categoryId);

    //Journalist
    @FormUrlEncoded
    @POST("journalist/check_exist")
    Call<JournalistResponseModel> journalistExistOrNot(@Field("user_id") String userId);

    /**
     * Ten positional String fields passed through as given; the reply uses the generic
     * ResponseDataModel shared with postEnquiry and removeCartProduct.
     */
    @FormUrlEncoded
    @POST("journalist/store")
    Call<ResponseDataModel> journalistRegistration(@Field("user_id") String user_id,
                                                   @Field("current_media_organization") String current_media_organization,
                                                   @Field("present_designation") String present_designation,
                                                   @Field("organization_address") String organization_address,
                                                   @Field("pincode") String pincode,
                                                   @Field("correspondence_address") String correspondence_address,
                                                   @Field("teaser_id") String teaser_id,
                                                   @Field("maapit_id") String maapit_id,
                                                   @Field("mshare_id") String mshare_id,
                                                   @Field("experience") String experience);






}
