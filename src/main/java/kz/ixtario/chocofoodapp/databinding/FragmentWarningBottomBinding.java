/*
 * Binds the fragment_warning_bottom layout, a CardView with a close button, title and description
 * texts, and an indicator view. inflate creates the tree and passes the root to bind. bind looks
 * up the four children by id and returns a binding only when all exist. If one is missing, it
 * throws a NullPointerException naming the first id not found, and the fields never change after
 * the private constructor sets them.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Нижнее окошко с предупреждением
 */
public final class FragmentWarningBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view class under viewIndicator passes bind; only its absence
   * is an error.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWarningBottomBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached; the root is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warning_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to the shared throw after this block, with id still set to the
    // view that was missing; for example, if btnClose is found but tvDescription is not, tvTitle
    // and viewIndicator are never searched and the error names tvDescription.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The layout root must be a CardView; any other root type throws a ClassCastException here
      // after all four lookups succeed.
      return new FragmentWarningBottomBinding((CardView) rootView, btnClose, tvDescription, tvTitle,
          viewIndicator);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message identifies the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
