/*
 * Wraps the authorization tutorial layout, a ConstraintLayout root holding one required image
 * view. inflate builds the tree without attaching it, adds it to the parent when asked, and then
 * calls bind. bind finds the image by id and keeps both references in final fields.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderAuthorizationTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageviewViewholderAuthorizationTutorial;

    private ViewholderAuthorizationTutorialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageviewViewholderAuthorizationTutorial) {
        this.rootView = rootView;
        this.imageviewViewholderAuthorizationTutorial = imageviewViewholderAuthorizationTutorial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderAuthorizationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderAuthorizationTutorialBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the inflated
        // layout itself rather than the parent; attaching happens only through addView.
        View root = inflater.inflate(R.layout.viewholder_authorization_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderAuthorizationTutorialBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the error path, with id still
        // set to the view that was sought.
        missingId: {
            id = R.id.imageview_viewholder_authorization_tutorial;
            ImageView imageviewViewholderAuthorizationTutorial = ViewBindings.findChildViewById(rootView, id);
            if (imageviewViewholderAuthorizationTutorial == null) {
                break missingId;
            }

            // The cast checks that the root is a ConstraintLayout, matching getRoot's declared
            // type.
            return new ViewholderAuthorizationTutorialBinding((ConstraintLayout) rootView,
                    imageviewViewholderAuthorizationTutorial);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
