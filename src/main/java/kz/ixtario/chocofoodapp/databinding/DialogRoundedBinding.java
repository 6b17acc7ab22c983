/*
 * Wraps the dialog_rounded layout, whose root is a LinearLayout with no child views bound; inflate
 * passes its result to bind, which only checks for null and casts.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class DialogRoundedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogRoundedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout root comes back; it is then added to the parent
    // by hand when requested.
    View root = inflater.inflate(R.layout.dialog_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundedBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this null check is the only validation; a root of
    // another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogRoundedBinding((LinearLayout) rootView);
  }
}
