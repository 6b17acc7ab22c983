/*
 * Fetches two app-version strings from Firebase Remote Config, stores them, and announces
 * completion by broadcast. The constructor only takes the Remote Config singleton and a Context.
 * saveConfigVersionsData starts an asynchronous fetch. On success it activates the fetched values,
 * copies both keys into the fields, saves them through SharedPrefsHelper, and then sends the
 * broadcast. On failure nothing is stored or sent, so the getters return null until a fetch
 * succeeds or a setter is called.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class FirebaseUpdateHelper {
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    private String mVerAppRecommended;
    private String mVerAppMandatory;
    /**
     * Used after the async fetch completes, so this Context must still be usable when the callback
     * runs.
     */
    Context mContext;

    public FirebaseUpdateHelper(Context context){
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mContext = context;

    }

    public String getVerAppRecommended() {
        return mVerAppRecommended;
    }

    public void setVerAppRecommended(String verAppRecommended) {
        mVerAppRecommended = verAppRecommended;
    }

    public String getVerAppMandatory() {
        return mVerAppMandatory;
    }

    public void setVerAppMandatory(String verAppMandatory) {
        mVerAppMandatory = verAppMandatory;
    }

    /**
     * Enables developer mode before fetching; both steps run on every call, and the result arrives
     * later on the completion listener.
     */
    public void saveConfigVersionsData() {

        mFirebaseRemoteConfig
                .setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(true)
                        .build());

        // A cache expiration of 0 seconds asks Remote Config for fresh values instead of returning
        // cached ones.
        mFirebaseRemoteConfig
                .fetch(0)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activation must come before the getString calls, or they would
                            // return the previously active values.
                            mFirebaseRemoteConfig.activateFetched();
                            setVerAppRecommended(mFirebaseRemoteConfig.getString("verAppRecommended"));
                            setVerAppMandatory(mFirebaseRemoteConfig.getString("verAppMandatory"));
                            // Arguments go mandatory first, then recommended.
                            SharedPrefsHelper.saveVersions(getVerAppMandatory(), getVerAppRecommended());
                            sendAnswer();
                        }
                    }
                });
    }

    /**
     * Receivers must register for this exact action string to learn that the versions were saved;
     * the extra update_key is always "success".
     */
    private void sendAnswer() {
        Intent intent = new Intent();
        intent.setAction("com.example.ACTION_SOMETHING"); //action for sendBroadcast
        intent.putExtra("update_key","success");
        mContext.sendBroadcast(intent);
    }
}
