package kz.ixtario.chocofoodapp.interfaces;

import android.content.Intent;
import android.os.Bundle;

/**
 * Callback carrying a request's id and intent, its result code and bundle back from a service.
 */
public interface IMyServiceCallbackListener {

    void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData);
}
