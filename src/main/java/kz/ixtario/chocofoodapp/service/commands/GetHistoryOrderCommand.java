/*
 * Loads the items of one past order, chosen by the id given to the constructor, and returns them
 * in a result bundle without storing them. doExecute builds an authorized GET for that id and
 * queues it on the shared AppController queue. Volley's listeners then report the outcome through
 * the inherited notifySuccess, notifyFailure or notifyError. The order id is the command's only
 * state and the one value carried through the Parcel round trip.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;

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
import kz.ixtario.chocofoodapp.data.HistoryOrderItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetHistoryOrderCommand extends MyServiceBaseCommand {

    private final static String TAG = "GetHistoryOrderCommand";

    /**
     * This is the order whose items are requested. It is fixed at construction or restored from a
     * Parcel, and only read after that.
     */
    private int orderID;

    public GetHistoryOrderCommand(int orderID) {
        this.orderID = orderID;
    }

    @Override
    public void doExecute(final Intent intent, Context context, final ResultReceiver callback) {
        // %1$d inserts the id as a decimal number, so an orderID of 42 gives the path
        // user-order-history-items/42/ after the shared base address.
        String url = "https://food-service.example/debug-api/" +
                String.format("user-order-history-items/%1$d/", orderID);

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(final String responseString) {
                Bundle data = new Bundle();
                Log.e("Hist order resp", responseString);
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                if(respObject != null) {
                    // An error field that parses to an empty message produces a failure without
                    // a message.
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        final String serverError = JSONParser.parseErrorResponse(respObject);
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        // The parsed list goes back to the caller under
                        // BUNDLE_HISTORY_ORDER_ITEMS. Unlike the full history list, it is not
                        // written to a content provider.
                        ArrayList<HistoryOrderItem> historyOrderItems =  JSONParser.parseHistoryOrderResponse(respObject);
                        data.putParcelableArrayList("BUNDLE_HISTORY_ORDER_ITEMS" , historyOrderItems);
                        notifySuccess(data);
                    }
                }else{
                    data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and missing connections are also sent to the timeout event helper;
                // every Volley error, whatever its type, still ends in notifyError.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }
        ){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                    // logged-in users send their token, others the anonymous one
                    if(SharedPrefsHelper.getUserToken() != null){
                        headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                    }else{
                        headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                    }

                return headers;
            }
        };

        int socketTimeout = 30000;//30 seconds
        // With a multiplier of 1.0 each retry doubles the timeout, giving at most three tries of
        // 30, 60 and 120 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2,
                1.0F);
        jsonObjReq.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }


    /**
     * CREATOR turns a Parcel back into this command through the private constructor below, which
     * restores the order id.
     */
    public static final Parcelable.Creator<GetHistoryOrderCommand> CREATOR = new Parcelable.Creator<GetHistoryOrderCommand>() {
        @Override
        public GetHistoryOrderCommand createFromParcel(Parcel in) {
            return new GetHistoryOrderCommand(in);
        }

        @Override
        public GetHistoryOrderCommand[] newArray(int size) {
            return new GetHistoryOrderCommand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This int is the only value in the Parcel, and the private constructor reads it back with
        // readInt from the same position.
        parcel.writeInt(orderID);
    }

    private GetHistoryOrderCommand(Parcel in) {
        orderID = in.readInt();
    }

}
