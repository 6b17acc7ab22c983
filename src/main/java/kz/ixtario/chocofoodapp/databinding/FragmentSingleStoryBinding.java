/*
 * Gives typed access to the five named children of the fragment_single_story layout under its
 * ConstraintLayout root: controls, the story image, a MultiProgressBar and the title text. inflate
 * creates the tree from the layout and hands it to bind. bind resolves each child by id in a fixed
 * order. It either returns a fully populated binding or throws a NullPointerException that names
 * the missing view.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.stories.multi_progres.MultiProgressBar;

public final class FragmentSingleStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnStoryAction;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final MultiProgressBar stories;

  @NonNull
  public final TextView tvStoryTitle;

  private FragmentSingleStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnStoryAction, @NonNull ImageView ivStory,
      @NonNull MultiProgressBar stories, @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStoryAction = btnStoryAction;
    this.ivStory = ivStory;
    this.stories = stories;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit it, while false defers
    // attaching; the root is added below only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_single_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id still names
    // the view that was not found. For example, if btnClose and btnStoryAction resolve but ivStory
    // does not, the message carries the resource name of R.id.ivStory, and stories and
    // tvStoryTitle are never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnStoryAction;
      Button btnStoryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnStoryAction == null) {
        break missingId;
      }

      id = R.id.ivStory;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.stories;
      MultiProgressBar stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException.
      return new FragmentSingleStoryBinding((ConstraintLayout) rootView, btnClose, btnStoryAction,
          ivStory, stories, tvStoryTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // exception points at the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
