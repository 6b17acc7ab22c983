/*
 * Constructor-only subclass: all display and listener behaviour comes from SupplementsAdapter, and
 * the fragment and listener pass through unchanged.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;

import java.util.List;

import kz.ixtario.chocofoodapp.data.MenuItemDescription;
import kz.ixtario.chocofoodapp.fragments.MenuSliderFragment;
import kz.ixtario.chocofoodapp.interfaces.ISupplementListener;

/**
 * The supplement groups of a dish, as SupplementsAdapter shows them; only the order of the
 * arguments differs: the chosen groups come before the dish's groups.
 */
public class ExpandableSupplementsAdapter extends SupplementsAdapter {

    public ExpandableSupplementsAdapter(Context context, List<MenuItemDescription.SupplementGroup> chosenGroups, MenuSliderFragment fragment,
                                        List<MenuItemDescription.SupplementGroup> supplementGroups, ISupplementListener listener) {
        // Both lists have the same type, so passing them in SupplementsAdapter's order still
        // compiles but shows them swapped.
        super(context, supplementGroups, chosenGroups, fragment, listener);
    }
}
