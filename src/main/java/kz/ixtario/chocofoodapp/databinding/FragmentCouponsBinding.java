/*
 * Binds the fragment_coupons layout, whose root is itself a SwipeRefreshLayout wrapping a list and
 * a message text view. inflate builds the layout and passes its root to bind, which looks up three
 * child views by id and fails on the first one missing. The root is stored twice: as the value
 * returned by getRoot and as the public swiperefreshFragmentCoupons field.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The type is RelativeLayout, so the view carrying this id must be one for the typed lookup to
   * match.
   */
  @NonNull
  public final RelativeLayout constraintlayoutFragmentCoupons;

  @NonNull
  public final RecyclerView recyclerviewFragmentCoupons;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshFragmentCoupons;

  @NonNull
  public final AppCompatTextView textviewFragmentCouponsInformationMessage;

  /**
   * Private, so every instance is built by bind after its null checks.
   */
  private FragmentCouponsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout constraintlayoutFragmentCoupons,
      @NonNull RecyclerView recyclerviewFragmentCoupons,
      @NonNull SwipeRefreshLayout swiperefreshFragmentCoupons,
      @NonNull AppCompatTextView textviewFragmentCouponsInformationMessage) {
    this.rootView = rootView;
    this.constraintlayoutFragmentCoupons = constraintlayoutFragmentCoupons;
    this.recyclerviewFragmentCoupons = recyclerviewFragmentCoupons;
    this.swiperefreshFragmentCoupons = swiperefreshFragmentCoupons;
    this.textviewFragmentCouponsInformationMessage = textviewFragmentCouponsInformationMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still provides
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labeled block leaves id at the view that failed, so only the first
    // missing one in this order is reported.
    missingId: {
      id = R.id.constraintlayout_fragment_coupons;
      RelativeLayout constraintlayoutFragmentCoupons = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutFragmentCoupons == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_coupons;
      RecyclerView recyclerviewFragmentCoupons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentCoupons == null) {
        break missingId;
      }

      // There is no lookup or null check here, and id keeps its previous value. A root that is not
      // a SwipeRefreshLayout throws ClassCastException on this cast.
      SwipeRefreshLayout swiperefreshFragmentCoupons = (SwipeRefreshLayout) rootView;

      id = R.id.textview_fragment_coupons_information_message;
      AppCompatTextView textviewFragmentCouponsInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCouponsInformationMessage == null) {
        break missingId;
      }

      return new FragmentCouponsBinding((SwipeRefreshLayout) rootView,
          constraintlayoutFragmentCoupons, recyclerviewFragmentCoupons, swiperefreshFragmentCoupons,
          textviewFragmentCouponsInformationMessage);
    }
    // For example, if the RecyclerView is found but the message view is not, the text ends in
    // id/textview_fragment_coupons_information_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
