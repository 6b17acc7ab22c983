/*
 * Downloads the food categories for one city and saves them in the food type table of the app's
 * content provider. The city from the constructor and a fixed android=true flag become query
 * parameters. The listener parses the reply, turns each category into a ContentValues row,
 * bulk-inserts the rows and then reports success with an empty bundle. Server errors and
 * unparsable bodies report failure, and Volley errors go to notifyError after an optional timeout
 * event. The city is the only state and must be written and read in the same order by the
 * Parcelable members.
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
import kz.ixtario.chocofoodapp.data.FoodCategoryItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;

import org.json.JSONObject;

public class GetCommonFoodTypesCommand extends MyServiceBaseCommand {
    private static final String TAG = "GetCommonFoodTypesCommand";
    /**
     * City sent as the city query parameter, and the only value written to the parcel.
     */
    private String city;

    /**
     * Parcelable creator that rebuilds the command with its city through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GetCommonFoodTypesCommand> CREATOR = new Parcelable.Creator<GetCommonFoodTypesCommand>() {
        @Override
        public GetCommonFoodTypesCommand createFromParcel(Parcel in) {
            return new GetCommonFoodTypesCommand(in);
        }

        @Override
        public GetCommonFoodTypesCommand[] newArray(int size) {
            return new GetCommonFoodTypesCommand[size];
        }
    };

    @Override
    public void doExecute(Intent intent, final Context context, final ResultReceiver callback) {
        // Both entries go to NetworkRequest.ParamsToUrl, whose output is placed after the question
        // mark; android is always sent as the string true.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("android", "true");

        String url = "https://food-service.example/debug-api/common-food-type/?" + NetworkRequest.ParamsToUrl(params);
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Bundle bundle = new Bundle();
                        // A null parse result bypasses the data handling and reports failure with
                        // the fixed message in the last branch.
                        JSONObject obj = JSONParser.parseJSONObject(s);
                        if (obj != null) {
                            // Only a non-null "error" is treated as failure, and an empty message
                            // is left out of the failure bundle.
                            if (obj.has("error") && !obj.isNull("error")) {
                                String message = JSONParser.parseErrorResponse(obj);
                                if (message.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", message);
                                }
                                notifyFailure(bundle);
                            } else {
                                // Each parsed category fills the row at the same index of the
                                // array below; an empty list still leads to an empty bulkInsert
                                // and then success.
                                ArrayList<FoodCategoryItem> foodCategoryItems = JSONParser.parseFoodCaterory(obj);
                                ContentValues[] foodtypeValues = new ContentValues[foodCategoryItems.size()];
                                for (int i = 0; i < foodCategoryItems.size(); i++) {
                                    foodtypeValues[i] = new ContentValues();
                                    foodtypeValues[i].clear();

                                    // Keys must match the columns behind FoodtypeContract. The
                                    // server id is stored as food_id, featured comes from
                                    // isFeatured, and position keeps the ordering value from the
                                    // reply.
                                    foodtypeValues[i].put("food_id", foodCategoryItems.get(i).getId());
                                    foodtypeValues[i].put("title", foodCategoryItems.get(i).getTitle());
                                    foodtypeValues[i].put("slug", foodCategoryItems.get(i).getSlug());
                                    foodtypeValues[i].put("featured", foodCategoryItems.get(i).isFeatured());
                                    foodtypeValues[i].put("logo_url", foodCategoryItems.get(i).getLogo_url());
                                    foodtypeValues[i].put("position", foodCategoryItems.get(i).getPosition());
                                }
                                ContentResolver resolver = context.getContentResolver();
                                // The insert runs before notifySuccess, so the data is already
                                // queryable when success is reported; the bundle itself carries
                                // nothing.
                                resolver.bulkInsert(MyContentProvider.FoodtypeContract.CONTENT_URI, foodtypeValues);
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
                // Only timeouts and missing connections send the timeout event; every error, these
                // two included, reaches notifyError.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });

        int socketTimeout = 30000;//30 seconds
        // A 30 s first timeout that doubles on each of 2 retries (30, 60, 120 s), allowing three
        // attempts in total.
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
        // Writes the city; the Parcel constructor reads that single string back, and the two must
        // change together.
        parcel.writeString(this.city);
    }

    private GetCommonFoodTypesCommand(Parcel in) {
        this.city = in.readString();
    }

    /**
     * Public entry point used to create the command for a given city.
     */
    public GetCommonFoodTypesCommand(String city) {
        this.city = city;
    }
}
