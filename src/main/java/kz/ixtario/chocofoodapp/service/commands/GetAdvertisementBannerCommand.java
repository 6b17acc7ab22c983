/*
 * Fetches advertisement banners of one type with a GET request whose query carries the screen
 * density and, when one is saved, the city slug. A successful JSON reply is parsed into a list of
 * banner items under "banners"; an "error" key or a body that does not parse reports failure. A
 * Volley error with a server body reports failure with the parsed message and status code, and
 * every Volley error is then passed to notifyError. The agent header and the context come from
 * static fields that the public constructor sets.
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
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.helpers.ScreenDensityHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAdvertisementBannerCommand extends MyServiceBaseCommand {
    /**
     * The banner type belongs to each instance. The other fields are public and static, so every
     * instance and any caller share the last values written.
     */
    public String mBannerType;
    public static String mImageSize;
    public static String mobile_agent;
    public static Context mContext;

    public GetAdvertisementBannerCommand(Context context,String banner_type, String image_size) {
        mBannerType = banner_type;
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
        mImageSize = image_size;
        mContext = context;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        // The banner type becomes a path segment; for example, type "main" gives
        // "ads/banner/main/".
        String url = "https://ixtario.kz/debug-api/" + String.format("ads/banner/%1$s/",mBannerType);

        /*
        * Проверяем размер экрана
        * */
        String mUrlParams = "?image_size=" + ScreenDensityHelper.getScreenDensityString(context);

        /*
        * Проверка параметров для дополнительного запроса на get city slug
        * */

        if (SharedPrefsHelper.getSavedCitySlug() != null && SharedPrefsHelper.getSavedCitySlug().length() > 0) {
            // This is appended only when a non-empty slug is saved. Example: density D with slug
            // "abc" gives "?image_size=D&city=abc".
            mUrlParams = mUrlParams + "&city=" + SharedPrefsHelper.getSavedCitySlug();
        }

        /*
        * Присобачиваем все вместе
        * */
        url += mUrlParams;


        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Bundle data = new Bundle();
                        // A null result, for example when the body is not JSON, sends the generic
                        // message under BUNDLE_ERROR_MESSAGE.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String mErrorResponse = JSONParser.parseErrorResponse(respObject);
                                if (mErrorResponse.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", mErrorResponse);
                                } else {
                                    // The banner screens read the text under "error".
                                    data.putString("error", "Ошибка данных сервера.");
                                }
                                notifyFailure(data);
                            } else {
                                try {
                                    // The raw string is parsed a second time here. If that throws,
                                    // notifySuccess still runs, but the bundle has no "banners"
                                    // entry, so receivers must handle a missing list.
                                    ArrayList<AdvertisementBannerItem> mList = JSONParser.parseAdvertisementItem(response);
                                    data.putParcelableArrayList("banners", mList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Only errors that carry a server body get a failure bundle with a message
                        // and status code.
                        if(error.networkResponse!=null&&error.networkResponse.data!=null){

                            Bundle data = new Bundle();
                            String str = new String(error.networkResponse.data);

                            // The default text is kept when the body is not JSON. When it does
                            // parse, whatever parseErrorResponse returns replaces it, even an
                            // empty string.
                            String errResponse = "Ошибка на сервере";
                            JSONObject jsonError = null;
                            try {
                                jsonError = new JSONObject(str);
                                errResponse = JSONParser.parseErrorResponse(jsonError);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            data.putString("error", errResponse);
                            data.putInt("code", error.networkResponse.statusCode);
                            notifyFailure(data);
                        }

                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            FabricEventsHelper.sendTimeOutEvent();
                        }

                        // This runs for every error, including right after notifyFailure above, so
                        // a server error with a body sends both notifications.
                        notifyError(error);

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();

                // Reads the static agent, which holds the value from the most recent public
                // constructor call.
                header.put("MOBILE-AGENT", mobile_agent);

                return header;
            }
        };
        int socketTimeout = 30000;//30 seconds
        // One retry with the default backoff gives attempts with timeouts of 30 and 60 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the banner type and the image size in that order; the Parcel constructor below
        // reads them back in the same order.
        parcel.writeString(mBannerType);
        parcel.writeString(mImageSize);
    }

    /**
     * mImageSize is static, so reading a parcel overwrites the shared value. mobile_agent and
     * mContext are not restored and keep their last values.
     */
    public GetAdvertisementBannerCommand(Parcel in) {
        mBannerType = in.readString();
        mImageSize = in.readString();
    }

    public static final Parcelable.Creator<GetAdvertisementBannerCommand> CREATOR = new Parcelable.Creator<GetAdvertisementBannerCommand>() {
        public GetAdvertisementBannerCommand createFromParcel(Parcel in) {
            return new GetAdvertisementBannerCommand(in);
        }

        public GetAdvertisementBannerCommand[] newArray(int size) {
            return new GetAdvertisementBannerCommand[size];
        }
    };
}
