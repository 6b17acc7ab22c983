/*
 * Posts three form fields, taken by position from a list of strings, to a URL taken from the same
 * list. A JSON reply without an error is returned as text. Any other non-empty body is returned
 * with the URL it came from, so the caller can render it. The list and the URL live in static
 * fields, so every instance shares them and the latest constructor or Parcel read wins. The
 * request waits up to 60 seconds and is not retried.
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;

import org.json.JSONObject;

public class SecurePostRequestCommand extends MyServiceBaseCommand {

    /**
     * Positional layout: index 0 is MD, 1 the target URL, 2 TermUrl and 3 PaReq. With fewer than
     * four entries, get throws IndexOutOfBoundsException, in doExecute for index 1 or at send time
     * in getParams.
     */
    public static List<String> secureData;
    public static String mobile_agent, base_url;

    public SecurePostRequestCommand(ArrayList<String> data) {
        secureData = data;
        mobile_agent = getMobileAgent();
    }

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver receiver) {
        final String url = secureData.get(1);
        // Kept so the non-JSON branch can return the body together with the address it was loaded
        // from.
        base_url = url;
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle bundle = new Bundle();
                        System.out.println(response);
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            // Same error rule as the other commands: only a present, non-null
                            // error field counts as a server error.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String error = JSONParser.parseErrorResponse(respObject);
                                if (error.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", error);
                                }
                                notifyFailure(bundle);
                            } else {
                                // Re-serialised from the parsed object, so spacing and key order
                                // may differ from the raw body.
                                bundle.putString("response", respObject.toString());

                                notifySuccess(bundle);
                            }
                        } else {
                            // Any non-empty body that is not a JSON object is treated as success
                            // under HTML with BASE_URL; only a null or empty body fails.
                            if (response != null && response.length() > 0) {
                                bundle.putString("HTML", response);
                                bundle.putString("BASE_URL", base_url);
                                notifySuccess(bundle);
                            } else {
                                bundle.putString("BUNDLE_ERROR_MESSAGE",
                                        "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");

                                notifyFailure(bundle);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors without a network response, such as a timeout, are reported as a network
                // error.
                if (error != null && error.networkResponse != null) {
                    // Decoded with the platform default charset.
                    System.out.println(new String(error.networkResponse.data));
                    Bundle bundle = new Bundle();
                    // An HTTP error status reports the raw body under the key error, not
                    // BUNDLE_ERROR_MESSAGE, so listeners must check both keys.
                    bundle.putString("error", new String(error.networkResponse.data));
                    notifyFailure(bundle);
                } else {
                    notifyError(error);
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // Asks for Russian first (q=1) and English next (q=0.9).
                header.put("Accept-Language", "ru;q=1, en;q=0.9");
                header.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("MD", secureData.get(0));
                params.put("TermUrl", secureData.get(2));
                params.put("PaReq", secureData.get(3));
                return params;
            }
        };

        int socketTimeout = 60000;
        // A 60 000 ms timeout with 0 retries means a single attempt that waits at most 60 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);

        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeStringList and createStringArrayList pair up and keep the entry order that the
        // index layout depends on.
        parcel.writeStringList(secureData);
    }

    public static final Parcelable.Creator<SecurePostRequestCommand> CREATOR = new Parcelable.Creator<SecurePostRequestCommand>() {

        public SecurePostRequestCommand createFromParcel(Parcel in) {
            return new SecurePostRequestCommand(in);
        }

        public SecurePostRequestCommand[] newArray(int size) {
            return new SecurePostRequestCommand[size];
        }

    };

    private SecurePostRequestCommand(Parcel in) {
        // Replaces the shared static list, so it also changes what any other existing instance
        // will send.
        secureData = in.createStringArrayList();
    }

}
