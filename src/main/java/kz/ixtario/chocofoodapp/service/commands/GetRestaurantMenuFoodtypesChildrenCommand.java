/*
 * Loads the child food-type entries under one parent of a restaurant's menu and reports them as a
 * parcelable list. The constructor fixes the slug, parent id and image size, and refreshes the
 * shared static agent string. doExecute formats those three values into the path and query, then
 * appends the saved coordinates. It queues a Volley GET whose listener sends either the parsed
 * list under BUNDLE_MENU_CHILD_ITEMS or a failure bundle. All three request fields survive
 * parcelling, in a fixed write and read order.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.RestMenuChildItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetRestaurantMenuFoodtypesChildrenCommand extends MyServiceBaseCommand {

    private static final String TAG = GetRestaurantMenuFoodtypesChildrenCommand.class.getSimpleName();
    /**
     * Public and static, and overwritten by each constructor; the header sends whatever value was
     * stored last in this process.
     */
    public static String mobile_agent;
    /**
     * These request fields belong to each instance, so every command keeps its own slug, parent id
     * and image size.
     */
    private String restSlug;
    /**
     * Inserted with %2$d, so it appears as a plain decimal number in the path.
     */
    private int parentID;

    private String imgSize;

    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        Map<String , String> mLocationParams=new HashMap<>();
        mLocationParams.put("latitude", SharedPrefsHelper.getAddressLat());
        mLocationParams.put("longitude", SharedPrefsHelper.getAddressLong());

        // Example: slug "abc", parentID 7 and imgSize "m" give abc/food-type/7/?image_size=m after
        // the base URL. The query string is already opened here.
        String url = "https://api-host.example/debug-api/" + String.format("%1$s/food-type/%2$d/?image_size=%3$s", restSlug, parentID, imgSize);

        // Joined with '&' rather than '?' because image_size has already started the query string.
        url = url + "&"+ NetworkRequest.ParamsToUrl(mLocationParams);

        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {

                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null) {

                            // A missing or JSON-null "error" key leads to parsing the body as menu
                            // children.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                if(serverError.length() > 0){
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {


                                // The parsed list is stored under BUNDLE_MENU_CHILD_ITEMS, which
                                // the receiver must use to read it back.
                                ArrayList<RestMenuChildItem> respItems = JSONParser.parseRestaurantMenuChild(respObject);
                                data.putParcelableArrayList("BUNDLE_MENU_CHILD_ITEMS", respItems);
                                notifySuccess(data);
                            }
                        } else{
                            // Used when the body could not be parsed into a JSON object; the
                            // message text is fixed.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and no-connection errors also raise the timeout event; all errors reach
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
            if(SharedPrefsHelper.getUserToken()!=null) {
                header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
            } else {
                header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
            }
            return header;
        }
    };

        // Adding request to request queue

        int socketTimeout = 30000;// 30 seconds
        // 30 s first attempt and at most 2 retries. The multiplier of 1 doubles the timeout on
        // each retry: 30 s, 60 s, 120 s.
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
        // Order is string, int, string; the parcel constructor reads back in exactly this
        // sequence, and any change must be made in both places.
        parcel.writeString(restSlug);
        parcel.writeInt(parentID);
        parcel.writeString(imgSize);
    }

    public static final Parcelable.Creator<GetRestaurantMenuFoodtypesChildrenCommand> CREATOR = new Parcelable.Creator<GetRestaurantMenuFoodtypesChildrenCommand>() {
        public GetRestaurantMenuFoodtypesChildrenCommand createFromParcel(Parcel in) {
            return new GetRestaurantMenuFoodtypesChildrenCommand(in);
        }

        public GetRestaurantMenuFoodtypesChildrenCommand[] newArray(int size) {
            return new GetRestaurantMenuFoodtypesChildrenCommand[size];
        }
    };

    /**
     * Rebuilds the request fields only; the static agent keeps its current process-wide value.
     */
    private GetRestaurantMenuFoodtypesChildrenCommand(Parcel in) {

        // Assigning here restores the fields of this instance only.
        restSlug = in.readString();
        parentID = in.readInt();
        imgSize = in.readString();

    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    public GetRestaurantMenuFoodtypesChildrenCommand(String restSlug, int parentID, String imgSize) {
        this.restSlug = restSlug;
        this.parentID = parentID;
        this.imgSize = imgSize;
        // Overwrites the static agent for every instance of this class.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

}
