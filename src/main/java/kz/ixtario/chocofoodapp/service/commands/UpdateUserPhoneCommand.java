/*
 * Sends the fields of one phone entry to the server as a form-encoded POST through the shared
 * Volley request queue, and reports the outcome through the base command's notify methods. The
 * entry's id, number and two flags are copied into final fields when the command is built. The
 * same four values are written to and read from a Parcel so the command can be passed between
 * components. When the reply parses, an error message leads to failure and a result string leads
 * to success; a network or HTTP failure goes to the error callback.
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
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserPhoneCommand extends MyServiceBaseCommand {
    /**
     * Server-side id of the phone entry, sent as the "id" parameter.
     */
    private final int mIdPhone;
    private final String mPhone;
    private final boolean mIsDefault;
    private final boolean mIsVerified;

    /**
     * Takes a snapshot of the item's values, so later changes to the item do not reach this
     * command.
     */
    public UpdateUserPhoneCommand(PhoneItem phoneItem) {
        this.mIdPhone = phoneItem.getServer_ID();
        this.mPhone = phoneItem.getPhone();
        this.mIsDefault = phoneItem.isDefault();
        this.mIsVerified = phoneItem.isVerified();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        String url = "https://food-service.example/debug-api/user/phone/change/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseString) {
                        Bundle data = new Bundle();
                        // When the parser returns null, the reply is reported as a failure with a
                        // fixed message in the else branch below.
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null) {
                            // An "error" key with a non-null value takes precedence over "result".
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                // An empty parsed message still triggers failure, just without a
                                // message in the bundle.
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else if (respObject.has("result") && !respObject.isNull("result")) {
                                try {
                                    // The result value is passed on to the receiver as a string
                                    // under this key.
                                    data.putString("BUNDLE_USER_UPDATE_PHONE", respObject.getString("result"));
                                    notifySuccess(data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the raw response only when one exists; the error is reported in every case,
                // including failures that carry no network response.
                if (error != null && error.networkResponse != null &&
                        error.networkResponse.data != null) {
                    String dataText = error.networkResponse.data.toString();
                    String responseText = error.networkResponse.toString();
                    String dataValue = String.valueOf(error.networkResponse.data);
                    String responseValue = String.valueOf(error.networkResponse);
                    System.out.println(dataText + "\n" + responseText + "\n" + dataValue + "\n"
                            + responseValue);
                }
                notifyError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // A stored user token selects the "Token" scheme; otherwise the request goes out
                // with the unauthorized token under the "access_token" scheme.
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization",
                            "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley form-encodes these values as the POST body, and booleans go as "1" or
                // "0". An entry with id 42 that is default but unverified sends id=42,
                // is_default=1, is_verified=0.
                params.put("id", mIdPhone + "");
                params.put("phone", mPhone);
                params.put("is_default", mIsDefault ? "1" : "0");
                params.put("is_verified", mIsVerified ? "1" : "0");
                return params;
            }

        };
        // Keeps this reply out of Volley's cache so it is not stored for reuse.
        jsonObjReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * No file descriptors are written to the parcel, so the flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mIdPhone);
        parcel.writeString(mPhone);
        parcel.writeByte(mIsDefault ? (byte) 1 : (byte) 0);
        parcel.writeByte(mIsVerified ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them; any nonzero byte counts as
     * true.
     */
    private UpdateUserPhoneCommand(Parcel in) {
        mIdPhone = in.readInt();
        mPhone = in.readString();
        mIsDefault = in.readByte() != 0;
        mIsVerified = in.readByte() != 0;
    }

    /**
     * Android requires this static CREATOR to rebuild the command from a Parcel.
     */
    public static final Parcelable.Creator<UpdateUserPhoneCommand> CREATOR
            = new Parcelable.Creator<UpdateUserPhoneCommand>() {
        public UpdateUserPhoneCommand createFromParcel(Parcel in) {
            return new UpdateUserPhoneCommand(in);
        }

        public UpdateUserPhoneCommand[] newArray(int size) {
            return new UpdateUserPhoneCommand[size];
        }
    };
}
