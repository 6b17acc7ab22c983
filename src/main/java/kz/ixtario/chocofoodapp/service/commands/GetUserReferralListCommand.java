/*
 * Fetches the signed-in user's referral data with a GET request and reports the outcome through
 * the base command's notify methods. doExecute builds a Volley StringRequest with three parts: its
 * listener parses the body with JSONParser, its error listener forwards network failures, and
 * getHeaders picks the authorization header. The request is then queued on the AppController queue
 * and doExecute returns at once, so results arrive later on the listeners. The Parcelable members
 * write and read nothing, so a command rebuilt from a parcel is the same as a newly constructed
 * one.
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
import kz.ixtario.chocofoodapp.data.ReferralItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class GetUserReferralListCommand extends MyServiceBaseCommand {
	@Override
	public void doExecute(Intent intent, Context context, final ResultReceiver callback) {
		String url = "https://food-api.example/debug-api/" + "user/referral_list/";
		System.out.println(this.getClass().getSimpleName() + " " + url);

		final StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Bundle data = new Bundle();

						// The body leads to one of three branches: no object, an object with a
						// non-null "error", or an object read as referral data.
						JSONObject respObject = JSONParser.parseJSONObject(response);
						if(respObject!=null) {
							// An "error" key that is present but JSON null counts as success, so
							// only a non-null error takes the failure path.
							if(respObject.has("error") && !respObject.isNull("error")) {
								String serverError = JSONParser.parseErrorResponse(respObject);
								// An empty parsed message is not put in the bundle, but failure is
								// still reported, so the receiver then finds no
								// BUNDLE_ERROR_MESSAGE key.
								if (serverError.length() > 0) {
									data.putString("BUNDLE_ERROR_MESSAGE", serverError);
								}
								notifyFailure(data);
							}
							else {
								// The parcel holds one ReferralItem built from the whole response
								// object, not a list of items.
								ReferralItem items = JSONParser.parseUserReferralList(respObject);
								data.putParcelable("BUNDLE_USER_REFERRAL_LIST", items);
								notifySuccess(data);
							}
						} else {
							data.putString("BUNDLE_ERROR_MESSAGE",
									"\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
							notifyFailure(data);
						}

					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Timeouts and missing connections are also counted as an analytics event; every
				// Volley error, these included, is then passed to notifyError.
				if(error instanceof TimeoutError || error instanceof NoConnectionError){
					FabricEventsHelper.sendTimeOutEvent();
				}
				notifyError(error);
			}

		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();

				// A stored user token takes precedence, e.g. token abc gives "Token abc"; without
				// one the header falls back to the unauthorized token with the "access_token"
				// scheme.
				if(SharedPrefsHelper.getUserToken()!=null){
					headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
				}else {
					headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
				}

				return headers;
			}
		};
		// Caching is turned off so each call goes to the server; this request keeps Volley's
		// default retry policy rather than the 30-second policy the other commands set.
		jsonObjReq.setShouldCache(false);

		AppController.getInstance().addToRequestQueue(jsonObjReq);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {

	}

	public static final Parcelable.Creator<GetUserReferralListCommand> CREATOR = new Parcelable.Creator<GetUserReferralListCommand>() {
		@Override
		public GetUserReferralListCommand createFromParcel(Parcel in) {
			return new GetUserReferralListCommand(in);
		}

		@Override
		public GetUserReferralListCommand[] newArray(int size) {
			return new GetUserReferralListCommand[size];
		}
	};

	private GetUserReferralListCommand(Parcel in) {
		super();
	}

	public GetUserReferralListCommand() {
		super();
	}
}
