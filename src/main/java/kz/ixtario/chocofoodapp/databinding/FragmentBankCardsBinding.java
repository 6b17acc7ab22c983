/*
 * Binds the views of the fragment_bank_cards layout, whose root is a SwipeRefreshLayout, to typed
 * final fields: an add-card button, a LinearLayout, a RecyclerView and a FrameLayout. The inflate
 * overloads inflate the layout and call bind, which can also take an existing root. bind looks up
 * four children by ID and throws, naming the first missing one. Unlike the other children, the
 * refresh-layout field is not looked up but is the root itself.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentBankCardsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnAddNewCard;

  @NonNull
  public final LinearLayout linearlayoutFragmentBankCardsEmpty;

  @NonNull
  public final RecyclerView recyclerviewFragmentBankCards;

  /**
   * This is the same object as rootView, since bind sets both from the root it is given.
   */
  @NonNull
  public final SwipeRefreshLayout refreshlayoutFragmentBankCards;

  /**
   * Typed FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout relativelayoutFragmentBankCards;

  private FragmentBankCardsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnAddNewCard,
      @NonNull LinearLayout linearlayoutFragmentBankCardsEmpty,
      @NonNull RecyclerView recyclerviewFragmentBankCards,
      @NonNull SwipeRefreshLayout refreshlayoutFragmentBankCards,
      @NonNull FrameLayout relativelayoutFragmentBankCards) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.linearlayoutFragmentBankCardsEmpty = linearlayoutFragmentBankCardsEmpty;
    this.recyclerviewFragmentBankCards = recyclerviewFragmentBankCards;
    this.refreshlayoutFragmentBankCards = refreshlayoutFragmentBankCards;
    this.relativelayoutFragmentBankCards = relativelayoutFragmentBankCards;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_bank_cards, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, and a true flag with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardsBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being checked, so the message after the block can name whichever
    // lookup failed.
    int id;
    missingId: {
      id = R.id.btnAddNewCard;
      AppCompatButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_bank_cards_empty;
      LinearLayout linearlayoutFragmentBankCardsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentBankCardsEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_bank_cards;
      RecyclerView recyclerviewFragmentBankCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentBankCards == null) {
        break missingId;
      }

      // The child lookups never match the root itself, so the view behind this field is taken by
      // casting the root; a root that is not a SwipeRefreshLayout throws ClassCastException here,
      // before the last lookup runs.
      SwipeRefreshLayout refreshlayoutFragmentBankCards = (SwipeRefreshLayout) rootView;

      id = R.id.relativelayout_fragment_bank_cards;
      FrameLayout relativelayoutFragmentBankCards = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentBankCards == null) {
        break missingId;
      }

      // rootView and refreshlayoutFragmentBankCards receive the same object; the constructor runs
      // only if all four lookups found their views.
      return new FragmentBankCardsBinding((SwipeRefreshLayout) rootView, btnAddNewCard,
          linearlayoutFragmentBankCardsEmpty, recyclerviewFragmentBankCards,
          refreshlayoutFragmentBankCards, relativelayoutFragmentBankCards);
    }
    // For example, if the RecyclerView were absent, the message would name
    // recyclerview_fragment_bank_cards and the later FrameLayout check would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
