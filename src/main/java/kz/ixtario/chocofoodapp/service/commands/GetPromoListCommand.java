/*
 * Downloads the full list of app promotions, replaces the locally stored promo rows with it, and
 * reports the list to the caller. doExecute builds a GET request carrying the device id and an
 * image size. The response listener either reports a server or parse failure, or it parses
 * PromoItem objects, clears the promo table, bulk-inserts one row per item through the content
 * resolver and then calls notifySuccess. The command holds no fields, so its Parcel methods write
 * and read nothing.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.Html;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.PromoItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetPromoListCommand extends MyServiceBaseCommand {

    private static final String TAG = GetPromoListCommand.class.getSimpleName();

    public static final Parcelable.Creator<GetPromoListCommand> CREATOR = new Creator<GetPromoListCommand>() {
        @Override
        public GetPromoListCommand createFromParcel(Parcel in) {
            return new GetPromoListCommand(in);
        }

        @Override
        public GetPromoListCommand[] newArray(int size) {
            return new GetPromoListCommand[size];
        }
    };

    @Override
    protected void doExecute(Intent intent, final Context context, final ResultReceiver callback) {
        String url = "https://api.example/debug-api/";
        url = url + "app-promotion/all/";
        Map<String, String> params = new HashMap<>();
        // The device id and a fixed "x2" image size are joined onto the URL after "?" by
        // NetworkRequest.ParamsToUrl.
        params.put("device_id", AppController.getInstance().getDeviceID());
        params.put("image_size", "x2");
        url = url + "?" + NetworkRequest.ParamsToUrl(params);
        System.out.println(getClass().getSimpleName() + " " + url);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String stringResponse) {
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(stringResponse);
                // A null object means the body was not valid JSON and leads to the fixed error
                // message in the else branch.
                if (respObject != null){
                    // A non-null "error" key is a server error; if its parsed text is empty, the
                    // failure is sent without it.
                    if (respObject.has("error") && !respObject.isNull("error")){
                        String serverError = JSONParser.parseErrorResponse(respObject);
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        // The same list goes into the result bundle under "BUNDLE_PROMO" and into
                        // the database below.
                        ArrayList<PromoItem> mPromoItemArray = JSONParser.parsePromoResponse(respObject);
                        data.putParcelableArrayList("BUNDLE_PROMO", mPromoItemArray);
                        // The table is cleared before inserting, so it holds only the latest list;
                        // an empty reply list therefore leaves the table empty.
                        MyContentProviderHelper.clearPromo();
                        // There is one ContentValues per promo item, in list order, so index i in
                        // both arrays refers to the same promo.
                        ContentValues[] cvalues = new ContentValues[mPromoItemArray.size()];
                        for (int i = 0; i < cvalues.length; i++) {
                            cvalues[i] = new ContentValues();
                            cvalues[i].clear();
                            cvalues[i].put(MyContentProvider.PromoContract.COLUMNS.ID,
                                    mPromoItemArray.get(i).getId());
                            cvalues[i].put("title",
                                    mPromoItemArray.get(i).getTitle());
                            // Only the text before the first "<br />" is stored, with HTML
                            // removed. For example, "Sale&nbsp;20%<br />details" becomes "Sale
                            // 20%" ("&nbsp;" turns into a non-breaking space).
                            String[] text = mPromoItemArray.get(i).getDescription().split("<br />");
                            // If the description has no "<br />", the split yields one element and
                            // text[0] is the whole string.
                            String description = Html.fromHtml(text[0]).toString();
                            cvalues[i].put("description", description);
                            cvalues[i].put("logo",
                                    mPromoItemArray.get(i).getLogo());
                            cvalues[i].put("date_from",
                                    mPromoItemArray.get(i).getDateFromString());
                            cvalues[i].put("date_to",
                                    mPromoItemArray.get(i).getDateToString());
                            // The boolean flags are stored as 1 or 0 in integer columns.
                            if (mPromoItemArray.get(i).getAttended())
                                cvalues[i].put("is_attended", 1);
                            else cvalues[i].put("is_attended", 0);
                            if (mPromoItemArray.get(i).getNew())
                                cvalues[i].put("is_new", 1);
                            else cvalues[i].put("is_new", 0);
                        }
                        // The rows are already stored in the provider when notifySuccess is called
                        // on the next line.
                        context.getContentResolver().bulkInsert(MyContentProvider.PromoContract.CONTENT_URI, cvalues);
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
                // Timeouts and missing connectivity are also recorded as a timeout event, and
                // every Volley error then goes to notifyError.
                if (error instanceof TimeoutError
                        || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }
        };
        //Устанавливаем время ожидания ответа
        int socketTimeout = 30000;//30 seconds
        // With 2 retries and a multiplier of 1, Volley doubles the timeout per retry, so there are
        // up to three attempts of 30, 60 and 120 seconds.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 2, 1f));
        // Volley's response cache is turned off for this request, so each run goes to the network
        // and the stored rows always come from a fresh reply.
        jsonObjReq.setShouldCache(false);
        //Добавляем запрос к очереди запросов
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public GetPromoListCommand(Parcel in){

    }

    /**
     * Takes no arguments because the request depends only on the device id and fixed values.
     */
    public GetPromoListCommand(){

    }

}
