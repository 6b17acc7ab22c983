/*
 * Binds the viewholder_supplement_child_single layout, a RelativeLayout root with a RadioButton
 * and a title TextView, to typed fields. inflate creates the tree, optionally adds it to the
 * parent, and hands it to bind. bind resolves the two children in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSupplementChildSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radiobuttonViewholderSupplementChildSingle;

  /**
   * This is the root itself, not a separate child, because bind assigns it from the cast rootView.
   */
  @NonNull
  public final RelativeLayout relativelayoutViewholderSupplementChildSingleBasic;

  @NonNull
  public final TextView textviewViewholderSupplementChildSingleTitle;

  private ViewholderSupplementChildSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radiobuttonViewholderSupplementChildSingle,
      @NonNull RelativeLayout relativelayoutViewholderSupplementChildSingleBasic,
      @NonNull TextView textviewViewholderSupplementChildSingleTitle) {
    this.rootView = rootView;
    this.radiobuttonViewholderSupplementChildSingle = radiobuttonViewholderSupplementChildSingle;
    this.relativelayoutViewholderSupplementChildSingleBasic = relativelayoutViewholderSupplementChildSingleBasic;
    this.textviewViewholderSupplementChildSingleTitle = textviewViewholderSupplementChildSingleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSupplementChildSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSupplementChildSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root that bind expects.
    // The parent only contributes layout params.
    View root = inflater.inflate(R.layout.viewholder_supplement_child_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSupplementChildSingleBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If the radio button exists but the title does not, the
    // break leaves id as the title's id and the message names it.
    int id;
    missingId: {
      id = R.id.radiobutton_viewholder_supplement_child_single;
      RadioButton radiobuttonViewholderSupplementChildSingle = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonViewholderSupplementChildSingle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException before the title is checked.
      RelativeLayout relativelayoutViewholderSupplementChildSingleBasic = (RelativeLayout) rootView;

      id = R.id.textview_viewholder_supplement_child_single_title;
      TextView textviewViewholderSupplementChildSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderSupplementChildSingleTitle == null) {
        break missingId;
      }

      return new ViewholderSupplementChildSingleBinding((RelativeLayout) rootView,
          radiobuttonViewholderSupplementChildSingle, relativelayoutViewholderSupplementChildSingleBasic,
          textviewViewholderSupplementChildSingleTitle);
    }
    // Converts the int id to its full resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
