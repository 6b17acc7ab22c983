/*
 * Shows a single-choice list dialog for one of three catalogues (cuisines, dish categories or map
 * cities), chosen by the "TYPE" argument that onCreate reads. onCreateView uses that type to set
 * the header, load the items from MyContentProviderHelper and attach a matching adapter. It also
 * attaches a click listener that reports the picked row to the target fragment through
 * onActivityResult and then closes the dialog. onResume sizes the window from the item count
 * stored in dataLength, so it depends on onCreateView having run first.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.DropdownAdapterCities;
import kz.ixtario.chocofoodapp.adapters.DropdownAdapterCuisines;
import kz.ixtario.chocofoodapp.adapters.DropdownAdapterFoodType;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.data.CityItem;
import kz.ixtario.chocofoodapp.data.CuisineItem;
import kz.ixtario.chocofoodapp.data.FoodCategoryItem;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.CustomConverter;

public class DropdownDialog extends BaseDialog{
    public static final String TAG = DropdownDialog.class.getName();

    /**
     * Stays "NULL" when the arguments lack a "TYPE" key, which sends onCreateView to its default
     * branch and dismisses the dialog.
     */
    private String type = "NULL";

    private TextView header;
    private ListView listView;

    /**
     * Item count plus one, set by onCreateView and read by onResume to estimate the list height;
     * it stays 0 if no branch filled it.
     */
    private int dataLength = 0;

    public DropdownDialog(){
    }

    /*
     * LIFECYCLE METHODS
     * */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Missing arguments close the dialog at once; a missing TYPE key is handled later by
        // onCreateView's default case.
        if (args != null){
            if (args.containsKey("TYPE")){
                this.type = args.getString("TYPE");
            }
        }else{
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        listView = mRootView.findViewById(R.id.list_view);
        header = mRootView.findViewById(R.id.dialog_header);

        switch (type){
            case "CUISINES":
                listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                        // The result carries the dialog type, so a target that opens several
                        // dropdowns can tell them apart. The position comes from the tag on the
                        // row's text_value view, not from the list index i, so the adapter has to
                        // store an Integer tag there.
                        Intent intent = new Intent();
                        intent.putExtra("TYPE", type);
                        intent.putExtra("POSITION", ((Integer) view.findViewById(R.id.text_value).getTag()));

                        // Result code 555 goes straight to the target fragment and request code
                        // that the opener set on this dialog.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 555, intent);
                        dismiss();
                    }
                });

                header.setText(getResources().getString(R.string.fragment_restaurants_filters_cuisines));
                ArrayList<CuisineItem> cuisines = MyContentProviderHelper.getCuisineItems();
                dataLength = cuisines.size() + 1;
                listView.setAdapter(new DropdownAdapterCuisines(getActivity() , cuisines));
                break;

            case "DISHES":
                listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent();
                        intent.putExtra("TYPE", type);
                        intent.putExtra("POSITION", ((Integer) view.findViewById(R.id.text_value).getTag()));

                        getTargetFragment().onActivityResult(getTargetRequestCode(), 555, intent);
                        dismiss();
                    }
                });

                header.setText(getResources().getString(R.string.fragment_restaurants_filters_cuisines_dishes));
                ArrayList<FoodCategoryItem> dishes = MyContentProviderHelper.getFoodtypeItems();
                dataLength = dishes.size() + 1;
                listView.setAdapter(new DropdownAdapterFoodType(getActivity() , dishes));
                break;

            case "MAPCITIES":
                listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent();
                        intent.putExtra("TYPE", type);
                        intent.putExtra("POSITION", ((Integer) view.findViewById(R.id.text_value).getTag()));

                        getTargetFragment().onActivityResult(getTargetRequestCode(), 555, intent);
                        dismiss();
                    }
                });

                header.setText(getResources().getString(R.string.dialog_mapcities_city));
                // Unlike the other two lookups, cities are read through the activity's
                // ContentResolver.
                ArrayList<CityItem> mapcities = MyContentProviderHelper.getCityItems(getActivity().getContentResolver());
                dataLength = mapcities.size() + 1;
                listView.setAdapter(new DropdownAdapterCities(getActivity() , mapcities));
                break;

            default:
                dismiss();
                break;
        }

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Width is always 85% of the display. Height is changed only when the estimated list would
        // be taller than 85% of the display; otherwise the window keeps its own height.
        lp.width = (int)(getDisplayWidth() * 0.85);

        // The estimate is 40 dp for each unit of dataLength plus 48 dp, converted to pixels. For
        // example, 10 cuisines give dataLength 11 and 11 * 40 + 48 = 488 dp, and the height is
        // capped only if those pixels exceed 0.85 times the display height.
        if((getDisplayHeight() * 0.85) < (CustomConverter.convertDpToPixel(dataLength * 40 + 48, getActivity()))){
            lp.height =(int)(getDisplayHeight() * 0.85);
        }

        window.setAttributes(lp);
    }



    /*
     * IMPLIMENTOR METHODS
     * */

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_dropdown;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }
}
