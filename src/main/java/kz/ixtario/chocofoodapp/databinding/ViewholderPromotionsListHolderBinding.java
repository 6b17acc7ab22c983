/*
 * Binds the viewholder_promotions_list_holder layout: a FrameLayout root holding one RecyclerView.
 * inflate creates the layout and passes it to bind, which throws if that child is absent, so the
 * field is never null in a returned instance.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderPromotionsListHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView promtionListRv;

  private ViewholderPromotionsListHolderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView promtionListRv) {
    this.rootView = rootView;
    this.promtionListRv = promtionListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromotionsListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ViewholderPromotionsListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_promotions_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionsListHolderBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the check is inline, and the message uses
    // getResourceName to give the id's package:type/entry form.
    int id = R.id.promtion_list_rv;
    RecyclerView promtionListRv = ViewBindings.findChildViewById(rootView, id);
    if (promtionListRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; any other root class throws ClassCastException.
    return new ViewholderPromotionsListHolderBinding((FrameLayout) rootView, promtionListRv);
  }
}
