/*
 * Requests the promotions for a city and the user's saved address location, and passes the parsed
 * PromotionItem list back through notifySuccess. doExecute puts the city slug, the image size and
 * the stored latitude and longitude into the query string. It then sends a GET through the shared
 * Volley queue and maps the reply to success, a server failure or a parse failure, while transport
 * errors go to notifyError. The city slug and image size are the only instance state and are
 * carried through a Parcel.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.PromotionItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetPromotionsCommand extends MyServiceBaseCommand {

    private static final String TAG = GetPromotionsCommand.class.getSimpleName();

    /**
     * Both fields are set by a constructor and only read afterwards, in doExecute and
     * writeToParcel.
     */
    private String citySlug;
    private String mImageSize;

    public static final Parcelable.Creator<GetPromotionsCommand> CREATOR = new Parcelable.Creator<GetPromotionsCommand>()
    {
        @Override
        public GetPromotionsCommand createFromParcel(Parcel in) {
            return new GetPromotionsCommand(in);
        }

        @Override
        public GetPromotionsCommand[] newArray(int size) {
            return new GetPromotionsCommand[size];
        }
    };

    @Override
    public void doExecute(Intent intent, Context context, ResultReceiver callback) {
        String url = "https://api.example/debug-api/";
        url = url + "promotions/";
        Map<String, String> params = new HashMap<>();
        params.put("city_slug", citySlug);
        params.put("image_size", mImageSize);
        // The coordinates are read from SharedPrefsHelper when the command runs, not when it is
        // built, so they reflect the address saved at execution time.
        params.put("latitude", SharedPrefsHelper.getAddressLat());
        params.put("longitude", SharedPrefsHelper.getAddressLong());
        String queryString = NetworkRequest.ParamsToUrl(params);
        url = url + "?" + queryString;
        System.out.println(getClass().getSimpleName() + " " + url);
        // This request does not override getHeaders, so no Authorization header is added here.
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String stringResponse) {
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(stringResponse);
                if (respObject != null){
                    // An "error" key holding JSON null is treated as success; an empty parsed
                    // error message produces a failure without a message.
                    if (respObject.has("error") && !respObject.isNull("error")){
                        String serverError = JSONParser.parseErrorResponse(respObject);
                        if (serverError.length() > 0){
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        ArrayList<PromotionItem> mPromotionItemArray = JSONParser.parsePromotions(respObject);
                        // The receiver must read the result under the key "BUNDLE_PROMOTIONS".
                        data.putParcelableArrayList("BUNDLE_PROMOTIONS", mPromotionItemArray);
                        notifySuccess(data);
                    }
                } else {
                    // When the body cannot be parsed, a fixed message is sent under the same key
                    // that server errors use.
                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and missing connectivity are also recorded as a timeout event before
                // notifyError runs for every error.
                if (error instanceof TimeoutError
                        || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });
        //Устанавливаем время ожидания ответа
        int socketTimeout = 30000;//30 seconds
        // With 2 retries and a multiplier of 1, Volley doubles the timeout per retry: 30, 60, then
        // 120 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // citySlug is written before mImageSize, and the Parcel constructor reads them in the same
        // order; swapping either side would exchange the two values.
        parcel.writeString(citySlug);
        parcel.writeString(mImageSize);
    }

    private GetPromotionsCommand(Parcel in){
        citySlug = in.readString();
        mImageSize = in.readString();
    }

    public GetPromotionsCommand(String city_slug, String imageSize){
        citySlug = city_slug;
        mImageSize = imageSize;
    }
}
