/*
 * Inflates or wraps the bonus-screen layout and keeps typed references to its twelve child views
 * plus the CoordinatorLayout root. The one-argument inflate delegates to the three-argument
 * version. That version inflates R.layout.fragment_bonus without letting the inflater attach it,
 * adds it to the parent itself when asked, and then passes the root to bind. Bind looks up each
 * child by id in a fixed order and fails at the first id that is missing. Only after every lookup
 * succeeds does it call the private constructor, so every public field of a returned instance is
 * set and final.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentBonusBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * CoordinatorLayout, so the layout's top-level element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayoutFragmentBonus;

  @NonNull
  public final Button buttonFragmentBonusFilterAll;

  @NonNull
  public final Button buttonFragmentBonusFilterIncome;

  @NonNull
  public final Button buttonFragmentBonusFilterSpend;

  @NonNull
  public final CollapsingToolbarLayout collapsinglayoutFragmentBonus;

  @NonNull
  public final TextView noBonusesTextView;

  @NonNull
  public final LinearLayoutCompat onZeroBonusesLayout;

  @NonNull
  public final ProgressBar progressbarFragmentBonusLoader;

  @NonNull
  public final RecyclerView recyclerviewFragmentBonus;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textviewFragmentBonusCollectedAmount;

  @NonNull
  public final TextView textviewFragmentBonusCollectedConstant;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; it just stores the
   * references and does no checking of its own.
   */
  private FragmentBonusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayoutFragmentBonus,
      @NonNull Button buttonFragmentBonusFilterAll,
      @NonNull Button buttonFragmentBonusFilterIncome,
      @NonNull Button buttonFragmentBonusFilterSpend,
      @NonNull CollapsingToolbarLayout collapsinglayoutFragmentBonus,
      @NonNull TextView noBonusesTextView, @NonNull LinearLayoutCompat onZeroBonusesLayout,
      @NonNull ProgressBar progressbarFragmentBonusLoader,
      @NonNull RecyclerView recyclerviewFragmentBonus, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView textviewFragmentBonusCollectedAmount,
      @NonNull TextView textviewFragmentBonusCollectedConstant) {
    this.rootView = rootView;
    this.appbarlayoutFragmentBonus = appbarlayoutFragmentBonus;
    this.buttonFragmentBonusFilterAll = buttonFragmentBonusFilterAll;
    this.buttonFragmentBonusFilterIncome = buttonFragmentBonusFilterIncome;
    this.buttonFragmentBonusFilterSpend = buttonFragmentBonusFilterSpend;
    this.collapsinglayoutFragmentBonus = collapsinglayoutFragmentBonus;
    this.noBonusesTextView = noBonusesTextView;
    this.onZeroBonusesLayout = onZeroBonusesLayout;
    this.progressbarFragmentBonusLoader = progressbarFragmentBonusLoader;
    this.recyclerviewFragmentBonus = recyclerviewFragmentBonus;
    this.relativeLayout2 = relativeLayout2;
    this.textviewFragmentBonusCollectedAmount = textviewFragmentBonusCollectedAmount;
    this.textviewFragmentBonusCollectedConstant = textviewFragmentBonusCollectedConstant;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: same as inflate(inflater, null, false), so the view gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent without adding the view; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_bonus, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with false a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if bind throws, the view has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBonusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // Each lookup stores its id in the local variable before searching, so after a break the id
    // still names the view that was not found. The lookups run in the order listed and stop at the
    // first miss.
    missingId: {
      id = R.id.appbarlayout_fragment_bonus;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches, which triggers the break.
      AppBarLayout appbarlayoutFragmentBonus = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayoutFragmentBonus == null) {
        break missingId;
      }

      id = R.id.button_fragment_bonus_filter_all;
      Button buttonFragmentBonusFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentBonusFilterAll == null) {
        break missingId;
      }

      id = R.id.button_fragment_bonus_filter_income;
      Button buttonFragmentBonusFilterIncome = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentBonusFilterIncome == null) {
        break missingId;
      }

      id = R.id.button_fragment_bonus_filter_spend;
      Button buttonFragmentBonusFilterSpend = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentBonusFilterSpend == null) {
        break missingId;
      }

      id = R.id.collapsinglayout_fragment_bonus;
      CollapsingToolbarLayout collapsinglayoutFragmentBonus = ViewBindings.findChildViewById(rootView, id);
      if (collapsinglayoutFragmentBonus == null) {
        break missingId;
      }

      id = R.id.no_bonuses_text_view;
      TextView noBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noBonusesTextView == null) {
        break missingId;
      }

      id = R.id.on_zero_bonuses_layout;
      LinearLayoutCompat onZeroBonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (onZeroBonusesLayout == null) {
        break missingId;
      }

      id = R.id.progressbar_fragment_bonus_loader;
      ProgressBar progressbarFragmentBonusLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFragmentBonusLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_bonus;
      RecyclerView recyclerviewFragmentBonus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentBonus == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textview_fragment_bonus_collected_amount;
      TextView textviewFragmentBonusCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentBonusCollectedAmount == null) {
        break missingId;
      }

      id = R.id.textview_fragment_bonus_collected_constant;
      TextView textviewFragmentBonusCollectedConstant = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentBonusCollectedConstant == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentBonusBinding((CoordinatorLayout) rootView, appbarlayoutFragmentBonus,
          buttonFragmentBonusFilterAll, buttonFragmentBonusFilterIncome,
          buttonFragmentBonusFilterSpend, collapsinglayoutFragmentBonus, noBonusesTextView,
          onZeroBonusesLayout, progressbarFragmentBonusLoader, recyclerviewFragmentBonus,
          relativeLayout2, textviewFragmentBonusCollectedAmount,
          textviewFragmentBonusCollectedConstant);
    }
    // Example: if the all and income filter buttons were found but
    // button_fragment_bonus_filter_spend was not, id still holds that button's id. getResourceName
    // turns it into a name of the form package:id/button_fragment_bonus_filter_spend, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
