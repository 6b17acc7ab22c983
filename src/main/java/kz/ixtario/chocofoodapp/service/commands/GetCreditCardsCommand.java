/*
 * Requests the saved bank cards list with an HTTP GET and reports the outcome through the base
 * command's notify methods. doExecute builds a Volley StringRequest. Its response listener sorts
 * the body into three outcomes: a body that cannot be parsed or that carries an error field goes
 * to notifyFailure with a BUNDLE_ERROR_MESSAGE string, and any other body yields parsed cards sent
 * to notifySuccess under "cards". Transport errors go to notifyErrorTwo, after a timeout event for
 * timeouts and lost connections. The command keeps no per-instance state, so its parcel form is
 * empty.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.android.volley.AuthFailureError;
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
import kz.ixtario.chocofoodapp.data.CreditCardItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetCreditCardsCommand extends MyServiceBaseCommand {

    /**
     * Rebuilds commands through the private Parcel constructor, which reads nothing because
     * writeToParcel writes nothing.
     */
    public static final Parcelable.Creator<GetCreditCardsCommand> CREATOR = new Parcelable.Creator<GetCreditCardsCommand>() {
        @Override
        public GetCreditCardsCommand createFromParcel(Parcel in) {
            return new GetCreditCardsCommand(in);
        }

        @Override
        public GetCreditCardsCommand[] newArray(int size) {
            return new GetCreditCardsCommand[size];
        }
    };
    private static String mobile_agent;

    /**
     * The agent string goes into a static field, so every instance sees the value set by the most
     * recent construction.
     */
    public GetCreditCardsCommand() {
        mobile_agent = getMobileAgent();
    }

    private GetCreditCardsCommand(Parcel in) {
    }

    @Override
    protected void doExecute(final Intent intern, Context context, final ResultReceiver callback) {
        String url = "https://api.service.example/debug-api/saved-cards/";

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        Bundle bundle = new Bundle();
                        // An unparseable body is reported as a failure.
                        JSONObject response = JSONParser.parseJSONObject(resp);
                        if (response == null) {
                            bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            notifyFailure(bundle);
                            return;
                        }
                        // An "error" key that is present but JSON null counts as success. An error
                        // with an empty message sends the generic server data error message.
                        if (response.has("error") && !response.isNull("error")) {
                            String errorMessage = JSONParser.parseErrorResponse(response);
                            if (errorMessage.length() > 0) {
                                bundle.putString("BUNDLE_ERROR_MESSAGE", errorMessage);
                            } else {
                                bundle.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                            }
                            notifyFailure(bundle);
                        } else {

                            ArrayList<CreditCardItem> creditCardItems = new ArrayList<>();

                            // The empty list from the line above is replaced by the list
                            // parseBankCards returns, and that list goes into the bundle directly.
                            creditCardItems = JSONParser.parseBankCards(response);

                            bundle.putParcelableArrayList("cards", creditCardItems);

                            notifySuccess(bundle);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and lost connections are first logged as a timeout event; every Volley
                // error, of any kind, is then passed to notifyErrorTwo.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyErrorTwo(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (SharedPrefsHelper.getUserToken() != null) {
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                }
                return headers;
            }
        };


        // With caching off, each execute reaches the server rather than being answered from
        // Volley's response cache.
        jsonObjReq.setShouldCache(false);

        // The request runs asynchronously on the app-wide queue, so doExecute returns before any
        // notify method is called.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
