/*
 * Creates a user account by POSTing the email as username, together with the password, phone and
 * first name. A social provider and token are added when both are present. On success the listener
 * stores the returned profile through SharedPrefsHelper and deletes one fixed row from the history
 * table. It then asks the service helper for the user's phones, and only after that calls
 * notifySuccess. Server errors and bodies that cannot be parsed become notifyFailure with a
 * message, while transport errors go to notifyErrorTwo.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.ContentResolver;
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
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

/**
 * Both constructors set all six request fields, and nothing changes them afterwards.
 */
public class RegisterUserCommand extends MyServiceBaseCommand {
    private static final String TAG = RegisterUserCommand.class.getSimpleName();

    private String email;
    private String pass;
    private String phone;
    private String name;

    private String mSocialName;
    private String mAccessToken;

    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {

        String registerRequestCommand = "https://food-api.example/debug-api/user/create/";
        System.out.println(getClass().getSimpleName() + " " + registerRequestCommand);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                registerRequestCommand, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {
                Bundle data = new Bundle();
                JSONObject respObject = JSONParser.parseJSONObject(responseString);
                if (respObject != null) {
                    if (respObject.has("error") && !respObject.isNull("error")) {
                        // Error
                        String serverError = JSONParser.parseErrorResponse(respObject);
                        if (serverError.length() > 0) {
                            data.putString("BUNDLE_ERROR_MESSAGE", serverError);
                        }
                        notifyFailure(data);
                    } else {
                        // The keys read below come from parseRegisterUserResponse. The server's
                        // "username" value is the email, which matches the username form field
                        // sent in getParams.
                        HashMap<String, String> registeredUserData = JSONParser.parseRegisterUserResponse(respObject);

                        SharedPrefsHelper.saveUserPhone(registeredUserData.get("phone"));
                        // The token and the other profile values are saved before the phones
                        // request below is started.
                        SharedPrefsHelper.saveUserToken(registeredUserData.get("token"));
                        SharedPrefsHelper.saveUserFirstName(registeredUserData.get("first_name"));
                        SharedPrefsHelper.saveUserEmail(registeredUserData.get("username")); // Email

                        ContentResolver mCR = context.getContentResolver();
                        // DELETE HISTORY ITEM -321
                        mCR.delete(MyContentProvider.HistoryContract.CONTENT_URI, "_id=-321", null);

                        // A further service action is started after local state is updated and
                        // before the caller hears of success.
                        AppController.getInstance().getServiceHelper().getUserPhonesListAction();

                        // The success callback carries a null bundle, so receivers must not expect
                        // any data from it.
                        notifySuccess(null);
                    }
                } else {
                    data.putString("BUNDLE_ERROR_MESSAGE", "Ошибка данных сервера.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // As in OrderNotDeliveredCommand, error handling is left to the inherited
                // notifyErrorTwo.
                notifyErrorTwo(error);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", email);
                params.put("password", pass);
                params.put("phone", phone);
                params.put("first_name", name);

                // The social fields go out only as a pair. If either is null, neither is sent; a
                // provider with a null token sends just the four basic fields.
                if (mSocialName != null && mAccessToken != null) {
                    params.put("social_name", mSocialName);
                    params.put("access_token", mAccessToken);
                }

                return params;
            }
        };
        // Adding request to request queue
        jsonObjReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(email);
        parcel.writeString(pass);
        parcel.writeString(phone);
        parcel.writeString(name);
        parcel.writeString(mSocialName);
        parcel.writeString(mAccessToken);
    }

    /**
     * This constructor is private and only CREATOR uses it. It reads the six strings in
     * writeToParcel order.
     */
    private RegisterUserCommand(Parcel in) {
        email = in.readString();
        pass = in.readString();
        phone = in.readString();
        name = in.readString();
        mSocialName = in.readString();
        mAccessToken = in.readString();
    }

    public RegisterUserCommand(String email, String pass, String phone, String name, String providerName, String accessToken) {
        this.email = email;
        this.pass = pass;
        this.phone = phone;
        this.name = name;
        mSocialName = providerName;
        mAccessToken = accessToken;
    }

    public static final Parcelable.Creator<RegisterUserCommand> CREATOR = new Parcelable.Creator<RegisterUserCommand>() {
        @Override
        public RegisterUserCommand createFromParcel(Parcel in) {
            return new RegisterUserCommand(in);
        }

        @Override
        public RegisterUserCommand[] newArray(int size) {
            return new RegisterUserCommand[size];
        }
    };
}
