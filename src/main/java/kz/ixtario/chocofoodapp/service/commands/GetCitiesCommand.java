/*
 * Downloads the city list and stores it through the app's content provider instead of returning it
 * in the result bundle. doExecute queues a GET with no custom Authorization header. When a reply
 * parses and carries no error, each parsed city becomes one ContentValues row, the rows are
 * bulk-inserted into the cities table, and only then is success reported with an empty bundle.
 * Error replies and unparsable bodies report failure, and network errors go to notifyError. The
 * command holds no state, so its Parcelable members write and read nothing.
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

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.CityItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONObject;

/**
 * Command class used to get cities from the server
 */

public class GetCitiesCommand extends MyServiceBaseCommand{
    private static final String TAG = "GetCitiesCommand";

    /**
     * Nothing is written to the parcel, so every instance rebuilt here behaves the same as a new
     * GetCitiesCommand().
     */
    public static final Parcelable.Creator<GetCitiesCommand> CREATOR = new Parcelable.Creator<GetCitiesCommand>() {
        @Override
        public GetCitiesCommand createFromParcel(Parcel in) {
            return new GetCitiesCommand(in);
        }

        @Override
        public GetCitiesCommand[] newArray(int size) {
            return new GetCitiesCommand[size];
        }
    };

    @Override
    public void doExecute(Intent intent, final Context context, final ResultReceiver callback) {
        String url = "https://food-service.example/debug-api/city-list/";

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Bundle bundle = new Bundle();
                        // A null result here leads to the fixed-message failure in the else branch
                        // at the end.
                        JSONObject obj = JSONParser.parseJSONObject(s);
                        if (obj != null) {
                            // A non-null "error" with an empty parsed message ends with a
                            // failure without a message.
                            if (obj.has("error") && !obj.isNull("error")) {
                                String message = JSONParser.parseErrorResponse(obj);
                                if (message.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", message);
                                }
                                notifyFailure(bundle);
                            } else {
                                ArrayList<CityItem> cities = JSONParser.parseCitiesResponse(obj);
                                // One row per parsed city, at the same index. An empty list gives
                                // a zero-length array, and bulkInsert is still called with it
                                // before success is reported.
                                ContentValues[] cityValues = new ContentValues[cities.size()];
                                for (int i = 0; i < cities.size(); i++) {
                                    cityValues[i] = new ContentValues();
                                    cityValues[i].clear();

                                    // These keys must match the columns of the table behind
                                    // CitiesContract.CONTENT_URI. The server id is stored as
                                    // city_id, and getLongitute feeds the longitude column.
                                    cityValues[i].put("city_id", cities.get(i).getId());
                                    cityValues[i].put("title", cities.get(i).getTitle());
                                    cityValues[i].put("title_plural", cities.get(i).getTitle_plural());
                                    cityValues[i].put("title_plural_e", cities.get(i).getTitle_plural_e());
                                    cityValues[i].put("slug", cities.get(i).getSlug());
                                    cityValues[i].put("latitude", cities.get(i).getLatitude());
                                    cityValues[i].put("longitude", cities.get(i).getLongitute());
                                }
                                ContentResolver resolver = context.getContentResolver();
                                // bulkInsert runs synchronously inside the listener, so the rows
                                // are already in the provider when notifySuccess fires. The bundle
                                // carries no data; callers query the provider for the cities.
                                resolver.bulkInsert(MyContentProvider.CitiesContract.CONTENT_URI, cityValues);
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
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });

        int socketTimeout = 30000;//30 seconds
        // Same policy as the other commands: a 30 s first timeout that doubles on each of 2
        // retries, for up to three attempts.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing because the command has no fields; this matches the empty Parcel constructor
     * below.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    private GetCitiesCommand(Parcel in) {
    }

    /**
     * No-argument constructor used to create the command before it is executed.
     */
    public GetCitiesCommand() {
    }
}
