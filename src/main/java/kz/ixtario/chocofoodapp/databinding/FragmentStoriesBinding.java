/*
 * Wraps the fragment_stories layout, whose only view is a ViewPager2 acting as its own root. bind
 * needs no id lookup: it casts the given view and stores it twice, so viewPagerStories and getRoot
 * return the same object.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import kz.ixtario.chocofoodapp.R;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPagerStories;

  private FragmentStoriesBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPagerStories) {
    this.rootView = rootView;
    this.viewPagerStories = viewPagerStories;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would touch rootView, and casting null does not throw,
    // so this guard keeps a null view from producing a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 viewPagerStories = (ViewPager2) rootView;
    return new FragmentStoriesBinding((ViewPager2) rootView, viewPagerStories);
  }
}
