/*
 * Asks the server to change the account password by POSTing the old password, the new one and its
 * confirmation as form fields. doExecute builds a Volley StringRequest and queues it on the shared
 * queue. Its listeners turn the reply into one of three outcomes: a failure with the parsed error
 * text, a success carrying the raw reply, or a generic server-data failure. The three strings are
 * the only state, and they pass through a Parcel in a fixed order.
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
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class ChangeUserPasswordCommand extends MyServiceBaseCommand {

	/**
	 * The three values are written to the Parcel in declaration order, and writeToParcel and the
	 * Parcel constructor both depend on that order.
	 */
	private String mNewPassword;
	private String mConfirmNewPassword;
	private String mOldPassword;
	
	public ChangeUserPasswordCommand(String newPassword, String confirmNewPassword, String oldPassword) {
		mNewPassword = newPassword;
		mConfirmNewPassword = confirmNewPassword;
		mOldPassword = oldPassword;
	}
	
	@Override
	protected void doExecute(Intent intent, Context c, ResultReceiver callback) {
		String url = "https://food-service.example/debug-api/user/change-password/";
		System.out.println(getClass().getSimpleName() + " " + url);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				JSONObject respObject = JSONParser.parseJSONObject(response);
				Bundle b = new Bundle();
				if (respObject != null) {
					// A present but JSON-null "error" value is treated as success.
					if (respObject.has("error") && !respObject.isNull("error")) {
						//ошибка
						String parsedError = JSONParser.parseErrorResponse(respObject);
						// An error that parses to an empty message gives a failure without one.
						if (parsedError.length() > 0) {
							b.putString("BUNDLE_ERROR_MESSAGE", parsedError);
						}
						notifyFailure(b);
					} else {
						// Any reply that parses and has no non-null "error" counts as success, and
						// the whole reply text goes back under "OK" for the caller to inspect.
						b.putString("OK", response);
						notifySuccess(b);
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
				notifyErrorTwo(error);
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// Uses the user token with the "Token" scheme when one is stored, and otherwise
				// the unauthorized token with "access_token".
				if (SharedPrefsHelper.getUserToken() != null)
					params.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
				else
					params.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
				return params;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();

				// The server gets "password" for the new value, "confirm" for its repeat and
				// "old_password" for the current one, all form-encoded by Volley into the POST
				// body.
				params.put("password", mNewPassword);
				params.put("confirm", mConfirmNewPassword);
				params.put("old_password", mOldPassword);
				return params;
			}
		};
		AppController.getInstance().addToRequestQueue(stringRequest);
	}
	
	/* Parcel part of the service command */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The order is new, confirm, old. The Parcel constructor reads in exactly this order, and
		// swapping either side would mix up the passwords after unparceling.
		parcel.writeString(mNewPassword);
		parcel.writeString(mConfirmNewPassword);
		parcel.writeString(mOldPassword);
	}

	public static final Parcelable.Creator<ChangeUserPasswordCommand> CREATOR = new Parcelable.Creator<ChangeUserPasswordCommand>() {
		public ChangeUserPasswordCommand createFromParcel(Parcel in) {
			return new ChangeUserPasswordCommand(in);
		}

		public ChangeUserPasswordCommand[] newArray(int size) {
			return new ChangeUserPasswordCommand[size];
		}
	};

	private ChangeUserPasswordCommand(Parcel parcelForMessageStorage) {
		mNewPassword = parcelForMessageStorage.readString();
		mConfirmNewPassword = parcelForMessageStorage.readString();
		mOldPassword = parcelForMessageStorage.readString();
	}
}
