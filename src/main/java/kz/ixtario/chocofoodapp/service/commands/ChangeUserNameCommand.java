/*
 * Sends a new first name to the server as a form POST and reports the result through the callbacks
 * inherited from MyServiceBaseCommand. doExecute builds a Volley StringRequest, which takes its
 * body from getParams and its Authorization header from getHeaders, and adds it to the app-wide
 * queue. The reply is sorted into one of three outcomes: a failure with the parsed error, a
 * success carrying the server's "first_name", or a generic server-data failure. The name is the
 * only state, and the Parcelable members carry it when the command is passed between components.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeUserNameCommand extends MyServiceBaseCommand {

	/**
	 * The single value that writeToParcel and the private Parcel constructor handle; adding a
	 * field means changing both of them together.
	 */
	private String mName;
	
	public ChangeUserNameCommand(String name) {
		mName = name;
	}
	
	@Override
	protected void doExecute(Intent intent, Context c, ResultReceiver callback) {
		String url = "https://food-service.example/debug-api/user/change-username/";
		System.out.println(getClass().getSimpleName() + " " + url);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				// A null parse result skips to the outer else and yields the generic server-data
				// failure.
				JSONObject respObject = JSONParser.parseJSONObject(response);
				Bundle b = new Bundle();
				if (respObject != null) {
					// An "error" key that holds JSON null counts as no error, so that reply goes
					// on to the "first_name" check.
					if (respObject.has("error") && !respObject.isNull("error")) {
						//ошибка
						String parsedError = JSONParser.parseErrorResponse(respObject);
						// An error object that parses to an empty message fails without a message.
						if (parsedError.length() > 0) {
							b.putString("BUNDLE_ERROR_MESSAGE", parsedError);
						}
						notifyFailure(b);
					} else {
						// A response with neither "error" nor a non-null "first_name" is reported
						// as a failure.
						if (respObject.has("first_name") && !respObject.isNull("first_name")) {
							try {
								// The caller gets back the server's value, not mName, under the
								// same "first_name" key.
								String result = respObject.getString("first_name");
								b.putString("first_name", result);
								notifySuccess(b);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							b.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
							notifyFailure(b);
						}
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
				notifyError(error);
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// A stored user token is sent with the "Token" scheme; without one, the
				// unauthorized token is sent with "access_token" instead.
				if (SharedPrefsHelper.getUserToken() != null)
					params.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
				else
					params.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
				return params;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// Volley form-encodes this map into the POST body, so the server receives a single
				// first_name field.
				params.put("first_name", mName);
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
		// The private Parcel constructor reads this one string back in the same position.
		parcel.writeString(mName);
	}

	/**
	 * Android uses this to rebuild the command from a Parcel, and it hands the work to the private
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<ChangeUserNameCommand> CREATOR = new Parcelable.Creator<ChangeUserNameCommand>() {
		public ChangeUserNameCommand createFromParcel(Parcel in) {
			return new ChangeUserNameCommand(in);
		}

		public ChangeUserNameCommand[] newArray(int size) {
			return new ChangeUserNameCommand[size];
		}
	};

	private ChangeUserNameCommand(Parcel parcelForMessageStorage) {
		mName = parcelForMessageStorage.readString();
	}
}
