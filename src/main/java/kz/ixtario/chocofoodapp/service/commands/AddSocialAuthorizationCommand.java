/*
 * Exchanges a social network access token for an app login by posting the provider, token and
 * optional email and user id as a form to the social login endpoint. doExecute sends the request
 * with only the MOBILE-AGENT header. A reply object without an error is parsed into a
 * SocialAuthorization and passed back under "BUNDLE_SOCIAL_AUTH". The four constructor strings are
 * also the exact Parcel contents, in a fixed order.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.SocialAuthorization;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONObject;

public class AddSocialAuthorizationCommand extends MyServiceBaseCommand {

    private static final String TAG = "AddSocialAuthorizationCommand";

    private String mProvider;

    private String mToken;

    private String mEmail;

    private String mUserId;

    /**
     * Private and static, so it is shared across instances and set again by each public
     * constructor; a command rebuilt from a Parcel reuses the current value.
     */
    private static String mobile_agent;

    public AddSocialAuthorizationCommand(String provider, String token, String email, String userId) {
        mProvider = provider;
        mToken = token;
        mEmail = email;
        mUserId = userId;
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://api.orders.example/debug-api/account/user/social_login/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        // A reply that is not a JSON object gives null here and ends in the fixed
                        // server-data failure below.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // The parsed result goes into the bundle as a Parcelable, so it
                                // must stay Parcelable for callers reading "BUNDLE_SOCIAL_AUTH".
                                SocialAuthorization socialAuthorization = JSONParser.parseSocialAuthorization(respObject);
                                data.putParcelable("BUNDLE_SOCIAL_AUTH", socialAuthorization);
                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors without a response body send the timeout event where it applies and are
                // reported to the caller as a network error.
                if (error!=null) {

                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        FabricEventsHelper.sendTimeOutEvent();
                    }
                    // An HTTP error with a body passes the raw body under "error" through
                    // notifyFailure; errors without a body go to notifyError instead.
                    if (error.networkResponse!=null&&error.networkResponse.data!=null) {
                    Bundle data=new Bundle();
                    data.putString("error", new String(error.networkResponse.data));
                    notifyFailure(data);
                } else {
                    notifyError(error);
                }
            }}
        })
        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // No Authorization header is sent here; this request carries the social token in
                // its form body.
                Map<String, String> headers = new HashMap<>();
                headers.put("MOBILE-AGENT", mobile_agent);

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Provider and access token are always added, even when null; email and user id
                // are added only when present.
                params.put("provider", mProvider);
                params.put("access_token", mToken);

                if (mEmail != null) {
                    params.put("email", mEmail);
                }

                if (mUserId != null) {
                    params.put("user_id", mUserId);
                }

                return params;
            }
        };

        // Two retries with the default backoff multiplier of 1 double the timeout on each retry,
        // so the attempts allow 30 000, 60 000 and 120 000 ms.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);


        AppController.getInstance().addToRequestQueue(stringRequest);


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order (provider, token, email, user id) must match the reads in the Parcel
        // constructor, because Parcel fields are read by position.
        parcel.writeString(mProvider);
        parcel.writeString(mToken);
        parcel.writeString(mEmail);
        parcel.writeString(mUserId);
    }

    public static final Parcelable.Creator<AddSocialAuthorizationCommand> CREATOR = new Parcelable.Creator<AddSocialAuthorizationCommand>() {
        @Override
        public AddSocialAuthorizationCommand createFromParcel(Parcel in) {
            return new AddSocialAuthorizationCommand(in);
        }

        @Override
        public AddSocialAuthorizationCommand[] newArray(int size) {
            return new AddSocialAuthorizationCommand[size];
        }
    };

    private AddSocialAuthorizationCommand(Parcel in) {
        mProvider = in.readString();
        mToken = in.readString();
        mEmail = in.readString();
        mUserId = in.readString();
    }

}
