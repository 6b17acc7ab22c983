/*
 * Binds the dialog_ordering_pay_status layout, a RelativeLayout root with a CustomLoaderView, an
 * ImageView and a TextView. inflate creates the view tree and hands it to bind, which looks up
 * each of the three by ID and either returns a fully populated binding or throws, naming the
 * missing ID.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CustomLoaderView;

public final class DialogOrderingPayStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CustomLoaderView, so the layout must hold that view class under this ID; if
   * a different view class sits there, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomLoaderView customloaderDialogOrderingPayLoader;

  @NonNull
  public final ImageView imageviewDialogOrderingPayEpay;

  @NonNull
  public final TextView textviewDialogOrderingPayStatus;

  private DialogOrderingPayStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoaderView customloaderDialogOrderingPayLoader,
      @NonNull ImageView imageviewDialogOrderingPayEpay,
      @NonNull TextView textviewDialogOrderingPayStatus) {
    this.rootView = rootView;
    this.customloaderDialogOrderingPayLoader = customloaderDialogOrderingPayLoader;
    this.imageviewDialogOrderingPayEpay = imageviewDialogOrderingPayEpay;
    this.textviewDialogOrderingPayStatus = textviewDialogOrderingPayStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderingPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderingPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the RelativeLayout itself and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_ordering_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderingPayStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups; id is updated before each, so after a break it names the first missing view.
    missingId: {
      id = R.id.customloader_dialog_ordering_pay_loader;
      CustomLoaderView customloaderDialogOrderingPayLoader = ViewBindings.findChildViewById(rootView, id);
      if (customloaderDialogOrderingPayLoader == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_ordering_pay_epay;
      ImageView imageviewDialogOrderingPayEpay = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogOrderingPayEpay == null) {
        break missingId;
      }

      id = R.id.textview_dialog_ordering_pay_status;
      TextView textviewDialogOrderingPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderingPayStatus == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new DialogOrderingPayStatusBinding((RelativeLayout) rootView,
          customloaderDialogOrderingPayLoader, imageviewDialogOrderingPayEpay,
          textviewDialogOrderingPayStatus);
    }
    // Turns the numeric ID into its resource name so the message is readable, for example one
    // ending in id/textview_dialog_ordering_pay_status when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
