/*
 * Turns a parameter map into a URL-encoded query string for the network commands.
 */
package kz.ixtario.chocofoodapp.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds the query strings of the commands' requests.
 */
public class NetworkRequest {

    /**
     * Joins the parameters as "key=value&key=value" with keys and values URL-encoded in UTF-8, so
     * {"city": "almaty", "q": "суши"} gives "city=almaty&q=%D1%81%D1%83%D1%88%D0%B8" (in the map's
     * order). Entries with a null value are left out.
     */
    public static String ParamsToUrl(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                // The separator is added only before the second kept entry, so skipped nulls leave
                // no stray '&'. For example, {a=null, b=1} gives "b=1", and an empty map gives an
                // empty string.
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected; the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
