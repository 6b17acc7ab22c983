/*
 * Connects the restaurant search result layout to typed fields. inflate builds the tree from its
 * resource and passes it to bind. bind finds progressbar and the restRv list beneath a
 * LinearLayout root. The first child not found causes a NullPointerException that names its id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class SearchResultRestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView restRv;

  private SearchResultRestFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView restRv) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.restRv = restRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_rest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // progressbar is checked before restRv, the reverse of the foods result binding, so with both
    // absent the error names progressbar.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.restRv;
      RecyclerView restRv = ViewBindings.findChildViewById(rootView, id);
      if (restRv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a missing child is reported before a
      // wrong root type raises ClassCastException.
      return new SearchResultRestFragmentBinding((LinearLayout) rootView, progressbar, restRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
