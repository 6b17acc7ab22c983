/*
 * Asks the server how many new promotions exist for this device and saves that count to shared
 * preferences. doExecute puts the device id from AppController into the query string, then queues
 * an unauthenticated GET with caching turned off. The listeners handle the reply: a count is
 * stored, server errors with a message and unreadable bodies go to notifyFailure, and Volley
 * errors go to notifyError. The command holds no fields, so its Parcel form is empty.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewPromoCountCommand extends MyServiceBaseCommand {

    private static final String TAG = "GetNewPromoCountCommand";

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver callback) {
        // The map holds the single device_id parameter, which NetworkRequest.ParamsToUrl turns
        // into the query string appended after "?".
        final Map<String, String> params = new HashMap<String, String>();
        params.put("device_id", AppController.getInstance().getDeviceID());

        String url = "https://food-service.example/debug-api/app-promotion/new/?" + NetworkRequest.ParamsToUrl(params);

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(response);
                if (respObject != null) {
                    // An "error" key counts only when it is present and not JSON null; otherwise
                    // the body is read for its count.
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        final String serverError = JSONParser.parseErrorResponse(respObject);
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                            notifyFailure(data);
                        }
                    } else {

                        try {
                            // The count is saved as the string read from the "count" key. If that
                            // key is missing, getString throws, and the JSONException is only
                            // printed.
                            SharedPrefsHelper.savePromoCount(respObject.getString("count".toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }else{
                    data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and missing connections are also sent to the timeout event helper
                // before notifyError.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }){

        };

        // With a backoff multiplier of 1.0 each timeout doubles, so there are at most three
        // attempts of 30, 60 and 120 seconds.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 2, 1.0F));
        // Turning off Volley's cache makes every run fetch a fresh count instead of reusing a
        // stored response.
        jsonRequest.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsonRequest);

    }

    public static final Parcelable.Creator<GetNewPromoCountCommand> CREATOR = new Parcelable.Creator<GetNewPromoCountCommand>() {
        @Override
        public GetNewPromoCountCommand createFromParcel(Parcel in) {
            return new GetNewPromoCountCommand(in);
        }

        @Override
        public GetNewPromoCountCommand[] newArray(int size) {
            return new GetNewPromoCountCommand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * It reads nothing because writeToParcel writes nothing; there is no state to restore.
     */
    public GetNewPromoCountCommand(Parcel in) {

    }

    public GetNewPromoCountCommand() {

    }

}
