/*
 * Binds the label and the EditText of the card number input, which is inflated into a caller's
 * parent rather than as a standalone view. inflate attaches the views to parent and binds parent,
 * so getRoot returns that parent. bind needs both children present and throws naming the first
 * missing id.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayCardNumberInputBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; this class never creates it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView yandexpayPanInputLabel;

  @NonNull
  public final EditText yandexpayPanInputText;

  private YandexpayCardNumberInputBinding(@NonNull View rootView,
      @NonNull TextView yandexpayPanInputLabel, @NonNull EditText yandexpayPanInputText) {
    this.rootView = rootView;
    this.yandexpayPanInputLabel = yandexpayPanInputLabel;
    this.yandexpayPanInputText = yandexpayPanInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with "parent" as the message before the inflater runs, since the views need a parent
    // to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_card_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCardNumberInputBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      // The label is checked before the text field, so a layout missing both reports the label's
      // id.
      id = R.id.yandexpay_pan_input_label;
      TextView yandexpayPanInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayPanInputLabel == null) {
        break missingId;
      }

      id = R.id.yandexpay_pan_input_text;
      EditText yandexpayPanInputText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayPanInputText == null) {
        break missingId;
      }

      return new YandexpayCardNumberInputBinding(rootView, yandexpayPanInputLabel,
          yandexpayPanInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
