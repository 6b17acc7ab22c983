/*
 * Marks an order as completed by sending a PUT to an endpoint whose path ends in the order code,
 * and returns the server's verdict as a boolean. The order code is the only state, and it is
 * parceled so the command can cross components. Authorization is chosen when Volley builds the
 * headers: a user token if one is stored, otherwise the unauthorized access token from
 * SharedPrefsHelper. A parsed reply yields BUNDLE_FINISH_ORDER_STATUS via notifySuccess; a server
 * "error" field or an unreadable body goes to notifyFailure, and any Volley error goes to
 * notifyError.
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
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class OrderCompleteCommand extends MyServiceBaseCommand {

    private static final String TAG = OrderCompleteCommand.class.getSimpleName();
    private int orderCode;

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver resultReceiver) {
        String url = "https://food-delivery.example/debug-api/order/complete/";
        // The code is appended as a path segment with a trailing slash: orderCode 42 gives
        // .../order/complete/42/.
        url = String.format(url + "%1$d/", orderCode);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(
                Request.Method.PUT,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // The boolean from parseOrderComplete is sent as a success even
                                // when it is false, so callers must read the flag rather than
                                // treat success as completion.
                                data.putBoolean("BUNDLE_FINISH_ORDER_STATUS", JSONParser.parseOrderComplete(respObject));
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
                        // There is no body parsing or timeout event here; the caller gets only the
                        // raw Volley error.
                        notifyError(error);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // A stored user token takes precedence. Each kind of token gets its own prefix:
                // "Token " for the user token, "access_token " for the unauthorized one.
                if(SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }


        };

        // Caching is off, and no retry policy is set, so Volley's default short timeout and single
        // retry apply instead of the 30-second policy the other commands use.
        jsonObjReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code is the only value parceled, and the parcel constructor reads it back as
        // the single int.
        dest.writeInt(orderCode);
    }

    private OrderCompleteCommand(Parcel in) {
        this.orderCode = in.readInt();
    }

    public static final Parcelable.Creator<OrderCompleteCommand> CREATOR = new Parcelable.Creator<OrderCompleteCommand>() {
        public OrderCompleteCommand createFromParcel(Parcel in) {
            return new OrderCompleteCommand(in);
        }

        public OrderCompleteCommand[] newArray(int size) {
            return new OrderCompleteCommand[size];
        }
    };

    public OrderCompleteCommand(int orderCode) {
        this.orderCode = orderCode;
    }
}
