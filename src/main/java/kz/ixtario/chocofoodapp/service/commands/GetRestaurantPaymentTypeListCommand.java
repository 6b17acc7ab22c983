/*
 * Requests the payment types a restaurant offers for a given phone number and returns them as one
 * parcelable item. The constructor stores the slug and phone per instance, and also writes the
 * phone and the agent string into public static fields. doExecute puts the phone in the query
 * string and queues a Volley GET that sends only the agent header. The listener then sends either
 * BUNDLE_RESTAURANT_PAYMENT_TYPE_LIST or a failure bundle. The slug and phone are parcelled in
 * that order.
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
import kz.ixtario.chocofoodapp.data.RestaurantPaymentTypeListItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;

import org.json.JSONObject;

public class GetRestaurantPaymentTypeListCommand extends MyServiceBaseCommand {

    /**
     * Filled from the base class's getMobileAgent by each constructor and read by getHeaders when
     * the request is sent.
     */
    public static String mobile_agent;
    /**
     * The phone last stored by a constructor in this process; each command keeps and parcels its
     * own copy in mPhone.
     */
    public static String phone;

    private String mRestSlug;
    /**
     * The per-instance phone used in the query; it is the value written to and restored from the
     * parcel.
     */
    private String mPhone;

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    public GetRestaurantPaymentTypeListCommand(String restSlug, String phone) {
        mRestSlug = restSlug;
        mPhone = phone;
        // Taken from the base command rather than from the service helper, and shared by all
        // instances through the static field.
        mobile_agent = getMobileAgent();
        GetRestaurantPaymentTypeListCommand.phone = phone;
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Execute
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {

        Map<String , String> phoneMap = new HashMap<>();
        // The phone is the only query parameter; no coordinates are sent to this endpoint.
        phoneMap.put("phone", mPhone);

        // The slug fills the path; a null slug is formatted as the text "null".
        String url = "https://api-host.example/debug-api/" + String.format("%1$s/payments/get/", mRestSlug);
        url = url + "?" + NetworkRequest.ParamsToUrl(phoneMap);

        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        // The raw body is printed to standard output before parsing, including on
                        // the failure branches.
                        System.out.println(responseString);
                        if (respObject != null) {
                            // The error path applies only when "error" holds a non-null value; a
                            // JSON null error falls through to parsing payment types.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if(serverError.length() > 0){
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // A single item is parsed from the whole object and stored under
                                // BUNDLE_RESTAURANT_PAYMENT_TYPE_LIST.
                                RestaurantPaymentTypeListItem restaurantPaymentTypeListItem = JSONParser.parseRestaurantPaymentTypeList(respObject);
                                data.putParcelable("BUNDLE_RESTAURANT_PAYMENT_TYPE_LIST", restaurantPaymentTypeListItem);
                                notifySuccess(data);
                            }
                        } else{
                            // An unparseable body ends here with a fixed message.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only timeouts and no-connection errors trigger the event helper before
                // notifyError.
                if(error instanceof TimeoutError || error instanceof NoConnectionError){
                    FabricEventsHelper.sendTimeOutEvent();
                }

                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("MOBILE-AGENT", mobile_agent);
                return header;
            }
        };
        int socketTimeout = 30000;
        // Same policy as the other commands: three attempts at most, waiting 30 s, 60 s and 120 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,2, 1f);
        jsonObjReq.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Parcelable part
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The slug and phone are parcelled; the agent relies on the static value in this
        // process.
        parcel.writeString(mRestSlug);
        parcel.writeString(mPhone);
    }

    public static final Parcelable.Creator<GetRestaurantPaymentTypeListCommand> CREATOR = new Parcelable.Creator<GetRestaurantPaymentTypeListCommand>() {
        public GetRestaurantPaymentTypeListCommand createFromParcel(Parcel in) {
            return new GetRestaurantPaymentTypeListCommand(in);
        }

        public GetRestaurantPaymentTypeListCommand[] newArray(int size) {
            return new GetRestaurantPaymentTypeListCommand[size];
        }
    };

    /**
     * Reads in write order, slug then phone; neither static field is changed here.
     */
    private GetRestaurantPaymentTypeListCommand(Parcel in) {
        mRestSlug = in.readString();
        mPhone = in.readString();
    }
}
