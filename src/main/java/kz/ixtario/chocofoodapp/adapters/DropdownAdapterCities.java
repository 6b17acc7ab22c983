/*
 * Supplies DropdownAdapter's two hooks for cities: the title becomes the row text and getId the
 * row tag. The base adds the no-selection row ahead of them.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.data.CityItem;

/**
 * The city drop-down; a row's tag is the city's id.
 */
public class DropdownAdapterCities extends DropdownAdapter<CityItem> {

    public DropdownAdapterCities(Context context, ArrayList<CityItem> items) {
        super(context, items);
    }

    @Override
    protected String getTitle(CityItem item) {
        return item.getTitle();
    }

    @Override
    protected int getId(CityItem item) {
        return item.getId();
    }
}
