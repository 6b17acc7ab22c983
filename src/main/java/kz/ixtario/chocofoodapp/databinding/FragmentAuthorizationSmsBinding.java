/*
 * Binds the views of the fragment_authorization_sms layout to typed final fields: an image back
 * button, a resend button, a custom PinEditText, two progress bars, a RelativeLayout and four text
 * views. The two inflate overloads inflate the layout and pass its root to bind, which can also be
 * given an existing root directly. bind resolves the ten children by ID in field order and builds
 * the instance only when all of them are present. Otherwise it throws a NullPointerException
 * naming the first missing ID. The references are set once by the private constructor and never
 * change.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.PinEditText;

public final class FragmentAuthorizationSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton buttonFragmentAuthorizationSmsResend;

  /**
   * Typed as the app's own PinEditText, so the view declared under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinEditText pinedittextFragmentAuthorizationSms;

  @NonNull
  public final ProgressBar progressFragmentAuthorizationSmsSend;

  @NonNull
  public final ProgressBar progressbarFragmentAuthorizationSmsApprove;

  /**
   * Found by its own ID like the rest; lookups search the whole tree under the root, so it does
   * not matter whether other bound views sit inside this one or how deep any of them are nested.
   */
  @NonNull
  public final RelativeLayout relativelayoutFragmentAuthorizationSmsApprove;

  @NonNull
  public final TextView textviewFragmentAuthorizationSmsApproveText;

  @NonNull
  public final AppCompatTextView textviewFragmentAuthorizationSmsDescription;

  @NonNull
  public final AppCompatTextView textviewFragmentAuthorizationSmsSendTimer;

  @NonNull
  public final AppCompatTextView textviewFragmentAuthorizationSmsTitle;

  /**
   * Private so that only bind, after its null checks, can create instances; the constructor does
   * nothing but store the arguments.
   */
  private FragmentAuthorizationSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull AppCompatButton buttonFragmentAuthorizationSmsResend,
      @NonNull PinEditText pinedittextFragmentAuthorizationSms,
      @NonNull ProgressBar progressFragmentAuthorizationSmsSend,
      @NonNull ProgressBar progressbarFragmentAuthorizationSmsApprove,
      @NonNull RelativeLayout relativelayoutFragmentAuthorizationSmsApprove,
      @NonNull TextView textviewFragmentAuthorizationSmsApproveText,
      @NonNull AppCompatTextView textviewFragmentAuthorizationSmsDescription,
      @NonNull AppCompatTextView textviewFragmentAuthorizationSmsSendTimer,
      @NonNull AppCompatTextView textviewFragmentAuthorizationSmsTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonFragmentAuthorizationSmsResend = buttonFragmentAuthorizationSmsResend;
    this.pinedittextFragmentAuthorizationSms = pinedittextFragmentAuthorizationSms;
    this.progressFragmentAuthorizationSmsSend = progressFragmentAuthorizationSmsSend;
    this.progressbarFragmentAuthorizationSmsApprove = progressbarFragmentAuthorizationSmsApprove;
    this.relativelayoutFragmentAuthorizationSmsApprove = relativelayoutFragmentAuthorizationSmsApprove;
    this.textviewFragmentAuthorizationSmsApproveText = textviewFragmentAuthorizationSmsApproveText;
    this.textviewFragmentAuthorizationSmsDescription = textviewFragmentAuthorizationSmsDescription;
    this.textviewFragmentAuthorizationSmsSendTimer = textviewFragmentAuthorizationSmsSendTimer;
    this.textviewFragmentAuthorizationSmsTitle = textviewFragmentAuthorizationSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without LayoutParams
    // derived from any container; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here whatever the caller asked, so inflate hands back the
    // layout root itself, which is the view bind needs, and never the parent.
    View root = inflater.inflate(R.layout.fragment_authorization_sms, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent ends in a NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationSmsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails this still holds the ID that failed and
    // the error can name it.
    int id;
    // Any failed lookup leaves this block early and skips the constructor call, so the only exit
    // without a binding is the throw after the block.
    missingId: {
      id = R.id.back_button;
      // Returns null when no view under the root carries the ID, including when the root has no
      // children; a found view of an incompatible class fails at this assignment instead.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_fragment_authorization_sms_resend;
      AppCompatButton buttonFragmentAuthorizationSmsResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentAuthorizationSmsResend == null) {
        break missingId;
      }

      id = R.id.pinedittext_fragment_authorization_sms;
      PinEditText pinedittextFragmentAuthorizationSms = ViewBindings.findChildViewById(rootView, id);
      if (pinedittextFragmentAuthorizationSms == null) {
        break missingId;
      }

      id = R.id.progress_fragment_authorization_sms_send;
      ProgressBar progressFragmentAuthorizationSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (progressFragmentAuthorizationSmsSend == null) {
        break missingId;
      }

      id = R.id.progressbar_fragment_authorization_sms_approve;
      ProgressBar progressbarFragmentAuthorizationSmsApprove = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFragmentAuthorizationSmsApprove == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_authorization_sms_approve;
      RelativeLayout relativelayoutFragmentAuthorizationSmsApprove = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentAuthorizationSmsApprove == null) {
        break missingId;
      }

      id = R.id.textview_fragment_authorization_sms_approve_text;
      TextView textviewFragmentAuthorizationSmsApproveText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAuthorizationSmsApproveText == null) {
        break missingId;
      }

      id = R.id.textview_fragment_authorization_sms_description;
      AppCompatTextView textviewFragmentAuthorizationSmsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAuthorizationSmsDescription == null) {
        break missingId;
      }

      id = R.id.textview_fragment_authorization_sms_send_timer;
      AppCompatTextView textviewFragmentAuthorizationSmsSendTimer = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAuthorizationSmsSendTimer == null) {
        break missingId;
      }

      id = R.id.textview_fragment_authorization_sms_title;
      AppCompatTextView textviewFragmentAuthorizationSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAuthorizationSmsTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups have passed. The root cast comes last, so a root that is
      // not a ConstraintLayout still passes every lookup and fails only here.
      return new FragmentAuthorizationSmsBinding((ConstraintLayout) rootView, backButton,
          buttonFragmentAuthorizationSmsResend, pinedittextFragmentAuthorizationSms,
          progressFragmentAuthorizationSmsSend, progressbarFragmentAuthorizationSmsApprove,
          relativelayoutFragmentAuthorizationSmsApprove,
          textviewFragmentAuthorizationSmsApproveText,
          textviewFragmentAuthorizationSmsDescription,
          textviewFragmentAuthorizationSmsSendTimer,
          textviewFragmentAuthorizationSmsTitle);
    }
    // Maps the integer ID back to its resource name for the message. Because checking stops at the
    // first gap, a layout missing both the back button and the title reports only back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
