/*
 * Fetches one page of reviews for a restaurant and hands the parsed ReviewItem to the base
 * command's notify methods. The URL is either a ready page URL from the caller or restSlug plus a
 * filter chosen by a type code. doExecute queues a Volley StringRequest, and the response listener
 * picks success or failure. All four fields are written to and read from a Parcel in the same
 * order, so the command can travel in an Intent.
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
import kz.ixtario.chocofoodapp.data.ReviewItem;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

import org.json.JSONObject;

public class GetRestaurantTabReviewsCommand extends MyServiceBaseCommand {
    private static final String TAG = GetRestaurantTabReviewsCommand.class
            .getSimpleName();

    /**
     * When mUrlPage is non-null it is used verbatim, and restSlug and the type code are then
     * ignored for the URL.
     */
    private String restSlug, mUrlPage;

    /**
     * mTypeComments selects the filter: 0 sends no query, 2 sends "positive", 3 sends "negative",
     * and every other value sends an empty status.
     */
    private int mTypeComments, mTimeComments;

    public static final Creator<GetRestaurantTabReviewsCommand> CREATOR = new Creator<GetRestaurantTabReviewsCommand>() {
        @Override
        public GetRestaurantTabReviewsCommand createFromParcel(Parcel in) {
            return new GetRestaurantTabReviewsCommand(in);
        }

        @Override
        public GetRestaurantTabReviewsCommand[] newArray(int size) {
            return new GetRestaurantTabReviewsCommand[size];
        }
    };

    @Override
    public void doExecute(Intent imitationDataInputStream,
                             Context appContext, ResultReceiver callback) {

        String url = "";
        // Built even when mUrlPage wins, in which case it is simply unused.
        String slug = String.format("%1$s/reviews/new/",
                restSlug);
        if (mUrlPage != null) {
            url = mUrlPage;
        } else {
            // Code 0 produces no query string at all, while code 1 produces "?status=" with an
            // empty value, so the two give different URLs. Example: type 2 with slug "cafe" gives
            // ".../cafe/reviews/new/?status=positive".
            if (mTypeComments == 0) {
                url = "https://food-service.example/debug-api/" + slug;
            } else {
                String typecoment = "";
                // Codes outside 1–3, such as 4 or -1, keep typecoment empty and produce the same
                // "?status=" as code 1.
                if (mTypeComments == 1) {
                    typecoment = "";
                } else if (mTypeComments == 2) {
                    typecoment = "positive";
                } else if (mTypeComments == 3) {
                    typecoment = "negative";
                }
                url = "https://food-service.example/debug-api/" + slug + "?" + "status="
                        + typecoment;
            }
        }

        System.out.println(getClass().getSimpleName() + " " + url);

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        Bundle data = new Bundle();
                        JSONObject respObject = JSONParser
                                .parseJSONObject(response);
                        if (respObject != null) {
                            // An "error" key holding JSON null is treated as success.
                            if (respObject.has("error")
                                    && !respObject.isNull("error")) {
                                String res_error = JSONParser
                                        .parseErrorResponse(respObject);
                                // An empty message means the failure bundle carries no
                                // BUNDLE_ERROR_MESSAGE.
                                if (res_error.length() > 0) {
                                    data.putString(
                                            "BUNDLE_ERROR_MESSAGE",
                                            res_error);
                                }
                                notifyFailure(data);
                            } else {
                                // The success payload is a single Parcelable ReviewItem, not a
                                // list, under BUNDLE_RESTAURANT_REVIEWS.
                                ReviewItem dataList = JSONParser
                                        .parseRestaurantReview(respObject);
                                data.putParcelable(
                                        "BUNDLE_RESTAURANT_REVIEWS",
                                        dataList);
                                notifySuccess(data);
                            }
                        } else {
                            // Reached when the body is not a JSON object, and sends a fixed
                            // message.
                            data.putString("BUNDLE_ERROR_MESSAGE",
                                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.");
                            notifyFailure(data);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // HTTP error bodies are not read here: every Volley error goes straight to
                // notifyError, and timeouts and lost connections are also logged to analytics.
                if (error instanceof TimeoutError
                        || error instanceof NoConnectionError) {
                    FabricEventsHelper.sendTimeOutEvent();
                }
                notifyError(error);
            }
        });
        // With a 30000 ms base, 2 retries and a 1.0 multiplier, Volley waits 30 s, 60 s and then
        // 120 s, for at most three attempts.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2,
                1.0F);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /*
     * Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reads in the private constructor. A null mUrlPage is
        // written as null and read back as null, so the slug path is kept.
        parcel.writeString(restSlug);
        parcel.writeString(mUrlPage);
        parcel.writeInt(mTypeComments);
        parcel.writeInt(mTimeComments);
    }

    private GetRestaurantTabReviewsCommand(Parcel in) {
        restSlug = in.readString();
        mUrlPage = in.readString();
        mTypeComments = in.readInt();
        mTimeComments = in.readInt();
    }

    /**
     * Pass a null urlPage to build the URL from restSlug and typeComments.
     */
    public GetRestaurantTabReviewsCommand(String restSlug, String urlPage, int typeComments, int timeComment) {
        this.restSlug = restSlug;
        mUrlPage = urlPage;
        mTypeComments = typeComments;
        mTimeComments = timeComment;
    }
}
