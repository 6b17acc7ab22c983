/*
 * Binds the viewholder_title_of_category_without_btn layout, a FrameLayout root with a single
 * title TextView, to typed fields. inflate builds the tree and passes it to bind, which requires
 * the title child and otherwise throws a NullPointerException naming it.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderTitleOfCategoryWithoutBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleOfCategory;

  private ViewholderTitleOfCategoryWithoutBtnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleOfCategory) {
    this.rootView = rootView;
    this.titleOfCategory = titleOfCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTitleOfCategoryWithoutBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTitleOfCategoryWithoutBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attachment happens
    // through addView below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.viewholder_title_of_category_without_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTitleOfCategoryWithoutBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_of_category;
      TextView titleOfCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleOfCategory == null) {
        break missingId;
      }

      // The title is found before the root is cast, so a root that has the title but is not a
      // FrameLayout throws ClassCastException here.
      return new ViewholderTitleOfCategoryWithoutBtnBinding((FrameLayout) rootView, titleOfCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
