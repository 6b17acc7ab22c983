/*
 * Loads the "about" data for one restaurant and reports it as a RestaurantAboutItem under
 * BUNDLE_RESTAURANT_ABOUT. The constructor stores the slug and sets the shared static agent from
 * the base class. doExecute formats the slug into the path and queues a Volley GET with the agent
 * and form Content-Type headers. Its listener maps the body to a success bundle or a failure
 * bundle. Only the slug is parcelled.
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
import kz.ixtario.chocofoodapp.data.RestaurantAboutItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONObject;

public class GetRestaurantTabAboutCommand extends MyServiceBaseCommand {

    private static final String TAG = GetRestaurantTabAboutCommand.class.getSimpleName();
    /**
     * Static and private, and written by each public constructor; the header sends the most recent
     * value in this process.
     */
    private static String mobile_agent;

    private String restSlug;

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {

        // Only the slug goes into the URL; no coordinates or tokens are sent with this request.
        String url = "https://api-host.example/debug-api/" + String.format("%1$s/about/", restSlug);

        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null) {

                            // A missing or JSON-null "error" key is treated as success and the
                            // body is parsed as about data.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if(serverError.length() > 0){
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // Parsed from the whole response object and stored under
                                // BUNDLE_RESTAURANT_ABOUT.
                                RestaurantAboutItem mAboutItem = JSONParser.parseRestaurantAbout(respObject);
                                data.putParcelable("BUNDLE_RESTAURANT_ABOUT", mAboutItem);
                                notifySuccess(data);
                            }
                        } else{
                            // Used when parseJSONObject returns null; the fixed message always
                            // accompanies this failure.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and lost connections raise the timeout event first; every error then
                // goes to notifyError.
                if(error instanceof TimeoutError || error instanceof NoConnectionError){
                    FabricEventsHelper.sendTimeOutEvent();
                }

                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("MOBILE-AGENT", mobile_agent);
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };

        // Adding request to request queue
        int socketTimeout = 30000;// 30 seconds
        // With a backoff of 1 the timeout doubles per retry: up to three attempts of 30 s, 60 s
        // and 120 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Parcelable part
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the slug alone, matched by the single read in the parcel constructor.
        parcel.writeString(restSlug);
    }

    public static final Parcelable.Creator<GetRestaurantTabAboutCommand> CREATOR = new Parcelable.Creator<GetRestaurantTabAboutCommand>() {
        public GetRestaurantTabAboutCommand createFromParcel(Parcel in) {
            return new GetRestaurantTabAboutCommand(in);
        }

        public GetRestaurantTabAboutCommand[] newArray(int size) {
            return new GetRestaurantTabAboutCommand[size];
        }
    };

    /**
     * Does not touch the static agent, so a rebuilt command uses the process's current value.
     */
    private GetRestaurantTabAboutCommand(Parcel in) {
        restSlug = in.readString();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------


    public GetRestaurantTabAboutCommand(String restSlug) {
        this.restSlug = restSlug;
        // Taken from the base command's helper, like the payment-type command.
        mobile_agent = getMobileAgent();
    }
}
