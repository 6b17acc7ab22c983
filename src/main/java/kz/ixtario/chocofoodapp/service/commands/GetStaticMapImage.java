/*
 * Builds a Yandex static-maps URL for the command's point and queues a Volley ImageRequest. On
 * success the decoded bitmap is shown in mImageView, if one is held, and then compressed for
 * notifySuccess. Coordinates travel as strings from the constructor into the query. The fields are
 * written to and read from a Parcel in the same order, so a command can be carried in an Intent.
 */
package kz.ixtario.chocofoodapp.service.commands;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.network.NetworkRequest;

/**
 * Loads a static map image for a point, shows it in the ImageView when the command still holds
 * it and reports the PNG bytes as "image".
 */
public class GetStaticMapImage extends MyServiceBaseCommand {

    /**
     * Each command carries its own point and size, and they are written to the parcel; the
     * ImageView is not, so an unparcelled copy holds none.
     */
    public String x_size;
    public String y_size;
    public String latitude;
    public String longitude;
    public ImageView mImageView;

    public static final Creator<GetStaticMapImage> CREATOR = new Creator<GetStaticMapImage>() {
        @Override
        public GetStaticMapImage createFromParcel(Parcel parcel) {
            return new GetStaticMapImage(parcel);
        }

        @Override
        public GetStaticMapImage[] newArray(int i) {
            // Math.max keeps a negative size from throwing NegativeArraySizeException, so a
            // negative request yields an empty array.
            return new GetStaticMapImage[Math.max(i, 0)];
        }
    };

    public GetStaticMapImage(String latitude, String longitude, String x_size, String y_size, ImageView imageView) {
        this.x_size = x_size;
        this.y_size = y_size;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mImageView = imageView;
    }

    /**
     * Leaves every field null, so executing it sends "null,null" as the point and has no view to
     * update.
     */
    public GetStaticMapImage() {

    }

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver resultReceiver) {
        Map<String, String> params = new HashMap<>();
        params.put("l","map");
        // Longitude comes before latitude. Example: latitude "43.2" and longitude "76.9" give
        // ll=76.9,43.2 and pt=76.9,43.2,pm2rdm.
        params.put("ll", longitude +","+latitude);
        // The zoom is fixed at 16, and the requested size is the fixed "650,450".
        params.put("z","16");
        params.put("size", "650"+","+"450");
        params.put("pt",longitude +","+latitude+","+"pm2rdm");

        String url = "https://static-maps.yandex.ru/1.x/" +"?"+  NetworkRequest.ParamsToUrl(params);

        System.out.println( getClass().getSimpleName()+" " + url);

        // A max width and height of 0 make Volley keep the decoded size, and RGB_565 stores 2
        // bytes per pixel. Volley delivers this listener on the main thread, so the view can be
        // updated here.
        ImageRequest imageRequest = new ImageRequest(url, response -> {
            Bundle data = new Bundle();
            // The view is null after unparcelling or after the no-arg constructor; the view update
            // is then skipped and only the bytes are sent.
            if (mImageView != null) {
                mImageView.setImageBitmap(response);
            }


            // The PNG bytes go to the caller through the result receiver.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100.
            response.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            data.putByteArray("image",byteArray);
            notifySuccess(data);
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        // 30000 ms, 2 retries and a 1.0 multiplier give attempts of 30 s, 60 s and 120 s.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2,
                1.0F);
        imageRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(imageRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reads in the Parcel constructor; mImageView is not
        // written.
        parcel.writeString(x_size);
        parcel.writeString(y_size);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
    }

    public GetStaticMapImage(Parcel in ) {
        x_size = in.readString();
        y_size = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }
}
