/*
 * Three callbacks for a request's outcome: parsed JSON data, a Volley network error, or a server
 * error object, each tagged with an action code.
 */
package kz.ixtario.chocofoodapp.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface INetworkResponseJSON {

    void onNetworkResponseJSON(JSONObject data, int action_code);
    void onNetworkResponseNetworkError(VolleyError error, int action_code);
    void onNetworkResponseServerError(JSONObject obj, int action_code);
}
