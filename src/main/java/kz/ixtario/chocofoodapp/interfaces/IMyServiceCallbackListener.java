package kz.ixtario.chocofoodapp.interfaces;

import android.content.Intent;
import android.os.Bundle;

/**
 * Callback carrying a result code, intent and bundle back from a service.
 */
public interface IMyServiceCallbackListener {

    void onServiceCallback(int result_code, Intent data, int value_code, Bundle data_bundle);
}
