/*
 * Binds the viewholder_supplement_child_multi layout to typed fields. The LinearLayout root holds
 * a CheckBox, decrease and increase ImageViews, a LinearLayout for the count, and count and title
 * TextViews. inflate builds the tree without letting the inflater attach it, optionally adds it to
 * the parent, and passes it to bind. bind looks up the six children in a fixed order and stops at
 * the first absent one, reporting its resource name in a NullPointerException. On success it
 * returns one instance holding all references.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSupplementChildMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxViewholderSupplementChildMulti;

  @NonNull
  public final ImageView imagebuttonViewholderSupplementChildMultiDecrease;

  @NonNull
  public final ImageView imagebuttonViewholderSupplementChildMultiIncrease;

  @NonNull
  public final LinearLayout linearlayoutViewholderSupplementChildMultiCount;

  /**
   * Refers to the same view as the root, because bind fills it by casting rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout relativelayoutViewholderSupplementChildMultiBasic;

  @NonNull
  public final TextView textviewViewholderSupplementChildMultiCount;

  @NonNull
  public final TextView textviewViewholderSupplementChildMultiTitle;

  private ViewholderSupplementChildMultiBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxViewholderSupplementChildMulti,
      @NonNull ImageView imagebuttonViewholderSupplementChildMultiDecrease,
      @NonNull ImageView imagebuttonViewholderSupplementChildMultiIncrease,
      @NonNull LinearLayout linearlayoutViewholderSupplementChildMultiCount,
      @NonNull LinearLayout relativelayoutViewholderSupplementChildMultiBasic,
      @NonNull TextView textviewViewholderSupplementChildMultiCount,
      @NonNull TextView textviewViewholderSupplementChildMultiTitle) {
    this.rootView = rootView;
    this.checkboxViewholderSupplementChildMulti = checkboxViewholderSupplementChildMulti;
    this.imagebuttonViewholderSupplementChildMultiDecrease = imagebuttonViewholderSupplementChildMultiDecrease;
    this.imagebuttonViewholderSupplementChildMultiIncrease = imagebuttonViewholderSupplementChildMultiIncrease;
    this.linearlayoutViewholderSupplementChildMultiCount = linearlayoutViewholderSupplementChildMultiCount;
    this.relativelayoutViewholderSupplementChildMultiBasic = relativelayoutViewholderSupplementChildMultiBasic;
    this.textviewViewholderSupplementChildMultiCount = textviewViewholderSupplementChildMultiCount;
    this.textviewViewholderSupplementChildMultiTitle = textviewViewholderSupplementChildMultiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSupplementChildMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSupplementChildMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root. The parent is still used for layout
    // params, and attachment happens through addView only when asked.
    View root = inflater.inflate(R.layout.viewholder_supplement_child_multi, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSupplementChildMultiBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup so that, after any break, it still names the view that
    // was not found. For example, if the checkbox and both image buttons exist but the count
    // container does not, the message names linearlayout_viewholder_supplement_child_multi_count.
    int id;
    missingId: {
      id = R.id.checkbox_viewholder_supplement_child_multi;
      // findChildViewById is generic, so a view with this id but a different class would throw
      // ClassCastException at this assignment instead of breaking.
      CheckBox checkboxViewholderSupplementChildMulti = ViewBindings.findChildViewById(rootView, id);
      if (checkboxViewholderSupplementChildMulti == null) {
        break missingId;
      }

      id = R.id.imagebutton_viewholder_supplement_child_multi_decrease;
      ImageView imagebuttonViewholderSupplementChildMultiDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonViewholderSupplementChildMultiDecrease == null) {
        break missingId;
      }

      id = R.id.imagebutton_viewholder_supplement_child_multi_increase;
      ImageView imagebuttonViewholderSupplementChildMultiIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonViewholderSupplementChildMultiIncrease == null) {
        break missingId;
      }

      id = R.id.linearlayout_viewholder_supplement_child_multi_count;
      LinearLayout linearlayoutViewholderSupplementChildMultiCount = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutViewholderSupplementChildMultiCount == null) {
        break missingId;
      }

      // There is no lookup here, because the basic container is the root itself. A root that is
      // not a LinearLayout throws ClassCastException at this cast, and nothing is reported as
      // missing.
      LinearLayout relativelayoutViewholderSupplementChildMultiBasic = (LinearLayout) rootView;

      id = R.id.textview_viewholder_supplement_child_multi_count;
      TextView textviewViewholderSupplementChildMultiCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderSupplementChildMultiCount == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_supplement_child_multi_title;
      TextView textviewViewholderSupplementChildMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderSupplementChildMultiTitle == null) {
        break missingId;
      }

      return new ViewholderSupplementChildMultiBinding((LinearLayout) rootView,
          checkboxViewholderSupplementChildMulti, imagebuttonViewholderSupplementChildMultiDecrease,
          imagebuttonViewholderSupplementChildMultiIncrease, linearlayoutViewholderSupplementChildMultiCount,
          relativelayoutViewholderSupplementChildMultiBasic, textviewViewholderSupplementChildMultiCount,
          textviewViewholderSupplementChildMultiTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
