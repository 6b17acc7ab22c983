/*
 * Binds the fragment_license_agreement layout, whose LinearLayout root holds a back button and a
 * web view, to final typed fields. inflate builds the tree and defers to bind. bind resolves the
 * two ids in order and fails on the first one absent from the tree. Callers then use getRoot as
 * the fragment's view and the two fields for clicks and page loading.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentLicenseAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView webviewFragmentLicenseAgreement;

  /**
   * Private. Instances come only from bind, after both views have been found.
   */
  private FragmentLicenseAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull WebView webviewFragmentLicenseAgreement) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webviewFragmentLicenseAgreement = webviewFragmentLicenseAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. Attaching happens afterwards, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_license_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseAgreementBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the error. At that point id
    // names the view that was not found, either back_button or webview_fragment_license_agreement.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webview_fragment_license_agreement;
      WebView webviewFragmentLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webviewFragmentLicenseAgreement == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw, even though both
      // children were found.
      return new FragmentLicenseAgreementBinding((LinearLayout) rootView, backButton,
          webviewFragmentLicenseAgreement);
    }
    // The message uses the resource name rather than the raw integer, so the missing entry can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
