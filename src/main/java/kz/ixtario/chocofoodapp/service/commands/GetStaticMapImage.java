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
 * Loads a static map image for a point and shows it directly in an ImageView.
 */
public class GetStaticMapImage extends MyServiceBaseCommand {

    /**
     * All request state is static and shared, so the last constructed instance sets the values
     * every execution uses.
     */
    public static String x_size;
    public static String y_size;
    public static String latitude;
    public static String longitude;
    public static ImageView mImageView;

    public static final Creator<GetStaticMapImage> CREATOR = new Creator<GetStaticMapImage>() {
        @Override
        public GetStaticMapImage createFromParcel(Parcel parcel) {
            return new GetStaticMapImage(parcel);
        }

        @Override
        public GetStaticMapImage[] newArray(int i) {
            // Guards against a negative array size.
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

    public GetStaticMapImage() {

    }

    @Override
    protected void doExecute(Intent intent, Context context, ResultReceiver resultReceiver) {
        Map<String, String> params = new HashMap<>();
        params.put("l","map");
        // Longitude comes before latitude in these parameters.
        params.put("ll", longitude +","+latitude);
        params.put("z","16");
        // The requested size is fixed; x_size and y_size are not used here.
        params.put("size", "650"+","+"450");
        params.put("pt",longitude +","+latitude+","+"pm2rdm");

        String url = "https://static-maps.yandex.ru/1.x/" +"?"+  NetworkRequest.ParamsToUrl(params);

        System.out.println( getClass().getSimpleName()+" " + url);

        // Zero max width and height mean the bitmap is decoded without downscaling; RGB_565 drops
        // alpha to halve memory.
        ImageRequest imageRequest = new ImageRequest(url, response -> {
            Bundle data = new Bundle();
            mImageView.setImageBitmap(response);


            // The PNG bytes go into a bundle that is never delivered, so no caller receives the
            // image through the result receiver.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            response.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            data.putByteArray("image",byteArray);
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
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

    /**
     * Nothing is written, so after a parcel round trip the command relies on the static fields
     * still being set.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public GetStaticMapImage(Parcel in ) {

    }
}
