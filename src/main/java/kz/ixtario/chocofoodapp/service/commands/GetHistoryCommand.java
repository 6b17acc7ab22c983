/*
 * Fetches the current user's order history with an authenticated GET, turns each parsed
 * HistoryItem into a database row, and also hands the whole list back to the caller. doExecute
 * builds a Volley StringRequest with three parts: a success listener that parses the body, an
 * error listener that forwards network errors, and a header override that picks the authorization
 * scheme. The request then goes on the shared AppController queue and runs asynchronously.
 * Outcomes reach the caller only through the inherited notifySuccess, notifyFailure and
 * notifyError methods. The command holds no fields, so its Parcelable form is empty.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.ContentValues;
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
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetHistoryCommand extends MyServiceBaseCommand {

    private final static String TAG = "GetHistoryCommand";

    @Override
    public void doExecute(final Intent intent, Context context, final ResultReceiver callback) {
        String url = "https://food-service.example/debug-api/user-order-history/";

        System.out.println(getClass().getSimpleName() + " " + url);

        // The anonymous subclass exists to override getHeaders. Volley calls either the response
        // listener or the error listener for the request, and that listener decides which notify
        // method ends the command.
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(final String responseString) {
                System.out.println(responseString);
                Bundle data = new Bundle();
                // A null result here counts as unreadable server data and ends in the fixed
                // failure message of the outer else branch instead of an exception.
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                if(respObject != null) {
                    // The "error" key counts only when it is present and not JSON null, so a body
                    // such as {"error": null, ...} is handled as a normal history response.
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        final String serverError = JSONParser.parseErrorResponse(respObject);
                        // A non-null "error" that parses to an empty message sends a failure
                        // without a message.
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        ArrayList<HistoryItem> historyItems = JSONParser.parseHistoryResponse(respObject);

                        for (HistoryItem item : historyItems){
                            System.out.println(item.getRestaurant_name()+item.getCode());
                        }

                        // There is one ContentValues per parsed item, at the same index as in
                        // historyItems; an empty list gives a zero-length array.
                        ContentValues[] contentValues = new ContentValues[historyItems.size()];

                        for(int i=0; i< historyItems.size(); i++){
                            contentValues[i] = new ContentValues();
                            contentValues[i].clear();

                            // Each row copies one HistoryItem field by field, with the keys passed
                            // straight to the provider as column names.
                            contentValues[i].put("order_id", historyItems.get(i).getOrder_id());
                            contentValues[i].put("datetime_created", historyItems.get(i).getDatetime_created());
                            contentValues[i].put("orderitems_count", historyItems.get(i).getOrderitems_count());
                            contentValues[i].put("restaurant_min_cost", historyItems.get(i).getRestaurant_min_cost());
                            contentValues[i].put("status", historyItems.get(i).getStatus());
                            contentValues[i].put("total_price", historyItems.get(i).getTotal_price());
                            contentValues[i].put("slug", historyItems.get(i).getRestaurant_slug());
                            contentValues[i].put("number", historyItems.get(i).getOrder_number());
                            contentValues[i].put("code", historyItems.get(i).getCode());
                            contentValues[i].put("restaurant_name", historyItems.get(i).getRestaurant_name());
                            // The boolean flag is stored as an integer value: true becomes 1 and
                            // false becomes 0.
                            contentValues[i].put("is_review_available", historyItems.get(i).getIs_review_available() ? 1 : 0);
                        }

                        // The rows are written before notifySuccess runs, so by the time the
                        // caller hears of success the provider already holds them.
                        context.getContentResolver().bulkInsert(MyContentProvider.HistoryContract.CONTENT_URI, contentValues);
                        context.getContentResolver().delete(MyContentProvider.HistoryContract.CONTENT_URI, "_id=-321", null);

                        // The list written to the provider is also put in the result bundle, so
                        // the caller gets the data without querying the database;
                        // putParcelableArrayList requires HistoryItem to be Parcelable.
                        data.putParcelableArrayList("history_items", historyItems);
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
                // Timeouts and lost connections are also reported through the timeout event
                // helper. Every other Volley error, such as an HTTP error status, goes straight to
                // notifyError.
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
                // Of the requests here, only this one also sends a MOBILE-AGENT header, whose
                // value comes from the inherited getMobileAgent.
                headers.put("MOBILE-AGENT", getMobileAgent());

                // A saved user token selects the "Token" scheme. Without one, the request falls
                // back to the "access_token" scheme with the unauthorized token, so the
                // Authorization header is always set.
                if(SharedPrefsHelper.getUserToken() != null){
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                }else{
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                return headers;
            }
        };

        // DefaultRetryPolicy adds timeout × multiplier to the timeout after each retry, so a
        // multiplier of 1.0 doubles it. This allows up to three attempts, with timeouts of 30, 60
        // and 120 seconds.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2,
                1.0F);
        jsonObjReq.setRetryPolicy(policy);


        // Queuing returns at once, so doExecute ends before any response arrives; the listeners
        // above run later.
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }


    /**
     * Rebuilds the command through the private Parcel constructor, which reads nothing because
     * writeToParcel writes nothing.
     */
    public static final Parcelable.Creator<GetHistoryCommand> CREATOR = new Parcelable.Creator<GetHistoryCommand>() {
        @Override
        public GetHistoryCommand createFromParcel(Parcel in) {
            return new GetHistoryCommand(in);
        }

        @Override
        public GetHistoryCommand[] newArray(int size) {
            return new GetHistoryCommand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    private GetHistoryCommand(Parcel in) {
    }

    public GetHistoryCommand() {
    }
}
