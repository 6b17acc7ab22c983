/*
 * Asks the server whether a phone number is verified. It POSTs the number as a form field, with a
 * MOBILE-AGENT header and an Authorization header. Before queueing, doExecute sets a longer
 * timeout with retries. A reply that parses and has no "error" value yields a success whose
 * "success" entry is the raw reply text, and other replies yield failures. Network-level errors
 * are handled in two ways: timeouts and lost connections log an analytics event and fail with an
 * empty bundle, while errors that carry a body fail with that body.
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
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class CheckPhoneVerifiedCommand extends MyServiceBaseCommand {

	/**
	 * The phone is kept per instance; the agent string is shared by all instances.
	 */
	private String mPhone;
	private static String mobile_agent;
	
	public CheckPhoneVerifiedCommand(String phone) {
		mPhone = phone;
		// Each new command overwrites the static value, so every instance sends whatever agent
		// text was set most recently.
		mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
	}
	
	@Override
	protected void doExecute(Intent intent, Context c, ResultReceiver callback) {
		String url = "https://food-service.example/debug-api/phone/is_verified/";
		System.out.println(getClass().getSimpleName() + " " + url);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				System.out.println(response);
				Bundle b = new Bundle();
				JSONObject respObject = JSONParser.parseJSONObject(response.toString());
				if (respObject != null) {
					// A JSON-null "error" counts as no error and lands in the success branch.
					if (respObject.has("error") && !respObject.isNull("error")) {
						//ошибка
						String parsedError = JSONParser.parseErrorResponse(respObject);
						if (parsedError.length() > 0) {
							b.putString("BUNDLE_ERROR_MESSAGE", parsedError);
						}
						notifyFailure(b);
					} else {
						// Success uses a fresh bundle, so the caller receives only the "success"
						// entry holding the full reply text.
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
				// Timeouts and lost connections are reported as an analytics event and give the
				// caller a failure callback.
				if (error instanceof TimeoutError
						|| error instanceof NoConnectionError) {
					FabricEventsHelper.sendTimeOutEvent();
					notifyFailure(errorBundle);
				}

		        // Other errors produce a failure callback only when they carry a response body; the
		        // raw body goes under "error".
		        else if (error.networkResponse != null && error.networkResponse.data != null) {
		        	// new String(byte[]) is called without a charset, so the body bytes are
		        	// decoded with the platform default charset.
		        	errorBundle.putString("error", new String(error.networkResponse.data));
					notifyFailure(errorBundle);
		        }
			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> header = new HashMap<>();
				// The map is rebuilt each time Volley asks for headers, so the token choice
				// reflects what SharedPrefsHelper holds at send time, not at construction.
				header.put("MOBILE-AGENT", mobile_agent);
				if (SharedPrefsHelper.getUserToken() != null)
					header.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
				else
					header.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());

				return header;
			}
			
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				
				params.put("phone", mPhone);
				return params;
			}
		};
		// Volley's default backoff multiplier is 1, so the timeout doubles on each retry: 30 s,
		// then 60 s, then 120 s. That gives up to three attempts before the error listener runs.
		int socketTimeout = 30000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);  
		stringRequest.setRetryPolicy(policy);
		AppController.getInstance().addToRequestQueue(stringRequest);
	}
	
	/* Parcel part of the service command */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Only the phone is parcelled; mobile_agent is static and is not written.
		parcel.writeString(mPhone);
	}

	public static final Parcelable.Creator<CheckPhoneVerifiedCommand> CREATOR = new Parcelable.Creator<CheckPhoneVerifiedCommand>() {
		public CheckPhoneVerifiedCommand createFromParcel(Parcel in) {
			return new CheckPhoneVerifiedCommand(in);
		}

		public CheckPhoneVerifiedCommand[] newArray(int size) {
			return new CheckPhoneVerifiedCommand[size];
		}
	};

	/**
	 * Unlike the String constructor, this one does not refresh mobile_agent, so a rebuilt command
	 * relies on the value already in the static field.
	 */
	public CheckPhoneVerifiedCommand(Parcel parcelForStorage) {
		mPhone = parcelForStorage.readString();
	}
}
