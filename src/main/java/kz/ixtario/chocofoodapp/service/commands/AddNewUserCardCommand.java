/*
 * Saves a payment card for the signed-in user by posting a card cryptogram as a JSON body with
 * Volley and reporting the reply through the base command's callbacks. getCrypto builds the body
 * from the one stored field, doExecute sends it with user-token headers, and the listeners turn a
 * JSON reply or a VolleyError into notifySuccess or notifyFailure. Only the cryptogram passes
 * through the Parcel.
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
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewUserCardCommand extends MyServiceBaseCommand {

    /**
     * Each command carries its own cryptogram.
     */
    private String mCardCrypto;

    /**
     * Static and shared by every instance; each new command replaces it, and getHeaders sends it
     * as MOBILE-AGENT.
     */
    public static String mobile_agent;

    public AddNewUserCardCommand(String cardCrypto) {
        mCardCrypto = cardCrypto;
        mobile_agent = getMobileAgent();
    }

    /**
     * Builds the request body as {"card_cryptogram": ...}. On Android's JSONObject, put with a
     * null value removes the key, so a null or empty cryptogram yields an empty object.
     */
    public JSONObject getCrypto() {
        JSONObject mCryptoObject = new JSONObject();
        try {
            if (mCardCrypto !=null && mCardCrypto.length()>0) {
                mCryptoObject.put("card_cryptogram", mCardCrypto);
            } else {
                mCryptoObject.put("card_cryptogram", null);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mCryptoObject;
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://api.orders.example/debug-api/saved-cards/";
        System.out.println(getClass().getSimpleName() + " " + url);

        // This constructor has no method argument, and Volley picks POST because the body from
        // getCrypto is never null.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, getCrypto(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Bundle data = new Bundle();
                        if (response != null) {
                            // A reply object with a non-null "error" member is a failure; any
                            // other object is a success.
                            if (response.has("error") && !response.isNull("error")) {
                                String serverError = JSONParser.parseErrorResponse(response);
                                if (serverError.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                                }
                                notifyFailure(data);
                            } else {
                                // On success the whole reply is passed back as a JSON string under
                                // "response" for the caller to parse.
                                data.putString("response", response.toString());
                                notifySuccess(data);
                            }
                        } else {
                            data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(data);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and connection errors have no response body, so they send the
                // timeout event and notify the caller with a connection error message.
                if (error != null && error.networkResponse != null) {
                    System.out.println("ERROR " + error.networkResponse.statusCode);
                }
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                // An HTTP error with a body passes that raw body under "error"; any other error
                // gets a fixed connection-error message under BUNDLE_ERROR_MESSAGE.
                if (error!=null&&error.networkResponse!=null&&error.networkResponse.data!=null) {
                    System.out.println("HERE");
                System.out.println(new String(error.networkResponse.data));
                Bundle data=new Bundle();
                data.putString("error",new String(error.networkResponse.data));
                notifyFailure(data);
                } else {
                    Bundle data = new Bundle();
                    data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка соединения с сервером.");
                    notifyFailure(data);
                }
            }
        }){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                header.put("MOBILE-AGENT", mobile_agent);
                header.put("Content-Type", "application/json");
                // Unlike the other commands, this one always uses the "Token" scheme and has no
                // fallback to the unauthorised token.
                header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());

                return header;
            }
        };

        // Turns off Volley's response cache, so each execution reaches the server.
        jsonObjectRequest.setShouldCache(false);

        // 30 000 ms and zero retries: one attempt only.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonObjectRequest);



    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the cryptogram is parcelled. The static mobile agent is not, and createFromParcel
        // does not set it.
        parcel.writeString(mCardCrypto);
    }

    public static final Parcelable.Creator<AddNewUserCardCommand> CREATOR = new Parcelable.Creator<AddNewUserCardCommand>() {
        @Override
        public AddNewUserCardCommand createFromParcel(Parcel in) {
            return new AddNewUserCardCommand(in);
        }

        @Override
        public AddNewUserCardCommand[] newArray(int size) {
            return new AddNewUserCardCommand[size];
        }
    };

    private AddNewUserCardCommand(Parcel in) {
        mCardCrypto = in.readString();
    }

}
