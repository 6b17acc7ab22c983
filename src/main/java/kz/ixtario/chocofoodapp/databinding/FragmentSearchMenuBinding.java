/*
 * Inflates R.layout.fragment_search_menu and binds its food list, progress bar, result text,
 * search card, search field and toolbar as typed fields. inflate produces the view tree and calls
 * bind. bind looks each required id up in order and either builds the binding or throws with the
 * first missing id. As in the search binding, relativeLayout is not looked up: it is the root view
 * itself.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentSearchMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView foodRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same ConstraintLayout as rootView and getRoot, because bind assigns the root here instead
   * of finding a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind, after five lookups and the root cast succeed.
   */
  private FragmentSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView foodRv, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView resultText,
      @NonNull CardView searchLayout, @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.foodRv = foodRv;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.resultText = resultText;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached, so that the value handed to bind is the root and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_menu, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foodRv;
      RecyclerView foodRv = ViewBindings.findChildViewById(rootView, id);
      if (foodRv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed, because this field is the root. The cast sits between the progressBar
      // and resultText lookups, so a root of the wrong class fails here with ClassCastException
      // before resultText is checked.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      CardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Repeats the root cast. It yields the same object already bound to relativeLayout.
      return new FragmentSearchMenuBinding((ConstraintLayout) rootView, foodRv, progressBar,
          relativeLayout, resultText, searchLayout, searchView, toolbar);
    }
    // Example: if foodRv and progressBar exist but resultText does not, id stays at
    // R.id.resultText. The exception then names package:id/resultText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
