/*
 * Declares the HTTP endpoints the app calls through Retrofit, one method per request, each
 * returning a Call that sends nothing until the caller executes or enqueues it. Paths are
 * relative, so they resolve against the base URL of whichever Retrofit instance builds the
 * implementation, and the RetrofitInstance classes each hold a different base URL. Response bodies
 * are parsed into the model types by the Gson converter those instances register.
 */
package com.melbenix.rdpr.network;

import com.melbenix.rdpr.Registration.Model.GETTokenResponseModel;
import com.melbenix.rdpr.Registration.Model.RegisterModel;
import com.melbenix.rdpr.model.APIResponseModel;
import com.melbenix.rdpr.model.AdminResponseModel;
import com.melbenix.rdpr.model.GenericRequestModel;
import com.melbenix.rdpr.model.GenericResponse;
import com.melbenix.rdpr.model.SyncUserFeedbackModel;
import com.melbenix.rdpr.model.fetch_Applicationmodel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * The RegisterModel goes out as the JSON request body, and the Authorization value is sent
     * exactly as passed, so any scheme prefix must already be part of the string.
     */
    @POST("api/Values/Fn_Dishank_GetOTP")
    Call<GETTokenResponseModel> GetOTP(@Body RegisterModel body, @Header("Authorization") String Authkey);

    @POST("api/Values/Fn_Dishank_ValidateOTP ")
    Call<GETTokenResponseModel> validateOTP(@Body RegisterModel body, @Header("Authorization") String Authkey);

    @POST("api/Values/Fn_Dishank_GetAllJobs_Split")
    Call<GETTokenResponseModel> getAllJobs(@Body RegisterModel body, @Header("Authorization") String Authkey);

    /**
     * Each argument becomes a query parameter. Retrofit URL-encodes the values and leaves out any
     * parameter whose value is null.
     */
    @GET("v3/geomForSurveyNum")
    Call<APIResponseModel> get_data_survey(@Query("surveyNo") String SurveyNo,@Query("kgisVillgeCode") String VillageCode,@Query("kgisVillgeName") String VillageName);

    @GET("GetPendingFilesMojini")
    Call<APIResponseModel> getCompletedApplicationList(@Query("MobNo") String EPID);

    /**
     * GetOwnerDetails, GetSurnoc and GetHissa take the same district, taluk, hobli and village
     * codes. They add, in turn, a land code, a survey number, and a survey number plus surnoc.
     */
    @GET("GetOwnerDetails")
    Call<APIResponseModel> getOwnerDetails(@Query("DistrictCode") String DistrictCode,@Query("TalukCode") String TalukCode,@Query("HobliCode") String HobliCode,@Query("VillageCode") String VillageCode,@Query("Land_code") String LandCode);

    @GET("GetSurnoc")
    Call<APIResponseModel> getSurnocDetails(@Query("DistrictCode") String DistrictCode,@Query("TalukCode") String TalukCode,@Query("HobliCode") String HobliCode,@Query("VillageCode") String VillageCode,@Query("SurveyNo") String SurveyNumber);

    @GET("GetHissa")
    Call<APIResponseModel> getHissaDetails(@Query("DistrictCode") String DistrictCode,@Query("TalukCode") String TalukCode,@Query("HobliCode") String HobliCode,@Query("VillageCode") String VillageCode,@Query("SurveyNo") String SurveyNumber,@Query("Surnoc") String SurnocNumber);

    /**
     * zoom_to_taluk, zoom_to_hobli, zoom_to_village and zoom_to_district all call the same path
     * with the same parameters. Only the layer value the caller passes sets them apart, and each
     * one expects a JSON array.
     */
    @GET("geomForLayer")
    Call<List<APIResponseModel>> zoom_to_taluk(@Query("layer") String layer, @Query("code") String code);

    @GET("geomForLayer")
    Call<List<APIResponseModel>> zoom_to_hobli(@Query("layer") String layer, @Query("code") String code);

    @GET("geomForLayer")
    Call<List<APIResponseModel>> zoom_to_village(@Query("layer") String layer, @Query("code") String code);

    @GET("v2/geomForSurveyNumBhoomiCode")
    Call<List<APIResponseModel>> get_offline_survey_geom(@Query("Dist") String DISTRICT_CODE,@Query("Taluk") String TALUK_CODE,@Query("Hobli") String HOBLI_CODE,@Query("Village") String VILLAGE_CODE,@Query("Sno") String SURVEY_NUMBER,@Query("Surnoc") String SURNOC,@Query("Hissa") String HISSA);


    @GET("V2/AdminHierarchy")
    Call<List<AdminResponseModel>> getDistrict(@Query("Type") String Type,@Query("Code") String Code);

    @POST("InsertUserFeedBack")
    Call<APIResponseModel> SyncUserFeedback(@Body SyncUserFeedbackModel Body);

    /**
     * The mobile number and MAC address are query parameters on a GET, so they travel in the
     * request URL.
     */
    @GET("verifYRegUser")
    Call<APIResponseModel> GetverifyUsers(@Query("MobileNum") String Mobinum, @Query("MacAddr") String macAddr);

    @GET("getdetailsofcoordinates")
    Call<List<APIResponseModel>> get_fulldata(@Query("coordinates") String coordinates,@Query("type") String type,@Query("mac") String macid);

    @GET("GetSurveyNumberHissa")
    Call<APIResponseModel> get_fulldata_Hissa(@Query("lat") String lat,@Query("lon") String longi);



    @GET("geomForLayer")
    Call<List<APIResponseModel>> zoom_to_district(@Query("layer") String layer, @Query("code") String code);

    /**
     * id and name fill the two path segments. Retrofit URL-encodes them, so a slash inside a value
     * becomes %2F and does not add a segment.
     */
    @GET("getSurveydetails/{id}/{name}")
    Call<List<AdminResponseModel>> get_surveyNo(@Path("id") String id,@Path("name") String name);

    @POST("Select")
    @Headers("Content-Type: application/json")
    Call<List<GenericResponse>> version_check(@Body GenericRequestModel body);



    @GET("eswathu/fetchAppTransOnStatusAndGPCode")
    Call<List<fetch_Applicationmodel>> getRdprPropertyDetails(@Query("StatusFlag") String StatusFlag, @Query("GPCode") String GPCode);

    @FormUrlEncoded
    @POST("token")
    Call<GETTokenResponseModel> ParseResponse(@Field("grant_type") String grant_type,

                                              @Field("username") String username,

                                              @Field("password") String password);


}
