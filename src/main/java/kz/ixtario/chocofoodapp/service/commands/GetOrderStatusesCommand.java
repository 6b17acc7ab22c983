/*
 * Fetches the status list of one order from the server and reports the outcome through the base
 * command's notify methods. doExecute builds a GET URL from the order id and sends it through the
 * app-wide Volley queue. The response listener turns the JSON into OrderItemStatus objects or into
 * a failure bundle, and transport errors go to notifyError instead. The order id is the only state
 * and travels through a Parcel, so writeToParcel and the private Parcel constructor must stay in
 * step.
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
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetOrderStatusesCommand extends MyServiceBaseCommand {

    private int mOrderId;

    public static final Parcelable.Creator<GetOrderStatusesCommand> CREATOR = new Parcelable.Creator<GetOrderStatusesCommand>() {
        @Override
        public GetOrderStatusesCommand createFromParcel(Parcel in) {
            return new GetOrderStatusesCommand(in);
        }

        @Override
        public GetOrderStatusesCommand[] newArray(int size) {
            return new GetOrderStatusesCommand[size];
        }
    };

    public GetOrderStatusesCommand(int orderId) {
        mOrderId = orderId;
    }

    @Override
    public void doExecute(Intent intent, final Context context, final ResultReceiver callback) {
        String url = "https://api.example/debug-api/";
        // For order id 42 the path becomes "order/42/status/", appended to the base URL; %1$d
        // prints the int as a decimal number.
        url = url + String.format("order/%1$d/status/", mOrderId);
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String stringResponse) {
                System.out.println(stringResponse);
                Bundle data = new Bundle();
                // A null result means the body was not a JSON object; that case falls through to
                // the fixed error message below.
                JSONObject respObject = JSONParser.parseJSONObject(stringResponse);
                if (respObject != null){
                    // An "error" key holding JSON null counts as success, so only a real error
                    // value turns the reply into a failure.
                    if (respObject.has("error") && !respObject.isNull("error")){
                        String serverError = JSONParser.parseErrorResponse(respObject);
                        // With an empty parsed message notifyFailure is called without a
                        // message.
                        if (serverError.length() > 0){
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        // The parsed list is sent under "BUNDLE_ORDER_STATUSES", and the receiver
                        // must read it with the same key.
                        ArrayList<OrderItemStatus> orderItemStatuses = JSONParser.parseOrderStatuses(respObject);
                        data.putParcelableArrayList("BUNDLE_ORDER_STATUSES", orderItemStatuses);
                        notifySuccess(data);
                    }
                } else {
                    // When the body cannot be parsed, a fixed message goes under the same key that
                    // server errors use, so the receiver can handle both alike.
                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and missing connectivity are also recorded as a timeout event, and
                // every Volley error, these included, is then passed to notifyError.
                if (error instanceof TimeoutError
                        || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }
        };
        //Устанавливаем время ожидания ответа
        int socketTimeout = 30000;//30 seconds
        // With 2 retries and a backoff multiplier of 1, Volley doubles the timeout on each retry,
        // giving up to three attempts that wait 30, 60 and 120 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the order id is written, and the private constructor reads it back with readInt, so
        // both sides must change together.
        parcel.writeInt(mOrderId);
    }

    private GetOrderStatusesCommand(Parcel in) {
        mOrderId = in.readInt();
    }
}
