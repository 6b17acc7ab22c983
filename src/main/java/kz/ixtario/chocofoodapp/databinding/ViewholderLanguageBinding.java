/*
 * Binds the views of the viewholder_language layout: a selector icon, a line, and two language
 * texts inside a ConstraintLayout root. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up four children and reuses the root as languageLayout before calling
 * the private constructor. Any missing child makes bind throw.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as languageLayout, since bind fills both from
   * rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSelector;

  @NonNull
  public final ConstraintLayout languageLayout;

  /**
   * Typed as plain View, so any view class under the line id satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView primaryLanguageText;

  @NonNull
  public final TextView reversedLanguageText;

  private ViewholderLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSelector, @NonNull ConstraintLayout languageLayout, @NonNull View line,
      @NonNull TextView primaryLanguageText, @NonNull TextView reversedLanguageText) {
    this.rootView = rootView;
    this.icSelector = icSelector;
    this.languageLayout = languageLayout;
    this.line = line;
    this.primaryLanguageText = primaryLanguageText;
    this.reversedLanguageText = reversedLanguageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. When attachToParent is true, the addView below
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, with id naming that view.
    missingId: {
      id = R.id.ic_selector;
      ImageView icSelector = ViewBindings.findChildViewById(rootView, id);
      if (icSelector == null) {
        break missingId;
      }

      // This cast runs after the ic_selector lookup. A missing selector is therefore reported
      // before a root of the wrong type would throw ClassCastException.
      ConstraintLayout languageLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      // Any view class passes here. The text lookups below cast to TextView and throw
      // ClassCastException if the class differs.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.primary_language_text;
      TextView primaryLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (primaryLanguageText == null) {
        break missingId;
      }

      id = R.id.reversed_language_text;
      TextView reversedLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (reversedLanguageText == null) {
        break missingId;
      }

      return new ViewholderLanguageBinding((ConstraintLayout) rootView, icSelector, languageLayout,
          line, primaryLanguageText, reversedLanguageText);
    }
    // Looks up the resource name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
