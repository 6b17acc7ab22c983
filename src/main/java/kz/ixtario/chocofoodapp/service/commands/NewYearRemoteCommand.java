/*
 * Downloads a remote JSON configuration, hands it to JSONParser.parseNewYearConfig, then
 * broadcasts a NEW_YEAR_ACTION intent so receivers can react to the new settings. The constructor
 * captures the mobile agent string and a context into static fields, which the request's header
 * builder and sendAnswer read later; the most recent construction therefore applies to all
 * instances. A body with a non-null "error" field, an unparsable body or a transport error ends in
 * notifyFailure. Otherwise the raw body is returned under "response" through notifySuccess.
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
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NewYearRemoteCommand extends MyServiceBaseCommand {

    public static final Parcelable.Creator<NewYearRemoteCommand> CREATOR = new Parcelable.Creator<NewYearRemoteCommand>() {
        public NewYearRemoteCommand createFromParcel(Parcel in) {
            return new NewYearRemoteCommand(in);
        }

        public NewYearRemoteCommand[] newArray(int size) {
            return new NewYearRemoteCommand[size];
        }
    };

    /**
     * These are static, so a command recreated from a parcel still finds the context and agent
     * captured by the last constructor call. sendAnswer falls back to the application object when
     * mContext is null.
     */
    private static Context mContext;
    private static String mobile_agent;

    public NewYearRemoteCommand(Context context) {
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
        mContext = context;
    }

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver callback) {
        final String url = "https://food-delivery.example/media/remote_config/config.json";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        // A null result from parseJSONObject is what sends an unreadable body to
                        // the generic server-data failure in the else branch.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                // An empty error text leaves the bundle without a message key, so
                                // the caller receives a failure with no text to show.
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                data.putString("response", response);
                                try {

                                    System.out.println("FROM BASE: " + response);
                                    // The broadcast goes out only when parsing succeeds. A
                                    // JSONException skips sendAnswer but still falls through to
                                    // notifySuccess, so a success notification does not prove the
                                    // config was applied.
                                    JSONParser.parseNewYearConfig(response);

                                    sendAnswer(mContext);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A null error produces no notification at all, so a caller waiting on
                        // this command would get no answer.
                        if (error != null) {
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                FabricEventsHelper.sendTimeOutEvent();
                            }

                            // Failures that carry no response body, such as timeouts, are
                            // reported with an empty bundle.
                            Bundle data = new Bundle();
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                data.putString("error", new String(error.networkResponse.data));
                            }
                            notifyFailure(data);
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                return super.getParams();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // This uses the agent string captured at construction time rather than the base
                // class's getMobileAgent.
                headers.put("MOBILE-AGENT", mobile_agent);
                return headers;
            }
        };

        // Caching is off, so each run fetches the current config from the network. Zero retries
        // means a single 30-second attempt before the error listener fires.
        int MY_SOCKET_TIMEOUT_MS = 30000;
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    private NewYearRemoteCommand(Parcel in) {
    }

    /**
     * Sends an implicit broadcast carrying only the action and no extras; receivers must register
     * for NEW_YEAR_ACTION to see it.
     */
    private void sendAnswer(Context context) {
        Intent intent = new Intent();
        intent.setAction("NEW_YEAR_ACTION");
        // Falls back to the application context when no context was given
        if (context != null) {
            context.sendBroadcast(intent);
        } else {
            AppController.getInstance().sendBroadcast(intent);
        }

    }

}
