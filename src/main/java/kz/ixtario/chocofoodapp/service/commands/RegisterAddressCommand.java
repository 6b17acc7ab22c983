/*
 * Sends a new delivery address to the server as a form POST and hands the server's saved copy back
 * to the caller. The value constructor copies the address fields out of an AddressItem and turns
 * the coordinates into strings. The Parcel constructor restores the same eight strings, so the
 * command can be parceled and rebuilt. doExecute queues a Volley request whose getHeaders and
 * getParams read those fields when the request is sent. Its listener parses the reply into an
 * AddressItem that is bundled under "address".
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

/**
 * Команда на сохранение нового адреса (регистрация) пользователя
 */

public class RegisterAddressCommand extends MyServiceBaseCommand {
    
    /**
     * Each command keeps its own address fields; getParams reads them when the request is built
     * for sending.
     */
    private String mCity;
    private String mStreet;
    private String mHouse;
    private String mFlat;
    private static AddressItem mItem;

    // Доп информация об адресе
    private String mEntrance;
    private String mFloor;

    private String mLat;
    private String mLon;

    /**
     * Only the field values are copied, not the AddressItem itself, so later changes to adrItem do
     * not reach this request.
     */
    public RegisterAddressCommand(AddressItem adrItem) {
        mCity = adrItem.getCity();
        mStreet = adrItem.getStreet();
        mHouse = adrItem.getHouse();
        mFlat = adrItem.getFlat();
        mEntrance = adrItem.getEntrance();
        mFloor = adrItem.getFloor();
        // Double.toString gives text such as "43.238949". getParams later cuts this text by
        // character count, not by decimal places.
        mLat = Double.toString(adrItem.getLat());
        mLon = Double.toString(adrItem.getLon());
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        String command = "https://food-api.example/debug-api/user-location-address-create/";
        System.out.println(getClass().getSimpleName() + " " + command);

        StringRequest request = new StringRequest(Request.Method.POST, command, new Response.Listener<String>() {

            @Override
            public void onResponse(String newAddress) {
                // notifySuccess is called even when parsing throws. In that case the bundle has no
                // "address" entry, so receivers must check for it.
                Bundle sendData = new Bundle();

                try {
                    AddressItem registeredAddresFromServer = JSONParser.parseRegisteredAddress(newAddress);
                    sendData.putParcelable("address", registeredAddresFromServer);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifySuccess(sendData);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // This command reports transport errors through notifyError, while the other
                // commands here use notifyErrorTwo or notifyFailure.
                notifyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // A saved user token takes priority and goes out as "Token <value>". Without one,
                // the header falls back to "access_token <value>" with the unauthorized token.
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
                params.put("city", mCity);
                params.put("street", mStreet);
                params.put("building", mHouse);
                params.put("apartment", mFlat);

                // Обрезаем координаты до 8 символов
                if (mLat.length() > 8) {
                    params.put("latitude", mLat.substring(0,8));
                } else {
                    params.put("latitude", mLat);
                }

                if (mLon.length() > 8) {
                    params.put("longitude", mLon.substring(0,8));
                } else {
                    params.put("longitude", mLon);
                }

                // A null entrance or floor leaves that key out of the form entirely, instead of
                // sending an empty value.
                if (mEntrance != null) {
                    params.put("entrance", mEntrance);
                }
                if (mFloor != null) {
                    params.put("floor", mFloor);
                }

                return params;
            }

        };
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor must read these eight strings in exactly this order, so a new
        // field has to go into both at the same position.
        parcel.writeString(mCity);
        parcel.writeString(mStreet);
        parcel.writeString(mHouse);
        parcel.writeString(mFlat);
        parcel.writeString(mEntrance);
        parcel.writeString(mFloor);
        parcel.writeString(mLat);
        parcel.writeString(mLon);
    }

    /**
     * Reads the fields back in the order writeToParcel writes them.
     */
    public RegisterAddressCommand(Parcel in) {
        mCity = in.readString();
        mStreet = in.readString();
        mHouse = in.readString();
        mFlat = in.readString();
        mEntrance = in.readString();
        mFloor = in.readString();
        mLat = in.readString();
        mLon = in.readString();
    }

    public static final Parcelable.Creator<RegisterAddressCommand> CREATOR = new Parcelable.Creator<RegisterAddressCommand>() {
        @Override
        public RegisterAddressCommand createFromParcel(Parcel in) {
            return new RegisterAddressCommand(in);
        }

        @Override
        public RegisterAddressCommand[] newArray(int size) {
            return new RegisterAddressCommand[size];
        }
    };
}
