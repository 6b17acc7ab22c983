/*
 * Records the user's attendance in an app promotion on the server and, when the server accepts it,
 * marks that promotion as attended in local storage. doExecute posts the promotion id, the device
 * id and the platform name, with authorization from the user token or the unauthorized token. Only
 * a JSON reply without a non-null "error" updates the local record. Error replies, unreadable
 * bodies and network errors leave it unchanged and report failure. The promotion id is the only
 * value kept across parceling.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class AttendInPromoCommand extends MyServiceBaseCommand {

    private static final String TAG = AttendInPromoCommand.class.getSimpleName();
    /**
     * Stays 0 when the no-argument constructor is used, and 0 is then both sent and marked
     * attended.
     */
    private int app_promotion;

    public AttendInPromoCommand() {

    }

    public AttendInPromoCommand(int promotion_id) {
        app_promotion = promotion_id;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        final String url = "https://service.example/debug-api/app-promotion-attendance/create/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Bundle data = new Bundle();

                        // A body that is not a JSON object gives null here and fails with the
                        // fixed server-data message.
                        JSONObject respObject = JSONParser.parseJSONObject(response);
                        if (respObject != null) {
                            String errorMessage;
                            if (respObject.has("error") && !respObject.isNull("error")) {

                                errorMessage = JSONParser.parseErrorResponse(respObject);
                                if (errorMessage.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                                }
                                notifyFailure(data);
                            } else {

                                // The local status changes before callers are notified, so a
                                // success handler that reads the database already sees the
                                // promotion attended.
                                MyContentProviderHelper.setPromoAttendedStatus(app_promotion);

                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError mError) {
                // Both error hooks of the base command receive the same error, in this order.
                notifyError(mError);
                notifyErrorTwo(mError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // Prefers "Token <user token>" and falls back to "access_token <unauthorized
                // token>" when no user token is stored.
                if (SharedPrefsHelper.getUserToken() != null)
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                else
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                // Sent as decimal text; for example, id 42 becomes "42".
                params.put("app_promotion", Integer.toString(app_promotion));
                params.put("device_id", AppController.getInstance().getDeviceID());
                params.put("type", "android");

                return params;

            }
        };
        // No retry policy is set, so Volley's default timeout and retry count apply, unlike the
        // commands that set a 30 s policy.
        AppController.getInstance().addToRequestQueue(jsonReq);
    }

    public static final Parcelable.Creator<AttendInPromoCommand> CREATOR = new Parcelable.Creator<AttendInPromoCommand>() {
        @Override
        public AttendInPromoCommand createFromParcel(Parcel in) {
            return new AttendInPromoCommand(in);
        }

        @Override
        public AttendInPromoCommand[] newArray(int size) {
            return new AttendInPromoCommand[size];
        }
    };

    /**
     * Reads the single int that writeToParcel writes.
     */
    private AttendInPromoCommand(Parcel in) {
        app_promotion = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(app_promotion);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
