/*
 * Binds the viewholder_supplement_group layout, a LinearLayout root with a title TextView, to
 * typed fields. inflate builds the tree without letting the inflater attach it and passes it to
 * bind. bind requires the title child and throws a NullPointerException naming its id when it is
 * absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSupplementGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the root, because bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout relativelayoutViewholderSupplementGroupBasic;

  @NonNull
  public final TextView textviewViewholderSupplementGroupTitle;

  private ViewholderSupplementGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativelayoutViewholderSupplementGroupBasic,
      @NonNull TextView textviewViewholderSupplementGroupTitle) {
    this.rootView = rootView;
    this.relativelayoutViewholderSupplementGroupBasic = relativelayoutViewholderSupplementGroupBasic;
    this.textviewViewholderSupplementGroupTitle = textviewViewholderSupplementGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSupplementGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSupplementGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Attaching, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.viewholder_supplement_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSupplementGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here. Only the title lookup can break to the error path, so id is
      // always set when that path runs.
      LinearLayout relativelayoutViewholderSupplementGroupBasic = (LinearLayout) rootView;

      id = R.id.textview_viewholder_supplement_group_title;
      TextView textviewViewholderSupplementGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderSupplementGroupTitle == null) {
        break missingId;
      }

      return new ViewholderSupplementGroupBinding((LinearLayout) rootView,
          relativelayoutViewholderSupplementGroupBasic, textviewViewholderSupplementGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
