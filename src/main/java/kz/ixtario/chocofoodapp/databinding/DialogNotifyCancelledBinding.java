/*
 * Gives typed access to the dialog_notify_cancelled layout, a LinearLayout root with one required
 * Button. The inflate methods create the view and pass it to bind, which finds the button by ID
 * and either builds the binding or throws.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogNotifyCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNotifyClose;

  private DialogNotifyCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogNotifyClose) {
    this.rootView = rootView;
    this.dialogNotifyClose = dialogNotifyClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the root LinearLayout, with layout
    // params from parent when one is given.
    View root = inflater.inflate(R.layout.dialog_notify_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyCancelledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_notify_close;
      Button dialogNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifyClose == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; otherwise ClassCastException is
      // thrown after the button has already been found.
      return new DialogNotifyCancelledBinding((LinearLayout) rootView, dialogNotifyClose);
    }
    // Reached only on a miss, so id is dialog_notify_close, the single lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
