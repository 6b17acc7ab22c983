/*
 * Callback passing a clicked item position together with its additionals list and supplement
 * groups.
 */
package kz.ixtario.chocofoodapp.interfaces;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.data.MenuItemDescription;

public interface ISupplementListener {

    void onViewClicked(int item_click_position, ArrayList<MenuItemDescription.Additionals> addlist, List<MenuItemDescription.SupplementGroup> supplist);
}
