/*
 * Resolves an address through the Yandex geocoder and returns it as an AddressItem under
 * "address". The constructor sets the query source: when isGeoLocation is 1, doExecute geocodes
 * mLocationCoordinates, and otherwise it geocodes mGeocode. The request is a tagged, uncached GET
 * with a retry policy. The raw body goes to JSONParser.parseGeocodeLocation, and transport errors
 * go to notifyError after a timeout event for timeouts and lost connections. All three fields are
 * parceled.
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

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.network.NetworkRequest;

import org.json.JSONException;

public class GetGeocodeLocationCommand extends MyServiceBaseCommand {

    public static final Parcelable.Creator<GetGeocodeLocationCommand> CREATOR = new Parcelable.Creator<GetGeocodeLocationCommand>() {
        @Override
        public GetGeocodeLocationCommand createFromParcel(Parcel parcel) {
            return new GetGeocodeLocationCommand(parcel);
        }

        @Override
        public GetGeocodeLocationCommand[] newArray(int i) {
            return new GetGeocodeLocationCommand[0];
        }
    };
    /**
     * Each command carries its own values, and they are written to the parcel.
     */
    public String mGeocode, mLocationCoordinates;
    public int isGeoLocation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mGeocode);
        parcel.writeInt(isGeoLocation);
        parcel.writeString(mLocationCoordinates);
    }

    /**
     * The third argument becomes mLocationCoordinates, which is used only when isGeo is 1; any
     * other value of isGeo makes doExecute use geocode.
     */
    public GetGeocodeLocationCommand(String geocode, int isGeo, String address) {
        mGeocode = geocode;
        isGeoLocation = isGeo;
        mLocationCoordinates = address;
    }

    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        Map<String, String> map = new HashMap<String, String>();
        // lang, kind and sco are sent on every request, whichever geocode source is chosen.
        map.put("lang", "ru_RU");
        map.put("kind", "house");
        map.put("sco", "latlong");

        // Only the value 1 selects the coordinates; 0 or any other value sends mGeocode.
        if (isGeoLocation == 1) {
            map.put("geocode", mLocationCoordinates);
            map.put("sco", "latlong");
        } else {
            map.put("geocode", mGeocode);
        }

        String url = "https://geocode-maps.yandex.ru/1.x/?format=json";
        // The base URL already carries "?format=json", so the other parameters are joined with
        // "&".
        url = url + "&" + NetworkRequest.ParamsToUrl(map);

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest mRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        Bundle data = new Bundle();

                        try {
                            // The raw body is handed straight to the parser; unlike the other
                            // commands, this listener does not check for an error field.
                            AddressItem addressItem = JSONParser.parseGeocodeLocation(resp);
                            data.putParcelable("address", addressItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        notifySuccess(data);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });

        mRequest.setShouldCache(false);
        // Volley can cancel every request carrying this tag through the queue's cancelAll.
        mRequest.setTag("location_request");
        // A 30 s initial timeout, 2 retries and multiplier 1 give attempts of 30 s, 60 s and 120 s
        // before the error listener runs.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        mRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Reads mGeocode, isGeoLocation and mLocationCoordinates in the same order that writeToParcel
     * writes them.
     */
    public GetGeocodeLocationCommand(Parcel in) {
        mGeocode = in.readString();
        isGeoLocation = in.readInt();
        mLocationCoordinates = in.readString();
    }

}
