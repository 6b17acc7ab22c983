/*
 * Receives car state broadcasts within the app and hands each decoded state to one listener.
 * subscribe registers a non-exported receiver for the response action and only then sends a
 * request to its own package, so the receiver is already in place when the publisher replies.
 * Replies to requests carry a first-response flag set to true, while plain updates lack the flag
 * and so read as false.
 */
package com.yandex.mapkit.carparks_detector.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.yandex.mapkit.carparks_detector.MyCarState;
import com.yandex.runtime.bindings.Serialization;

public class CarStateFollower implements CarStateFollowerInterface {
    private CarStateListener listener;
    private CarStateReceiver receiver;
    private Context context;

    private class CarStateReceiver extends BroadcastReceiver {
        private boolean firstResponceAlreadyReceived = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(CarStatePublisher.CAR_STATE_RESPONSE_ACTION)) {
                Bundle extras = intent.getExtras();
                if (extras == null)
                    return;
                byte[] currentCarState = extras.getByteArray(CarStatePublisher.CAR_STATE_EXTRA_KEY);
                Boolean firstResponce = extras.getBoolean(CarStatePublisher.CAR_STATE_FIRST_RESPONSE_EXTRA_KEY);
                // getBoolean yields false when the key is absent, so plain updates from
                // broadcastCarState always pass the check below. A broadcast with a missing or
                // null state byte array never reaches the listener.
                if (currentCarState != null && firstResponce != null) {
                    // Only the first reply to our own request is accepted
                    if (firstResponce && firstResponceAlreadyReceived)
                        return;
                    // Any accepted broadcast sets this, plain updates included, so a request reply
                    // that arrives after an update is dropped.
                    firstResponceAlreadyReceived = true;
                    listener.onCarStateChanged(this.deserialize(currentCarState));
                }
            }
        }

        private MyCarState deserialize(byte[] serializedCarState) {
            return Serialization.deserializeFromBytes(serializedCarState, MyCarState.class);
        }
    }

    public  void subscribe(CarStateListener listener) {
        // The context is kept so that unsubscribe unregisters from the same application context
        // the receiver was registered on.
        this.context = com.yandex.runtime.Runtime.getApplicationContext();
        this.listener = listener;
        this.receiver = new CarStateReceiver();
        ContextCompat.registerReceiver(this.context, receiver, new IntentFilter(CarStatePublisher.CAR_STATE_RESPONSE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        requestCarState();
    }

    public void unsubscribe(CarStateListener listener) {
        this.context.unregisterReceiver(this.receiver);
        this.receiver = null;
    }

    private void requestCarState() {
        Context context = com.yandex.runtime.Runtime.getApplicationContext();
        Intent intent = new Intent(CarStatePublisher.CAR_STATE_REQUEST_ACTION);
        intent.putExtra(CarStatePublisher.PACKAGE_EXTRA_KEY, context.getPackageName());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
