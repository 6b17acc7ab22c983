/*
 * Loads the list behind the promocode/ endpoint as VaucherItem objects and hands it back as a
 * parcelable list. doExecute builds a Volley GET with three parts: its listener parses the body
 * with JSONParser.parseVauchers, its error listener forwards Volley errors, and its headers carry
 * the user token or the unauthorized token. The listener reports success whenever a response
 * arrives, even when parsing throws. The request uses a 30-second timeout with two retries and is
 * queued on the AppController queue, and the parcel members carry no state.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.VaucherItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;

public class GetVauchersCommand extends MyServiceBaseCommand {

    public GetVauchersCommand() {
        super();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://food-api.example/debug-api/" + "promocode/";
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println(response);
                // Starts as null, so a JSONException leaves null in the bundle under "vauchers";
                // receivers must handle a null list on a success result.
                ArrayList<VaucherItem> mVauchers = null;
                Bundle data = new Bundle();
				try {
					mVauchers = JSONParser.parseVauchers(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
                data.putParcelableArrayList("vauchers", mVauchers);
                notifySuccess(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and missing connections also fire an analytics event; every Volley
                // error then goes to notifyError.
                if(error instanceof TimeoutError || error instanceof NoConnectionError){
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                // A user token gives "Token <token>"; without one the unauthorized token is sent
                // with the "access_token" scheme.
                if(SharedPrefsHelper.getUserToken()!=null){
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                }else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                return headers;
            }
        };

		// With 2 retries and a backoff multiplier of 1, the attempts time out at 30 s, 60 s and
		// 120 s in turn.
		int socketTimeout = 30000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		request.setRetryPolicy(policy);

		AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Parcelable.Creator<GetVauchersCommand> CREATOR = new Parcelable.Creator<GetVauchersCommand>() {
        @Override
        public GetVauchersCommand createFromParcel(Parcel in) {
            return new GetVauchersCommand(in);
        }

        @Override
        public GetVauchersCommand[] newArray(int size) {
            return new GetVauchersCommand[size];
        }
    };

    public GetVauchersCommand(Parcel in) {
        super();
    }
}
