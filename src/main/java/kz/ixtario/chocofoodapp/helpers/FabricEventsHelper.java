/*
 * Logs custom, login, search, sign-up and content-view events through Crashlytics Answers, one
 * static method per event with no shared state.
 */
package kz.ixtario.chocofoodapp.helpers;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.crashlytics.android.answers.SignUpEvent;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.service.MyServiceHelper;

public class FabricEventsHelper {
    /**
     * A new MyServiceHelper built from the application instance supplies the device name and app
     * version attributes on each call.
     */
    public static void sendTimeOutEvent() {
        MyServiceHelper serviceHelper = new MyServiceHelper(AppController.getInstance());
        Answers.getInstance().logCustom(new CustomEvent("Timeout or NoConnection error ")
                .putCustomAttribute("Device", serviceHelper.getDeviceName())
                .putCustomAttribute("Application", serviceHelper.getApplicationVersion()));
    }

    public static void sendTableNotExistEvent(String tableName) {
        Answers.getInstance().logCustom(new CustomEvent("Table not exist ").putCustomAttribute("Table", tableName));
    }

    /**
     * Always reports success as true; sign-up does the same, so these methods can't record a
     * failed attempt.
     */
    public static void sendLoginEvent(String provider) {
        Answers.getInstance().logLogin(new LoginEvent().putMethod(provider).putSuccess(true));
    }

    public static void sendSearchEvent(String query) {
        Answers.getInstance().logSearch(new SearchEvent().putQuery(query));
    }

    public static void sendSignUp(String provider) {
        Answers.getInstance().logSignUp(new SignUpEvent().putMethod(provider).putSuccess(true));
    }

    public static void sendContentView(String slug, String type, String value) {
        // The slug goes in as content id, value as content name and type as content type.
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName(value).putContentType(type).putContentId(slug));
    }
}
