/*
 * Binds the label and the EditText of the cvn input, which is inflated straight into a parent
 * supplied by the caller. inflate attaches the layout's views to parent and binds parent, so
 * getRoot returns it. bind requires the label and the EditText, checks them in that order, and
 * throws naming the first absent id.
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

public final class YandexpayCvnInputBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView yandexpayCvnInputLabel;

  @NonNull
  public final EditText yandexpayCvnInputText;

  private YandexpayCvnInputBinding(@NonNull View rootView, @NonNull TextView yandexpayCvnInputLabel,
      @NonNull EditText yandexpayCvnInputText) {
    this.rootView = rootView;
    this.yandexpayCvnInputLabel = yandexpayCvnInputLabel;
    this.yandexpayCvnInputText = yandexpayCvnInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCvnInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with "parent" as the message. Otherwise the inflater would return
    // unattached views and bind would receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the label and text field to parent; calling this again on the same parent adds a
    // second set of these views.
    inflater.inflate(R.layout.yandexpay_cvn_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCvnInputBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      // The label is checked first, so if both views are missing the label's id appears in the
      // message.
      id = R.id.yandexpay_cvn_input_label;
      TextView yandexpayCvnInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCvnInputLabel == null) {
        break missingId;
      }

      id = R.id.yandexpay_cvn_input_text;
      EditText yandexpayCvnInputText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCvnInputText == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null views.
      return new YandexpayCvnInputBinding(rootView, yandexpayCvnInputLabel, yandexpayCvnInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
