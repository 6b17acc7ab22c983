/*
 * Reports one order to the server by POSTing its hash through the app's shared Volley queue. The
 * base command's callbacks then carry the result. The hash is the only state, and either
 * constructor sets it. It is parceled so that CREATOR can rebuild the command before doExecute
 * runs. A JSON reply fails if it carries a non-null "error" and succeeds otherwise. A body that
 * cannot be parsed and any transport error are also reported as failures.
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

import org.json.JSONObject;

/**
 * Sends a POST for the order whose hash this command was created with; the hash goes both into
 * the URL path and into the "order_hash" form field.
 */
public class OrderNotDeliveredCommand extends MyServiceBaseCommand {
    /**
     * The hash belongs to each instance and is written to the parcel.
     */
    public String mOrderHash;

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        // The hash is concatenated into the path, so a hash of abc123 ends the URL with /abc123/.
        // A null hash becomes the text "null".
        String orderNotDeliveredComand = "https://food-api.example/debug-api/order-delivery-confim/"+mOrderHash+"/";
        System.out.println(getClass().getSimpleName() + " " + orderNotDeliveredComand);

        StringRequest mRequest = new StringRequest(Request.Method.POST, orderNotDeliveredComand,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        // A null result from parseJSONObject is treated as unusable data and
                        // reported with the fixed message under BUNDLE_ERROR_MESSAGE.
                        if (respObject != null) {
                            // An "error" key holding JSON null counts as success.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                // An empty parsed message is left out, so the receiver can get a
                                // failure bundle with no BUNDLE_ERROR_MESSAGE key at all.
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // The success bundle is empty, so callers learn only that the
                                // server accepted the request.
                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is not inspected here; the inherited notifyErrorTwo decides what
                // the receiver sees.
                notifyErrorTwo(error);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams while it encodes the body, so the value sent is whatever
                // mOrderHash holds at send time.
                params.put("order_hash", mOrderHash);

                return params;
            }
        };

        mRequest.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(mRequest);
    }

    public OrderNotDeliveredCommand(String ord) {
        mOrderHash = ord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This single string is the only value the Parcel constructor reads back, so the two must
        // change together.
        parcel.writeString(mOrderHash);
    }

    /**
     * The order hash is read from the parcel, so a restored command keeps its own hash.
     */
    public OrderNotDeliveredCommand(Parcel in) {
        mOrderHash = in.readString();
    }

    public static final Parcelable.Creator<OrderNotDeliveredCommand> CREATOR = new Parcelable.Creator<OrderNotDeliveredCommand>() {
        @Override
        public OrderNotDeliveredCommand createFromParcel(Parcel in) {
            return new OrderNotDeliveredCommand(in);
        }

        @Override
        public OrderNotDeliveredCommand[] newArray(int size) {
            return new OrderNotDeliveredCommand[size];
        }
    };
}
