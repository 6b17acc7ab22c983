/*
 * Fetches the reviews a restaurant can still receive and returns them as a parcelable list in the
 * success bundle, choosing the restaurant by the slug given at construction. doExecute builds a
 * GET URL from the slug, adds an Authorization header chosen when the request is sent, and queues
 * a Volley StringRequest. The response listener splits the reply three ways: review data, an error
 * reported by the server, or a body that could not be parsed. Transport errors go to notifyError
 * instead. The slug is the only state, and it crosses process boundaries through the Parcelable
 * members, so writeToParcel and the Parcel constructor must stay in step.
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
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetAvailableReviewsCommand extends MyServiceBaseCommand {
    private static final String TAG = "GetAvailableReviewsCommand";
    /**
     * Restaurant slug placed in the URL path, and the only field written to and read from the
     * parcel.
     */
    private String mRestSlug;

    /**
     * Parcelable requires this creator so the command can be rebuilt from a Parcel, for example
     * when it travels inside an Intent; it passes the Parcel to the private constructor.
     */
    public static final Parcelable.Creator<GetAvailableReviewsCommand> CREATOR = new Parcelable.Creator<GetAvailableReviewsCommand>() {
        @Override
        public GetAvailableReviewsCommand createFromParcel(Parcel in) {
            return new GetAvailableReviewsCommand(in);
        }

        @Override
        public GetAvailableReviewsCommand[] newArray(int size) {
            return new GetAvailableReviewsCommand[size];
        }
    };

    public GetAvailableReviewsCommand(String slug) {
        this.mRestSlug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the single field; the Parcel constructor must read the same values in the same
        // order, or the rebuilt command gets a wrong slug.
        parcel.writeString(this.mRestSlug);
    }

    private GetAvailableReviewsCommand(Parcel in) {
        this.mRestSlug = in.readString();
    }

    @Override
    protected void doExecute(Intent intent, final Context context, final ResultReceiver callback) {
        // For slug "pizza-house" the path ends in pizza-house/reviews/available/; a null slug is
        // formatted as the text null, which gives null/reviews/available/.
        String url = "https://food-service.example/debug-api/" + String.format("%1$s/reviews/available/", mRestSlug);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                System.out.println(s);
                Bundle bundle = new Bundle();
                // When parseJSONObject yields null, the else branch reports failure with a fixed
                // message, so the code inside this branch can rely on obj being non-null.
                JSONObject obj = JSONParser.parseJSONObject(s);
                if (obj != null) {
                    // A key that is present but holds JSON null counts as no error, so that reply
                    // still takes the success branch.
                    if (obj.has("error") && !obj.isNull("error")) {
                        String message = JSONParser.parseErrorResponse(obj);
                        // If the parsed message is empty, failure is sent without a message.
                        if (message.length() > 0) {
                            bundle.putString("BUNDLE_ERROR_MESSAGE", message);
                        }
                        notifyFailure(bundle);
                    } else {
                        ArrayList<AvailableReviewsItem> reviewsItemArrayList = JSONParser.parseAvailableReviewsResponse(obj);
                        // Receivers must read the parsed list under the BUNDLE_RESTAURANT_REVIEWS
                        // key.
                        bundle.putParcelableArrayList("BUNDLE_RESTAURANT_REVIEWS", reviewsItemArrayList);
                        notifySuccess(bundle);
                    }
                } else {
                    bundle.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(bundle);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only timeouts and missing connections send the timeout event; every Volley
                // error, these two included, is still passed to notifyError.
                if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                if (SharedPrefsHelper.getUserToken() != null) {
                    params.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    params.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return params;
            }
        };
        int socketTimeout = 30000;//30 seconds
        // DefaultRetryPolicy with 2 retries and the default multiplier of 1 adds the current
        // timeout to itself on each retry: 30 s, then 60 s, then 120 s. That allows up to three
        // attempts before the error listener runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Queues on the app-wide request queue; doExecute returns at once, and the outcome arrives
        // later through the listeners.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
