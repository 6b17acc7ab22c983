/*
 * Asks the server for the delivery cost of an order and reports it through the base command's
 * notifySuccess and notifyFailure callbacks. The four-argument constructor stores the restaurant
 * id, coordinates and ordered items in static fields, so every instance shares the values from the
 * most recent construction. doExecute turns those values into query parameters of a GET request
 * and queues it on the app's Volley queue. The response listener extracts the cost with JSONParser
 * and sends it under "delivery_cost"; a parse failure, a null body or a transport error ends in
 * notifyFailure instead.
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
import kz.ixtario.chocofoodapp.network.NetworkRequest;

import org.json.JSONArray;
import org.json.JSONException;

public class MeasureDeliveryPriceCommand extends MyServiceBaseCommand {

    /**
     * These are static, not per-instance: a later construction overwrites them for every existing
     * command. That includes one recreated from a parcel, whose constructor sets nothing itself.
     */
    private static String mRestaurantId;
    private static String mLatitude;
    private static String mLongitude;
    private static JSONArray mOrderingItems;

    public static final Parcelable.Creator<MeasureDeliveryPriceCommand> CREATOR = new Parcelable.Creator<MeasureDeliveryPriceCommand>() {
        public MeasureDeliveryPriceCommand createFromParcel(Parcel parcel) {
            return new MeasureDeliveryPriceCommand(parcel);
        }

        public MeasureDeliveryPriceCommand[] newArray(int size) {
            return new MeasureDeliveryPriceCommand[0];
        }
    };

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver resultReceiver) {
        // The items array is sent as its JSON text in a single query parameter, and
        // NetworkRequest.ParamsToUrl joins the map into the query string appended after "?" below.
        // mOrderingItems must be non-null, or toString throws here before any request is queued.
        Map<String, String> getParamsMap = new HashMap<>();
        getParamsMap.put("restaurant", mRestaurantId);
        getParamsMap.put("latitude", mLatitude);
        getParamsMap.put("longitude", mLongitude);
        getParamsMap.put("order_items", mOrderingItems.toString());

        final String url = "https://food-delivery.example/debug-api/order-delivery-cost/?" + NetworkRequest.ParamsToUrl(getParamsMap);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest MeasurePriceRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        String mDeliveryPrice;
                        Bundle bundle = new Bundle();

                        // When parsing throws, a failure is sent, so a waiting caller still
                        // hears back.
                        if (response != null) {
                            try {
                                // The cost is passed on as the string the parser returns, with no
                                // numeric conversion, so receivers read it with getString.
                                mDeliveryPrice = JSONParser.parseMeasurePrice(response);
                                bundle.putString("delivery_cost", mDeliveryPrice);
                                notifySuccess(bundle);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                                notifyFailure(bundle);
                            }

                        } else {
                            // A null body is reported exactly like unparsable data, with the same
                            // message under the same key.
                            bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(bundle);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String str = "";
                        Bundle bundle = new Bundle();
                        // Timeouts and missing connectivity are also counted through
                        // FabricEventsHelper before the failure is reported; other errors skip
                        // that step.
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            FabricEventsHelper.sendTimeOutEvent();
                        }
                        // str stays empty when the error carries no body, so the "response" key is
                        // always present in the failure bundle, possibly as an empty string. The
                        // body bytes are decoded with the platform default charset.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            str = new String(error.networkResponse.data);
                        }
                        bundle.putString("response", str);
                        notifyFailure(bundle);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The agent value comes from the base class's getMobileAgent and is read each time
                // Volley builds the headers, not once at construction.
                headers.put("MOBILE-AGENT", getMobileAgent());
                headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                return headers;
            }
        };

        // A 30-second initial timeout with 2 retries gives up to three attempts. With Volley's
        // default backoff multiplier of 1, each retry doubles the timeout (30 s, 60 s, then 120
        // s), so a caller may wait about three and a half minutes before a failure arrives.
        int MY_SOCKET_TIMEOUT_MS = 30000;
        MeasurePriceRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        2,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        // Queuing returns at once, and the result arrives later through one of the two listeners
        // above.
        AppController.getInstance().addToRequestQueue(MeasurePriceRequest);
    }

    public MeasureDeliveryPriceCommand() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

    public MeasureDeliveryPriceCommand(Parcel parcel) {

    }

    /**
     * The argument order is id, longitude, latitude: the second value goes to mLongitude and the
     * third to mLatitude. The query itself puts latitude first.
     */
    public MeasureDeliveryPriceCommand(String rest_id, String lon, String lat, JSONArray orderingItems) {
        this.mRestaurantId = rest_id;
        this.mLatitude = lat;
        this.mLongitude = lon;
        this.mOrderingItems = orderingItems;
    }

}
