// Stand-in for Crashlytics Answers' content-view event (see Answers.java).
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent() {
        super("contentView");
    }

    public ContentViewEvent putContentName(String name) {
        return put("contentName", name);
    }

    public ContentViewEvent putContentType(String type) {
        return put("contentType", type);
    }

    public ContentViewEvent putContentId(String id) {
        return put("contentId", id);
    }
}
