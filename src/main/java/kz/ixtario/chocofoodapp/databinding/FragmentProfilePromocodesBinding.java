/*
 * Wraps the view tree of the fragment_profile_promocodes layout. inflate builds that tree, and
 * bind looks up seven required child views by id under its SwipeRefreshLayout root, then keeps
 * them in final fields for callers. Lookups run in a fixed order and stop at the first absent id,
 * which becomes a NullPointerException naming that resource. The root serves twice, as getRoot()
 * and as the swiperefreshFragmentProfilePromocode field, so both give the same object.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar;

public final class FragmentProfilePromocodesBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot(); bind stores the same object in
   * swiperefreshFragmentProfilePromocode as well.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CenteredToolbar centeredtoolbarProfilePromocode;

  @NonNull
  public final RecyclerView fragmentPromocodeRecyclerview;

  @NonNull
  public final ImageView imageviewFragmentProfileInfoIcon;

  @NonNull
  public final LinearLayout linearlayoutPromocodesEmpty;

  @NonNull
  public final RelativeLayout relativelayoutFragmentActivatePromocode;

  @NonNull
  public final SwipeRefreshLayout swiperefreshFragmentProfilePromocode;

  @NonNull
  public final TextView textviewFragmentProfileInfo;

  @NonNull
  public final TextView textviewFragmentPromocodesAllPromocodes;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself checks nothing.
   */
  private FragmentProfilePromocodesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CenteredToolbar centeredtoolbarProfilePromocode,
      @NonNull RecyclerView fragmentPromocodeRecyclerview,
      @NonNull ImageView imageviewFragmentProfileInfoIcon,
      @NonNull LinearLayout linearlayoutPromocodesEmpty,
      @NonNull RelativeLayout relativelayoutFragmentActivatePromocode,
      @NonNull SwipeRefreshLayout swiperefreshFragmentProfilePromocode,
      @NonNull TextView textviewFragmentProfileInfo,
      @NonNull TextView textviewFragmentPromocodesAllPromocodes) {
    this.rootView = rootView;
    this.centeredtoolbarProfilePromocode = centeredtoolbarProfilePromocode;
    this.fragmentPromocodeRecyclerview = fragmentPromocodeRecyclerview;
    this.imageviewFragmentProfileInfoIcon = imageviewFragmentProfileInfoIcon;
    this.linearlayoutPromocodesEmpty = linearlayoutPromocodesEmpty;
    this.relativelayoutFragmentActivatePromocode = relativelayoutFragmentActivatePromocode;
    this.swiperefreshFragmentProfilePromocode = swiperefreshFragmentProfilePromocode;
    this.textviewFragmentProfileInfo = textviewFragmentProfileInfo;
    this.textviewFragmentPromocodesAllPromocodes = textviewFragmentPromocodesAllPromocodes;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower SwipeRefreshLayout return type, so callers
   * need no cast to use its refresh methods.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePromocodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePromocodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_profile_promocodes, parent, false);
    if (attachToParent) {
      // Attachment is done here instead; with attachToParent true, a null parent makes this line
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePromocodesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the code after
    // it runs only for a missing view. For example, with both the toolbar and the recycler view
    // absent, the message names only the toolbar id, because it is checked first.
    missingId: {
      id = R.id.centeredtoolbar_profile_promocode;
      CenteredToolbar centeredtoolbarProfilePromocode = ViewBindings.findChildViewById(rootView, id);
      if (centeredtoolbarProfilePromocode == null) {
        break missingId;
      }

      id = R.id.fragment_promocode_recyclerview;
      RecyclerView fragmentPromocodeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPromocodeRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_info_icon;
      ImageView imageviewFragmentProfileInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileInfoIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_promocodes_empty;
      LinearLayout linearlayoutPromocodesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutPromocodesEmpty == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_activate_promocode;
      RelativeLayout relativelayoutFragmentActivatePromocode = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentActivatePromocode == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after the five earlier lookups have
      // succeeded.
      SwipeRefreshLayout swiperefreshFragmentProfilePromocode = (SwipeRefreshLayout) rootView;

      id = R.id.textview_fragment_profile_info;
      TextView textviewFragmentProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileInfo == null) {
        break missingId;
      }

      id = R.id.textview_fragment_promocodes_all_promocodes;
      TextView textviewFragmentPromocodesAllPromocodes = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentPromocodesAllPromocodes == null) {
        break missingId;
      }

      return new FragmentProfilePromocodesBinding((SwipeRefreshLayout) rootView,
          centeredtoolbarProfilePromocode, fragmentPromocodeRecyclerview,
          imageviewFragmentProfileInfoIcon, linearlayoutPromocodesEmpty,
          relativelayoutFragmentActivatePromocode, swiperefreshFragmentProfilePromocode,
          textviewFragmentProfileInfo, textviewFragmentPromocodesAllPromocodes);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
