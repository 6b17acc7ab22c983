/*
 * Fetches address suggestions for a partial string from the public Yandex geo-suggest service and
 * returns them as a list of strings. One constructor stores the partial text in a static field, so
 * doExecute on every instance uses the most recently set value; the no-argument and Parcel
 * constructors leave it unchanged. The response arrives wrapped in a callback call, so the
 * listener strips that wrapper before JSONParser reads the text, then posts the list under
 * "addresses". Requests use a 30-second retry policy and go through the shared AppController
 * queue.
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
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;

import org.json.JSONException;

public class GetYandexSuggestAddresses extends MyServiceBaseCommand {

    /**
     * Static and shared by all instances; only the one-argument constructor writes it.
     */
    private static String mPart;

    public GetYandexSuggestAddresses() {}

    public GetYandexSuggestAddresses(String part) {
        GetYandexSuggestAddresses.mPart = part;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        Map<String,String> params = new HashMap<>();
        // The map is turned into query text by NetworkRequest.ParamsToUrl and appended after the
        // fixed parameters, which is why the base URL ends with '&'.
        params.put("part", mPart);

        String url = "https://suggest-maps.yandex.ru/suggest-geo?v=5&search_type=tp&" + NetworkRequest.ParamsToUrl(params);
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest mRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        // The response is wrapped in a callback call: take the text between "(" and the trailing ")"
                        int mStart = response.indexOf('(') + 1;
                        // Math.max keeps the end index from falling below the start, e.g.
                        // "cb([1,2])" gives start 3, last ')' at 8 and "[1,2]"; with no ')' or ')'
                        // before '(' the result is an empty string instead of an index exception.
                        String mCutted = response.substring(mStart, Math.max(mStart, response.lastIndexOf(')')));
                        ArrayList<String> mAddresses = null;
                        // Success is reported only after parseSuggestedAddresses returns without
                        // throwing.
                        try {
                            mAddresses = JSONParser.parseSuggestedAddresses(mCutted);
                            data.putStringArrayList("addresses", mAddresses);
                            notifySuccess(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and missing connections also fire an analytics event before the error
                // goes to notifyError.
                if(error instanceof TimeoutError || error instanceof NoConnectionError){
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                // The app's own token header is not added to this request to the outside suggest
                // service.

                return headers;
            }
        };
        // With 2 retries and a backoff multiplier of 1, the attempts time out at 30 s, 60 s and
        // 120 s.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mRequest.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(mRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Parcelable.Creator<GetYandexSuggestAddresses> CREATOR = new Parcelable.Creator<GetYandexSuggestAddresses>() {
        @Override
        public GetYandexSuggestAddresses createFromParcel(Parcel in) {
            // The Parcel constructor reads nothing, so the rebuilt command uses the static partial
            // text as it stands.
            return new GetYandexSuggestAddresses(in);
        }

        @Override
        public GetYandexSuggestAddresses[] newArray(int size) {
            return new GetYandexSuggestAddresses[]{};
        }
    };

    public GetYandexSuggestAddresses(Parcel in) {
        super();
    }

}
