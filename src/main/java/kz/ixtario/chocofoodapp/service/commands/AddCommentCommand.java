/*
 * Posts a restaurant review (rating, text and order id) to a path built from the restaurant slug,
 * and reports the created review or a failure through the base command. doExecute queues a Volley
 * StringRequest. Its getParams sends the three values as form fields, and getHeaders uses the user
 * token or, when none is stored, the unauthorized access token. A parsed reply without a non-null
 * "error" becomes a ReviewCreate passed to notifySuccess; all other outcomes, including every
 * transport error, end in notifyFailure. All four fields cross the Parcel in a fixed order.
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
import kz.ixtario.chocofoodapp.data.ReviewCreate;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONObject;

public class AddCommentCommand extends MyServiceBaseCommand{
    private static final String TAG = "AddCommentCommand";

    /**
     * The slug only shapes the URL; rating, text and order id go in the form body.
     */
    private String mRestSlug;
    private int mRating;
    private String mText;
    private int mOrderId;

    public AddCommentCommand(String restSlug, int rating, String text, int orderId) {
        mRestSlug = restSlug;
        mRating = rating;
        mText = text;
        mOrderId = orderId;
    }


    @Override
    public void doExecute(Intent intent, Context context, final ResultReceiver callback) {
        // The slug is inserted into the path before reviews/create/, so slug "cafe1" gives a path
        // ending in cafe1/reviews/create/.
        String url = "https://app-backend.example/debug-api/" + String.format("%1$s/reviews/create/", mRestSlug);
        System.out.println(this.getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String responseString) {
                        System.out.println("Response: " + responseString);
                        Bundle data = new Bundle();
                        // A null parse result takes the outer else branch, which reports a fixed
                        // error message.
                        JSONObject respObject = JSONParser.parseJSONObject(responseString);
                        if (respObject != null) {

                            // A non-null "error" key means failure; an empty parsed message gives
                            // a failure without message text.
                            if (respObject.has("error") && !respObject.isNull("error")) {
                                //ошибка
                                String error = JSONParser.parseErrorResponse(respObject);
                                if (error.length() > 0) {
                                    data.putString("BUNDLE_ERROR_MESSAGE", error);
                                }
                                notifyFailure(data);

                            } else {
                                //успешный запрос
                                ReviewCreate reviewCreate = JSONParser.parseReviewCreate(respObject);
                                data.putParcelable("BUNDLE_REVIEW_CREATE",reviewCreate);
                                notifySuccess(data);
                            }
                        } else {
                            // The fixed message goes under the same key as parsed server errors.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }

                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Timeouts and lost connections log a timeout event before anything else
                        // happens.
                        if(error instanceof TimeoutError || error instanceof NoConnectionError){
                            FabricEventsHelper.sendTimeOutEvent();
                        }

                        String response;
                        // Any error body is only printed; the failure sent afterwards carries an
                        // empty bundle in every error case.
                        if(error.networkResponse!= null && error.networkResponse.data!=null){
                            response = new String(error.networkResponse.data);
                            System.out.println("Response: " + response);
                        }
                        Bundle data = new Bundle();
                        notifyFailure(data);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // When getUserToken returns null, the header switches to the "access_token" scheme
                // with the unauthorized token.
                if(SharedPrefsHelper.getUserToken()!=null)
                    headers.put("Authorization", "Token " + SharedPrefsHelper.getUserToken());
                else
                    headers.put("Authorization", "access_token " + SharedPrefsHelper.getUnathorizedToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // The ints are sent as decimal text, so rating 5 and order id 42 become "5" and
                // "42".
                params.put("rating", String.valueOf(mRating));
                params.put("text", mText);
                params.put("order", String.valueOf(mOrderId));
                return params;
            }
        };

        int socketTimeout = 30000;
        // Up to three attempts; with the default backoff multiplier of 1 the timeout goes 30 s, 60
        // s, 120 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObjReq.setRetryPolicy(policy);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads these four values back in exactly this order, two strings
        // and two ints interleaved.
        parcel.writeString(mRestSlug);
        parcel.writeInt(mRating);
        parcel.writeString(mText);
        parcel.writeInt(mOrderId);
    }

    private AddCommentCommand(Parcel in) {
        mRestSlug = in.readString();
        mRating = in.readInt();
        mText = in.readString();
        mOrderId = in.readInt();
    }

    /**
     * Rebuilds commands through the private Parcel constructor, which restores all four fields.
     */
    public static final Parcelable.Creator<AddCommentCommand> CREATOR = new Parcelable.Creator<AddCommentCommand>() {
        public AddCommentCommand createFromParcel(Parcel in) {
            return new AddCommentCommand(in);
        }

        public AddCommentCommand[] newArray(int size) {
            return new AddCommentCommand[size];
        }
    };
}
