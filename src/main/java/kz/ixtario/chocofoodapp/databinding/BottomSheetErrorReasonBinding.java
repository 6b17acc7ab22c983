/*
 * Gives a bottom sheet typed access to its reason text and its action button. inflate creates the
 * bottom_sheet_error_reason layout, and bind looks up both children by id, failing with the
 * resource name of the first one missing. The button is looked up before the text, so the button
 * is reported when both are absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.ixtario.chocofoodapp.R;

/**
 * Binds bottom_sheet_error_reason: the reason text and the action button under a LinearLayout root.
 */
public final class BottomSheetErrorReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnErrorReasonAction;

  @NonNull
  public final TextView tvErrorText;

  private BottomSheetErrorReasonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnErrorReasonAction, @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.btnErrorReasonAction = btnErrorReasonAction;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects. When
    // attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_error_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorReasonBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the latest lookup, so the exception below names exactly the view that was
    // not found.
    missingId: {
      id = R.id.btnErrorReasonAction;
      MaterialButton btnErrorReasonAction = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorReasonAction == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // The cast to LinearLayout depends on the type of the layout root. A different root throws
      // ClassCastException.
      return new BottomSheetErrorReasonBinding((LinearLayout) rootView, btnErrorReasonAction,
          tvErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
