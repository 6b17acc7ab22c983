/*
 * Downloads the cuisines for one city and saves them in the cuisines table of the app's content
 * provider. The city passed to the constructor becomes the city query parameter. The response
 * listener parses the reply, turns each cuisine into a ContentValues row, bulk-inserts the rows
 * and then reports success with an empty bundle. Error replies and unparsable bodies report
 * failure, and Volley errors go to notifyError after an optional timeout event. The city is the
 * only state and travels through writeToParcel and the Parcel constructor.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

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
import kz.ixtario.chocofoodapp.data.CuisineItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;

import org.json.JSONObject;

public class GetCommonCuisinesCommand extends MyServiceBaseCommand {
    private static final String TAG = "GetCommonCuisinesCommand";
    /**
     * City sent as the city query parameter, and the one field kept in the parcel.
     */
    private String city;

    /**
     * Parcelable creator that rebuilds the command, city included, through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GetCommonCuisinesCommand> CREATOR = new Parcelable.Creator<GetCommonCuisinesCommand>() {
        @Override
        public GetCommonCuisinesCommand createFromParcel(Parcel in) {
            return new GetCommonCuisinesCommand(in);
        }

        @Override
        public GetCommonCuisinesCommand[] newArray(int size) {
            return new GetCommonCuisinesCommand[size];
        }
    };

    @Override
    public void doExecute(Intent intent, final Context context, final ResultReceiver callback) {
        // The map holds a single entry; NetworkRequest.ParamsToUrl turns it into the text appended
        // after the question mark.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);

        String url = "https://food-service.example/debug-api/common-cuisines/?" + NetworkRequest.ParamsToUrl(params);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Bundle bundle = new Bundle();
                        // A null result here skips the parsing and reports failure with the fixed
                        // message at the end.
                        JSONObject obj = JSONParser.parseJSONObject(s);
                        if (obj != null) {
                            // A JSON-null "error" is not an error; a non-null one with an empty
                            // message produces a failure without a message.
                            if (obj.has("error") && !obj.isNull("error")) {
                                String message = JSONParser.parseErrorResponse(obj);
                                if (message.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", message);
                                }
                                notifyFailure(bundle);
                            } else {
                                ArrayList<CuisineItem> cuisineItems = JSONParser.parseCuisines(obj);
                                // Sized from the parsed list, so each cuisine maps to exactly one
                                // row at the same index; an empty list gives an empty insert
                                // followed by success.
                                ContentValues[] cuisineValues = new ContentValues[cuisineItems.size()];
                                for (int i = 0; i < cuisineItems.size(); i++) {
                                    cuisineValues[i] = new ContentValues();
                                    cuisineValues[i].clear();

                                    // Keys must match the cuisines table columns. The server's
                                    // cuisine id goes into cuisine_id, and position keeps the
                                    // ordering value from the reply.
                                    cuisineValues[i].put("cuisine_id", cuisineItems.get(i).getCuisine_id());
                                    cuisineValues[i].put("title", cuisineItems.get(i).getTitle());
                                    cuisineValues[i].put("title_adj", cuisineItems.get(i).getTitle_adj());
                                    cuisineValues[i].put("slug", cuisineItems.get(i).getSlug());
                                    cuisineValues[i].put("position", cuisineItems.get(i).getPosition());
                                }
                                ContentResolver resolver = context.getContentResolver();
                                // The insert finishes before notifySuccess, so a receiver that
                                // queries CuisinesContract on success sees the new rows; nothing
                                // is placed in the bundle itself.
                                resolver.bulkInsert(MyContentProvider.CuisinesContract.CONTENT_URI, cuisineValues);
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
                // Only timeouts and missing connections send the timeout event; every error still
                // reaches notifyError.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });

        int socketTimeout = 30000;//30 seconds
        // A 30 s first timeout that doubles on each of 2 retries (30, 60, 120 s), giving at most
        // three attempts.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must mirror the Parcel constructor, which reads back one string, the city.
        parcel.writeString(this.city);
    }

    private GetCommonCuisinesCommand(Parcel in) {
        this.city = in.readString();
    }

    /**
     * Public entry point used to create the command for a given city.
     */
    public GetCommonCuisinesCommand(String city) {
        this.city = city;
    }
}
