/*
 * Sends an edited delivery address to the user address-change endpoint as a form-encoded POST and
 * reports the outcome to the caller. The constructor copies every value it needs out of an
 * AddressItem into plain fields, turning the coordinates into strings. doExecute builds a
 * StringRequest whose getParams maps those fields to the server's field names and whose getHeaders
 * chooses the token scheme. The response listener splits replies into server error, success with
 * the result text, or unparseable body. The same fields are written to and read from a Parcel in a
 * fixed order so CREATOR can rebuild the command.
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
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserAddressCommand extends MyServiceBaseCommand {

    /**
     * Each command keeps its own values; getParams reads them only when the request is sent.
     */
    private int mServerId;
    /**
     * City, street, house and flat are sent unmodified as city, street, building and apartment.
     */
    private String mCity;
    private String mStreet;
    private String mHouse;
    private String mFlat;

    /**
     * Entrance and floor may be null; getParams replaces null with an empty string.
     */
    private String mEntrance;
    private String mFloor;

    /**
     * Sent as is_default with "1" for true and "0" for false.
     */
    private boolean mIsDefault;

    /**
     * Coordinates kept as strings produced by Double.toString, e.g. 43.238 becomes "43.238". Very
     * small magnitudes such as 0.0001 come out in exponent form, "1.0E-4".
     */
    private String mLat;
    private String mLong;

    public UpdateUserAddressCommand(AddressItem addressItem) {

        // Server-side id of the address being edited, sent as the id field.
        mServerId = addressItem.getServer_ID();
        mCity = addressItem.getCity();
        mStreet = addressItem.getStreet();
        mHouse = addressItem.getHouse();
        mFlat = addressItem.getFlat();

        mEntrance = addressItem.getEntrance();
        mFloor = addressItem.getFloor();

        mIsDefault = addressItem.isDefault();

        // Converts once at construction, so later changes to the AddressItem do not affect this
        // command.
        mLat = Double.toString(addressItem.getLat());
        mLong = Double.toString(addressItem.getLon());

    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://food-api.example/debug-api/user/address/change/";

        // Logs the class name and URL before queuing.
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {

                        Bundle data = new Bundle();

                        // Null means the body was not a JSON object, which leads to the fixed
                        // failure message in the else branch.
                        JSONObject respObject = JSONParser
                                .parseJSONObject(responseString);

                        if (respObject != null) {
                            // A present, non-null error value takes the failure path before the
                            // result key is checked.
                            if (respObject.has("error")
                                    && !respObject.isNull("error")) {

                                String serverError = JSONParser
                                        .parseErrorResponse(respObject);

                                // Prints the whole reply and the parsed message to standard
                                // output.
                                System.out.println(respObject.toString() + " DATA BEGIN " + serverError);

                                // Failure is reported even with an empty message, in which case
                                // the bundle has no BUNDLE_ERROR_MESSAGE.
                                if (serverError.length() > 0) {
                                    data.putString(
                                            "BUNDLE_ERROR_MESSAGE",
                                            serverError);
                                }
                                notifyFailure(data);

                            } else if (respObject.has("result")
                                    && !respObject.isNull("result")) {
                                try {
                                    // On success, the result value's string form is passed under
                                    // BUNDLE_USER_UPDATE_ADDRESS.
                                    data.putString(
                                            "BUNDLE_USER_UPDATE_ADDRESS",
                                            respObject.getString("result"));
                                    notifySuccess(data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Unparseable response -> notify failure

                            data.putString(
                                    "BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");

                            // Unparseable bodies report failure with the fixed message string.
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley transport and HTTP errors are handed unchanged to notifyError.
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // User token first, sent as Token followed by the value. Without it, the
                // unauthorized token is sent with the access_token prefix.
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // The int id is turned into text by string concatenation, e.g. 17 becomes "17".
                params.put("id", "" + mServerId);

                params.put("city", mCity);
                params.put("street", mStreet);
                params.put("building", mHouse);
                params.put("apartment", mFlat);

                // Null entrance or floor is sent as an empty field.
                params.put("entrance", mEntrance != null ? mEntrance : "");
                params.put("floor", mFloor != null ? mFloor : "");

                params.put("latitude", mLat);
                params.put("longitude", mLong);

                // The boolean is encoded as "1" or "0".
                params.put("is_default", mIsDefault ? "1" : "0");

                return params;
            }
        };

        // Disables Volley's response cache for this request.
        jsonObjReq.setShouldCache(false);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the parcel constructor exactly: id, six strings, the flag
        // byte, then the two coordinate strings.
        parcel.writeInt(mServerId);
        parcel.writeString(mCity);
        parcel.writeString(mStreet);
        parcel.writeString(mHouse);
        parcel.writeString(mFlat);
        parcel.writeString(mEntrance);
        parcel.writeString(mFloor);
        // The flag is stored as one byte, 1 or 0.
        parcel.writeByte((byte) (mIsDefault ? 1 : 0));
        parcel.writeString(mLat);
        parcel.writeString(mLong);
    }

    private UpdateUserAddressCommand(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; any change to one side must be mirrored
        // on the other.
        this.mServerId = in.readInt();
        this.mCity = in.readString();
        this.mStreet = in.readString();
        this.mHouse = in.readString();
        this.mFlat = in.readString();
        this.mEntrance = in.readString();
        this.mFloor = in.readString();
        // Any non-zero byte restores as true.
        this.mIsDefault = in.readByte() != 0;
        this.mLat = in.readString();
        this.mLong = in.readString();
    }

    /**
     * Creator that rebuilds a command from a Parcel through the private constructor and allocates
     * typed arrays.
     */
    public static final Parcelable.Creator<UpdateUserAddressCommand> CREATOR = new Parcelable.Creator<UpdateUserAddressCommand>() {
        @Override
        public UpdateUserAddressCommand createFromParcel(Parcel in) {
            return new UpdateUserAddressCommand(in);
        }

        @Override
        public UpdateUserAddressCommand[] newArray(int size) {
            return new UpdateUserAddressCommand[size];
        }
    };
}
