/*
 * Fetches a service status with a plain GET that carries only a MOBILE-AGENT header, with no body
 * and no Authorization. A reply that parses and has no non-null "error" becomes a success holding
 * the raw text under "success"; any other reply becomes a failure. The error listener always ends
 * in a failure, and for timeouts and lost connections it logs an analytics event first. The
 * command has no per-instance state, so its Parcel form is empty.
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

import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONObject;

public class CheckQuasaViaCommand extends MyServiceBaseCommand {

	/**
	 * Static, and overwritten through getMobileAgent by each instance made with the no-argument
	 * constructor; the Parcel constructor does not set it.
	 */
	private static String mobile_agent;
	
	public CheckQuasaViaCommand() {
		mobile_agent = getMobileAgent();
	}
	
	@Override
	protected void doExecute(Intent intent, Context c, ResultReceiver callback) {
		String url = "https://food-service.example/debug-api/service-statuses/cloud-payments/";
		System.out.println(getClass().getSimpleName() + " " + url);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				Bundle b = new Bundle();
				JSONObject respObject = JSONParser.parseJSONObject(response.toString());
				if (respObject != null) {
					// A JSON-null "error" counts as no error.
					if (respObject.has("error") && !respObject.isNull("error")) {
						//ошибка
						String parsedError = JSONParser.parseErrorResponse(respObject);
						if (parsedError.length() > 0) {
							b.putString("BUNDLE_ERROR_MESSAGE", parsedError);
						}
						notifyFailure(b);
					} else {
						Bundle result = new Bundle();
						result.putString("success", response.toString());
						notifySuccess(result);
					}
				} else {
					b.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
					notifyFailure(b);
				}
			}
		},
		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Bundle errorBundle = new Bundle();
				if (error instanceof TimeoutError
						|| error instanceof NoConnectionError) {
					// The analytics event is sent in addition to the failure below, not instead of
					// it.
					FabricEventsHelper.sendTimeOutEvent();
				}

		        // Errors without a response body, such as timeouts, send a failure without an
		        // error text.
		        if (error.networkResponse != null && error.networkResponse.data != null) {
		        	errorBundle.putString("error", new String(error.networkResponse.data));
		        }
				notifyFailure(errorBundle);
			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> header = new HashMap<>();
				header.put("MOBILE-AGENT", mobile_agent);
				return header;
			}
		};
		
		// Turns off Volley's response cache, so each check goes to the network instead of reusing
		// an earlier status.
		stringRequest.setShouldCache(false);
		AppController.getInstance().addToRequestQueue(stringRequest);
	}
	
	/* Parcel part of the service command */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nothing, which matches the Parcel constructor reading nothing.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		
	}

	public static final Parcelable.Creator<CheckQuasaViaCommand> CREATOR = new Parcelable.Creator<CheckQuasaViaCommand>() {
		public CheckQuasaViaCommand createFromParcel(Parcel in) {
			return new CheckQuasaViaCommand(in);
		}

		public CheckQuasaViaCommand[] newArray(int size) {
			return new CheckQuasaViaCommand[size];
		}
	};

	public CheckQuasaViaCommand(Parcel parcelForStorage) {
	
	}
}
