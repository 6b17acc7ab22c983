/*
 * Inflates R.layout.fragment_review_complain_reason and exposes its close and send buttons, the
 * radio group and four radio buttons as typed fields. Inflation and binding follow the same path
 * as the other bindings: inflate builds the view tree, bind looks up each required id and either
 * constructs the binding or throws, naming the first id that was not found.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentReviewComplainReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RadioButton btnInsultThreat;

  @NonNull
  public final RadioButton btnOther;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RadioButton btnSlander;

  @NonNull
  public final RadioButton btnSpam;

  @NonNull
  public final RadioGroup radioGroupComplain;

  /**
   * Reached only from bind once all seven lookups have succeeded, so every field is non-null.
   */
  private FragmentReviewComplainReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull RadioButton btnInsultThreat,
      @NonNull RadioButton btnOther, @NonNull Button btnSend, @NonNull RadioButton btnSlander,
      @NonNull RadioButton btnSpam, @NonNull RadioGroup radioGroupComplain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnInsultThreat = btnInsultThreat;
    this.btnOther = btnOther;
    this.btnSend = btnSend;
    this.btnSlander = btnSlander;
    this.btnSpam = btnSpam;
    this.radioGroupComplain = radioGroupComplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewComplainReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewComplainReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams but is not attached here. Attaching is done by hand so that
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_review_complain_reason, parent, false);
    // A true flag with a null parent cannot work, since addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewComplainReasonBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. A break skips the constructor and leaves id pointing at the view
    // that could not be found.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInsultThreat;
      RadioButton btnInsultThreat = ViewBindings.findChildViewById(rootView, id);
      if (btnInsultThreat == null) {
        break missingId;
      }

      id = R.id.btnOther;
      RadioButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSlander;
      RadioButton btnSlander = ViewBindings.findChildViewById(rootView, id);
      if (btnSlander == null) {
        break missingId;
      }

      id = R.id.btnSpam;
      RadioButton btnSpam = ViewBindings.findChildViewById(rootView, id);
      if (btnSpam == null) {
        break missingId;
      }

      id = R.id.radioGroupComplain;
      RadioGroup radioGroupComplain = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupComplain == null) {
        break missingId;
      }

      // The LinearLayout cast is applied to the root only after all seven lookups pass. A root of
      // another class then throws ClassCastException.
      return new FragmentReviewComplainReasonBinding((LinearLayout) rootView, btnClose,
          btnInsultThreat, btnOther, btnSend, btnSlander, btnSpam, radioGroupComplain);
    }
    // Example: with btnClose, btnInsultThreat and btnOther present but btnSend absent, the break
    // leaves id at R.id.btnSend. The message then ends in package:id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
