/*
 * Fetches summary review information for the restaurant in mRestSlug and sends a ReviewDetailInfo
 * under BUNDLE_REVIEW_DETAIL_INFO. If it cannot, it sends a failure bundle or a Volley error.
 * doExecute builds the URL, queues a Volley StringRequest through AppController, and the listeners
 * choose between notifySuccess, notifyFailure and notifyError. Only the slug is parcelled, and the
 * private constructor reads it back.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.ReviewDetailInfo;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONObject;

public class GetReviewDetailInfoCommand extends MyServiceBaseCommand {

    private static final String TAG = GetReviewDetailInfoCommand.class
            .getSimpleName();

    private String mRestSlug;

    /**
     * The request adds no custom headers, so only the slug shapes it.
     */
    public GetReviewDetailInfoCommand(String restSlug) {
        this.mRestSlug = restSlug;
    }


    @Override
    protected void doExecute(Intent intent, Context context,
                             ResultReceiver callback) {
        // Example: slug "cafe" gives ".../cafe/reviews/info/"; a null slug becomes the text
        // "null".
        final String slug = String.format("%1$s/reviews/info/",
                mRestSlug);
        String url = "https://food-service.example/debug-api/" + slug;
        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                System.out.println(response);

                Bundle data = new Bundle();
                // A null result means the body could not be parsed as a JSON object; the final
                // else branch handles it.
                JSONObject jsonObject = JSONParser.parseJSONObject(response);
                if (jsonObject != null) {
                    // A present "error" key holding JSON null still counts as success.
                    if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                        String res_error = JSONParser.parseErrorResponse(jsonObject);
                        // An empty parsed message leaves BUNDLE_ERROR_MESSAGE out, but the failure
                        // is still reported.
                        if (res_error.length() > 0) {
                            data.putString(
                                    "BUNDLE_ERROR_MESSAGE",
                                    res_error);
                        }
                        notifyFailure(data);
                    } else {


                        // The whole response object goes to the parser, and the result is sent as
                        // a single Parcelable.
                        ReviewDetailInfo reviewDetailInfo = JSONParser.parseReviewDetailInfo(jsonObject);

                        data.putParcelable("BUNDLE_REVIEW_DETAIL_INFO", reviewDetailInfo);
                        notifySuccess(data);

                    }
                } else {
                    // Sends a fixed message when the response body is not JSON.
                    data.putString("BUNDLE_ERROR_MESSAGE",
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                    notifyFailure(data);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Any Volley error ends in notifyError, and timeouts and lost connections are also
                // logged to analytics first.
                if (error instanceof TimeoutError
                        || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }

                notifyError(error);
            }
        });

        // 30000 ms, 2 retries and a 1.0 multiplier make Volley wait 30 s, 60 s and 120 s, for at
        // most three attempts.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                2,
                1.0F);
        stringRequest.setRetryPolicy(policy);

        // add request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest);

    }


    /*
    * Parcelable
    * */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Must stay in step with the single read in the private constructor below.
        parcel.writeString(mRestSlug);

    }

    public static final Creator<GetReviewDetailInfoCommand> CREATOR = new Creator<GetReviewDetailInfoCommand>() {
        @Override
        public GetReviewDetailInfoCommand createFromParcel(Parcel in) {
            return new GetReviewDetailInfoCommand(in);
        }

        @Override
        public GetReviewDetailInfoCommand[] newArray(int size) {
            return new GetReviewDetailInfoCommand[size];
        }
    };

    private GetReviewDetailInfoCommand(Parcel in) {
        mRestSlug = in.readString();
    }

}
