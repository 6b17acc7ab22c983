/*
 * Holds typed references to the views of the fragment_new_authorization layout, so callers use
 * fields instead of repeated id lookups. Callers get an instance in one of two ways: inflate
 * builds the layout and hands its root to bind, or bind is called directly on a root that is
 * already inflated. bind looks up each required child by id. It stops at the first one that is
 * absent and throws with that id's resource name, so a constructed instance always has every field
 * filled. The root must be a ConstraintLayout, and it also serves as the
 * authorizationMainContainer field.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.PinEditText;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, and
 * bind is the only caller of that constructor.
 */
public final class FragmentNewAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorizationMainContainer;

  @NonNull
  public final AppCompatButton buttonVerifyPhone;

  @NonNull
  public final AppCompatEditText editTextPhoneNumber;

  @NonNull
  public final ConstraintLayout phoneNumberContainer;

  /**
   * Typed as the app's own PinEditText, so the layout must declare that class at this id;
   * otherwise storing the found view in bind fails with a ClassCastException.
   */
  @NonNull
  public final PinEditText pinEditTextSmsCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewAuthorizationDescription;

  @NonNull
  public final TextView textViewAuthorizationTitle;

  @NonNull
  public final TextView textViewChangeNumber;

  @NonNull
  public final TextView textViewCountryCode;

  @NonNull
  public final TextView textViewLicenseAgreement;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewRetryPhoneVerification;

  @NonNull
  public final TextView textViewRetryTimer;

  /**
   * Stores the views as given, with no checks; bind has already rejected every null before it
   * calls this.
   */
  private FragmentNewAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorizationMainContainer,
      @NonNull AppCompatButton buttonVerifyPhone, @NonNull AppCompatEditText editTextPhoneNumber,
      @NonNull ConstraintLayout phoneNumberContainer, @NonNull PinEditText pinEditTextSmsCode,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewAuthorizationDescription,
      @NonNull TextView textViewAuthorizationTitle, @NonNull TextView textViewChangeNumber,
      @NonNull TextView textViewCountryCode, @NonNull TextView textViewLicenseAgreement,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewRetryPhoneVerification,
      @NonNull TextView textViewRetryTimer) {
    this.rootView = rootView;
    this.authorizationMainContainer = authorizationMainContainer;
    this.buttonVerifyPhone = buttonVerifyPhone;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
    this.pinEditTextSmsCode = pinEditTextSmsCode;
    this.progressBar = progressBar;
    this.textViewAuthorizationDescription = textViewAuthorizationDescription;
    this.textViewAuthorizationTitle = textViewAuthorizationTitle;
    this.textViewChangeNumber = textViewChangeNumber;
    this.textViewCountryCode = textViewCountryCode;
    this.textViewLicenseAgreement = textViewLicenseAgreement;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewRetryPhoneVerification = textViewRetryPhoneVerification;
    this.textViewRetryTimer = textViewRetryTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always asks the inflater not to attach, so it returns the layout root rather than the
    // parent. The parent is still passed so the root gets layout params that suit that parent.
    View root = inflater.inflate(R.layout.fragment_new_authorization, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout's own top view, which bind
    // needs as its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAuthorizationBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, and success returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      // The root is not looked up by id, since ViewBindings.findChildViewById searches only below
      // the given view. The root itself therefore stands in for this container.
      ConstraintLayout authorizationMainContainer = (ConstraintLayout) rootView;

      id = R.id.button_verify_phone;
      // Lookups run in a fixed order and the first null ends the search; if two views are missing,
      // only the earlier one is reported.
      AppCompatButton buttonVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyPhone == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_number;
      AppCompatEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_container;
      ConstraintLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.pin_edit_text_sms_code;
      PinEditText pinEditTextSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (pinEditTextSmsCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_authorization_description;
      TextView textViewAuthorizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorizationDescription == null) {
        break missingId;
      }

      id = R.id.text_view_authorization_title;
      TextView textViewAuthorizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorizationTitle == null) {
        break missingId;
      }

      id = R.id.text_view_change_number;
      TextView textViewChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeNumber == null) {
        break missingId;
      }

      id = R.id.text_view_country_code;
      TextView textViewCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCode == null) {
        break missingId;
      }

      id = R.id.text_view_license_agreement;
      TextView textViewLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewLicenseAgreement == null) {
        break missingId;
      }

      id = R.id.text_view_phone_number;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_view_retry_phone_verification;
      TextView textViewRetryPhoneVerification = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryPhoneVerification == null) {
        break missingId;
      }

      id = R.id.text_view_retry_timer;
      TextView textViewRetryTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetryTimer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root is cast again to fill the
      // private rootView field.
      return new FragmentNewAuthorizationBinding((ConstraintLayout) rootView,
          authorizationMainContainer, buttonVerifyPhone, editTextPhoneNumber, phoneNumberContainer,
          pinEditTextSmsCode, progressBar, textViewAuthorizationDescription,
          textViewAuthorizationTitle, textViewChangeNumber, textViewCountryCode,
          textViewLicenseAgreement, textViewPhoneNumber, textViewRetryPhoneVerification,
          textViewRetryTimer);
    }
    // Converts the numeric id to its name in package:type/entry form, ending in something like
    // id/button_verify_phone, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local variable share the name missingId, which Java allows because labels
    // have their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
