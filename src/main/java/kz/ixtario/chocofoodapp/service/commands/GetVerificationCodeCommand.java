/*
 * Asks the API to send a verification code to a phone number and reports the server's answer. The
 * constructor stores the number and the MOBILE-AGENT value in static fields, so the latest
 * constructed or unparcelled instance decides what doExecute sends. The response listener
 * separates an unparseable body, a server error and the "result" string. The error listener
 * reports every Volley error through notifyFailure with a bundle rather than through notifyError.
 * Only the phone number crosses a parcel; the agent string stays in its static field.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import org.json.JSONException;
import org.json.JSONObject;

public class GetVerificationCodeCommand extends MyServiceBaseCommand {

	/**
	 * Static, and shared across all instances: both constructors write the phone number, and
	 * doExecute and getHeaders read these fields.
	 */
	private static String mPhoneNumber;
	private static String mobile_agent;

	public GetVerificationCodeCommand(String phoneNumber) {
		mPhoneNumber = phoneNumber;
		// Computed once at construction from the service helper; the Parcel constructor does not
		// recompute it, so it keeps whatever value was last set.
		mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
	}

	@Override
	protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {
		// The phone number is URL-encoded before it is inserted into the query string.
		String url = "https://food-api.example/debug-api/" + String.format("request-verification-code/?phone=%1$s", Uri.encode(mPhoneNumber));

		System.out.println(this.getClass().getSimpleName() + " " + url);

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Bundle data = new Bundle();
						JSONObject jsonObject = JSONParser.parseJSONObject(response);
						if(jsonObject!=null) {
							// A present but JSON-null "error" counts as success; only a non-null
							// error goes to notifyFailure.
							if(jsonObject.has("error") && !jsonObject.isNull("error")) {
								String serverError = JSONParser.parseErrorResponse(jsonObject);
								if (serverError.length() > 0) {
									data.putString("BUNDLE_ERROR_MESSAGE", serverError);
								}
								notifyFailure(data);
							}
							else {
								try {
									// Success carries the server's "result" string under the key
									// "OK".
									data.putString("OK", jsonObject.getString("result"));
									notifySuccess(data);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						} else {
							data.putString("BUNDLE_ERROR_MESSAGE",
									"\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
							notifyFailure(data);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Bundle data = new Bundle();
						// Timeouts and missing connections are also counted as an analytics event
						// before the failure is reported.
						if(volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError){
							FabricEventsHelper.sendTimeOutEvent();
						}
						// Errors that carry a response body are reported under the "error" key;
						// other errors, such as timeouts, are reported with an empty bundle.
						if(volleyError.networkResponse != null && volleyError.networkResponse.data != null){
							// new String decodes the body bytes with the platform default charset;
							// the text is passed on as is, without JSON parsing.
							data.putString("error", new String(volleyError.networkResponse.data));
						}
						notifyFailure(data);
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// Only the MOBILE-AGENT header is sent; no Authorization header is added to this
				// request.
				System.out.println(mobile_agent);
				Map<String, String> header = new HashMap<String, String>();
				header.put("MOBILE-AGENT", mobile_agent);
				return header;
			}
		};
		// With 2 retries and a backoff multiplier of 1, the attempts time out at 30 s, 60 s and
		// 120 s.
		int socketTimeout = 30000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		stringRequest.setRetryPolicy(policy);

		AppController.getInstance().addToRequestQueue(stringRequest);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Writes only the phone number; the private Parcel constructor reads it back as the single
		// string.
		parcel.writeString(mPhoneNumber);
	}

	public static final Parcelable.Creator<GetVerificationCodeCommand> CREATOR = new Parcelable.Creator<GetVerificationCodeCommand>() {
		@Override
		public GetVerificationCodeCommand createFromParcel(Parcel in) {
			return new GetVerificationCodeCommand(in);
		}

		@Override
		public GetVerificationCodeCommand[] newArray(int size) {
			return new GetVerificationCodeCommand[size];
		}
	};

	private GetVerificationCodeCommand(Parcel in) {
		super();
		mPhoneNumber = in.readString();
	}
}
