/*
 * Fetches a remote JSON configuration with a GET request, hands it to the parser for the
 * application version, and announces a successful parse with a broadcast. The constructor stores
 * the mobile agent string and a Context in static fields, so every instance shares the values set
 * by the most recently constructed one. The Parcel constructor restores nothing and relies on
 * those statics. The success listener returns the raw body; the error listener reports the
 * server's error body or the error text under "error".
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
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationVersionCommand extends MyServiceBaseCommand {

    /**
     * Static, so each new instance overwrites it, and any request already queued reads the latest
     * value when its headers are built.
     */
    private static String mobile_agent;
    private static Context mContext;

    public ApplicationVersionCommand(Context context) {
        AppController controller = AppController.getInstance();
        mobile_agent = controller.getServiceHelper().getApplicationInformation();
        // Kept for sendAnswer; when it is null the broadcast goes through the application object
        // instead.
        mContext = context;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        final String url = "https://service.example/media/remote_config/config.json";
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(final String response) {

                        Bundle data = new Bundle();

                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            String errorMessage;
                            // Only a non-null "error" value is treated as a failure reported by
                            // the server.
                            if (respObject.has("error") && !respObject.isNull("error")) {

                                errorMessage = JSONParser.parseErrorResponse(respObject);
                                if (errorMessage.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(data);
                            } else {
                                // The raw body is returned to the caller whether or not the
                                // version parse below succeeds.
                                data.putString("response", response);

                                // A JSONException skips the broadcast but still reaches
                                // notifySuccess, so a caller can see success with no broadcast
                                // sent.
                                try {
                                    JSONParser.parseApplicationVersion(response);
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
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError mError) {
                // The server body is reported when present; otherwise the error itself is
                // reported, so timeouts and connection errors still notify the caller.
                if (mError != null) {

                    // Timeouts and lost connections are also recorded as an analytics event before
                    // the failure is reported.
                    if (mError instanceof TimeoutError || mError instanceof NoConnectionError) {
                        FabricEventsHelper.sendTimeOutEvent();
                    }

                    // The body bytes are decoded with the platform's default charset.
                    if (mError.networkResponse != null && mError.networkResponse.data != null) {
                        Bundle data = new Bundle();
                        data.putString("error", new String(mError.networkResponse.data));
                        notifyFailure(data);
                    } else {
                        Bundle data = new Bundle();
                        data.putString("error", mError.toString());
                        notifyFailure(data);
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Defers to Volley's default; a GET sends no body, so no parameters are added.
                return super.getParams();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the MOBILE-AGENT header is sent; this request carries no Authorization
                // header.
                Map<String, String> params = new HashMap<>();
                params.put("MOBILE-AGENT", mobile_agent);

                return params;
            }
        };

        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        // Caching is turned off so each run fetches the current configuration rather than a stored
        // copy.
        jsonObjReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    // Broadcasts through the application when no context is available
    private void sendAnswer(Context mContext) {
        // Receivers registered for this action get update_key set to "success".
        Intent itento = new Intent();
        itento.setAction("com.example.ACTION_SOMETHING");
        itento.putExtra("update_key", "success");
        if (mContext != null)
            mContext.sendBroadcast(itento);
        else
            AppController.getInstance().sendBroadcast(itento);
    }

    public static final Parcelable.Creator<ApplicationVersionCommand> CREATOR = new Parcelable.Creator<ApplicationVersionCommand>() {
        @Override
        public ApplicationVersionCommand createFromParcel(Parcel in) {
            return new ApplicationVersionCommand(in);
        }

        @Override
        public ApplicationVersionCommand[] newArray(int size) {
            return new ApplicationVersionCommand[size];
        }
    };

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; the recreated command works
     * from the static fields.
     */
    private ApplicationVersionCommand(Parcel in) {
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
