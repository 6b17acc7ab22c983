/*
 * Binds the search history row, whose only required child is the tvQuery text view under a
 * LinearLayout root. With a single lookup, bind checks it directly without a labeled block and
 * throws a NullPointerException naming the id when it is absent. inflate creates the layout and
 * delegates to bind.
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

public final class ViewholderSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuery;

  private ViewholderSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_search_history, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchHistoryBinding bind(@NonNull View rootView) {
    int id = R.id.tvQuery;
    TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
    if (tvQuery == null) {
      // getResourceName turns the numeric id into a readable package:id/entry name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup has
    // succeeded.
    return new ViewholderSearchHistoryBinding((LinearLayout) rootView, tvQuery);
  }
}
