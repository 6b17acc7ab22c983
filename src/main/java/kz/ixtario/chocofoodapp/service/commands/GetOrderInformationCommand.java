/*
 * Fetches the details of one order by id and returns them as an OrderResponseItem. doExecute
 * formats the id into the request path and adds an Authorization header chosen by whether a user
 * token is saved. It queues the request on the shared AppController queue and reports through the
 * inherited notifySuccess, notifyFailure or notifyError from the Volley listeners. The order id is
 * the only state and travels through a Parcel as a single int.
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
import kz.ixtario.chocofoodapp.data.OrderResponseItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetOrderInformationCommand extends MyServiceBaseCommand {

    /**
     * This is the order id used in the request path. It is set at construction or from a Parcel
     * and only read after that.
     */
    private int mOrderId;

    public GetOrderInformationCommand(int orderId) {
        mOrderId = orderId;
    }


    @Override
    public void doExecute(final Intent intent, Context context, final ResultReceiver callback) {
        // An mOrderId of 15 yields order/15/detail/, appended to the shared base address.
        String url = "https://food-service.example/debug-api/" +
                String.format("order/%1$d/detail/", mOrderId);

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(final String responseString) {
                System.out.println("RESPONSE: "+responseString);
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                if(respObject != null) {
                    // An "error" key counts only when it is present and not JSON null; a null
                    // value falls through to parsing the order.
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        final String serverError = JSONParser.parseErrorResponse(respObject);
                        // An error with an empty parsed message results in a bare failure.
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        // The body is parsed with the same parser used for order creation replies,
                        // with 1 as its second argument. The result goes back as one Parcelable
                        // under BUNDLE_ORDER_INFORMATION.
                        OrderResponseItem orderResponseItem = JSONParser.parseOrderCreateResponse(respObject, 1);
                        data.putParcelable("BUNDLE_ORDER_INFORMATION", orderResponseItem);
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
                // Timeouts and missing connections are also reported to the timeout event helper;
                // every error still ends in notifyError.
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

                if(SharedPrefsHelper.getUserToken() != null){
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                }else{
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                return headers;
            }
        };

        int socketTimeout = 30000;//30 seconds
        // With a multiplier of 1.0 each retry doubles the timeout: at most three attempts of 30,
        // 60 and 120 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2,
                1.0F);
        jsonObjReq.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * CREATOR rebuilds the command from a Parcel through the private constructor, which restores
     * the order id.
     */
    public static final Parcelable.Creator<GetOrderInformationCommand> CREATOR = new Parcelable.Creator<GetOrderInformationCommand>() {
        @Override
        public GetOrderInformationCommand createFromParcel(Parcel in) {
            return new GetOrderInformationCommand(in);
        }

        @Override
        public GetOrderInformationCommand[] newArray(int size) {
            return new GetOrderInformationCommand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This int is the whole Parcel payload, and the private constructor below must read it
        // back with readInt.
        parcel.writeInt(mOrderId);
    }

    private GetOrderInformationCommand(Parcel in) {
        mOrderId = in.readInt();
    }

}
