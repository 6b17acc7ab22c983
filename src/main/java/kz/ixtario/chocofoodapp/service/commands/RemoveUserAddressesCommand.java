/*
 * Sends an authenticated DELETE for the user addresses named by ids. The raw reply text goes to
 * the success callback, and any Volley error goes to notifyErrorTwo. The ids string is the only
 * state that crosses the Parcel, so a command recreated from it builds the same URL. doExecute
 * only queues the request and returns before a reply arrives.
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

public class RemoveUserAddressesCommand extends MyServiceBaseCommand {

    private static final String TAG = RemoveUserAddressesCommand.class.getSimpleName();
    /**
     * Inserted verbatim into the URL path, so several ids must already be in the joined form the
     * endpoint takes. String.format turns a null value into the text "null".
     */
    private String ids;

    @Override
    public void doExecute(Intent intent, Context mContext, ResultReceiver receiver) {
        // For example, ids "12" gives a URL ending in user-address/12/delete/.
        final String url = "https://food-api.example/debug-api/" + String.format("user-address/%1$s/delete/", ids);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.DELETE, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {
                        // No JSON check is made, so any successful HTTP body counts as success and
                        // is passed on unparsed under the key OK.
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
                // Volley calls getHeaders when it sends the request, so the token is read at send
                // time, not when the command is built. A stored user token wins; otherwise the
                // unauthorised token is sent with the access_token scheme.
                Map<String, String> headers = new HashMap<>();
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }

        };

        // With caching off, the reply is never served from Volley's cache.
        jsonObjReq.setShouldCache(false);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only ids is written; the Parcel constructor reads it back as the single string.
        parcel.writeString(ids);
    }

    private RemoveUserAddressesCommand(Parcel in) {
        ids = in.readString();
    }

    /**
     * Android uses this creator to rebuild the command from a Parcel, for example when it is
     * passed in an Intent.
     */
    public static final Parcelable.Creator<RemoveUserAddressesCommand> CREATOR = new Parcelable.Creator<RemoveUserAddressesCommand>() {

        public RemoveUserAddressesCommand createFromParcel(Parcel in) {
            return new RemoveUserAddressesCommand(in);
        }

        public RemoveUserAddressesCommand[] newArray(int size) {
            return new RemoveUserAddressesCommand[size];
        }

    };

    public RemoveUserAddressesCommand(String ids) {
        this.ids = ids;
    }

}
