/*
 * Supplies DropdownAdapter's two hooks for food categories: the title becomes the row text and
 * getId the row tag. The base adds the no-selection row ahead of them.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.data.FoodCategoryItem;

/**
 * The food type drop-down; a row's tag is the food type's id.
 */
public class DropdownAdapterFoodType extends DropdownAdapter<FoodCategoryItem> {

    public DropdownAdapterFoodType(Context context, ArrayList<FoodCategoryItem> items) {
        super(context, items);
    }

    @Override
    protected String getTitle(FoodCategoryItem item) {
        return item.getTitle();
    }

    @Override
    protected int getId(FoodCategoryItem item) {
        return item.getId();
    }
}
