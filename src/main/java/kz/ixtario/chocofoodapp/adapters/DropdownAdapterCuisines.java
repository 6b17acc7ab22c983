/*
 * Supplies DropdownAdapter's two hooks for cuisines: the title becomes the row text and
 * getCuisine_id the row tag. The base adds the no-selection row ahead of them.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.data.CuisineItem;

/**
 * The cuisine drop-down; a row's tag is the cuisine's id.
 */
public class DropdownAdapterCuisines extends DropdownAdapter<CuisineItem> {

    public DropdownAdapterCuisines(Context context, ArrayList<CuisineItem> items) {
        super(context, items);
    }

    @Override
    protected String getTitle(CuisineItem item) {
        return item.getTitle();
    }

    @Override
    protected int getId(CuisineItem item) {
        return item.getCuisine_id();
    }
}
