/*
 * Holds the latest car state in static fields and publishes it as in-app broadcasts.
 * broadcastCarState stores the state and sends it to the app's own package. Once enable has
 * registered the request receiver, each request is answered with the stored state, addressed to
 * the package named in the request and flagged as a first response. Because the state and the
 * receiver are static, every instance shares them.
 */
package com.yandex.mapkit.carparks_detector.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.yandex.mapkit.carparks_detector.MyCarState;
import com.yandex.runtime.bindings.Serialization;

public class CarStatePublisher implements CarStatePublisherInterface {

    public static final String CAR_STATE_REQUEST_ACTION = "com.yandex.maps.mapkit.CAR_STATE_REQUEST_ACTION";
    public static final String CAR_STATE_RESPONSE_ACTION = "com.yandex.maps.mapkit.CAR_STATE_RESPONSE_ACTION";
    public static final String CAR_STATE_EXTRA_KEY = "CAR_STATE_KEY";
    public static final String CAR_STATE_FIRST_RESPONSE_EXTRA_KEY = "CAR_STATE_FIRST_RESPONSE_EXTRA_KEY";
    public static final String PACKAGE_EXTRA_KEY = "PACKAGE_EXTRA_KEY";

    private static class CarStateRequestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(CAR_STATE_REQUEST_ACTION)) {
                // The package extra in the request decides where the reply goes, and the follower
                // puts its own package name there.
                String packageName = intent.getExtras().getString(PACKAGE_EXTRA_KEY);
                Intent response = new Intent(CAR_STATE_RESPONSE_ACTION);
                response.setPackage(packageName);
                // Before any broadcastCarState call the stored state is null, so the reply carries
                // a null byte array, which the follower ignores.
                response.putExtra(CAR_STATE_EXTRA_KEY,serialize(currentCarState));
                response.putExtra(CAR_STATE_FIRST_RESPONSE_EXTRA_KEY, true);
                context.sendBroadcast(response);
            }
        }
    }

    private static  MyCarState currentCarState;
    private  static  CarStateRequestReceiver receiver;

    @Override
    public void broadcastCarState(MyCarState carState) {
        // The state is stored before sending so that a request arriving later is answered with
        // this same state.
        currentCarState = carState;
        Intent intent = new Intent(CAR_STATE_RESPONSE_ACTION);
        intent.putExtra(CAR_STATE_EXTRA_KEY, serialize(carState));
        Context context = com.yandex.runtime.Runtime.getApplicationContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public  void enable() {
        receiver =new CarStateRequestReceiver();
        ContextCompat.registerReceiver(com.yandex.runtime.Runtime.getApplicationContext(), receiver, new IntentFilter(CAR_STATE_REQUEST_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void disable() {
        com.yandex.runtime.Runtime.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
    }

    /**
     * A null state maps to null instead of being passed to the serializer.
     */
    private static byte[] serialize(MyCarState carState) {
        return  carState != null ? Serialization.serializeToBytes(carState) : null;
    }
}
