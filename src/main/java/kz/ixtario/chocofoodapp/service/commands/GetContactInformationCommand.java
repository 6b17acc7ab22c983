/*
 * Fetches the service's contact details (a phone, a consultation phone and an email) and returns
 * them as plain strings in the success bundle. doExecute sends a GET request with an Authorization
 * header chosen at send time. The response listener separates error replies, unreadable bodies and
 * valid data. On a Volley error both notifyError and notifyErrorTwo are called, in that order. The
 * command has no state to parcel, so writeToParcel and the Parcel constructor are empty.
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
import kz.ixtario.chocofoodapp.data.ContactInformationItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetContactInformationCommand extends MyServiceBaseCommand {
    /**
     * Instance field that is not written to the parcel; a rebuilt command still gets the same
     * string from this initializer.
     */
    String TAG = "GetContactInformation";

    /**
     * Rebuilds the command from a Parcel; with nothing parcelled, the result matches one made by
     * the no-argument constructor.
     */
    public static final Parcelable.Creator<GetContactInformationCommand> CREATOR = new Parcelable.Creator<GetContactInformationCommand>() {
        @Override
        public GetContactInformationCommand createFromParcel(Parcel in) {
            return new GetContactInformationCommand(in);
        }

        @Override
        public GetContactInformationCommand[] newArray(int size) {
            return new GetContactInformationCommand[size];
        }
    };

    public GetContactInformationCommand() {

    }


    @Override
    protected void doExecute(Intent intent, final Context context, final ResultReceiver callback) {
        String url = "https://food-service.example/debug-api/get-contacts-info/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle bundle = new Bundle();
                        // A null result leads to the fixed-message failure in the else branch.
                        JSONObject obj = JSONParser.parseJSONObject(response);
                        if (obj != null) {
                            // A non-null "error" whose parsed message is empty ends with a
                            // failure without a message.
                            if (obj.has("error") && !obj.isNull("error")) {
                                String message = JSONParser.parseErrorResponse(obj);
                                if (message.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", message);
                                }
                                notifyFailure(bundle);
                            } else {
                                // The three values are copied into the bundle under the keys
                                // phone, consultation_phone and email; getConsultingPhone feeds
                                // consultation_phone, and receivers must use these exact key
                                // names.
                                ContactInformationItem items = JSONParser.parseContactInformation(obj);

                                bundle.putString("phone", items.getPhone());
                                bundle.putString("consultation_phone", items.getConsultingPhone());
                                bundle.putString("email", items.getEmail());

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
            public void onErrorResponse(VolleyError error) {
                // Only timeouts and missing connections send the timeout event, while every error
                // is then passed to both notify methods.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
                notifyErrorTwo(error);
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
        // A 30 s first timeout that doubles on each of 2 retries (30, 60, 120 s), so up to three
        // attempts run before the error listener.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonRequest.setRetryPolicy(policy);

        // Queues the request; results arrive asynchronously through the listeners after doExecute
        // has returned.
        AppController.getInstance().addToRequestQueue(jsonRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, since the command carries no parcelled fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Reads nothing, matching the empty writeToParcel above.
     */
    public GetContactInformationCommand(Parcel in) {
    }
}
