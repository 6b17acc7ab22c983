/*
 * Binds the viewholder_title_of_category layout to typed fields. Its LinearLayoutCompat root holds
 * a MaterialDivider, a link TextView and a title AppCompatTextView. inflate creates the tree
 * without attaching it through the inflater, optionally adds it to the parent, and passes it to
 * bind. bind looks up the three children in turn and throws a NullPointerException naming the
 * first one that is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderTitleOfCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView linkToAllContent;

  @NonNull
  public final AppCompatTextView titleOfCategory;

  private ViewholderTitleOfCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialDivider divider, @NonNull TextView linkToAllContent,
      @NonNull AppCompatTextView titleOfCategory) {
    this.rootView = rootView;
    this.divider = divider;
    this.linkToAllContent = linkToAllContent;
    this.titleOfCategory = titleOfCategory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTitleOfCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTitleOfCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this root, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_title_of_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTitleOfCategoryBinding bind(@NonNull View rootView) {
    // Lookups run divider, then link, then title, and id is reassigned before each. If the divider
    // exists but the link does not, the error names link_to_all_content even when the title is
    // also absent.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.link_to_all_content;
      TextView linkToAllContent = ViewBindings.findChildViewById(rootView, id);
      if (linkToAllContent == null) {
        break missingId;
      }

      id = R.id.title_of_category;
      AppCompatTextView titleOfCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleOfCategory == null) {
        break missingId;
      }

      return new ViewholderTitleOfCategoryBinding((LinearLayoutCompat) rootView, divider,
          linkToAllContent, titleOfCategory);
    }
    // Turns the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
