/*
 * Binds the cards list screen: a LinearLayout root containing a RecyclerView for the cards and a
 * HeaderView. inflate builds a new root from the layout, optionally adds it to parent, and passes
 * it to bind. bind fetches both children in order and throws with the resource name of whichever
 * one is missing first.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayCardsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView yandexpayCardsList;

  @NonNull
  public final HeaderView yandexpayHeaderView;

  private YandexpayCardsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView yandexpayCardsList, @NonNull HeaderView yandexpayHeaderView) {
    this.rootView = rootView;
    this.yandexpayCardsList = yandexpayCardsList;
    this.yandexpayHeaderView = yandexpayHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the root is neither attached nor given a parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, which would make it return parent instead
    // of the new root. parent is still passed so the root gets LayoutParams from it. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.yandexpay_cards_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      // The list is looked up before the header, so a layout lacking both reports the list's id.
      id = R.id.yandexpay_cards_list;
      RecyclerView yandexpayCardsList = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardsList == null) {
        break missingId;
      }

      id = R.id.yandexpay_header_view;
      HeaderView yandexpayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayHeaderView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new YandexpayCardsListFragmentBinding((LinearLayout) rootView, yandexpayCardsList,
          yandexpayHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
