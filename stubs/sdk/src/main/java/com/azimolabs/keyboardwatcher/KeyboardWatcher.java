// Stand-in for KeyboardWatcher (not served), with only the members the app calls: it watches the activity's content
// view and tells the listener when the visible part of the window shrinks by more than a quarter (the soft keyboard
// shown, with its height) or grows back (closed).
package com.azimolabs.keyboardwatcher;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {
    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardClosed();
    }

    private final View rootView;
    private OnKeyboardToggleListener listener;
    private boolean shown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int height = rootView.getRootView().getHeight();
            int keyboard = height - visible.bottom;
            boolean nowShown = height > 0 && keyboard > height / 4;
            if (nowShown == shown || listener == null) return;
            shown = nowShown;
            if (shown) listener.onKeyboardShown(keyboard); else listener.onKeyboardClosed();
        }
    };

    public KeyboardWatcher(Activity activity) {
        rootView = activity.findViewById(android.R.id.content);
    }

    public void setListener(OnKeyboardToggleListener listener) {
        this.listener = listener;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
