/*
 * Static helpers that read and write the app's local tables through a ContentResolver, either
 * passed in or taken from AppController.getInstance(): promos, cities, cuisines, food types, cart,
 * order history, phones and addresses. Readers walk a query cursor from moveToFirst, map its
 * columns onto items or values, and fall back to an empty list, null, 0, -1 or a default slug when
 * nothing matches. A cart entry spans one cart row per dish variant plus additional-ingredient
 * rows linked by cart_id; addItemToCart writes both and extractCartItem reads both.
 * setPhoneDefault and setAddressDefault clear is_default on every row, then set it on one row.
 */
package kz.ixtario.chocofoodapp.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.CartItem;
import kz.ixtario.chocofoodapp.data.CityItem;
import kz.ixtario.chocofoodapp.data.CuisineItem;
import kz.ixtario.chocofoodapp.data.FoodCategoryItem;
import kz.ixtario.chocofoodapp.data.MenuItemDescription;
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.data.PromoItem;
import kz.ixtario.chocofoodapp.data.RestMenuChildItem;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyContentProviderHelper {

    public ContentProvider provider;


    public MyContentProviderHelper() {

    }

    /**
     * Promo Queries
     */

    public static void setPromoAttendedStatus(int id) {
        // Marks one promo as seen by setting is_attended to 1. The id is concatenated into the
        // selection, so only rows whose ID column equals it change.
        ContentValues updateValues = new ContentValues();
        updateValues.clear();
        updateValues.put("is_attended", 1);


        AppController.getInstance().getContentResolver().update(MyContentProvider.PromoContract.CONTENT_URI, // URI
                updateValues, // record to be updated
                MyContentProvider.PromoContract.COLUMNS.ID + " = " + id, // selection
                null); // selection args

    }

    public static ArrayList<PromoItem> getPromos(ContentResolver mContentResolver) {
        // Returns every promo row in the provider's default order, with no selection and no sort,
        // or an empty list when the table has none.
        ArrayList<PromoItem> stringArray = new ArrayList<PromoItem>();

        Cursor dataCursor = mContentResolver.query(MyContentProvider.PromoContract.CONTENT_URI, null, null, null, null);
        // Assertions only run when they are enabled, so a null cursor would otherwise fail at the
        // moveToFirst call below.
        assert dataCursor != null;
        if (dataCursor.moveToFirst()){
            do{
                PromoItem mPromoitem = new PromoItem();
                mPromoitem.setId(dataCursor.getInt(dataCursor.getColumnIndexOrThrow(MyContentProvider.PromoContract.COLUMNS.ID)));
                mPromoitem.setTitle(dataCursor.getString(dataCursor.getColumnIndexOrThrow("title")));
                mPromoitem.setDescription(dataCursor.getString(dataCursor.getColumnIndexOrThrow("description")));
                mPromoitem.setLogo(dataCursor.getString(dataCursor.getColumnIndexOrThrow("logo")));
                mPromoitem.setDateFrom(dataCursor.getString(dataCursor.getColumnIndexOrThrow("date_from")));
                mPromoitem.setDateTo(dataCursor.getString(dataCursor.getColumnIndexOrThrow("date_to")));
                // Only a stored 1 counts as true, and any other number gives false. The is_new
                // flag below follows the same rule.
                if (dataCursor.getInt(dataCursor.getColumnIndexOrThrow("is_attended"))==1){
                    mPromoitem.setAttended(true);
                } else {
                    mPromoitem.setAttended(false);
                }
                if (dataCursor.getInt(dataCursor.getColumnIndexOrThrow("is_new"))==1){
                    mPromoitem.setNew(true);
                } else {
                    mPromoitem.setNew(false);
                }
                stringArray.add(mPromoitem);
            } while (dataCursor.moveToNext());

        }
        dataCursor.close();
        return stringArray;
    }

    public static PromoItem getPromoByID(ContentResolver mContentResolver, int mID) {
        // The item is created before the query, so an id with no row still returns a non-null
        // PromoItem on which no setter was called.
        PromoItem mPromoitem = new PromoItem();
        Cursor dataCursor = mContentResolver.query(MyContentProvider.PromoContract.CONTENT_URI, null, MyContentProvider.PromoContract.COLUMNS.ID + " = " + mID, null, null);

        assert dataCursor != null;
        if (dataCursor.moveToFirst()){

            mPromoitem.setId(dataCursor.getInt(dataCursor.getColumnIndexOrThrow(MyContentProvider.PromoContract.COLUMNS.ID)));
            mPromoitem.setTitle(dataCursor.getString(dataCursor.getColumnIndexOrThrow("title")));
            mPromoitem.setDescription(dataCursor.getString(dataCursor.getColumnIndexOrThrow("description")));
            mPromoitem.setLogo(dataCursor.getString(dataCursor.getColumnIndexOrThrow("logo")));
            mPromoitem.setDateFrom(dataCursor.getString(dataCursor.getColumnIndexOrThrow("date_from")));
            mPromoitem.setDateTo(dataCursor.getString(dataCursor.getColumnIndexOrThrow("date_to")));
            if (dataCursor.getInt(dataCursor.getColumnIndexOrThrow("is_attended"))==1){
                mPromoitem.setAttended(true);
            } else {
                mPromoitem.setAttended(false);
            }
            if (dataCursor.getInt(dataCursor.getColumnIndexOrThrow("is_new"))==1){
                mPromoitem.setNew(true);
            } else {
                mPromoitem.setNew(false);
            }
        dataCursor.close();
        }

        return mPromoitem;
    }

    public static ArrayList<CityItem> getCityItems(ContentResolver mContentResolver) {
        // Unlike the promo readers, this method tolerates a null cursor and returns an empty list
        // for it. Each row passes id, title, the two plural columns, slug, latitude and longitude,
        // with the last two read as strings.
        ArrayList<CityItem> stringArray = new ArrayList<CityItem>();
        Cursor dataCursor = mContentResolver.query(MyContentProvider.CitiesContract.CONTENT_URI, null, null, null, null);

        if (dataCursor != null) {
            if (dataCursor.moveToFirst()){
                do{
                    CityItem mItem = new CityItem(dataCursor.getInt(dataCursor.getColumnIndexOrThrow("city_id")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("title")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("title_plural")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("title_plural_e")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("slug")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("latitude")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("longitude")));
                    stringArray.add(mItem);
                } while (dataCursor.moveToNext());

            }
            dataCursor.close();
        }
        return stringArray;
    }

    public static void saveCitySlug(String mCityTitle) {
        // Reads the whole cities table instead of filtering by title in the query. It saves the
        // slug of each row whose title equals mCityTitle exactly, using case-sensitive
        // String.equals. With no match nothing is saved and the earlier preference stays. With
        // several matches the last row read wins, because each match overwrites the saved slug.
        Cursor dataCursor = AppController.getInstance().getContentResolver().query(MyContentProvider.CitiesContract.CONTENT_URI, null, null, null, null);

        if (dataCursor != null) {
            if (dataCursor.moveToFirst()){
                do{
                    CityItem mItem = new CityItem(dataCursor.getInt(dataCursor.getColumnIndexOrThrow("city_id")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("title")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("title_plural")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("title_plural_e")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("slug")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("latitude")),
                            dataCursor.getString(dataCursor.getColumnIndexOrThrow("longitude")));

                    if (mItem.getTitle().equals(mCityTitle)) {
                        SharedPrefsHelper.saveCitySlug(mItem.getSlug());
                    }
                } while (dataCursor.moveToNext());

            }

            dataCursor.close();
        }
    }

    public static ArrayList<CuisineItem> getCuisineItems() {
        ArrayList<CuisineItem> stringArray = new ArrayList<CuisineItem>();

        // Builds one CuisineItem per row in cursor order, passing id, title, title_adj, slug and
        // position. An empty table gives an empty list.
        Cursor dataCursor = AppController.getInstance().getContentResolver().query(MyContentProvider.CuisinesContract.CONTENT_URI, null, null, null, null);
        assert dataCursor != null;
        if (dataCursor.moveToFirst()){
            do{
                CuisineItem mItem = new CuisineItem(dataCursor.getInt(dataCursor.getColumnIndexOrThrow("cuisine_id")),
                        dataCursor.getString(dataCursor.getColumnIndexOrThrow("title")),
                        dataCursor.getString(dataCursor.getColumnIndexOrThrow("title_adj")),
                        dataCursor.getString(dataCursor.getColumnIndexOrThrow("slug")),
                        dataCursor.getInt(dataCursor.getColumnIndexOrThrow("position"))
                );
                stringArray.add(mItem);
            } while (dataCursor.moveToNext());

        }
        dataCursor.close();
        return stringArray;
    }

    public static String[] getCuisineStrings(ContentResolver mContentResolver) {
        Cursor dataCursor = mContentResolver.query(MyContentProvider.CuisinesContract.CONTENT_URI, null, null, null, null);
        String[] stringArray = null;
        assert dataCursor != null;
        if (dataCursor.moveToFirst()){
            // The array is sized from getCount before the loop, so i runs from 0 to count-1 in
            // cursor order. An empty table leaves the result null rather than an empty array, so
            // callers must check for null.
            stringArray = new String[dataCursor.getCount()];
            int i=0;
            do{
                stringArray[i] = dataCursor.getString(dataCursor.getColumnIndexOrThrow("title"));
                i++;
            } while (dataCursor.moveToNext());
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return stringArray;
    }

    public static String getCuisineNameByID(ContentResolver mContentResolver, int mID) {
        String mCuisineTitle = null;
        // Returns the title of the first row with this cuisine_id, or null when no row has it.
        Cursor dataCursor = mContentResolver.query(MyContentProvider.CuisinesContract.CONTENT_URI, null, "cuisine_id = " + mID, null, null);
        assert dataCursor != null;
        if (dataCursor.moveToFirst()){
            mCuisineTitle = dataCursor.getString(dataCursor.getColumnIndexOrThrow("title"));
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return mCuisineTitle;
    }

    public static String getCuisineSlugByID(ContentResolver mContentResolver, int mID) {
        String slug = null;
        // Returns the slug of the first row with this cuisine_id, or null when no row has it.
        Cursor dataCursor = mContentResolver.query(MyContentProvider.CuisinesContract.CONTENT_URI, null, "cuisine_id = " + mID, null, null);
        assert dataCursor != null;
        if (dataCursor.moveToFirst()){
            slug = dataCursor.getString(dataCursor.getColumnIndexOrThrow("slug"));
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return slug;
    }



    public static String getCitySlugById(int mID) {
        // Falls back to "almaty", the slug seeded for city_id 1 in FillDefaultCitiesQuery, when no
        // row has this id. After seeding, getCitySlugById(2) gives "astana" and
        // getCitySlugById(99) gives "almaty".
        String cityTitle= "almaty";
        Cursor dataCursor = AppController.getInstance().getContentResolver().query(MyContentProvider.CitiesContract.CONTENT_URI, null, "city_id = " + mID, null, null);
        assert dataCursor != null;
        if (dataCursor.moveToFirst()){
            cityTitle = dataCursor.getString(dataCursor.getColumnIndexOrThrow("slug"));
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return cityTitle;
    }

    public static String getCityNameById(int mID) {
        // Returns the title for this city_id, or null when no row matches. The cursor is used
        // without a null check.
        String mCityTitle = null;

        Cursor dataCursor = AppController.getInstance().getContentResolver().query(MyContentProvider.CitiesContract.CONTENT_URI, null, "city_id = " + mID, null, null);
        if (dataCursor.moveToFirst()){
            mCityTitle = dataCursor.getString(dataCursor.getColumnIndexOrThrow("title"));
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return mCityTitle;
    }

    public static int getOrderIdFromHistory(int mCheckCode) {
        // Reads order_id from the first row of an unfiltered history query, in the provider's
        // default order. An empty table yields 0.
        int orderId = 0;
        Cursor cursor = AppController.getInstance().getContentResolver().query(MyContentProvider.HistoryContract.CONTENT_URI, null, null, null, null);

        if (cursor.getCount() > 0 && cursor.moveToFirst()){
            orderId = cursor.getInt(cursor.getColumnIndex("order_id"));
            cursor.close();
        } else {
            cursor.close();
        }
        return orderId;
    }

    public static ArrayList<FoodCategoryItem> getFoodtypeItems() {
        ArrayList<FoodCategoryItem> stringArray = new ArrayList<FoodCategoryItem>();

        // Builds one FoodCategoryItem per food-type row in cursor order, reading featured and
        // position as ints and logo_url as a string. An empty table gives an empty list.
        Cursor dataCursor = AppController.getInstance().getContentResolver().query(MyContentProvider.FoodtypeContract.CONTENT_URI, null, null, null, null);

        if (dataCursor.moveToFirst()){
            do{
                FoodCategoryItem mItem = new FoodCategoryItem(dataCursor.getInt(dataCursor.getColumnIndexOrThrow("food_id")),
                        dataCursor.getString(dataCursor.getColumnIndexOrThrow("title")),
                        dataCursor.getString(dataCursor.getColumnIndexOrThrow("slug")),
                        dataCursor.getInt(dataCursor.getColumnIndexOrThrow("featured")),
                        dataCursor.getString(dataCursor.getColumnIndexOrThrow("logo_url")),
                        dataCursor.getInt(dataCursor.getColumnIndexOrThrow("position"))
                );
                stringArray.add(mItem);
            } while (dataCursor.moveToNext());

        }
        dataCursor.close();
        return stringArray;
    }

    @Nullable
    public static String[] getFoodtypeStrings(ContentResolver mContentResolver) {
        Cursor dataCursor = mContentResolver.query(MyContentProvider.FoodtypeContract.CONTENT_URI, null, null, null, null);
        String[] stringArray = null;

        // Works like getCuisineStrings: it returns titles in cursor order, or null when the table
        // is empty, as the @Nullable annotation marks.
        if (dataCursor.moveToFirst()){
            stringArray = new String[dataCursor.getCount()];
            int i=0;
            do{
                stringArray[i] = dataCursor.getString(dataCursor.getColumnIndexOrThrow("title"));
                i++;
            } while (dataCursor.moveToNext());
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return stringArray;
    }

    public static String getFoodtypeNameByID(ContentResolver mContentResolver, int mID) {
        String foodType = null;
        // Returns the title for this food_id, or null when no row matches.
        Cursor dataCursor = mContentResolver.query(MyContentProvider.FoodtypeContract.CONTENT_URI, null, "food_id = " + mID, null, null);

        if (dataCursor.moveToFirst()){
            foodType = dataCursor.getString(dataCursor.getColumnIndexOrThrow("title"));
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return foodType;
    }

    public static String getFoodtypeSlugByID(ContentResolver mContentResolver, int mID) {
        String foodType = null;
        // Returns the slug for this food_id, or null when no row matches.
        Cursor dataCursor = mContentResolver.query(MyContentProvider.FoodtypeContract.CONTENT_URI, null, "food_id = " + mID, null, null);

        if (dataCursor.moveToFirst()){
            foodType = dataCursor.getString(dataCursor.getColumnIndexOrThrow("slug"));
            dataCursor.close();
        } else {
            dataCursor.close();
        }

        return foodType;
    }

    public static int getFoodtypeIDBySlug(ContentResolver mContentResolver, String mSlug) {
        // -1 is both the not-found result and the value returned for the slug "all", which skips
        // the query. Callers cannot tell these two cases apart by the result alone. The slug is
        // bound as a selection argument instead of being concatenated. A null mSlug throws at
        // equals.
        int foodIndex=-1;
        if (!mSlug.equals("all")){
            Cursor dataCursor = mContentResolver.query(MyContentProvider.FoodtypeContract.CONTENT_URI, null, "slug = ?", new String[]{mSlug}, null);
            if (dataCursor.moveToFirst()){
                foodIndex = dataCursor.getInt(dataCursor.getColumnIndexOrThrow("food_id"));
                dataCursor.close();
            } else {
                dataCursor.close();
            }
        }

        return foodIndex;
    }

    public static void clearPromo() {
        // Deletes each promo row whose ID column is not -1.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.PromoContract.CONTENT_URI, MyContentProvider.PromoContract.COLUMNS.ID+ "<> -1",null);
    }


    public static List<CartItem> getCartItems() {
        // Builds one CartItem per cart row, with its additionals loaded by extractCartItem, so a
        // cart of n rows runs n+1 queries. A null cursor or an empty cart gives an empty list.
        List<CartItem> mCartItems = new ArrayList<>();

        Cursor dataCursor = AppController.getInstance().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);

        if (dataCursor != null && dataCursor.moveToFirst()) {
            do {
                CartItem mCartItem = extractCartItem(dataCursor);

                mCartItems.add(mCartItem);
            } while (dataCursor.moveToNext());
        }

        if (dataCursor != null) {
            dataCursor.close();
        }

        return mCartItems;
    }

    public static void clearCart() {
        // The selection matches every cart row whose _id is not -1. This call does not touch rows
        // in the additional-ingredient table.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "_id<> -1",null);
    }

    public static int getCartItemsCount() {


        // Counts cart rows, not units: two rows with counts 3 and 1 give 2. A null cursor gives 0.
        Cursor data = AppController.getInstance().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI,
                null,                // leaving "columns" null just returns all the columns.
                null,                  // cols for "where" clause
                null,                  // values for "where" clause
                null);                 // sort order

        int count=0;
        if (data!=null){
            count = data.getCount();
            data.close();
        }
        return count;
    }



    public static int checkItemCart(int mFoodtypeID, RestMenuChildItem restMenuChildItem) {
        // Looks for a cart row of the same dish (foodtype_id) whose modification title and
        // additionals match restMenuChildItem. It returns that row's selected count, or 0 when no
        // row matches. The menu item's modification title and whether its additionals list is
        // empty decide which one of the four ifs below applies. A match breaks out of the loop;
        // otherwise mChecker goes back to 0 and the next row is tried. restMenuChildItem's
        // additionals list must be non-null, because size() is called on it.
        int mChecker=0;
        Cursor data = AppController.getInstance().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI,
                null,                // leaving "columns" null just returns all the columns.
                "foodtype_id = " + mFoodtypeID,                  // cols for "where" clause
                null,                  // values for "where" clause
                null);                 // sort order

        if (data.moveToFirst()){
            do {
                CartItem mCartItem = getCartItem(data);

                // Case 1, modification and additionals both present: the cart row needs the same
                // modification title and additionals that pass isAdditionalsEqual.
                if (restMenuChildItem.getModificationTitle()!=null&& restMenuChildItem.getAdditionalsArrayList().size()!=0){


                    boolean isAdditionalsEqual = false;
                    if (restMenuChildItem.getModificationTitle().equals(mCartItem.getModificationTitle())){
                        isAdditionalsEqual = isAdditionalsEqual(restMenuChildItem, mCartItem);

                        if (isAdditionalsEqual){
                            mChecker = mCartItem.getSelectedCount();
                            break;
                        } else {
                            mChecker=0;
                        }
                    } else {
                        mChecker=0;
                    }


                }

                // Case 2, a modification with no additionals: the cart row must carry that
                // modification title and an empty additionals list. A menu item with modification
                // "Large" and no extras matches a "Large" cart row with no extras and returns its
                // count, for example 2.
                if (restMenuChildItem.getModificationTitle()!=null&&restMenuChildItem.getAdditionalsArrayList().size()==0){
                    if (restMenuChildItem.getModificationTitle().equals(mCartItem.getModificationTitle())){

                        if (mCartItem.getAdditionalsArrayList().size()==0){
                            mChecker = mCartItem.getSelectedCount();
                            break;
                        } else {
                            mChecker=0;
                        }

                    }else {
                        mChecker=0;
                    }
                }

                // Case 3, no modification but some additionals: the cart row must also lack a
                // modification title, and its additionals must pass isAdditionalsEqual.
                if (restMenuChildItem.getModificationTitle()==null&&restMenuChildItem.getAdditionalsArrayList().size()!=0){
                    if (mCartItem.getModificationTitle()==null){

                        boolean isAdditionalsEqual = false;
                        isAdditionalsEqual = isAdditionalsEqual(restMenuChildItem, mCartItem);
                        if (isAdditionalsEqual){
                            mChecker = mCartItem.getSelectedCount();
                            break;
                        } else {
                            mChecker=0;
                        }

                    } else {
                        mChecker=0;
                    }
                }

                // Case 4, a plain item: it matches only a cart row with an equal title, no
                // modification title and no additionals.
                if (restMenuChildItem.getModificationTitle()==null&&restMenuChildItem.getAdditionalsArrayList().size()==0){

                    if (restMenuChildItem.getTitle().equals(mCartItem.getTitle())&&mCartItem.getModificationTitle()==null&&mCartItem.getAdditionalsArrayList().size()==0){
                        mChecker = mCartItem.getSelectedCount();
                        break;
                    } else {
                        mChecker=0;
                    }
                }


            } while (data.moveToNext());
        }

        data.close();


        return mChecker;
    }

    public static Boolean isAdditionalsEqual (RestMenuChildItem mItem, CartItem item){
        // Two empty lists count as equal, and exactly one empty list as unequal. When both lists
        // are non-empty, the sizes must match before the element-wise check runs. For example,
        // menu additionals [cheese x1] against cart [cheese x1, bacon x1] give false on size
        // alone. Both lists must be non-null, since size() is called on each.
        if (mItem.getAdditionalsArrayList().size()!=0&&item.getAdditionalsArrayList().size()!=0){
            if (mItem.getAdditionalsArrayList().size()==item.getAdditionalsArrayList().size()){
                return isTwoArrayListsWithSameValues(mItem.getAdditionalsArrayList(), item.getAdditionalsArrayList()) ? true :
                        false;
            } else {
                return false;
            }

        } else if (mItem.getAdditionalsArrayList().size()==0&&item.getAdditionalsArrayList().size()==0){
            return true;
        } else {
            return false;
        }
    }

    public static boolean isTwoArrayListsWithSameValues (ArrayList<MenuItemDescription.Additionals> list1,
                                                  ArrayList<MenuItemDescription.Additionals> list2){
        // Compares the lists in two passes. First, every title from list1 must occur somewhere in
        // list2. Then, for each pair of entries sharing an id, the counts must be equal. For
        // example, list1 [id 5 "cheese" count 2] against list2 [id 5 "cheese" count 1] passes the
        // title pass but returns false in the count pass. With count 2 on both sides the result is
        // true.
        ArrayList<String> itemsId1 = new ArrayList<>();
        ArrayList<String> itemsId2 = new ArrayList<>();

        for (int i = 0; i < list1.size(); i++){
            itemsId1.add(list1.get(i).getTitle());
        }

        for (int i = 0; i < list2.size(); i++){
            itemsId2.add(list2.get(i).getTitle());
        }

        if (itemsId1 == null && itemsId2 == null) {
            return true;
        }

        if (itemsId1 == null && itemsId2 != null
                || itemsId1 != null && itemsId2 == null) {
            return false;
        }
        //need check same sizes
        if (itemsId1.size() == itemsId2.size()) {

            for (String checkableItem : itemsId1) {
                if (!itemsId2.contains(checkableItem)) {return false;}
            }
            // The nested scan compares every pair, so its cost grows with the product of the two
            // sizes. Only pairs with the same id are checked, and an equal count just moves on to
            // the next pair.
            for (MenuItemDescription.Additionals checkableAdditionals : list1){
                for (MenuItemDescription.Additionals cartAdditionals : list2 ){
                    if (checkableAdditionals.getId()==cartAdditionals.getId()){
                        if (checkableAdditionals.getCount()==cartAdditionals.getCount()){

                        } else {
                            return false;
                        }
                    }
                }
            }

        } else {
            return false;
        }

        return true;
    }

    public static CartItem extractCartItem (Cursor data) {

        // Reads the row the cursor currently points at, so the caller must position it with
        // moveToFirst or moveToNext. This method neither moves nor closes that cursor. Column
        // indexes come from getColumnIndex, so the cursor must include every cart column listed
        // here.
        int idCol = data.getColumnIndex("_id");
        int idDishCol = data.getColumnIndex("foodtype_id");
        int countCol = data.getColumnIndex("count");
        int titleCol = data.getColumnIndex("title");
        int descrCol = data.getColumnIndex("descr");
        int priceCol = data.getColumnIndex("price");
        int disc_priceCol = data.getColumnIndex("disc_price");
        int restslugCol = data.getColumnIndex("rest_slug");
        int modificationIdCol = data.getColumnIndex("modification");
        int modificationTitleCol = data.getColumnIndex("modification_title");
        int modificationPriceCol = data.getColumnIndex("modification_price");
        int isalcoholCol = data.getColumnIndex("is_alcohol");


        int id = data.getInt(idCol);
        String title = data.getString(titleCol);
        int idDish = data.getInt(idDishCol);
        int count = data.getInt(countCol);
        String resultSlug = data.getString(restslugCol);
        int price = data.getInt(priceCol);
        int discoutnPrice = data.getInt(disc_priceCol);
        String description = data.getString(descrCol);
        int modificationId = data.getInt(modificationIdCol);
        String modificationTitle = data.getString(modificationTitleCol);
        int modificationPrice = data.getInt(modificationPriceCol);
        int isAlcohol = data.getInt(isalcoholCol);

        CartItem mItem = new CartItem();
        mItem.setId(id);
        mItem.setTitle(title);
        mItem.setIdDish(idDish);
        mItem.setSelectedCount(count);
        mItem.setRestSlug(resultSlug);
        mItem.setPrice(price);
        mItem.setDisc_price(discoutnPrice);
        mItem.setDescription(description);
        mItem.setModificationId(modificationId);
        mItem.setModificationTitle(modificationTitle);
        mItem.setModificationPrice(modificationPrice);
        mItem.setIs_alcohol(isAlcohol);

        JSONArray mOrderItemAdditionalsID = new JSONArray();
        // Loads this row's additionals with a second query keyed by cart_id, which is bound from
        // the cart row's _id as a selection argument. The additional's price goes onto the item as
        // a string via String.valueOf, so 150 becomes "150".
        Cursor cursorAdditional = AppController.getInstance().getContentResolver().query(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, null, "cart_id = ?", new String[]{String.valueOf(id)}, null);
        ArrayList<MenuItemDescription.Additionals> additionalsArrayList = new ArrayList<>();
        if (cursorAdditional.moveToFirst()) {
            do {
                MenuItemDescription.Additionals additionals = new MenuItemDescription.Additionals();
                int idAdditional = cursorAdditional.getInt(cursorAdditional.getColumnIndex("additional_id"));
                String titleAdditional = cursorAdditional.getString(cursorAdditional.getColumnIndex("additional_title"));
                int priceAdditional = cursorAdditional.getInt(cursorAdditional.getColumnIndex("additional_price"));
                int countAdditionals = cursorAdditional.getInt(cursorAdditional.getColumnIndex("count"));
                int isSupplement = cursorAdditional.getInt(cursorAdditional.getColumnIndex("is_supplement"));

                mOrderItemAdditionalsID.put(idAdditional);
                additionals.setId(idAdditional);
                additionals.setTitle(titleAdditional);
                additionals.setPrice(String.valueOf(priceAdditional));
                additionals.setCount(countAdditionals);
                additionals.setIs_supplement(isSupplement);
                additionalsArrayList.add(additionals);

            } while (cursorAdditional.moveToNext());
            cursorAdditional.close();
        }
        // The list is set even when no additional rows exist, so callers get an empty list rather
        // than null.
        mItem.setAdditionalsArrayList(additionalsArrayList);

        return mItem;
    }

    public static CartItem getCartItem(Cursor item) {
        // Delegates to extractCartItem; checkItemCart and updateCartItem read their rows through
        // this method.
        return extractCartItem(item);
    }


    public static int addItemToCart(RestMenuChildItem restMenuChildItem, String restSlug, int isAlcohol) {
        // Inserts a new cart row with count 1. When the menu item has additionals, it also inserts
        // one row per additional into the additional-ingredient table, linked by the new row's id.
        // The result is always 1. Duplicates are not merged here: calling this twice for the same
        // combination creates two cart rows.
        int mChecker = 1;
        ContentValues firstValues = new ContentValues();
        firstValues.clear();
        firstValues.put("foodtype_id", restMenuChildItem.getId());
        firstValues.put("title", restMenuChildItem.getTitle());
        firstValues.put("descr", restMenuChildItem.getIngridients());
        // The timestamp is stored as Date.toString() text, not as epoch milliseconds.
        firstValues.put("last_update_time", (new java.util.Date()).toString());
        // Prices are floored to int before storage: 499.9 becomes 499 and 1200.0 stays 1200. The
        // discount price is treated the same way.
        firstValues.put("price", (int)Math.floor(restMenuChildItem.getPrice()));
        firstValues.put("disc_price", (int)Math.floor(restMenuChildItem.getDiscount_price()));
        firstValues.put("rest_slug", restSlug);
        firstValues.put("count", 1);
        firstValues.put("modification", restMenuChildItem.getModificationId());
        firstValues.put("modification_title", restMenuChildItem.getModificationTitle());
        firstValues.put("modification_price", restMenuChildItem.getModificationPrice());
        firstValues.put("is_alcohol", isAlcohol);

        // insert returns the new row's Uri, and its last path segment is parsed below as the row
        // id. The provider must therefore return a Uri ending in the numeric id.
        Uri id = AppController.getInstance().getContentResolver().insert(MyContentProvider.CartContract.CONTENT_URI, firstValues);


        if (restMenuChildItem.getAdditionalsArrayList()!=null&&restMenuChildItem.getAdditionalsArrayList().size()>0){
            // The same ContentValues is cleared and reused. Every loop pass sets the same six
            // keys, so no value from one additional carries into the next insert.
            firstValues.clear();
            long firstId = Long.parseLong(id.getLastPathSegment());
            for (int i=0; i< restMenuChildItem.getAdditionalsArrayList().size(); i++){
                MenuItemDescription.Additionals additionals = restMenuChildItem.getAdditionalsArrayList().get(i);
                firstValues.put("additional_id", additionals.getId());
                firstValues.put("additional_title", additionals.getTitle());
                firstValues.put("additional_price", additionals.getPrice());
                firstValues.put("count", additionals.getCount());
                firstValues.put("is_supplement", additionals.getIs_supplement());
                firstValues.put("cart_id", firstId);
                AppController.getInstance().getContentResolver().insert(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, firstValues);
            }

        }


        return mChecker;
    }

    /**
     * Takes two "HH:mm:ss" strings. Both parse onto the same base day. The end time is moved one
     * day later when it is not after the start, and "now" is moved one day later when it falls
     * before the start. For example, with a start of 10:00:00 and an end of 02:00:00, the window
     * runs from base-day 10:00 to next-day 02:00. "now" is taken as a time of day on the same
     * base day, so only the clock matters. A parse failure returns false.
     */
    public static Boolean checkTimeAlcohol(String mFirsTime, String mSecondTime){
        Boolean isAlcohol = false;

        try {
            Date d1 = new SimpleDateFormat("HH:mm:ss").parse(mFirsTime);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(d1);


            Date d2 = new SimpleDateFormat("HH:mm:ss").parse(mSecondTime);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(d2);
            // A non-after end also covers equal times: with start and end both 10:00:00, the end
            // moves to the next day, giving a 24-hour window without its two bounds.
            if (!c2.after(c1)) {
                c2.add(Calendar.DATE, 1);
            }

            Calendar c = Calendar.getInstance();
            SimpleDateFormat dformat = new SimpleDateFormat("HH:mm:ss");
            // The formatted value is parsed back to strip the date from now.
            String mCurrentTime = dformat.format(c.getTime());
            // Parsing the formatted clock time puts the current time on the same base date as the
            // two parsed bounds.
            c.setTime(dformat.parse(mCurrentTime));

            if (c.before(c1)) {
                c.add(Calendar.DATE, 1);
            }
            Date date = c.getTime();


            // Both bounds are exclusive. With start 10:00:00 and end 02:00:00, the result is false
            // at 10:00:00, true at 10:00:01 and at 01:59:59, and false at 02:00:00. A time of
            // 05:00:00 is earlier than the start, so it moves to the next day, lands after the
            // 02:00 end and returns false.
            if(date.after(c1.getTime()) && date.before(c2.getTime())){
                isAlcohol = true;
            } else {
                isAlcohol = false;
            }

        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the initial false is returned.
            e.printStackTrace();
        }

        return isAlcohol;
    }

    public static boolean isTimeBetweenTwoTime() {



        // The window is fixed at 12:00:00 to 21:00:00, with the start inclusive and the end
        // exclusive. So 12:00:00 and 20:59:59 return true, while 21:00:00 and 11:59:59 return
        // false.
        String initialTime ="12:00:00";
        String finalTime = "21:00:00";
        boolean valid = false;

        try {

            String reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$";
            // The pattern accepts hours 00 to 23 with two-digit minutes and seconds. A string that
            // fails it leaves valid false without any parsing.
            if (initialTime.matches(reg) && finalTime.matches(reg)) {
                //Start Time
                java.util.Date inTime = new SimpleDateFormat("HH:mm:ss").parse(initialTime);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(inTime);


                //Current Time
                Calendar c = Calendar.getInstance();
                SimpleDateFormat dformat = new SimpleDateFormat("HH:mm:ss");
                // The current time goes through format and parse so that only its clock part is
                // compared against the parsed bounds.
                String mCurrentTime = dformat.format(c.getTime());
                java.util.Date checkTime = new SimpleDateFormat("HH:mm:ss").parse(mCurrentTime);
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(checkTime);

                //End Time
                java.util.Date finTime = new SimpleDateFormat("HH:mm:ss").parse(finalTime);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(finTime);

                // Zero-padded HH:mm:ss strings sort in time order, so a string comparison can
                // detect an end earlier than the start. In that case both the end and the current
                // time move one day later. With the constants above, 21:00:00 sorts after
                // 12:00:00, so this branch is skipped.
                if (finalTime.compareTo(initialTime) < 0) {
                    calendar2.add(Calendar.DATE, 1);
                    calendar3.add(Calendar.DATE, 1);
                }

                java.util.Date actualTime = calendar3.getTime();
                if ((actualTime.after(calendar1.getTime()) ||
                        actualTime.compareTo(calendar1.getTime()) == 0)
                        && actualTime.before(calendar2.getTime())) {
                    valid = true;
                }
            }

        } catch (ParseException e) {
        }
        // A ParseException is swallowed and leaves the result false.
        return valid;
    }

    public static void updateCartItemCount(int id, int setCount) {
        // Sets an absolute count, unlike updateCartItem, which adds a delta. setCount 3 overwrites
        // a stored 1 with 3. A count of 0 deletes the cart row instead of storing 0.
        if (setCount == 0) {
            AppController.getInstance().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "_id = " + id, null);
        } else {
            ContentValues updateValues = new ContentValues();
            updateValues.clear();
            updateValues.put("count", setCount);

            AppController.getInstance().getContentResolver().update(MyContentProvider.CartContract.CONTENT_URI, // URI
                    updateValues, // record to be updated
                    "_id = " + id, // selection
                    null); // selection args
        }
    }

    public static int updateCartItem(int itemModificationId, RestMenuChildItem restMenuChildItem, int setCount) {
        // Finds the cart row for the same dish whose variant matches restMenuChildItem and adds
        // setCount to its count, returning the new total. setCount 0 instead deletes that row and
        // returns 0. A row with count 2 and setCount -1 becomes 1 and 1 is returned; setCount 3
        // gives 5. When no row matches, nothing changes and 0 is returned. Each branch breaks out
        // of the loop, so at most one row changes.
        int mChecker = 0;
        Cursor data = AppController.getInstance().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI,
                null,                // leaving "columns" null just returns all the columns.
                "foodtype_id=" + restMenuChildItem.getId(),                  // cols for "where" clause
                null,                  // values for "where" clause
                null);                 // sort order
        if (data.moveToFirst()) {
            do {
                CartItem mCartItem = getCartItem(data);
                // The query already filters on foodtype_id, and this check compares the same id
                // against the value extractCartItem read back.
                if (restMenuChildItem.getId() == mCartItem.getIdDish()) {

                    // Branch for a modification title with a non-null additionals list: the cart
                    // row must have the same modification title and pass isAdditionalsEqual. If
                    // the additionals differ, control falls through to the later branches for the
                    // same row.
                    if (restMenuChildItem.getModificationTitle()!=null&&restMenuChildItem.getAdditionalsArrayList()!=null&&restMenuChildItem.getModificationTitle().equals(mCartItem.getModificationTitle())){
                        boolean isAdditionalsEqual = false;
                        isAdditionalsEqual = isAdditionalsEqual(restMenuChildItem, mCartItem);

                        if (isAdditionalsEqual){
                            if (setCount == 0) {
                                AppController.getInstance().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "_id = " + mCartItem.getId(), null);
                                mChecker = 0;
                                break;
                            } else {
                                // mChecker receives the same sum that is written below, so the
                                // return value equals the stored count.
                                mChecker = mCartItem.getSelectedCount() + (setCount);
                                ContentValues updateValues = new ContentValues();
                                updateValues.clear();
                                updateValues.put("count", mCartItem.getSelectedCount() + setCount);
                                AppController.getInstance().getContentResolver().update(MyContentProvider.CartContract.CONTENT_URI, // URI
                                        updateValues, // record to be updated
                                        "_id = " + mCartItem.getId(), // selection
                                        null); // selection args
                                break;
                            }
                        }
                    }

                    // Branch for a modification title with a null additionals list; it also
                    // requires the cart row's additionals list to be null.
                    if (restMenuChildItem.getModificationTitle()!=null&&restMenuChildItem.getAdditionalsArrayList()==null&&restMenuChildItem.getModificationTitle().equals(mCartItem.getModificationTitle())&&mCartItem.getAdditionalsArrayList()==null) {
                        if (setCount == 0) {
                            AppController.getInstance().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "_id = " + mCartItem.getId(), null);
                            mChecker = 0;
                            break;
                        } else {
                            mChecker = mCartItem.getSelectedCount() + (setCount);
                            ContentValues updateValues = new ContentValues();
                            updateValues.clear();
                            updateValues.put("count", mCartItem.getSelectedCount() + setCount);
                            AppController.getInstance().getContentResolver().update(MyContentProvider.CartContract.CONTENT_URI, // URI
                                    updateValues, // record to be updated
                                    "_id = " + mCartItem.getId(), // selection
                                    null); // selection args
                            break;
                        }
                    }

                    // Branch for no modification title and a non-null additionals list: the cart
                    // row must lack a modification title and have equal additionals.
                    if (restMenuChildItem.getModificationTitle()==null&&restMenuChildItem.getAdditionalsArrayList()!=null&&isAdditionalsEqual(restMenuChildItem, mCartItem)&&mCartItem.getModificationTitle()==null) {

                        if (setCount == 0) {
                            AppController.getInstance().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "_id = " + mCartItem.getId(), null);
                            mChecker = 0;
                            break;
                        } else {
                            mChecker = mCartItem.getSelectedCount() + (setCount);
                            ContentValues updateValues = new ContentValues();
                            updateValues.clear();
                            updateValues.put("count", mCartItem.getSelectedCount() + setCount);
                            AppController.getInstance().getContentResolver().update(MyContentProvider.CartContract.CONTENT_URI, // URI
                                    updateValues, // record to be updated
                                    "_id = " + mCartItem.getId(), // selection
                                    null); // selection args
                            break;
                        }
                    }

                    if (restMenuChildItem.getModificationTitle()==null&&restMenuChildItem.getAdditionalsArrayList()==null&&restMenuChildItem.getTitle()==mCartItem.getTitle()&&mCartItem.getModificationTitle()==null&&mCartItem.getAdditionalsArrayList()==null) {
                        if (setCount == 0) {
                            AppController.getInstance().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "_id = " + mCartItem.getId(), null);
                            mChecker = 0;
                            break;
                        } else {
                            mChecker = mCartItem.getSelectedCount() + (setCount);
                            ContentValues updateValues = new ContentValues();
                            updateValues.clear();
                            updateValues.put("count", mCartItem.getSelectedCount() + setCount);
                            AppController.getInstance().getContentResolver().update(MyContentProvider.CartContract.CONTENT_URI, // URI
                                    updateValues, // record to be updated
                                    "_id = " + mCartItem.getId(), // selection
                                    null); // selection args
                            break;
                        }
                    }

                }
            } while (data.moveToNext());
        }

        data.close();


        return mChecker;
    }

    @Nullable
    public static String getDefaultPhone () {
        // Returns the phone text of the first row flagged is_default = 1, or null when no row is
        // flagged.
        Cursor cursor = AppController.getInstance().getContentResolver().query(MyContentProvider.PhonesContract.CONTENT_URI, null, "is_default = 1", null, null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()){
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                cursor.close();
                return phone;
            } else {
                cursor.close();
            }
        } else {
            cursor.close();
            return null;
        }
        return null;
    }

    public static PhoneItem getPhoneItem () {
        // Builds a PhoneItem from the first default phone row, or returns null when no row is
        // flagged. setIsDefault is set to true without reading the column, because the selection
        // only returns rows with is_default = 1. Local_ID receives the table's _id and Server_ID
        // receives phone_id.
        PhoneItem mPhoneItem = null;
        Cursor cursor = AppController.getInstance().getContentResolver().query(MyContentProvider.PhonesContract.CONTENT_URI, null, "is_default = 1", null, null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()){
                mPhoneItem = new PhoneItem();
                // Verification follows the same rule as the promo flags: only a stored 1 counts as
                // verified.
                if (cursor.getInt(cursor.getColumnIndex("is_verified")) == 1) {
                    mPhoneItem.setVerified(true);
                } else {
                    mPhoneItem.setVerified(false);
                }
                mPhoneItem.setIsDefault(true);
                mPhoneItem.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                mPhoneItem.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                mPhoneItem.setLocal_ID(cursor.getInt(cursor.getColumnIndex("_id")));
                mPhoneItem.setServer_ID(cursor.getInt(cursor.getColumnIndex("phone_id")));
            } else {
                cursor.close();
            }
        }
        return mPhoneItem;
    }


    public static int getDefaultPhoneId () {
        // Returns the server-side phone_id of the first default phone, or 0 when no phone is
        // flagged.
        Cursor cursor = AppController.getInstance().getContentResolver().query(MyContentProvider.PhonesContract.CONTENT_URI, null, "is_default = 1", null, null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()){
                return cursor.getInt(cursor.getColumnIndex("phone_id"));
            } else {
                cursor.close();
            }
        } else {
            return 0;
        }
        return 0;
    }

    public static void addPhoneFromSever (ArrayList<PhoneItem> arrayList) {
        // Replaces the whole phones table. The delete with no selection removes every row, then
        // each server phone is inserted with status 0. An empty list therefore leaves the table
        // empty.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.PhonesContract.CONTENT_URI, null, null);
        for (PhoneItem item : arrayList) {
            ContentValues c = new ContentValues();
            c.put("phone", item.getPhone() );
            c.put("is_default", item.isDefault()?1:0 );
            c.put("is_verified", item.isVerified()?1:0 );
            c.put("status", 0 );
            c.put("phone_id", item.getServer_ID() );
            AppController.getInstance().getContentResolver().insert(MyContentProvider.PhonesContract.CONTENT_URI, c);
        }

    }


    public static void addSinglePhoneFromServer(PhoneItem item) {
        // Appends one phone without touching the other rows. If item is default and another row
        // already has is_default = 1, both rows stay flagged until setPhoneDefault runs.
        ContentValues c = new ContentValues();
        c.put("phone", item.getPhone() );
        c.put("is_default", item.isDefault()?1:0 );
        c.put("is_verified", item.isVerified()?1:0 );
        c.put("status", 0 );
        c.put("phone_id", item.getServer_ID() );
        AppController.getInstance().getContentResolver().insert(MyContentProvider.PhonesContract.CONTENT_URI, c);
    }

    public static void deletePhone(int idServerPhone) {
        // Removes rows by server id (phone_id), not by the local _id.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.PhonesContract.CONTENT_URI, "phone_id = "+idServerPhone,null);
    }

    public static String getDefaultAddress() {
        // Formats the default address as a street label, then the street with its first character
        // upper-cased, then the house and flat after their own labels. For example, street "abay",
        // house "10" and flat "5" give "Abay", "10" and "5" in that order. An empty street throws
        // StringIndexOutOfBoundsException at charAt(0), and a null street throws
        // NullPointerException. Returns null when no address is default.
        String address = null;
        Cursor cursor = AppController.getInstance().getContentResolver().query(MyContentProvider.AddressesContract.CONTENT_URI, null, "is_default = 1", null, null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()){
                String street = cursor.getString(cursor.getColumnIndex("street"));
                String house = cursor.getString(cursor.getColumnIndex("house"));
                String entrance = cursor.getString(cursor.getColumnIndex("entrance"));
                String flat = cursor.getString(cursor.getColumnIndex("flat"));
                String floor = cursor.getString(cursor.getColumnIndex("floor"));


                address = "ул." + String.valueOf(street.charAt(0)).toUpperCase() + street.subSequence(1, street.length())+", д."+house+", кв/офис."+flat;
            } else {
                cursor.close();
            }
        }
        return address;
    }

    public static String getDefaultAddressCity () {
        // Returns the city of the first default address, or null when none is default. moveToNext
        // from the starting position before the first row lands on the first row, just as
        // moveToFirst does.
        Cursor cursor = AppController.getInstance().getContentResolver().query(MyContentProvider.AddressesContract.CONTENT_URI, null, "is_default = 1", null, null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToNext()){
                return cursor.getString(cursor.getColumnIndex("city"));
            }
        } else {
            return null;
        }
        return null;
    }

    public static int getDefaultAddressId () {
        // Returns the server address_id of the first default address, or 0 when no address is
        // flagged.
        Cursor cursor = AppController.getInstance().getContentResolver().query(MyContentProvider.AddressesContract.CONTENT_URI, null, "is_default = 1", null, null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()){
                    return cursor.getInt(cursor.getColumnIndex("address_id"));
            } else {
                cursor.close();
            }
        } else {
            return 0;
        }
        return 0;
    }

    public static void addAddressFromServer(ArrayList<AddressItem> arrayList) {
        // Deletes only rows whose address_id is not 0, then inserts each server address with
        // status 0. Rows stored with address_id 0 survive this refresh, unlike addPhoneFromSever,
        // which clears every phone.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.AddressesContract.CONTENT_URI, "address_id != 0", null);
        for (AddressItem item : arrayList) {
            ContentValues c = new ContentValues();
            c.put("address_id", item.getServer_ID());
            c.put("city", item.getCity() );
            c.put("street", item.getStreet() );
            c.put("house", item.getHouse() );
            c.put("entrance", item.getEntrance() );
            c.put("floor", item.getFloor() );
            c.put("flat", item.getFlat() );
            c.put("intercom", item.getIntercom() );
            c.put("is_default", item.isDefault()?1:0 );
            c.put("status", 0);
            AppController.getInstance().getContentResolver().insert(MyContentProvider.AddressesContract.CONTENT_URI, c);
        }
    }


    public static void addSingleAddressFromServer(AddressItem item) {
        // Appends one address without resetting is_default on the other rows, so several rows can
        // end up flagged as default.
        ContentValues c = new ContentValues();
        c.put("address_id", item.getServer_ID());
        c.put("city", item.getCity() );
        c.put("street", item.getStreet() );
        c.put("house", item.getHouse() );
        c.put("entrance", item.getEntrance() );
        c.put("floor", item.getFloor() );
        c.put("flat", item.getFlat() );
        c.put("intercom", item.getIntercom() );
        c.put("is_default", item.isDefault()?1:0 );
        c.put("status", 0);
        AppController.getInstance().getContentResolver().insert(MyContentProvider.AddressesContract.CONTENT_URI, c);
    }

    public static void deleteAddress(int idServerAddress) {
        // Deletes by server address_id rather than by the local _id.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.AddressesContract.CONTENT_URI, "address_id = " +idServerAddress, null);
    }



    public static String getRestSlugFromCart() {
        // Returns the rest_slug of the first cart row, or null for an empty cart. No other rows
        // are read.
        String restSlug = null;
        Cursor c = AppController.getInstance().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
        if (c.moveToFirst()){
            restSlug = c.getString(c.getColumnIndex("rest_slug"));
        }
        c.close();
        return restSlug;
    }

    public static String getOrderUrlFromCart() {
        // Joins each cart row as foodtype_id_count, with " ," between entries, in cursor order.
        // Rows (12, count 2) and (7, count 1) give "12_2 ,7_1", and an empty cart gives the empty
        // string. Modifications and additionals do not appear in the result.
        String orderURL = "";
        JSONObject jsonObject = new JSONObject();
        Cursor c = AppController.getInstance().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
        if (c.moveToFirst()){
            int colFoodID = c.getColumnIndex("foodtype_id");
            int colFoodCount = c.getColumnIndex("count");

            do {
                // The separator goes before every entry except the first, which is detected by the
                // string still being empty.
                if (orderURL.length() > 0) {
                    orderURL += " ,";
                }
                orderURL += (c.getInt(colFoodID) + "_"+c.getInt(colFoodCount));
            } while (c.moveToNext());
        }
        c.close();
        return orderURL;
    }



    public static void logoutUser() {
        // Clears the phones, addresses and history tables, removing every row whose _id is not 0.
        // The cart, promos, cities and the remaining tables are left as they are.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.PhonesContract.CONTENT_URI, "_id <>0",null);
        AppController.getInstance().getContentResolver().delete(MyContentProvider.AddressesContract.CONTENT_URI, "_id <>0",null);
        AppController.getInstance().getContentResolver().delete(MyContentProvider.HistoryContract.CONTENT_URI, "_id <>0",null);
    }

    public static String getPhoneString(int selectedPhoneID) {
        // Looks up a phone by local _id, not by phone_id, and returns null when no row has that
        // id.
        String phone=null;
        Cursor c = AppController.getInstance().getContentResolver().query(MyContentProvider.PhonesContract.CONTENT_URI, null, "_id = " + selectedPhoneID, null, null);

        if (c.moveToFirst()){
            phone = c.getString(c.getColumnIndex("phone"));
        }
        c.close();

        return phone;
    }

    public static AddressItem getAddressItem(int selectedAddressID) {
        // Never returns null: when no row has this local _id, the item is built from empty strings
        // and zero ids. The server id from address_id comes first, then the local _id. The text
        // fields follow in the order city, street, house, flat, entrance, floor, intercom.
        String addressCity="";
        String addressStreet="";
        String addressHouse="";
        String addressFlat="";
        String addressFloor="";
        String addressEntrance="";
        String addressIntercom="";
        int addressIsServerID=0;
        int addressLocalID=0;

        Cursor c = AppController.getInstance().getContentResolver().query(MyContentProvider.AddressesContract.CONTENT_URI, null, "_id = " + selectedAddressID, null, null);
        if (c.moveToFirst()){
            addressCity = c.getString(c.getColumnIndex("city"));
            addressStreet = c.getString(c.getColumnIndex("street"));
            addressHouse = c.getString(c.getColumnIndex("house"));
            addressEntrance = c.getString(c.getColumnIndex("entrance"));
            addressFloor = c.getString(c.getColumnIndex("floor"));
            addressFlat = c.getString(c.getColumnIndex("flat"));
            addressIntercom = c.getString(c.getColumnIndex("intercom"));
            addressIsServerID = c.getInt(c.getColumnIndex("address_id"));
            addressLocalID = c.getInt(c.getColumnIndex("_id"));
        }
        c.close();
        return new AddressItem(addressIsServerID, addressLocalID, addressCity, addressStreet, addressHouse, addressFlat, addressEntrance, addressFloor, addressIntercom, false, 1);
    }

    public static void FillDefaultCitiesQuery() {
        // Seeds the cities table in one bulkInsert. The array length 13 matches the entries filled
        // at indexes 0 to 12, and city_id runs from 1 to 13 in the same order. Adding a city means
        // growing the array and filling the new index, because an unfilled slot stays null.
        // Latitude and longitude are stored as strings, matching getCityItems, which reads them
        // with getString.
        ContentValues[] dataArray = new ContentValues[13];

        dataArray[0] = new ContentValues();
        dataArray[0].clear();
        dataArray[0].put("city_id", 1);
        dataArray[0].put("title", "Алматы");
        dataArray[0].put("title_plural", "Алматы");
        dataArray[0].put("title_plural_e", "Алматы");
        // This slug is also the fallback that getCitySlugById returns when no row matches.
        dataArray[0].put("slug", "almaty");
        dataArray[0].put("latitude", "43.263783");
        dataArray[0].put("longitude", "76.927238");



        dataArray[1] = new ContentValues();
        dataArray[1].clear();
        dataArray[1].put("city_id", 2);
        dataArray[1].put("title", "Астана");
        dataArray[1].put("title_plural", "Астаны");
        dataArray[1].put("title_plural_e", "Астане");
        dataArray[1].put("slug", "astana");
        dataArray[1].put("latitude", "51.156537");
        dataArray[1].put("longitude", "71.475851");


        dataArray[2] = new ContentValues();
        dataArray[2].clear();
        dataArray[2].put("city_id", 3);
        dataArray[2].put("title", "Атырау");
        dataArray[2].put("title_plural", "Атырау");
        dataArray[2].put("title_plural_e", "Атырау");
        dataArray[2].put("slug", "atyrau");
        dataArray[2].put("latitude", "47.116670");
        dataArray[2].put("longitude", "51.883330");



        dataArray[3] = new ContentValues();
        dataArray[3].clear();
        dataArray[3].put("city_id", 4);
        dataArray[3].put("title", "Караганда");
        dataArray[3].put("title_plural", "Караганды");
        dataArray[3].put("title_plural_e", "Караганде");
        dataArray[3].put("slug", "karaganda");
        dataArray[3].put("latitude", "49.798890");
        dataArray[3].put("longitude", "73.099440");



        dataArray[4] = new ContentValues();
        dataArray[4].clear();
        dataArray[4].put("city_id", 5);
        dataArray[4].put("title", "Шымкент");
        dataArray[4].put("title_plural", "Шымкента");
        dataArray[4].put("title_plural_e", "Шымкенте");
        dataArray[4].put("slug", "shymkent");
        dataArray[4].put("latitude", "42.317301");
        dataArray[4].put("longitude", "69.589709");



        dataArray[5] = new ContentValues();
        dataArray[5].clear();
        dataArray[5].put("city_id", 6);
        dataArray[5].put("title", "Усть-Каменогорск");
        dataArray[5].put("title_plural", "Усть-Каменогорска");
        dataArray[5].put("title_plural_e", "Усть-Каменогорске");
        dataArray[5].put("slug", "ust-kamenogorsk");
        dataArray[5].put("latitude", "49.949646");
        dataArray[5].put("longitude", "82.615823");



        dataArray[6] = new ContentValues();
        dataArray[6].clear();
        dataArray[6].put("city_id", 7);
        dataArray[6].put("title", "Каскелен");
        dataArray[6].put("title_plural", "Каскелена");
        dataArray[6].put("title_plural_e", "Каскелене");
        dataArray[6].put("slug", "kaskelen");
        dataArray[6].put("latitude", "43.197163");
        dataArray[6].put("longitude", "76.621398");



        dataArray[7] = new ContentValues();
        dataArray[7].clear();
        dataArray[7].put("city_id", 8);
        dataArray[7].put("title", "Талдыкорган");
        dataArray[7].put("title_plural", "Талдыкоргана");
        dataArray[7].put("title_plural_e", "Талдыкоргане");
        dataArray[7].put("slug", "taldykorgan");
        dataArray[7].put("latitude", "45.004749");
        dataArray[7].put("longitude", "78.376634");



        dataArray[8] = new ContentValues();
        dataArray[8].clear();
        dataArray[8].put("city_id", 9);
        dataArray[8].put("title", "Темиртау");
        dataArray[8].put("title_plural", "Темиртау");
        dataArray[8].put("title_plural_e", "Темиртау");
        dataArray[8].put("slug", "temirtau");
        dataArray[8].put("latitude", "50.058825");
        dataArray[8].put("longitude", "72.959047");



        dataArray[9] = new ContentValues();
        dataArray[9].clear();
        dataArray[9].put("city_id", 10);
        dataArray[9].put("title", "Павлодар");
        dataArray[9].put("title_plural", "Павлодара");
        dataArray[9].put("title_plural_e", "Павлодаре");
        dataArray[9].put("slug", "pavlodar");
        dataArray[9].put("latitude", "52.285577");
        dataArray[9].put("longitude", "76.940947");



        dataArray[10] = new ContentValues();
        dataArray[10].clear();
        dataArray[10].put("city_id", 11);
        dataArray[10].put("title", "Актау");
        dataArray[10].put("title_plural", "Актау");
        dataArray[10].put("title_plural_e", "Актау");
        dataArray[10].put("slug", "aktau");
        dataArray[10].put("latitude", "43.635379");
        dataArray[10].put("longitude", "51.169135");



        dataArray[11] = new ContentValues();
        dataArray[11].clear();
        dataArray[11].put("city_id", 12);
        dataArray[11].put("title", "Капчагай");
        dataArray[11].put("title_plural", "Капчагая");
        dataArray[11].put("title_plural_e", "Капчагае");
        dataArray[11].put("slug", "kapchagaj");
        dataArray[11].put("latitude", "43.855213");
        dataArray[11].put("longitude", "77.062471");



        dataArray[12] = new ContentValues();
        dataArray[12].clear();
        dataArray[12].put("city_id", 13);
        dataArray[12].put("title", "Экибастуз");
        dataArray[12].put("title_plural", "Экибастуза");
        dataArray[12].put("title_plural_e", "Экибастузе");
        dataArray[12].put("slug", "ekibastuz");
        dataArray[12].put("latitude", "51.729692");
        dataArray[12].put("longitude", "75.326557");

        AppController.getInstance().getContentResolver().bulkInsert(MyContentProvider.CitiesContract.CONTENT_URI, dataArray);
    }

    public static void setPhoneDefault(int localID) {
        // Runs two updates in a fixed order: first is_default is cleared on every row whose _id is
        // not 0, then it is set on localID. Reversing them would clear the flag just set. If
        // localID matches no row, every phone ends up non-default. The two updates are separate
        // resolver calls.
        ContentValues updateValues = new ContentValues();
        updateValues.clear();
        updateValues.put("is_default", 0);

        AppController.getInstance().getContentResolver().update(MyContentProvider.PhonesContract.CONTENT_URI, // URI
                updateValues, // record to be updated
                "_id<>0", // selection
                null); // selection args


        ContentValues updateValues2 = new ContentValues();
        updateValues2.clear();
        updateValues2.put("is_default", 1);

        AppController.getInstance().getContentResolver().update(MyContentProvider.PhonesContract.CONTENT_URI, // URI
                updateValues2, // record to be updated
                "_id=" + localID, // selection
                null); // selection args

    }

    public static void removePhoneDefault(int localID) {
        // Sets is_default to 0 on every phone row whose _id is not 1; the row with _id 1 keeps its
        // current flag.
        ContentValues updateValues = new ContentValues();
        updateValues.clear();
        updateValues.put("is_default", 0);

        AppController.getInstance().getContentResolver().update(MyContentProvider.PhonesContract.CONTENT_URI, // URI
                updateValues, // record to be updated
                "_id<>" + 1, // selection
                null); // selection args
    }

    public static void setAddressDefault(int localID) {
        // Follows the same two-step order as setPhoneDefault on the addresses table: clear every
        // flag, then set the one for localID.
        ContentValues updateValues = new ContentValues();
        updateValues.clear();
        updateValues.put("is_default", 0);

        AppController.getInstance().getContentResolver().update(MyContentProvider.AddressesContract.CONTENT_URI, // URI
                updateValues, // record to be updated
                "_id<>0", // selection
                null); // selection args

        ContentValues updateValues2 = new ContentValues();
        updateValues2.clear();
        updateValues2.put("is_default", 1);

        AppController.getInstance().getContentResolver().update(MyContentProvider.AddressesContract.CONTENT_URI, // URI
                updateValues2, // record to be updated
                "_id=" + localID, // selection
                null); // selection args

    }

    public static void removeAddressDefault(int localID) {
        // Sets is_default to 0 on every address row whose _id is not 1; the row with _id 1 keeps
        // its current flag.
        ContentValues updateValues = new ContentValues();
        updateValues.clear();
        updateValues.put("is_default", 0);

        AppController.getInstance().getContentResolver().update(MyContentProvider.AddressesContract.CONTENT_URI, // URI
                updateValues, // record to be updated
                "_id<>" + 1, // selection
                null); // selection args
    }

}
