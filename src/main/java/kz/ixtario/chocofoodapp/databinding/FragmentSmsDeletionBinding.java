/*
 * Binds the fragment_sms_deletion layout, a ConstraintLayout screen built around a PinEditText
 * code field with buttons, progress bars and text views. inflate turns the layout into views and
 * passes the root to bind. bind finds all ten children by id in one pass and returns a binding
 * only when every one exists. Callers reach the views through the public final fields and the root
 * through getRoot. None of these references change after construction.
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

/**
 * Экран отправки СМС при удалении
 */
public final class FragmentSmsDeletionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the view the caller displays is the same one
   * every field was found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton buttonFragmentAuthorizationSmsResend;

  /**
   * Typed as the app's own PinEditText; if the layout holds a view of another class under this id,
   * bind fails with a ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final PinEditText pinedittextFragmentAuthorizationSms;

  @NonNull
  public final ProgressBar progressFragmentAuthorizationSmsSend;

  @NonNull
  public final ProgressBar progressbarFragmentAuthorizationSmsApprove;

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
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private FragmentSmsDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatButton buttonFragmentAuthorizationSmsResend,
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
  public static FragmentSmsDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container, the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false, then calling addView, gives parent-fitted layout
    // parameters either way; attaching needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sms_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsDeletionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to the code after this block, so the ten checks share one error
    // path instead of ten separate throws. Because id is reassigned before each search, after a
    // break it identifies the first missing view, and the views after it are not looked up at all.
    missingId: {
      id = R.id.back_button;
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

      // The approve container is looked up like any other child, and its text view separately;
      // both must be present even if one sits inside the other in the layout.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here after all ten lookups have succeeded.
      return new FragmentSmsDeletionBinding((ConstraintLayout) rootView, backButton,
          buttonFragmentAuthorizationSmsResend, pinedittextFragmentAuthorizationSms,
          progressFragmentAuthorizationSmsSend, progressbarFragmentAuthorizationSmsApprove,
          relativelayoutFragmentAuthorizationSmsApprove,
          textviewFragmentAuthorizationSmsApproveText, textviewFragmentAuthorizationSmsDescription,
          textviewFragmentAuthorizationSmsSendTimer, textviewFragmentAuthorizationSmsTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a layout
    // lacking the resend button yields a message ending in
    // id/button_fragment_authorization_sms_resend, since that is the first id to fail once
    // back_button is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
