/*
 * Binds a RelativeLayout that holds a circular ProgressBar and a TextView for a time count.
 * inflate creates the layout, and bind resolves both children by id, throwing a
 * NullPointerException that names the first one not found.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class CircularProgressWithTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final TextView tvTimeCount;

  private CircularProgressWithTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarCircle, @NonNull TextView tvTimeCount) {
    this.rootView = rootView;
    this.progressBarCircle = progressBarCircle;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularProgressWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false here; addView then
    // attaches it, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.circular_progress_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressWithTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // progressBarCircle is checked before tvTimeCount, so if both are missing the message names
    // progressBarCircle.
    missingId: {
      id = R.id.progressBarCircle;
      ProgressBar progressBarCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      return new CircularProgressWithTextBinding((RelativeLayout) rootView, progressBarCircle,
          tvTimeCount);
    }
    // Only a break reaches this line, with id still holding the missing child's id; the resource
    // name gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
