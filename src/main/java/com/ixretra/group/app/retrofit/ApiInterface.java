/*
 * Declares the app's server calls as a Retrofit service, where each method is a POST relative to
 * the client's base URL and returns a Call that has not been sent. Methods marked FormUrlEncoded
 * send their Field values as a form body. Every method except signUp and login takes the
 * Authorization header value as an argument, so the caller must supply the token on each call.
 */
package com.ixretra.group.app.retrofit;

import com.ixretra.group.app.admin.ui.team.enitity.ResponseGetTeams;
import com.ixretra.group.app.model.ResponseAdList;
import com.ixretra.group.app.model.ResponseEarning;
import com.ixretra.group.app.model.ResponseJoinTeam;
import com.ixretra.group.app.model.ResponseSignUp;
import com.ixretra.group.app.model.ResponseSignin;
import com.ixretra.group.app.model.ResponseTopMember;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Besides the nine form fields, signUp always sends the two fixed headers listed here.
     */
    @FormUrlEncoded
    @POST("userops/signup")
    @Headers({
            "X-RapidAPI-Host: mashape-community-urban-dictionary.p.rapidapi.com",
            "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY"
    })
    Call<ResponseSignUp> signUp(@Field("name") String name,
                                @Field("email") String email,
                                @Field("address") String address,
                                @Field("lat") String lat,
                                @Field("lng") String lng,
                                @Field("mobile") String mobile,
                                @Field("birth_date") String birth_date,
                                @Field("password") String password,
                                @Field("password_confirmation") String password_confirmation
    );

    @FormUrlEncoded
    @POST("userops/login")
    Call<ResponseSignin> login(@Field("email") String email,
                               @Field("password") String password
    );

    /**
     * No form fields; the request carries only the Authorization header.
     */
    @POST("ad/all")
    Call<ResponseAdList> getAllAds(@Header("Authorization") String auth
    );

    /**
     * from, to and type go out as raw strings, and their format is left to the caller.
     */
    @FormUrlEncoded
    @POST("userops/balance")
    Call<ResponseEarning> getEarnings(@Field("from") String from,
                                      @Field("to") String to,
                                      @Field("type") String type,
                                      @Header("Authorization") String auth
    );

    @POST("team/all")
    Call<ResponseGetTeams> getAllTeams(@Header("Authorization") String auth
    );

    /**
     * joinTeam, createTeam, deleteMember, addMember and updatePassword all parse their reply into
     * ResponseJoinTeam.
     */
    @FormUrlEncoded
    @POST("team/join")
    Call<ResponseJoinTeam> joinTeam(@Header("Authorization") String auth,
                                    @Field("t_id") String t_id
    );

    @FormUrlEncoded
    @POST("team/create")
    Call<ResponseJoinTeam> createTeam(@Header("Authorization") String auth,
                                      @Field("name") String name
    );

    /**
     * tm_id here is the key TeamMember reads its memberId from, sent back as text.
     */
    @FormUrlEncoded
    @POST("team/member/remove")
    Call<ResponseJoinTeam> deleteMember(@Header("Authorization") String auth,
                                        @Field("tm_id") String tm_id
    );

    @FormUrlEncoded
    @POST("team/member/add")
    Call<ResponseJoinTeam> addMember(@Header("Authorization") String auth,
                                     @Field("t_id") String t_id,
                                     @Field("referral_code") String referral_code
    );

    @POST("userops/users/topten")
    Call<ResponseTopMember> topMembers(@Header("Authorization") String auth
    );

    /**
     * The form order is new_password then old_password, so callers must pass the new value first.
     */
    @FormUrlEncoded
    @POST("userops/update/password")
    Call<ResponseJoinTeam> updatePassword(@Header("Authorization") String auth,
                                          @Field("new_password") String new_password,
                                          @Field("old_password") String old_password
    );

}
