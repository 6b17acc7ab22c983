/*
 * Rewrites an install referrer broadcast before handing it to Google Analytics campaign tracking.
 * When the intent carries a "referrer" string, that string is split into key/value pairs. If an
 * "h" parameter is present, utm_source is replaced by "fb/in", and the pairs are joined back into
 * the same extra. The intent, changed or not, is then passed to a fresh CampaignTrackingReceiver.
 */
package kz.ixtario.chocofoodapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.util.HashMap;
import java.util.Map;

// Campaign tracking.
public class InstallReceiver extends BroadcastReceiver {

    private static final String KEY_FB_OR_IN = "fb/in";
    private static final String KEY_REFERRER = "referrer";
    private static final String PARAM_FB_OR_IN = "h";
    private static final String PARAM_SOURCE = "utm_source";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.hasExtra(KEY_REFERRER))
        {
            String referrer = intent.getStringExtra(KEY_REFERRER);
            if (referrer != null)
            {
                Map<String, String> queryMap = getQueryMap(referrer);
                for (String key : queryMap.keySet())
                {
                    // Only the utm_source value can change, and only when the map also holds "h";
                    // e.g. "utm_source=x&h=1" ends with utm_source mapped to "fb/in". Overwriting
                    // existing keys adds no entries during the iteration.
                    queryMap.put(key, (key.equals(PARAM_SOURCE)) ? (queryMap.get(PARAM_FB_OR_IN) == null) ? queryMap.get(key) : KEY_FB_OR_IN : queryMap.get(key));
                }
                // The rebuilt string follows HashMap iteration order, not the incoming order, and
                // ends with an ampersand, e.g. "h=1&utm_source=fb/in&".
                intent.putExtra(KEY_REFERRER, getStringFromMap(queryMap));
            }
        }

        // Runs even when there is no referrer extra, so tracking sees every broadcast.
        analyzeData(context, intent);
    }

    private Map<String, String> getQueryMap (String referrer)
    {
        String[] params = referrer.split("&");
        Map<String, String> map = new HashMap<String, String>();

        for (String param : params)
        {
            // A pair without "=" (or "a=") maps to an empty value. In "a=b=c" only "b" is kept,
            // and a repeated key keeps its last value.
            String name = param.split("=")[0];
            String value = "";
            if (param.split("=").length > 1)
            {
                value = param.split("=")[1];
            }
            map.put(name, value);
        }
        return map;
    }

    private String getStringFromMap (Map<String, String> queryMap)
    {
        StringBuilder buffer = new StringBuilder();
        for (String key : queryMap.keySet())
        {
            buffer.append(String.format("%s=%s&", key, queryMap.get(key)));
        }
        return buffer.toString();
    }

    private void analyzeData (Context context, Intent intent)
    {
        CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
        receiver.onReceive(context, intent);
    }
}
