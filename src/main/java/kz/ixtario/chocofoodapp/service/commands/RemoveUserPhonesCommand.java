/*
 * Sends an authenticated DELETE for the user phones named by ids. The response text is reported
 * unparsed on success, and Volley failures go to notifyErrorTwo. The ids string is the only value
 * kept and the only one written to the Parcel. The request is queued and the method returns at
 * once; results arrive later through the listeners.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class RemoveUserPhonesCommand extends MyServiceBaseCommand {

    private static final String TAG = RemoveUserPhonesCommand.class.getSimpleName();
    /**
     * Formatted straight into the path segment, so it must already be in the form the endpoint
     * expects. A null id becomes the literal text "null" in the URL.
     */
    private String ids;

    @Override
    public void doExecute(Intent intent, Context mContext, ResultReceiver receiver) {
        // For example, ids "7" produces user-phone/7/delete/ after the base URL.
        final String url = "https://food-api.example/debug-api/" + String.format("user-phone/%1$s/delete/", ids);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.DELETE, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {
                        // Any 2xx body, including an empty one, is treated as success and stored
                        // under OK without parsing.
                        Bundle bundle = new Bundle();
                        bundle.putString("OK", responseString);
                        notifySuccess(bundle);
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyErrorTwo(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built when the request is sent. A saved user token is sent with the Token
                // scheme; otherwise the unauthorised token is sent with the access_token scheme.
                Map<String, String> headers = new HashMap<>();
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }

        };

        // Disables Volley's response cache for this request, so the reply always comes from the
        // server.
        jsonObjReq.setShouldCache(false);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only ids, which the private Parcel constructor reads back.
        parcel.writeString(ids);
    }

    private RemoveUserPhonesCommand(Parcel in) {
        ids = in.readString();
    }

    /**
     * Required by Parcelable so the command can be rebuilt after travelling in a Parcel.
     */
    public static final Parcelable.Creator<RemoveUserPhonesCommand> CREATOR = new Parcelable.Creator<RemoveUserPhonesCommand>() {

        public RemoveUserPhonesCommand createFromParcel(Parcel in) {
            return new RemoveUserPhonesCommand(in);
        }

        public RemoveUserPhonesCommand[] newArray(int size) {
            return new RemoveUserPhonesCommand[size];
        }

    };

    public RemoveUserPhonesCommand(String ids) {
        this.ids = ids;
    }

}
