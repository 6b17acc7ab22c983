/*
 * Requests the detail description of one food item at one restaurant and returns the parsed
 * MenuItemDescription to the caller. The food id and restaurant slug from the constructor form the
 * request path. doExecute queues a plain GET on the shared AppController queue, and the response
 * or error listener reports through the inherited notify methods. Both fields are written to and
 * read from a Parcel in the same order, the int first and then the string.
 */
package kz.ixtario.chocofoodapp.service.commands;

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

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.MenuItemDescription;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONObject;

public class GetMenuItemDescriptionCommand extends MyServiceBaseCommand {

    private final static String TAG = "GetMenuItemDescriptionCommand";

    /**
     * Both values are set once, by the public constructor or from a Parcel, and are only read in
     * doExecute.
     */
    private int mFoodId;
    private String mRestSlug;

    public GetMenuItemDescriptionCommand(int foodId, String restSlug) {
        mFoodId = foodId;
        mRestSlug = restSlug;
    }

    @Override
    protected void doExecute(final Intent intent, Context context, final ResultReceiver callback) {
        // For a slug "pizza-place" and food id 7, the path becomes
        // restaurants/pizza-place/food/7/detail/. A null slug is formatted as the text "null".
        String url = "https://food-service.example/debug-api/" +
                String.format("restaurants/%1$s/food/%2$d/detail/", mRestSlug, mFoodId);

        System.out.println(getClass().getSimpleName() + " " + url);

        // There is no getHeaders override here, so unlike the other requests this one adds no
        // Authorization header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {
                Bundle data = new Bundle();
                System.out.println("RESPONSE: "+response);
                JSONObject jsonObject = JSONParser.parseJSONObject(response);
                if(jsonObject != null) {
                    if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                        final String serverError = JSONParser.parseErrorResponse(jsonObject);
                        // An error whose parsed message is empty ends with a failure without
                        // a message.
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        // The description goes back as one Parcelable under
                        // BUNDLE_MENU_ITEM_DESCRIPTION rather than as a list.
                        MenuItemDescription description = JSONParser.parseMenuItemDescription(jsonObject);
                        data.putParcelable("BUNDLE_MENU_ITEM_DESCRIPTION", description);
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
                // Timeouts and missing connections also go to the timeout event helper before
                // notifyError is called for every error.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });

        int socketTimeout = 30000;//30 seconds
        // With a multiplier of 1.0 each retry doubles the timeout, so there are at most three
        // attempts of 30, 60 and 120 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2,
                1.0F);
        stringRequest.setRetryPolicy(policy);


        AppController.getInstance().addToRequestQueue(stringRequest);
    }


    public static final Parcelable.Creator<GetMenuItemDescriptionCommand> CREATOR = new Parcelable.Creator<GetMenuItemDescriptionCommand>() {
        @Override
        public GetMenuItemDescriptionCommand createFromParcel(Parcel in) {
            return new GetMenuItemDescriptionCommand(in);
        }

        @Override
        public GetMenuItemDescriptionCommand[] newArray(int size) {
            return new GetMenuItemDescriptionCommand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order matters: the Parcel constructor reads the int before the string, so changing
        // the order on only one side would misread both fields.
        parcel.writeInt(mFoodId);
        parcel.writeString(mRestSlug);
    }


    private GetMenuItemDescriptionCommand(Parcel in){
        mFoodId = in.readInt();
        mRestSlug = in.readString();
    }

}
