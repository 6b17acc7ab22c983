/*
 * Fetches a restaurant's delivery-conditions list and reports it as SquareItem entries under
 * REST_SQUARE. The constructor stores only the slug, which doExecute formats into the path.
 * doExecute queues a Volley GET with no custom headers, no retry policy of its own and caching
 * turned off. Parse errors and server errors become failure bundles, and Volley errors go straight
 * to notifyError.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.SquareItem;

import org.json.JSONObject;

public class GetRestaurantSquareCommand extends MyServiceBaseCommand {

    private static final String TAG = GetRestaurantSquareCommand.class.getSimpleName();

    /**
     * The only request input and the only field parcelled.
     */
    private String restSlug;

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {

        // Unlike the other commands, no query string is added, so no location or phone is sent.
        String url = "https://api-host.example/debug-api/" + String.format("%1$s/delivery-conditions/", restSlug);


        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {

                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null) {

                            // Only a present, non-null "error" value is treated as a server error.
                            if (respObject.has("error") && !respObject.isNull("error")) {

                                String serverError = JSONParser.parseErrorResponse(respObject);
                                // An error object that parses to an empty message sends a
                                // failure without a message to the caller.
                                if(serverError.length() > 0){
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {

                                // The list is stored under REST_SQUARE for the receiver.
                                ArrayList<SquareItem> items = JSONParser.parseSquareResponse(respObject);
                                data.putParcelableArrayList("REST_SQUARE", items);
                                notifySuccess(data);

                            }
                        } else{
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            // Every Volley error is passed on directly, with no timeout event reported for this
            // request.
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyError(error);
            }
        });

        // Volley neither stores this response in its cache nor answers from it, so each execute
        // goes to the network.
        jsonObjReq.setShouldCache(false);
        // No retry policy is set, so Volley's default policy applies to this request.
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
        // Must stay in step with the single read in the parcel constructor.
        parcel.writeString(restSlug);
    }

    public static final Parcelable.Creator<GetRestaurantSquareCommand> CREATOR = new Parcelable.Creator<GetRestaurantSquareCommand>() {
        public GetRestaurantSquareCommand createFromParcel(Parcel in) {
            return new GetRestaurantSquareCommand(in);
        }

        public GetRestaurantSquareCommand[] newArray(int size) {
            return new GetRestaurantSquareCommand[size];
        }
    };

    /**
     * Restores the slug written by writeToParcel.
     */
    private GetRestaurantSquareCommand(Parcel in) {
        restSlug = in.readString();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    public GetRestaurantSquareCommand(String restSlug) {
        this.restSlug = restSlug;
    }

}
