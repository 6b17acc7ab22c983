/*
 * Binds the dialog_project_loader layout, a RelativeLayout root containing a ProgressBar. bind
 * looks up the progress bar by ID and throws if it is absent. The root itself is exposed twice,
 * once through getRoot and once as a public field.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogProjectLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogProjectLoaderProgressbar;

  /**
   * Not looked up by ID: bind assigns the root view to it, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout linearlayoutRestaurantDialogContent;

  private DialogProjectLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dialogProjectLoaderProgressbar,
      @NonNull RelativeLayout linearlayoutRestaurantDialogContent) {
    this.rootView = rootView;
    this.dialogProjectLoaderProgressbar = dialogProjectLoaderProgressbar;
    this.linearlayoutRestaurantDialogContent = linearlayoutRestaurantDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root comes back, letting bind use it both as the root and as the
    // content field.
    View root = inflater.inflate(R.layout.dialog_project_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_project_loader_progressbar;
      ProgressBar dialogProjectLoaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProjectLoaderProgressbar == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused directly, so only the ProgressBar can
      // cause the exception below.
      RelativeLayout linearlayoutRestaurantDialogContent = (RelativeLayout) rootView;

      return new DialogProjectLoaderBinding((RelativeLayout) rootView,
          dialogProjectLoaderProgressbar, linearlayoutRestaurantDialogContent);
    }
    // id can only be dialog_project_loader_progressbar here, the single ID searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
