/*
 * Binds the label and the EditText of the expiration date input, inflated into a parent the caller
 * supplies. inflate attaches the layout's views to that parent, then binds the parent, which
 * becomes getRoot. bind looks up the label and then the text field, and throws with the resource
 * name of the first one absent.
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

public final class YandexpayExpirationDateInputBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind; the binding never creates its own root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView yandexpayExpirationDateInputLabel;

  @NonNull
  public final EditText yandexpayExpirationDateInputText;

  private YandexpayExpirationDateInputBinding(@NonNull View rootView,
      @NonNull TextView yandexpayExpirationDateInputLabel,
      @NonNull EditText yandexpayExpirationDateInputText) {
    this.rootView = rootView;
    this.yandexpayExpirationDateInputLabel = yandexpayExpirationDateInputLabel;
    this.yandexpayExpirationDateInputText = yandexpayExpirationDateInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayExpirationDateInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at runtime; a null would
    // leave the views unattached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the views to parent, so repeated calls on one
    // parent add repeated children.
    inflater.inflate(R.layout.yandexpay_expiration_date_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayExpirationDateInputBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      // Label first, text field second; this order decides which id the error names when both are
      // missing.
      id = R.id.yandexpay_expiration_date_input_label;
      TextView yandexpayExpirationDateInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayExpirationDateInputLabel == null) {
        break missingId;
      }

      id = R.id.yandexpay_expiration_date_input_text;
      EditText yandexpayExpirationDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayExpirationDateInputText == null) {
        break missingId;
      }

      return new YandexpayExpirationDateInputBinding(rootView, yandexpayExpirationDateInputLabel,
          yandexpayExpirationDateInputText);
    }
    // getResourceName yields the package:type/entry form, so a missing text field produces a
    // message ending in the full name of yandexpay_expiration_date_input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
