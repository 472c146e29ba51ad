/*
 * Gives each server call a static method that builds an ApiInterface from ApiClient.getClient and
 * returns the Call without running it, so the caller chooses execute or enqueue and handles the
 * response. The argument order in each wrapper matches the interface method it forwards to.
 * isOnline is a separate check on the device's current network, and the call methods do not
 * consult it themselves.
 */
package com.ixretra.group.app.retrofit;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixretra.group.app.admin.ui.team.enitity.ResponseGetTeams;
import com.ixretra.group.app.model.ResponseAdList;
import com.ixretra.group.app.model.ResponseEarning;
import com.ixretra.group.app.model.ResponseJoinTeam;
import com.ixretra.group.app.model.ResponseSignUp;
import com.ixretra.group.app.model.ResponseSignin;
import com.ixretra.group.app.model.ResponseTopMember;

import retrofit2.Call;

public class NetworkController {

    //Createuser API
    public static Call<ResponseSignUp> callCreateUserApi(String name,
                                                         String email,
                                                         String address,
                                                         String lat,
                                                         String lng,
                                                         String mobile,
                                                         String birth_date,
                                                         String password,
                                                         String confirmation
    ) {
        // Every method gets a new Retrofit and OkHttpClient from getClient, so no connection pool
        // is shared between calls.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Nothing goes over the network here; the request is sent only when the returned Call is
        // executed or enqueued, and one Call can be run only once.
        return apiInterface.signUp(name, email, address, lat, lng, mobile, birth_date, password, confirmation
        );
    }

    public static Call<ResponseSignin> callLogInUserApi(String email,
                                                        String password
    ) {
        // login carries no Authorization header, so the email and password are the only
        // credentials sent.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        return apiInterface.login(email, password
        );
    }

    public static Call<ResponseAdList> callGetAdsApi(String api_key, String auth) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        return apiInterface.getAllAds(auth
        );
    }

    //Get Earning API
    public static Call<ResponseEarning> callGetEarning(String from,
                                                       String to,
                                                       String type,
                                                       String auth
    ) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // auth goes last here, matching getEarnings, while the team calls below take it first.
        return apiInterface.getEarnings(from, to, type, auth
        );
    }

    public static Call<ResponseGetTeams> getAllTeams(String auth) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        return apiInterface.getAllTeams(auth
        );
    }

    public static Call<ResponseJoinTeam> callJoinTeam(String auth,
                                                      String id) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // id is sent as the t_id form field.
        return apiInterface.joinTeam(auth,
                id);
    }

    //CreateTeam API
    public static Call<ResponseJoinTeam> callCreateTeam(String auth,
                                                        String team_name
    ) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        return apiInterface.createTeam(auth, team_name
        );
    }

    public static Call<ResponseJoinTeam> callDeleteMember(String auth,
                                                          String id
    ) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // id is sent as the tm_id form field, the same key TeamMember reads its memberId from.
        return apiInterface.deleteMember(auth, id
        );
    }

    public static Call<ResponseJoinTeam> callAddMember(String auth,
                                                       String t_id,
                                                       String referral_code
    ) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // t_id and referral_code both go out as form fields alongside the Authorization header.
        return apiInterface.addMember(auth, t_id, referral_code
        );
    }

    public static Call<ResponseTopMember> callTopMembers(String auth) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        return apiInterface.topMembers(auth
        );
    }

    public static Call<ResponseJoinTeam> callUpdatePassword(String auth,
                                                            String new_password,
                                                            String old_password
    ) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // new_password is passed before old_password, in the same order as the interface; swapping
        // the two arguments would send each value under the other's field name.
        return apiInterface.updatePassword(auth, new_password, old_password
        );
    }


    /**
     * The answer holds only at the moment of the call, and the network can drop before a returned
     * Call is run.
     */
    public static boolean isOnline(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, and the check below
        // turns that into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected.
        return netInfo != null && netInfo.isConnected();
    }
}
