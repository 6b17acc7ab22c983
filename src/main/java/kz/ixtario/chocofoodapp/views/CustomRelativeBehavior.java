/*
 * Defines a CoordinatorLayout behavior for a RelativeLayoutCustom child that reacts to an
 * AppBarLayout dependency and to views carrying a BottomSheetBehavior. Both reactions only run
 * when the visibility flag set through setCouldBeVisible is true, and only the bottom-sheet path
 * changes the child, hiding it once the sheet rises above the child's middle.
 */
package kz.ixtario.chocofoodapp.views;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomRelativeBehavior extends CoordinatorLayout.Behavior<RelativeLayoutCustom> {
    private Rect tmpRect;
    Boolean visibility;
    private boolean autoHideEnabled;

    public CustomRelativeBehavior() {
        this.visibility = Boolean.valueOf(false);
        this.autoHideEnabled = true;
    }

    /**
     * autoHideEnabled keeps its default false here, unlike the no-argument constructor.
     */
    public CustomRelativeBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.visibility = Boolean.valueOf(false);
    }

    /**
     * Passing null makes the later booleanValue() calls throw a NullPointerException.
     */
    public void setCouldBeVisible(Boolean isVisible) {
        this.visibility = isVisible;
    }

    public Boolean getCouldBeVisible() {
        return this.visibility;
    }

    /**
     * The coordinator calls onDependentViewChanged only for app bar dependencies declared here.
     */
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayoutCustom child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayoutCustom child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            this.updateFabVisibilityForAppBarLayout(parent, (AppBarLayout) dependency, child);
        } else if (this.isBottomSheet(dependency)) {
            this.updateFabVisibilityForBottomSheet(dependency, child);
        }

        // Returning false tells the coordinator that this behavior did not change the child's size
        // or position.
        return false;
    }

    private boolean isBottomSheet(@NonNull View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view counts as a bottom sheet when its coordinator layout params carry a
        // BottomSheetBehavior; any other params type gives false.
        return lp instanceof CoordinatorLayout.LayoutParams ? ((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof BottomSheetBehavior : false;
    }

    private boolean updateFabVisibilityForAppBarLayout(CoordinatorLayout parent, AppBarLayout appBarLayout, RelativeLayoutCustom child) {
        boolean handled = false;

        // With the flag set, this only creates tmpRect on first use and reports true; the child is
        // left unchanged.
        if (this.getCouldBeVisible().booleanValue()) {
            if (this.tmpRect == null) {
                this.tmpRect = new Rect();
            }

            Rect drawRect = this.tmpRect;
            handled = true;
        }

        return handled;
    }

    private boolean updateFabVisibilityForBottomSheet(View bottomSheet, RelativeLayoutCustom child) {
        boolean handled = false;

        if (this.getCouldBeVisible().booleanValue()) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // The threshold is half the child height plus its top margin. Example: height 100 and
            // margin 20 give 70, so a sheet top at 60 hides the child and one at 70 shows it.
            if (bottomSheet.getTop() < child.getHeight() / 2 + lp.topMargin) {
                child.setVisibility(View.INVISIBLE);
            } else {
                child.setVisibility(View.VISIBLE);
            }

            handled = true;
        }

        return handled;
    }


}
