/*
 * Posts a phone number and verification code to the verification_code_receive endpoint and reports
 * the outcome through the base command's notifySuccess and notifyFailure. The constructor also
 * captures an application-information string from the service helper, which getHeaders sends as
 * MOBILE-AGENT. On a parsed reply, an error key leads to failure. Otherwise the result value is
 * copied under OK and success is reported. Volley errors become failures, with the raw response
 * body or the error's text under the error key. Phone and code are parceled so CREATOR can rebuild
 * the command.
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

import org.json.JSONException;
import org.json.JSONObject;

public class SendVerificationCodeCommand extends MyServiceBaseCommand {


    /**
     * Phone number and code, sent as the phone and code form fields.
     */
    private String mPhoneNumber, mVerificationCode;
    /**
     * Application-information string read once at construction and sent as the MOBILE-AGENT
     * header.
     */
    private String mobile_agent;

    public SendVerificationCodeCommand(String phoneNumber, String verificationCode) {
        this.mPhoneNumber = phoneNumber;
        this.mVerificationCode = verificationCode;
        // Reads the agent string through AppController's service helper, so the application
        // instance must already exist when the command is created.
        mobile_agent = AppController.getInstance().getServiceHelper().getApplicationInformation();
    }

    @Override
    protected void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String url = "https://food-api.example/debug-api/verification_code_receive/";

        // Logs the class name and URL to standard output.
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {

                Bundle data = new Bundle();

                // Null means the body is not a JSON object, which is handled by the outer else
                // branch.
                JSONObject jsonObject = JSONParser.parseJSONObject(response);

                if (jsonObject != null) {

                    // A present, non-null error value marks the reply as a server-side failure.
                    if (jsonObject.has("error") && !jsonObject.isNull("error")) {

                        String serverError = JSONParser.parseErrorResponse(jsonObject);

                        // Failure is reported even when the parsed message is empty; in that case
                        // the bundle simply lacks BUNDLE_ERROR_MESSAGE.
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        try {
                            // Success data goes under the "OK" key; a reply with no "result"
                            // throws here and is reported as a failure.
                            data.putString("OK", jsonObject.getString("result"));

                            notifySuccess(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing result is reported with the same fixed message string as
                            // an unparseable body.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                } else {

                    // Unparseable response -> notify failure

                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");

                    // Failure for a body that is not a JSON object.
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Bundle data = new Bundle();

                // Failure is reported under the "error" key, holding the raw text when the error
                // carries a response body, else the error's own description.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    // Prints the raw error body to standard output before forwarding it.
                    System.out.println(new String(error.networkResponse.data));
                    // The body bytes are decoded with the platform default charset.
                    data.putString("error", new String(error.networkResponse.data));

                    notifyFailure(data);
                } else {
                    // Without a response body, for example on a timeout, the error object's
                    // toString text is sent instead.
                    data.putString("error", error.toString());

                    notifyFailure(data);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("phone", mPhoneNumber);
                // Volley reads both fields when it encodes the POST body, so the values set at
                // construction or parcel restore are the ones sent.
                params.put("code", mVerificationCode);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                // No Authorization header is sent here. The only header is the agent string
                // captured in the constructor.
                header.put("MOBILE-AGENT", mobile_agent);
                return header;
            }
        };

        // Unlike the notification commands, this request keeps Volley's default caching setting.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes phone then code. The private constructor reads them in the same order.
        parcel.writeString(mPhoneNumber);
        parcel.writeString(mVerificationCode);
    }

    private SendVerificationCodeCommand(Parcel in) {
        // Restores the two strings in the order writeToParcel wrote them.
        this.mPhoneNumber = in.readString();
        this.mVerificationCode = in.readString();
    }

    /**
     * Creator that rebuilds a command from a Parcel and allocates typed arrays.
     */
    public static final Parcelable.Creator<SendVerificationCodeCommand> CREATOR = new Parcelable.Creator<SendVerificationCodeCommand>() {
        @Override
        public SendVerificationCodeCommand createFromParcel(Parcel in) {
            return new SendVerificationCodeCommand(in);
        }

        @Override
        public SendVerificationCodeCommand[] newArray(int size) {
            return new SendVerificationCodeCommand[size];
        }
    };
}
