/*
 * Holds typed references to the views of the fragment_active_promo layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * six required descendants by ID in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that ID's resource. The object keeps only these
 * references, and getRoot returns the same CardView that bind received.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import kz.ixtario.chocofoodapp.R;

public final class FragmentActivePromoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as CardView because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButtonAddPromo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialDivider lineIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView promoListTitle;

  @NonNull
  public final RecyclerView recyclerViewPromoList;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentActivePromoBinding(@NonNull CardView rootView,
      @NonNull Button actionButtonAddPromo, @NonNull ImageView ivClose,
      @NonNull MaterialDivider lineIndicator, @NonNull ProgressBar progressBar,
      @NonNull TextView promoListTitle, @NonNull RecyclerView recyclerViewPromoList) {
    this.rootView = rootView;
    this.actionButtonAddPromo = actionButtonAddPromo;
    this.ivClose = ivClose;
    this.lineIndicator = lineIndicator;
    this.progressBar = progressBar;
    this.promoListTitle = promoListTitle;
    this.recyclerViewPromoList = recyclerViewPromoList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from parent without adding it. When attaching is requested, the explicit addView below
    // does it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivePromoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this labeled block
    // leaves id naming the first missing view. For example, if ivClose is absent, id still holds
    // R.id.ivClose, and the four lookups after it never run.
    missingId: {
      id = R.id.action_button_add_promo;
      Button actionButtonAddPromo = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonAddPromo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      MaterialDivider lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_list_title;
      TextView promoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoListTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_promo_list;
      RecyclerView recyclerViewPromoList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromoList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a CardView.
      return new FragmentActivePromoBinding((CardView) rootView, actionButtonAddPromo, ivClose,
          lineIndicator, progressBar, promoListTitle, recyclerViewPromoList);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
