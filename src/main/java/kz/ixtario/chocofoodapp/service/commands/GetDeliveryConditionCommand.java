/*
 * Loads the delivery conditions of one restaurant for the address stored in preferences. The
 * constructor stores the restaurant id and slug and fills a shared agent string. doExecute puts
 * restaurant id, latitude and longitude into the query string, sends a GET with a MOBILE-AGENT
 * header, and parses the JSON into DeliveryConditionItem objects returned under
 * "delivery_condition_items". Error fields and bodies that cannot be parsed become failures.
 * Transport errors are handled in the error listener, which also reads a server error body when
 * one came back. Only the slug and the id travel in the parcel.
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
import kz.ixtario.chocofoodapp.domain.models.DeliveryConditionItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDeliveryConditionCommand extends MyServiceBaseCommand {

    /**
     * Rebuilds commands through the public Parcel constructor, which restores the slug and the id.
     */
    public static final Parcelable.Creator<GetDeliveryConditionCommand> CREATOR = new Parcelable.Creator<GetDeliveryConditionCommand>() {
        @Override
        public GetDeliveryConditionCommand createFromParcel(Parcel in) {
            return new GetDeliveryConditionCommand(in);
        }

        @Override
        public GetDeliveryConditionCommand[] newArray(int size) {
            return new GetDeliveryConditionCommand[size];
        }
    };
    /**
     * Slug and id belong to each instance; the context and agent are static and shared.
     */
    public static Context mContext;
    public String restSlug;
    public String mId;
    public static String mobile_agent;

    /**
     * Setting the static context and agent here changes them for every instance, not only for the
     * one being built.
     */
    public GetDeliveryConditionCommand(Context mContext, String mId, String mRestSlug) {
        this.mId = mId;
        restSlug = mRestSlug;
        this.mContext = mContext;
        // The agent comes from the service helper's application information; getHeaders reads it
        // when the request is sent.
        mobile_agent=AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    /**
     * Must read restSlug and mId in the order writeToParcel writes them.
     */
    public GetDeliveryConditionCommand(Parcel parcel) {
        restSlug = parcel.readString();
        mId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The static agent and context are not written. A command rebuilt from a parcel uses
        // whatever static values exist in its process.
        dest.writeString(restSlug);
        dest.writeString(mId);
    }

    @Override
    protected void doExecute(final Intent intern, Context context, final ResultReceiver callback) {
        // The query sends mId as restaurant. Latitude and longitude are read from preferences when
        // execute runs, not at construction.
        String url = "https://api.service.example/debug-api/topology";
        Map<String, String> map = new HashMap<String, String>();
        map.put("restaurant", mId);

        map.put("latitude", SharedPrefsHelper.getAddressLat());
        map.put("longitude", SharedPrefsHelper.getAddressLong());

        // The base URL has no query of its own, so the parameters are joined with "?".
        url = url + "?" + NetworkRequest.ParamsToUrl(map);
        System.out.println(getClass().getName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        Bundle bundle = new Bundle();
                        JSONObject response = JSONParser.parseJSONObject(resp);
                        if (response != null) {
                            // An error key holding JSON null takes the success path. An empty
                            // error message gives a failure with no BUNDLE_ERROR_MESSAGE at all.
                            if (response.has("error") && !response.isNull("error")) {
                                String errorMessage = JSONParser.parseErrorResponse(response);
                                if (errorMessage.length() > 0) {
                                    bundle.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(bundle);
                            }
                            else {
                                ArrayList<DeliveryConditionItem> deliveryConditionItems = new ArrayList<>();
                                // The list returned by the parser replaces the empty one and goes
                                // into the bundle directly.
                                deliveryConditionItems = JSONParser.parseDeliveryConditions(response);
                                bundle.putParcelableArrayList("delivery_condition_items", deliveryConditionItems);
                                notifySuccess(bundle);
                            }
                        }
                        else{
                            bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(bundle);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the server answered with a body, its JSON error message is read; if the
                // body is not JSON, the default server error text stays. This bundle uses the keys
                // "error" and "code" rather than BUNDLE_ERROR_MESSAGE.
                if (null != error.networkResponse) {
                    if (error.networkResponse.data != null) {
                        Bundle bundle = new Bundle();
                        String body;
                        String errorMessage = "Ошибка на сервере";
                        try {
                            // new String(byte[]) decodes the body with the platform default
                            // charset.
                            body = new String(error.networkResponse.data);
                            JSONObject jsonObject = new JSONObject(body);
                            errorMessage = JSONParser.parseErrorResponse(jsonObject);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        bundle.putString("error", errorMessage);
                        // code holds the HTTP status of the reply, for example 404 for a not-found
                        // answer.
                        bundle.putInt("code", error.networkResponse.statusCode);
                        notifyFailure(bundle);
                    }
                }
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                // The static agent is sent as MOBILE-AGENT; no Authorization header is added for
                // this request.
                header.put("MOBILE-AGENT", mobile_agent);
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };

        // A 30 s timeout with 2 retries and multiplier 1 gives attempt timeouts of 30 s, 60 s and
        // 120 s before the error listener runs.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

}
