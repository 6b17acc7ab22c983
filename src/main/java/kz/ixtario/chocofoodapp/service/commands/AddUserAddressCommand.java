/*
 * Creates a delivery address on the server from an AddressItem and passes the created address back
 * as a parsed AddressItem. The public constructor copies every field of the item. doExecute sends
 * only the street-level fields as a form POST, with the user's or the unauthorised token, and the
 * listener parses the reply through JSONParser. All eleven fields travel through the Parcel,
 * including the ids, default flag and status that are not sent.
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class AddUserAddressCommand extends MyServiceBaseCommand {

    private static final String TAG = "AddUserAddressCommand";

    /**
     * Copied from the AddressItem and parcelled, but not sent in the request.
     */
    private int localID;

    private int serverID;

    private String city;

    private String street;

    private String house;

    private String flat;

    private String entrance;

    private String floor;

    private String intercom;

    /**
     * Carried along with the ids and status for parcelling only; getParams does not send it.
     */
    private boolean isDefault;

    private int status;

    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://api.orders.example/debug-api/user-address-create/";
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseString) {

                        // A reply that does not parse as an object gives null and ends in the
                        // fixed server-data failure.
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        Bundle data = new Bundle();

                        if (respObject != null) {
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(respObject);
                                // An error that parses to an empty string sends a failure
                                // without a message.
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // The address is rebuilt from the server reply, not from this
                                // command's fields, so it carries whatever the server returns.
                                AddressItem item = JSONParser.parseUserAddress(respObject);
                                data.putParcelable("BUNDLE_USER_ADDRESS", item);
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
                        // Every VolleyError, with or without a body, goes to notifyError; no
                        // failure bundle is built here.
                        notifyError(error);
                    }
                }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();

                // A saved user token is sent with the "Token" scheme; without one the unauthorised
                // token is sent with "access_token". No MOBILE-AGENT header is added.
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                } else {
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                }

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Field names differ from the server's form keys: house is sent as "building",
                // flat as "apartment" and intercom as "door_code". These four keys are sent even
                // when null.
                Map<String, String> params = new HashMap<>();

                params.put("city", city);
                params.put("street", street);
                params.put("building", house);
                params.put("apartment", flat);

                // Entrance, floor and intercom are optional and are left out of the form when
                // null.
                if (entrance != null) {
                    params.put("entrance", entrance);
                }

                if (floor != null) {
                    params.put("floor", floor);
                }

                if (intercom != null) {
                    params.put("door_code", intercom);
                }

                return params;
            }


        };

        // A 30 000 ms timeout with two retries and a multiplier of 1 gives attempts of 30 000, 60
        // 000 and 120 000 ms, so one tap can send the POST up to three times.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);


        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the reads in the Parcel constructor field for field;
        // isDefault is stored as one byte, 1 for true and 0 for false.
        parcel.writeInt(localID);
        parcel.writeInt(serverID);
        parcel.writeString(city);
        parcel.writeString(street);
        parcel.writeString(house);
        parcel.writeString(flat);
        parcel.writeString(entrance);
        parcel.writeString(floor);
        parcel.writeString(intercom);
        parcel.writeByte((byte) (isDefault ? 1 : 0));
        parcel.writeInt(status);
    }

    public static final Parcelable.Creator<AddUserAddressCommand> CREATOR = new Parcelable.Creator<AddUserAddressCommand>() {
        @Override
        public AddUserAddressCommand createFromParcel(Parcel in) {
            return new AddUserAddressCommand(in);
        }

        @Override
        public AddUserAddressCommand[] newArray(int size) {
            return new AddUserAddressCommand[size];
        }
    };

    private AddUserAddressCommand(Parcel in) {
        localID = in.readInt();
        serverID = in.readInt();
        city = in.readString();
        street = in.readString();
        house = in.readString();
        flat = in.readString();
        entrance = in.readString();
        floor = in.readString();
        intercom = in.readString();
        // Any non-zero byte is read back as true, matching the 1 written for a default address.
        isDefault = in.readByte() != 0;
        status = in.readInt();
    }

    /**
     * Copies the item field by field, so later changes to the item do not reach this command.
     */
    public AddUserAddressCommand(AddressItem item) {
        localID = item.getLocal_ID();
        serverID = item.getServer_ID();
        city = item.getCity();
        street = item.getStreet();
        house = item.getHouse();
        flat = item.getFlat();
        entrance = item.getEntrance();
        floor = item.getFloor();
        intercom = item.getIntercom();
        isDefault = item.isDefault();
        status = item.getStatus();
    }

}
