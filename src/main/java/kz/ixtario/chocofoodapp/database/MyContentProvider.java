/*
 * Publishes the app's local SQLite tables through a ContentProvider under one authority, with two
 * content URIs for each of nine tables: the bare table path for the whole table, and the path plus
 * a numeric id for one row. The static UriMatcher turns each URI into a code, and the CRUD
 * methods, getType and truncateTable switch on that code to pick a table and its SQL from the
 * nested contract classes. All database work goes through the db handle opened in onCreate.
 * insert, update, delete and a non-empty bulkInsert then call notifyChange on the request URI, so
 * cursors registered by query can refresh. bulkInsert builds one parameterised INSERT from the
 * first row's keys and runs every row in a single transaction, after dropping and recreating the
 * table for seven of the nine tables, while query and the static isTableExists recreate a table
 * that is missing.
 */
package kz.ixtario.chocofoodapp.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;

/**
 * Android builds the provider with the no-argument constructor and calls onCreate before routing
 * calls to it. After that, the CRUD methods, truncateTable and localMethodTableCheck all use the
 * shared db field. The nested contract classes are static holders of names and SQL and need no
 * instance.
 */
public class MyContentProvider extends ContentProvider {
    /**
     * Authority part of every URI here: the matcher registers its paths under it, and each
     * contract builds CONTENT_URI and its MIME types from it. Android routes a URI to this class
     * only when the manifest declares the same authority for the provider.
     */
    public static final String AUTHORITY = "kz.ixtario.chocofoodapp.provider";

    /**
     * Built with NO_MATCH, so match() returns that value for a path not registered below. query,
     * insert, delete, update and truncateTable then fall to their default branch and throw
     * IllegalArgumentException, as does bulkInsert for a non-empty array, while getType returns
     * null.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Codes come in pairs for each table: an odd _ALL code for the bare path and the next even
     * _ONE code for path/#. Each contract re-exports its pair as ALL_ROWS and SINGLE_ROW so code
     * outside this class can refer to them.
     */
    private static final int CITIES_ALL = 1;
    private static final int CITIES_ONE = 2;
    private static final int CUISINES_ALL = 3;
    private static final int CUISINES_ONE = 4;
    private static final int FOODTYPE_ALL = 5;
    private static final int FOODTYPE_ONE = 6;
    private static final int CART_ALL = 7;
    private static final int CART_ONE = 8;
    private static final int PHONES_ALL = 9;
    private static final int PHONES_ONE = 10;
    private static final int ADDRESSES_ALL = 11;
    private static final int ADDRESSES_ONE = 12;
    private static final int ORDER_HISTORY_ALL = 13;
    private static final int ORDER_HISTORY_ONE = 14;
    private static final int ORDER_ADDITIONALS_ALL = 15;
    private static final int ORDER_ADDITIONALS_ONE = 16;
    private static final int PROMO_ALL = 17;
    private static final int PROMO_ONE= 18;


    static {
        // Each path equals the TABLE_NAME of its contract, so CONTENT_URI and the id URIs built by
        // insert fall inside these patterns. The # wildcard accepts only digits, so cities/12
        // gives CITIES_ONE, while cities/abc or cities/12/x match nothing.
        uriMatcher.addURI(AUTHORITY, "cities", CITIES_ALL);
        uriMatcher.addURI(AUTHORITY, "cities/#", CITIES_ONE);
        uriMatcher.addURI(AUTHORITY, "cuisines", CUISINES_ALL);
        uriMatcher.addURI(AUTHORITY, "cuisines/#", CUISINES_ONE);
        uriMatcher.addURI(AUTHORITY, "foodtype", FOODTYPE_ALL);
        uriMatcher.addURI(AUTHORITY, "foodtype/#", FOODTYPE_ONE);
        uriMatcher.addURI(AUTHORITY, "cart", CART_ALL);
        uriMatcher.addURI(AUTHORITY, "cart/#", CART_ONE);
        uriMatcher.addURI(AUTHORITY, "phones", PHONES_ALL);
        uriMatcher.addURI(AUTHORITY, "phones/#", PHONES_ONE);
        uriMatcher.addURI(AUTHORITY, "addresses", ADDRESSES_ALL);
        uriMatcher.addURI(AUTHORITY, "addresses/#", ADDRESSES_ONE);
        uriMatcher.addURI(AUTHORITY, "order_history", ORDER_HISTORY_ALL);
        uriMatcher.addURI(AUTHORITY, "order_history/#", ORDER_HISTORY_ONE);
        // The path here is ingredients, the table name of CartAdditionalIngredientContract, even
        // though its codes carry the ORDER_ADDITIONALS names.
        uriMatcher.addURI(AUTHORITY, "ingredients", ORDER_ADDITIONALS_ALL);
        uriMatcher.addURI(AUTHORITY, "ingredients/#", ORDER_ADDITIONALS_ONE);
        uriMatcher.addURI(AUTHORITY, "promo", PROMO_ALL);
        uriMatcher.addURI(AUTHORITY, "promo/#", PROMO_ONE);
    }

    /**
     * No Context is attached yet when the constructor runs, so all setup that needs getContext()
     * waits for onCreate.
     */
    public MyContentProvider() {
    }

    /**
     * Opened once in onCreate and shared by every method. truncateTable later reassigns db with
     * whatever dbHelper.getWritableDatabase() returns.
     */
    DBHelper dbHelper;
    SQLiteDatabase db;
    public Context mContext;

    /**
     * Opens the writable database once for the provider's lifetime. The boolean tells Android
     * whether the provider loaded: true when db holds a handle that accepts writes, and false
     * after a read-only handle has been closed and cleared.
     */
    @Override
    public boolean onCreate() {
        boolean ret = true;
        // getContext() is already set when onCreate runs, which is why the helper is built here
        // and not in the constructor.
        dbHelper = new DBHelper(getContext());
        db = dbHelper.getWritableDatabase();
        if (db == null) ret = false;
        // A read-only handle could not serve insert, update, delete or the DDL that query and
        // truncateTable run, so it is closed and db is left null.
        if (db.isReadOnly()) {
            db.close();
            db = null;
            ret = false;
        }

        return ret;
    }

    /**
     * The _ALL and _ONE codes of a table pick the same table and creation script. A single-row
     * request is told apart only after the switch, by its path segment count. The cursor is
     * returned open, and the caller is responsible for closing it.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Set by the switch to the table's CREATE_TABLE. It is executed only if the table turns
        // out to be missing.
        String selectedTable = "";
        String creationScript = "";
        String groupBy = "";
        String having = "";
        // Stays null on the missing-table path, so that call returns null to the caller even
        // though the table exists by the time it returns. The next query finds the table, empty.
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case CITIES_ALL:
                Log.d("MyContentProvider", "CityAll");
                selectedTable = CitiesContract.TABLE_NAME;
                creationScript = CitiesContract.CREATE_TABLE;
                break;
            case CITIES_ONE:
                Log.d("MyContentProvider", "CityCertain");
                selectedTable = CitiesContract.TABLE_NAME;
                creationScript = CitiesContract.CREATE_TABLE;
                break;
            case CUISINES_ALL:
                Log.d("MyContentProvider", "CousinesAll");
                selectedTable = CuisinesContract.TABLE_NAME;
                creationScript = CuisinesContract.CREATE_TABLE;
                break;
            case CUISINES_ONE:
                Log.d("MyContentProvider", "CousinesCertain");
                selectedTable = CuisinesContract.TABLE_NAME;
                creationScript = CuisinesContract.CREATE_TABLE;
                break;
            case FOODTYPE_ALL:
                Log.d("MyContentProvider", "FoodtypeContractAll");
                selectedTable = FoodtypeContract.TABLE_NAME;
                creationScript = FoodtypeContract.CREATE_TABLE;
                break;
            case FOODTYPE_ONE:
                Log.d("MyContentProvider", "FoodtypeContractCertain");
                selectedTable = FoodtypeContract.TABLE_NAME;
                creationScript = FoodtypeContract.CREATE_TABLE;
                break;
            case CART_ALL:
                Log.d("MyContentProvider", "CartContractAll");
                selectedTable = CartContract.TABLE_NAME;
                creationScript = CartContract.CREATE_TABLE;
                break;
            case CART_ONE:
                Log.d("MyContentProvider", "CartContractCertain");
                selectedTable = CartContract.TABLE_NAME;
                creationScript = CartContract.CREATE_TABLE;
                break;
            case PHONES_ALL:
                Log.d("MyContentProvider", "PhonesContractAll");
                selectedTable = PhonesContract.TABLE_NAME;
                creationScript = PhonesContract.CREATE_TABLE;
                break;
            case PHONES_ONE:
                selectedTable = PhonesContract.TABLE_NAME;
                creationScript = PhonesContract.CREATE_TABLE;
                break;
            case ADDRESSES_ALL:
                selectedTable = AddressesContract.TABLE_NAME;
                creationScript = AddressesContract.CREATE_TABLE;
                break;
            case ADDRESSES_ONE:
                selectedTable = AddressesContract.TABLE_NAME;
                creationScript = AddressesContract.CREATE_TABLE;
                break;
            case ORDER_HISTORY_ALL:
                selectedTable = HistoryContract.TABLE_NAME;
                creationScript = HistoryContract.CREATE_TABLE;
                break;
            case ORDER_HISTORY_ONE:
                selectedTable = HistoryContract.TABLE_NAME;
                creationScript = HistoryContract.CREATE_TABLE;
                break;
            case ORDER_ADDITIONALS_ALL:
                selectedTable = CartAdditionalIngredientContract.TABLE_NAME;
                creationScript = CartAdditionalIngredientContract.CREATE_TABLE;
                break;
            case ORDER_ADDITIONALS_ONE:
                selectedTable = CartAdditionalIngredientContract.TABLE_NAME;
                creationScript = CartAdditionalIngredientContract.CREATE_TABLE;
                break;
            case PROMO_ALL:
                selectedTable = PromoContract.TABLE_NAME;
                creationScript = PromoContract.CREATE_TABLE;
                break;
            case PROMO_ONE:
                selectedTable = PromoContract.TABLE_NAME;
                creationScript = PromoContract.CREATE_TABLE;
                break;
            default:
                // Any URI outside the eighteen registered patterns ends here, before the database
                // is touched.
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
        // Looked up in sqlite_master on every call. An absent table therefore leads to the
        // creation branch below instead of an SQLiteException from db.query, at the cost of one
        // small extra query per request.
        if (localMethodTableCheck(selectedTable)) {
            // The _ALL URIs query the whole table with the caller's selection. The id segment of a
            // _ONE URI is added to the selection here, as in delete and update, as a bound argument
            // after the caller's own. groupBy and having are empty strings, so no GROUP BY or
            // HAVING clause is applied.
            if (uri.getPathSegments().size() > 1) {
                String idClause = CitiesContract.COLUMNS.ID + " = ?";
                selection = TextUtils.isEmpty(selection) ? idClause : selection + " AND " + idClause;
                // A null selectionArgs is treated as empty so that Arrays.copyOf has an array to
                // extend. With no caller arguments, the id becomes the only bound value.
                String[] args = selectionArgs == null ? new String[0] : selectionArgs;
                // Worked case: for cuisines/7 with selection slug = ? and args [sushi], the
                // selection becomes slug = ? AND _id = ? and the args grow to [sushi, 7], so the
                // id fills the last placeholder. With a null selection it is just _id = ? with
                // args [7]. The column name comes from CitiesContract for every table, which works
                // because each contract names its id column _id.
                selectionArgs = Arrays.copyOf(args, args.length + 1);
                selectionArgs[args.length] = uri.getLastPathSegment();
            }
            cursor = db.query(selectedTable, projection, selection, selectionArgs, groupBy, having, sortOrder);
            // Ties the cursor to this URI so its observers hear about the notifyChange calls that
            // insert, update, delete and bulkInsert make for matching URIs.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }else {
            System.out.println("TABLE NOT EXIST " + selectedTable);
            // On the missing-table path, the table name is printed and passed to
            // FabricEventsHelper before the table is created. Neither step stops the method, which
            // still returns the null cursor.
            FabricEventsHelper.sendTableNotExistEvent(selectedTable);
            if(!localMethodTableCheck(selectedTable)){
                // Runs only the contract's CREATE_TABLE, without the DROP that createTable and
                // truncateTable issue first, because the table was just found absent. The new
                // table has no rows.
                db.execSQL(creationScript);
            }
        }
        return cursor;
    }

    /**
     * Accepts only bare table URIs. An id URI such as cart/3 matches a _ONE code, which has no
     * case here, and throws. The result is the contract's CONTENT_URI followed by the new row id.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String selectedTable = "";
        Uri contentURI = null;
        switch (uriMatcher.match(uri)) {
            case CITIES_ALL:
                selectedTable = CitiesContract.TABLE_NAME;
                contentURI = CitiesContract.CONTENT_URI;
                break;
            case CUISINES_ALL:
                selectedTable = CuisinesContract.TABLE_NAME;
                contentURI = CuisinesContract.CONTENT_URI;
                break;
            case FOODTYPE_ALL:
                selectedTable = FoodtypeContract.TABLE_NAME;
                contentURI = FoodtypeContract.CONTENT_URI;
                break;
            case CART_ALL:
                selectedTable = CartContract.TABLE_NAME;
                contentURI = CartContract.CONTENT_URI;
                break;
            case PHONES_ALL:
                selectedTable = PhonesContract.TABLE_NAME;
                contentURI = PhonesContract.CONTENT_URI;
                break;
            case ADDRESSES_ALL:
                selectedTable = AddressesContract.TABLE_NAME;
                contentURI = AddressesContract.CONTENT_URI;
                break;
            case ORDER_HISTORY_ALL:
                selectedTable = HistoryContract.TABLE_NAME;
                contentURI = HistoryContract.CONTENT_URI;
                break;
            case ORDER_ADDITIONALS_ALL:
                selectedTable = CartAdditionalIngredientContract.TABLE_NAME;
                contentURI = CartAdditionalIngredientContract.CONTENT_URI;
                break;
            case PROMO_ALL:
                selectedTable = PromoContract.TABLE_NAME;
                contentURI = PromoContract.CONTENT_URI;
                break;
            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
        // SQLiteDatabase.insert returns the new rowid, which for these tables is the _id INTEGER
        // PRIMARY KEY value. It returns -1 instead of throwing when the row cannot be inserted,
        // for example when a NOT NULL column is absent from values.
        long id = db.insert(selectedTable, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.parse(contentURI + "/" + id);
    }

    /**
     * Reports whether tableName exists, using the provider's own db. It returns false when db is
     * null or nothing is found, and it closes the cursor on both outcomes.
     */
    public boolean localMethodTableCheck(String tableName) {
        if (db != null) {
            // sqlite_master also holds index and trigger rows whose tbl_name is the table they
            // belong to, so one table can yield several rows. DISTINCT folds these, and any count
            // above zero means the table exists. The name is bound as an argument, not spliced
            // into the SQL.
            Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
                cursor.close();
            }
        }
        return false;
    }


    /**
     * Static counterpart for callers without a provider instance. It opens its own DBHelper and
     * handle, separate from the provider's db field, and closes that handle before returning. It
     * returns true when the table is present; otherwise it reports the name, runs createTable and
     * returns false. So false means the table was missing on entry, and for a name createTable
     * knows, it exists afterwards.
     */
    public static boolean isTableExists(Context context, String tableName){

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db!=null){
            // Same sqlite_master lookup as localMethodTableCheck. On a hit, both the cursor and
            // this method's own handle are closed before it returns true.
            Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
            if(cursor!=null) {
                if(cursor.getCount()>0) {
                    cursor.close();
                    db.close();
                    return true;
                }
                cursor.close();
            }
        }

        if (db!=null){
            FabricEventsHelper.sendTableNotExistEvent(tableName);
            // createTable drops before it creates, which has no effect on data here because the
            // table was just found absent.
            createTable(db, tableName);
            db.close();
        }
        return false;
    }

    /**
     * Drops and recreates the named table on the given handle, leaving it empty. A name without a
     * case leaves the database unchanged and raises nothing. The case labels compile only because
     * each TABLE_NAME is a compile-time constant String, so those fields must stay static final
     * literals.
     */
    public static void createTable(SQLiteDatabase dataBase, String tableName){

        switch (tableName){
            case CitiesContract.TABLE_NAME:
                dataBase.execSQL(CitiesContract.DROP_TABLE);
                dataBase.execSQL(CitiesContract.CREATE_TABLE);
                break;
            case CuisinesContract.TABLE_NAME:
                dataBase.execSQL(CuisinesContract.DROP_TABLE);
                dataBase.execSQL(CuisinesContract.CREATE_TABLE);
                break;
            case FoodtypeContract.TABLE_NAME:
                dataBase.execSQL(FoodtypeContract.DROP_TABLE);
                dataBase.execSQL(FoodtypeContract.CREATE_TABLE);
                break;
            case CartContract.TABLE_NAME:
                dataBase.execSQL(CartContract.DROP_TABLE);
                dataBase.execSQL(CartContract.CREATE_TABLE);
                break;
            case PhonesContract.TABLE_NAME:
                dataBase.execSQL(PhonesContract.DROP_TABLE);
                dataBase.execSQL(PhonesContract.CREATE_TABLE);
                break;
            case AddressesContract.TABLE_NAME:
                dataBase.execSQL(AddressesContract.DROP_TABLE);
                dataBase.execSQL(AddressesContract.CREATE_TABLE);
                break;
            case HistoryContract.TABLE_NAME:
                dataBase.execSQL(HistoryContract.DROP_TABLE);
                dataBase.execSQL(HistoryContract.CREATE_TABLE);
                break;
            case CartAdditionalIngredientContract.TABLE_NAME:
                dataBase.execSQL(CartAdditionalIngredientContract.DROP_TABLE);
                dataBase.execSQL(CartAdditionalIngredientContract.CREATE_TABLE);
                break;
            case PromoContract.TABLE_NAME:
                dataBase.execSQL(PromoContract.DROP_TABLE);
                dataBase.execSQL(PromoContract.CREATE_TABLE);
                break;
        }
    }

    /**
     * Deletes from the table chosen by the URI and returns the row count SQLiteDatabase reports.
     * For a bare table URI, the caller's selection passes through unchanged, so a null selection
     * clears the table. For an id URI, the id is written into the selection as literal text and
     * selectionArgs is passed on as given, so placeholders in the caller's selection still line up
     * with the caller's own args.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String selectedTable = "";
        String id = "";
        switch (uriMatcher.match(uri)) {
            case CITIES_ALL:
                selectedTable = CitiesContract.TABLE_NAME;
                break;
            case CITIES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CitiesContract.TABLE_NAME;
                // Worked case: cart/12 with a null selection deletes where _id = 12. With
                // selection count = ? and args [0], it deletes where count = ? AND _id = 12,
                // binding only 0. The # pattern guarantees the appended segment is all digits.
                if (TextUtils.isEmpty(selection)) {
                    selection = CitiesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CitiesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case CUISINES_ALL:
                selectedTable = CuisinesContract.TABLE_NAME;
                break;
            case CUISINES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CuisinesContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = CuisinesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CuisinesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case FOODTYPE_ALL:
                selectedTable = FoodtypeContract.TABLE_NAME;
                break;
            case FOODTYPE_ONE:
                id = uri.getLastPathSegment();
                selectedTable = FoodtypeContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = FoodtypeContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + FoodtypeContract.COLUMNS.ID + " = " + id;
                }
                break;
            case CART_ALL:
                selectedTable = CartContract.TABLE_NAME;
                break;
            case CART_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CartContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = CartContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CartContract.COLUMNS.ID + " = " + id;
                }
                break;
            case PHONES_ALL:
                selectedTable = PhonesContract.TABLE_NAME;
                break;
            case PHONES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = PhonesContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = PhonesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + PhonesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case ADDRESSES_ALL:
                selectedTable = AddressesContract.TABLE_NAME;
                break;
            case ADDRESSES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = AddressesContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = AddressesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + AddressesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case ORDER_HISTORY_ALL:
                selectedTable = HistoryContract.TABLE_NAME;
                break;
            case ORDER_HISTORY_ONE:
                id = uri.getLastPathSegment();
                selectedTable = HistoryContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = HistoryContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + HistoryContract.COLUMNS.ID + " = " + id;
                }
                break;
            case ORDER_ADDITIONALS_ALL:
                selectedTable = CartAdditionalIngredientContract.TABLE_NAME;
                break;
            case ORDER_ADDITIONALS_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CartAdditionalIngredientContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = CartAdditionalIngredientContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CartAdditionalIngredientContract.COLUMNS.ID + " = " + id;
                }
                break;
            case PROMO_ALL:
                selectedTable = PromoContract.TABLE_NAME;
                break;
            case PROMO_ONE:
                id = uri.getLastPathSegment();
                selectedTable = PromoContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = PromoContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + PromoContract.COLUMNS.ID + " = " + id;
                }
                break;
            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
        int cnt = db.delete(selectedTable, selection, selectionArgs);
        // Observers are notified even when the count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return cnt;
    }

    /**
     * Uses the same table choice and selection rules as delete. Bare URIs pass the caller's
     * selection through, so a null selection updates every row, and id URIs append _id = segment
     * as literal text. values goes to SQLiteDatabase.update unchanged, the result is the number of
     * rows changed, and observers are notified even when that is 0.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String selectedTable = "";
        String id = "";
        switch (uriMatcher.match(uri)) {
            case CITIES_ALL:
                selectedTable = CitiesContract.TABLE_NAME;
                break;
            case CITIES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CitiesContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = CitiesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CitiesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case CUISINES_ALL:
                selectedTable = CuisinesContract.TABLE_NAME;
                break;
            case CUISINES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CuisinesContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = CuisinesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CuisinesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case FOODTYPE_ALL:
                selectedTable = FoodtypeContract.TABLE_NAME;
                break;
            case FOODTYPE_ONE:
                id = uri.getLastPathSegment();
                selectedTable = FoodtypeContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = FoodtypeContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + FoodtypeContract.COLUMNS.ID + " = " + id;
                }
                break;
            case CART_ALL:
                selectedTable = CartContract.TABLE_NAME;
                break;
            case CART_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CartContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = CartContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CartContract.COLUMNS.ID + " = " + id;
                }
                break;
            case PHONES_ALL:
                selectedTable = PhonesContract.TABLE_NAME;
                break;
            case PHONES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = PhonesContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = PhonesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + PhonesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case ADDRESSES_ALL:
                selectedTable = AddressesContract.TABLE_NAME;
                break;
            case ADDRESSES_ONE:
                id = uri.getLastPathSegment();
                selectedTable = AddressesContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = AddressesContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + AddressesContract.COLUMNS.ID + " = " + id;
                }
                break;
            case ORDER_HISTORY_ALL:
                selectedTable = HistoryContract.TABLE_NAME;
                break;
            case ORDER_HISTORY_ONE:
                id = uri.getLastPathSegment();
                selectedTable = HistoryContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = HistoryContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + HistoryContract.COLUMNS.ID + " = " + id;
                }
                break;
            case ORDER_ADDITIONALS_ALL:
                selectedTable = CartAdditionalIngredientContract.TABLE_NAME;
                break;
            case ORDER_ADDITIONALS_ONE:
                id = uri.getLastPathSegment();
                selectedTable = CartAdditionalIngredientContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = CartAdditionalIngredientContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + CartAdditionalIngredientContract.COLUMNS.ID + " = " + id;
                }
                break;
            case PROMO_ALL:
                selectedTable = PromoContract.TABLE_NAME;
                break;
            case PROMO_ONE:
                id = uri.getLastPathSegment();
                selectedTable = PromoContract.TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = PromoContract.COLUMNS.ID + " = " + id;
                } else {
                    selection = selection + " AND " + PromoContract.COLUMNS.ID + " = " + id;
                }
                break;
            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
        int cnt = db.update(selectedTable, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return cnt;
    }

    /**
     * Replaces ContentProvider's default bulkInsert, which calls insert once per row, with the
     * single-statement transactional version below.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return doBulkInsertOptimised(uri, values);
    }

    /**
     * Inserts all rows with one compiled INSERT, inside one transaction, and returns values.length
     * on success. An empty array returns 0 without touching the database or notifying anyone. Each
     * row must hold every key of the first row, with a non-null value; keys that appear only in
     * later rows are ignored.
     */
    public int doBulkInsertOptimised(Uri uri, ContentValues[] values) {
        long startTime = System.currentTimeMillis();
        int numInserted = 0;
        SQLiteStatement sqLiteStatement = null;

        if (values.length > 0) {
            // Both arrays are sized by the first row's key count. columnNames drives both the SQL
            // text and the binding loop, so parameter z+1 receives values[i].get(columnNames[z]).
            // That pairing holds only when every key of the first row is one of the contract's
            // COLUMNS_ARR names.
            int columnIds[] = new int[values[0].size()];
            String[] columnNames = new String[values[0].size()];
            // use the first element's keyset as the column names
            values[0].keySet().toArray(columnNames);
            // Whatever order keySet yields, the SQL text and the bindings both follow this one
            // array, so they stay aligned.
            String insertQuery = "";
            // Each case builds the same shape of statement for its own contract. The cases differ
            // only in the table, the column whitelist, and whether truncateTable runs first.
            switch (uriMatcher.match(uri)) {
                case CITIES_ALL:
                    // truncateTable drops and recreates the table before the INSERT is built and
                    // outside the transaction started later. The old rows are therefore gone even
                    // if a row below then fails to insert.
                    truncateTable(uri);
                    insertQuery = "INSERT INTO " + CitiesContract.TABLE_NAME + " (";
                    // Declared in the first case but scoped to the whole switch block, which is
                    // why the later cases assign it without declaring it again. Each case resets
                    // it to empty before use.
                    String sharedQuestionMarks = "";
                    // For each first-row key, the inner loop looks the key up in COLUMNS_ARR; on a
                    // match it appends the column name in backticks to one list and a ? to the
                    // other. A comma follows unless the key is the last one, so keys [title, slug]
                    // give INSERT INTO cities (title,slug) VALUES (?,?), with each name in
                    // backticks.
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < CitiesContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(CitiesContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + CitiesContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    // Closes both lists into the final statement. The column and placeholder
                    // counts are equal because each match adds exactly one of each.
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;

                case CUISINES_ALL:
                    truncateTable(uri);
                    insertQuery = "INSERT INTO " + CuisinesContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < CuisinesContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(CuisinesContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + CuisinesContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;

                case FOODTYPE_ALL:
                    truncateTable(uri);
                    insertQuery = "INSERT INTO " + FoodtypeContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < FoodtypeContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(FoodtypeContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + FoodtypeContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;

                case CART_ALL:
                    truncateTable(uri);
                    insertQuery = "INSERT INTO " + CartContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < CartContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(CartContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + CartContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;
                // phones, like addresses below, is not truncated first, so bulk rows are added to
                // what the table already holds.
                case PHONES_ALL:
                    insertQuery = "INSERT INTO " + PhonesContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < PhonesContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(PhonesContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + PhonesContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;
                case ADDRESSES_ALL:
                    insertQuery = "INSERT INTO " + AddressesContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < AddressesContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(AddressesContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + AddressesContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;
                case ORDER_HISTORY_ALL:
                    truncateTable(uri);
                    insertQuery = "INSERT INTO " + HistoryContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < HistoryContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(HistoryContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + HistoryContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;
                case ORDER_ADDITIONALS_ALL:
                    truncateTable(uri);
                    insertQuery = "INSERT INTO " + CartAdditionalIngredientContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < CartAdditionalIngredientContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(CartAdditionalIngredientContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + CartAdditionalIngredientContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;
                case PROMO_ALL:
                    truncateTable(uri);
                    insertQuery = "INSERT INTO " + PromoContract.TABLE_NAME + " (";
                    sharedQuestionMarks = "";
                    for (int i = 0; i < columnIds.length; i++) {
                        for (int y = 0; y < PromoContract.COLUMNS_ARR.length; y++) {
                            if (columnNames[i].equals(PromoContract.COLUMNS_ARR[y])) {
                                columnIds[i] = y;
                                insertQuery += ("`" + PromoContract.COLUMNS_ARR[y] + "`");
                                sharedQuestionMarks += "?";
                                if ((i + 1) < columnIds.length) {
                                    insertQuery += ",";
                                    sharedQuestionMarks += ",";
                                }
                            }
                        }
                    }
                    insertQuery += ") VALUES (" + sharedQuestionMarks + ")";
                    break;
                default:
                    // Reached only for a non-empty array, so an empty bulk insert with an unknown
                    // URI returns 0 instead of throwing.
                    throw new IllegalArgumentException("Invalid URI: " + uri);
            }
            try {
                // Compiled once and reused for every row, so the SQL is parsed a single time
                // however many rows there are.
                sqLiteStatement = db.compileStatement(insertQuery);
                // Begun after the statement is compiled and after any truncate, so only the row
                // inserts are atomic: either all rows commit or, on an exception, none do.
                db.beginTransaction();
                Object value;
                for (int i = 0; i < values.length; i++) {
                    // Resets every parameter to NULL so that a value left unbound in this row
                    // cannot carry over from the previous row.
                    sqLiteStatement.clearBindings();
                    for (int z = 0; z < columnIds.length; z++) {
                        value = values[i].get(columnNames[z]);
                        // Binding follows the value's runtime class: Integer and Long go through
                        // bindLong and String through bindString. A value of any other class, such
                        // as Double, Boolean or byte[], is skipped, and its parameter stays NULL
                        // after clearBindings, which a NOT NULL column rejects.
                        Class valClass = value.getClass();
                        if (valClass == Integer.class) {
                            sqLiteStatement.bindLong(z + 1, (int) value);
                        } else if (valClass == String.class) {
                            sqLiteStatement.bindString(z + 1, (String) value);
                        } else if (valClass == Long.class) {
                            sqLiteStatement.bindLong(z + 1, (long) value);
                        }
                    }
                    // Runs the INSERT for this row. A constraint failure throws, which skips
                    // setTransactionSuccessful so that endTransaction rolls back every row.
                    sqLiteStatement.execute();
                }
                // Set only after every row has executed. It reports the array length, not a count
                // returned by SQLite.
                numInserted = values.length;
                db.setTransactionSuccessful();
            } finally {
                // Runs on both success and failure: it commits if setTransactionSuccessful was
                // reached and rolls back otherwise, then releases the compiled statement.
                db.endTransaction();
                sqLiteStatement.close();
                long duration = System.currentTimeMillis() - startTime;
            }
            // Reached only when no exception escaped, so a failed bulk insert sends no
            // notification, even for a table a truncating case has already emptied.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return numInserted;
    }

    /**
     * Maps each registered code to its contract's directory type or item type. Unlike the other
     * entry points, an unmatched URI returns null here instead of throwing.
     */
    @Override
    public String getType(Uri uri) {
        String return_val = null;
        switch (uriMatcher.match(uri)) {
            case CITIES_ALL:
                return_val = CitiesContract.CONTENT_TYPE;
                break;
            case CITIES_ONE:
                return_val = CitiesContract.CONTENT_ITEM_TYPE;
                break;
            case CUISINES_ALL:
                return_val = CuisinesContract.CONTENT_TYPE;
                break;
            case CUISINES_ONE:
                return_val = CuisinesContract.CONTENT_ITEM_TYPE;
                break;
            case FOODTYPE_ALL:
                return_val = FoodtypeContract.CONTENT_TYPE;
                break;
            case FOODTYPE_ONE:
                return_val = FoodtypeContract.CONTENT_ITEM_TYPE;
                break;
            case CART_ALL:
                return_val = CartContract.CONTENT_TYPE;
                break;
            case CART_ONE:
                return_val = CartContract.CONTENT_ITEM_TYPE;
                break;
            case PHONES_ALL:
                return_val = PhonesContract.CONTENT_TYPE;
                break;
            case PHONES_ONE:
                return_val = PhonesContract.CONTENT_ITEM_TYPE;
                break;
            case ADDRESSES_ALL:
                return_val = AddressesContract.CONTENT_TYPE;
                break;
            case ADDRESSES_ONE:
                return_val = AddressesContract.CONTENT_ITEM_TYPE;
                break;
            case ORDER_HISTORY_ALL:
                return_val = HistoryContract.CONTENT_TYPE;
                break;
            case ORDER_HISTORY_ONE:
                return_val = HistoryContract.CONTENT_ITEM_TYPE;
                break;
            case ORDER_ADDITIONALS_ALL:
                return_val = CartAdditionalIngredientContract.CONTENT_TYPE;
                break;
            case ORDER_ADDITIONALS_ONE:
                return_val = CartAdditionalIngredientContract.CONTENT_ITEM_TYPE;
                break;
            case PROMO_ALL:
                return_val = PromoContract.CONTENT_TYPE;
                break;
            case PROMO_ONE:
                return_val = PromoContract.CONTENT_ITEM_TYPE;
                break;
        }
        return return_val;
    }

    // Empties a table by dropping and recreating it
    public void truncateTable(Uri uri) {
        // Accepts only bare table URIs; an id URI throws. Dropping an AUTOINCREMENT table also
        // removes its sqlite_sequence entry, so the recreated table numbers _id from 1 again.
        switch (uriMatcher.match(uri)) {
            case CITIES_ALL:
                // Reassigning db here also changes the handle every other method uses.
                // SQLiteOpenHelper returns its cached database when one is already open for
                // writing.
                db = dbHelper.getWritableDatabase();
                db.execSQL(CitiesContract.DROP_TABLE);
                db.execSQL(CitiesContract.CREATE_TABLE);
                break;
            case CUISINES_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(CuisinesContract.DROP_TABLE);
                db.execSQL(CuisinesContract.CREATE_TABLE);
                break;
            case FOODTYPE_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(FoodtypeContract.DROP_TABLE);
                db.execSQL(FoodtypeContract.CREATE_TABLE);
                break;
            case CART_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(CartContract.DROP_TABLE);
                db.execSQL(CartContract.CREATE_TABLE);
                break;
            case PHONES_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(PhonesContract.DROP_TABLE);
                db.execSQL(PhonesContract.CREATE_TABLE);
                break;
            case ADDRESSES_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(AddressesContract.DROP_TABLE);
                db.execSQL(AddressesContract.CREATE_TABLE);
                break;
            case ORDER_HISTORY_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(HistoryContract.DROP_TABLE);
                db.execSQL(HistoryContract.CREATE_TABLE);
                break;
            case ORDER_ADDITIONALS_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(CartAdditionalIngredientContract.DROP_TABLE);
                db.execSQL(CartAdditionalIngredientContract.CREATE_TABLE);
                break;
            case PROMO_ALL:
                db = dbHelper.getWritableDatabase();
                db.execSQL(PromoContract.DROP_TABLE);
                db.execSQL(PromoContract.CREATE_TABLE);
                break;
            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
    }

    /**
     * Names, URIs, SQL and MIME types for the cities table. CONTENT_URI is the bare cities path,
     * so it matches CITIES_ALL, and each contract below builds its own URI the same way.
     */
    public static final class CitiesContract {
        public static final String TABLE_NAME = "cities";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        /**
         * _id is an AUTOINCREMENT primary key, so an insert without it gets the next id. The
         * nvarchar(254) columns take TEXT affinity in SQLite, which does not enforce the 254, so
         * latitude and longitude are stored as text. Every other column is NOT NULL, so an insert
         * missing any of them fails.
         */
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT,`"+ COLUMNS.CITYID+"` integer NOT NULL,`"+ COLUMNS.TITLE+"` nvarchar(254) NOT NULL,`"+ COLUMNS.TITLE_PLURAL+"` nvarchar(254) NOT NULL,`"+ COLUMNS.TITLE_PLURAL_E+"` nvarchar(254) NOT NULL,`"+ COLUMNS.SLUG+"` nvarchar(254) NOT NULL,`"+ COLUMNS.LAT+"` nvarchar(254) NOT NULL,`"+ COLUMNS.LONG+"` nvarchar(254) NOT NULL);";
        /**
         * IF EXISTS lets createTable and truncateTable run this whether or not the table is there.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        /**
         * Whitelist that doBulkInsertOptimised checks first-row keys against. Matching is by name,
         * so the order here need not follow CREATE_TABLE.
         */
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.CITYID, COLUMNS.TITLE, COLUMNS.TITLE_PLURAL, COLUMNS.TITLE_PLURAL_E, COLUMNS.SLUG, COLUMNS.LAT, COLUMNS.LONG};
        /**
         * Inserts two rows with city_id 1 and 2 and leaves _id to AUTOINCREMENT. The column names
         * in this literal must stay in step with COLUMNS if those change.
         */
        public static final String FILL_DEFAULT_VALUES = "INSERT INTO `cities` (`city_id`,`title`,`title_plural`,`title_plural_e`,`slug`,`latitude`,`longitude`)  VALUES (1,'Алматы','Алматы','Алматы','almaty','43.263783','76.927238'),(2,'Астана','Астаны','Астане','astana','51.156537','71.475851');";

        /**
         * Worked case: CONTENT_TYPE here is
         * vnd.android.cursor.dir/vnd.kz.ixtario.chocofoodapp.provider.cities, and
         * CONTENT_ITEM_TYPE is the same with vnd.android.cursor.item. getType returns them for
         * cities and cities/#, and every contract builds its pair this way from its TABLE_NAME.
         */
        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        /**
         * Aliases of the matcher codes, so code outside this class can tell a single-row match
         * from a whole-table match.
         */
        public static final int SINGLE_ROW = CITIES_ONE;
        public static final int ALL_ROWS = CITIES_ALL;

        public static class COLUMNS {
            /**
             * query, delete and update use this name for the id segment. It is also the row-id
             * column name that Android's cursor adapters expect.
             */
            public static final String ID = "_id";
            public static final String CITYID = "city_id";
            public static final String TITLE = "title";
            public static final String TITLE_PLURAL = "title_plural";
            public static final String TITLE_PLURAL_E = "title_plural_e";
            public static final String SLUG = "slug";
            public static final String LAT = "latitude";
            public static final String LONG = "longitude";
        }
    }

    public static final class CuisinesContract {
        public static final String TABLE_NAME = "cuisines";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        /**
         * cuisine_id and position are NOT NULL integers and the other three data columns NOT NULL
         * text, so all five must be supplied on insert.
         */
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT, `"+ COLUMNS.CUISINEID+"` integer NOT NULL, `"+ COLUMNS.TITLE+"` nvarchar(254) NOT NULL, `"+ COLUMNS.TITLE_ADJ+"` nvarchar(254) NOT NULL, `"+ COLUMNS.SLUG+"` nvarchar(254) NOT NULL, `"+ COLUMNS.POSITION+"` integer NOT NULL);";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.CUISINEID, COLUMNS.TITLE, COLUMNS.TITLE_ADJ, COLUMNS.SLUG, COLUMNS.POSITION};

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = CUISINES_ONE;
        public static final int ALL_ROWS = CUISINES_ALL;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String CUISINEID = "cuisine_id";
            public static final String TITLE = "title";
            public static final String TITLE_ADJ = "title_adj";
            public static final String SLUG = "slug";
            public static final String POSITION = "position";
        }
    }

    public static final class FoodtypeContract {
        public static final String TABLE_NAME = "foodtype";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        /**
         * featured and position are integers and logo_url is text. All seven data columns are NOT
         * NULL.
         */
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT,`"+ COLUMNS.FOODID+"` integer NOT NULL,`"+ COLUMNS.TITLE+"` nvarchar(254) NOT NULL,`"+ COLUMNS.SLUG+"` nvarchar(254) NOT NULL,`"+ COLUMNS.FEATURED+"` integer NOT NULL,`"+ COLUMNS.LOGO+"` nvarchar(254) NOT NULL,`"+ COLUMNS.POSITION+"` integer NOT NULL);";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.FOODID, COLUMNS.TITLE, COLUMNS.SLUG, COLUMNS.FEATURED, COLUMNS.LOGO, COLUMNS.POSITION};

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = FOODTYPE_ONE;
        public static final int ALL_ROWS = FOODTYPE_ALL;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String FOODID = "food_id";
            public static final String TITLE = "title";
            public static final String SLUG = "slug";
            public static final String FEATURED = "featured";
            public static final String LOGO = "logo_url";
            public static final String POSITION = "position";
        }
    }

    public static final class CartContract {
        public static final String TABLE_NAME = "cart";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        /**
         * Only modification, modification_title, modification_price and is_alcohol may be NULL, so
         * those four are the only keys a cart row may omit. The other columns, last_update_time
         * included, are NOT NULL, and the nvarchar(32) and nvarchar(12) lengths are not enforced
         * by SQLite.
         */
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT, `"+ COLUMNS.REST_SLUG+"` nvarchar(32) NOT NULL, `"+ COLUMNS.TITLE+"` nvarchar(254) NOT NULL, `"+ COLUMNS.DESCRIPTION+"` nvarchar(254) NOT NULL, `"+ COLUMNS.FOODTYPE_ID+"` integer NOT NULL, `"+ COLUMNS.PRICE+"` integer NOT NULL, `"+ COLUMNS.DISC_PRICE+"` integer NOT NULL, `"+ COLUMNS.COUNT+"` integer NOT NULL, `"+ COLUMNS.MODIFICATION_ID+"` integer, `"+ COLUMNS.MODIFICATION_TITLE+"` nvarchar, `"+ COLUMNS.MODIFICATION_PRICE+"` integer, `"+ COLUMNS.IS_ALCOHOL+"` integer, `"+ COLUMNS.LAST_UPDATE_TIME+"` nvarchar(12) NOT NULL);";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        /**
         * The order differs from CREATE_TABLE, with last_update_time before the modification
         * columns. This has no effect, because bulk insert matches names rather than positions.
         */
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.REST_SLUG, COLUMNS.TITLE, COLUMNS.DESCRIPTION, COLUMNS.FOODTYPE_ID, COLUMNS.PRICE, COLUMNS.DISC_PRICE, COLUMNS.COUNT, COLUMNS.LAST_UPDATE_TIME, COLUMNS.MODIFICATION_ID, COLUMNS.MODIFICATION_TITLE, COLUMNS.MODIFICATION_PRICE, COLUMNS.IS_ALCOHOL};

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = CART_ONE;
        public static final int ALL_ROWS = CART_ALL;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String REST_SLUG = "rest_slug";
            public static final String TITLE = "title";
            public static final String DESCRIPTION = "descr";
            public static final String FOODTYPE_ID = "foodtype_id";
            public static final String PRICE = "price";
            public static final String DISC_PRICE = "disc_price";
            public static final String COUNT = "count";
            public static final String MODIFICATION_ID = "modification";
            public static final String MODIFICATION_TITLE = "modification_title";
            public static final String MODIFICATION_PRICE = "modification_price";
            public static final String IS_ALCOHOL = "is_alcohol";
            public static final String LAST_UPDATE_TIME = "last_update_time";
        }
    }

    public static final class PhonesContract {
        public static final String TABLE_NAME = "phones";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT, `"+ COLUMNS.PHONE_ID+"` integer NOT NULL,`"+ COLUMNS.PHONE+"` nvarchar(254) NOT NULL,`"+ COLUMNS.IS_DEFAULT+"` integer NOT NULL,'"+ COLUMNS.IS_VERIFIED+"' integer NOT NULL,`"+ COLUMNS.STATUS+"` integer NOT NULL);";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        /**
         * Bulk inserts into phones add to the existing rows, because doBulkInsertOptimised has no
         * truncate for this table.
         */
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.PHONE_ID, COLUMNS.PHONE, COLUMNS.IS_DEFAULT, COLUMNS.IS_VERIFIED, COLUMNS.STATUS};

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = PHONES_ONE;
        public static final int ALL_ROWS = PHONES_ALL;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String PHONE_ID = "phone_id";
            public static final String PHONE = "phone";
            public static final String IS_DEFAULT = "is_default";
            public static final String IS_VERIFIED = "is_verified";
            public static final String STATUS = "status";
        }
    }

    public static final class AddressesContract {
        public static final String TABLE_NAME = "addresses";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        /**
         * city, street, house, floor and flat are NOT NULL TEXT, while entrance, intercom and
         * status may be NULL. is_default and address_id are NOT NULL integers kept alongside the
         * local _id.
         */
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT, `"+ COLUMNS.ADDRESS_ID+"` integer NOT NULL,`"+ COLUMNS.CITY+"` TEXT NOT NULL,`"+ COLUMNS.STREET+"` TEXT NOT NULL,`"+ COLUMNS.HOUSE+"` TEXT NOT NULL,`"+ COLUMNS.ENTRANCE+"` TEXT,`"+ COLUMNS.FLOOR+"` TEXT NOT NULL,`"+ COLUMNS.FLAT+"` TEXT NOT NULL,`"+ COLUMNS.INTERCOM+"` TEXT,`"+ COLUMNS.IS_DEFAULT+"` integer NOT NULL,`"+ COLUMNS.STATUS+"` integer)";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.ADDRESS_ID, COLUMNS.CITY, COLUMNS.STREET, COLUMNS.HOUSE, COLUMNS.ENTRANCE, COLUMNS.FLOOR, COLUMNS.FLAT, COLUMNS.INTERCOM, COLUMNS.IS_DEFAULT, COLUMNS.STATUS };

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = ADDRESSES_ONE;
        public static final int ALL_ROWS = ADDRESSES_ALL;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String ADDRESS_ID = "address_id";
            public static final String CITY = "city";
            public static final String STREET = "street";
            public static final String HOUSE = "house";
            public static final String ENTRANCE = "entrance";
            public static final String FLOOR = "floor";
            public static final String FLAT = "flat";
            public static final String INTERCOM = "intercom";
            public static final String IS_DEFAULT = "is_default";
            public static final String STATUS = "status";
        }
    }

    public static final class HistoryContract {
        public static final String TABLE_NAME = "order_history";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        /**
         * datetime_created is declared LONG, which SQLite gives NUMERIC affinity, so whole-number
         * timestamps are stored as integers. status is TEXT, while total_price, number and code
         * are integers. Only restaurant_name may be NULL.
         */
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT, `"+ COLUMNS.ORDER_ID+"` integer NOT NULL,`"+ COLUMNS.REST_SLUG+"` TEXT NOT NULL,`"+ COLUMNS.DATETIME_CREATED+"` LONG NOT NULL,`"+ COLUMNS.TOTAL_PRICE+"` integer NOT NULL,`"+ COLUMNS.ORDERITEMS_COUNT+"` integer NOT NULL,`"+ COLUMNS.REST_MIN_COST+"` integer NOT NULL,`"+ COLUMNS.STATUS+"` TEXT NOT NULL,`"+ COLUMNS.NUMBER+"` integer NOT NULL,`"+ COLUMNS.CODE+"` integer NOT NULL,`"+ COLUMNS.IS_REVIEW_AVAILABLE+"` integer NOT NULL,`"+ COLUMNS.RESTAURANT_NAME+"` varchar)";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.ORDER_ID, COLUMNS.REST_SLUG, COLUMNS.DATETIME_CREATED, COLUMNS.TOTAL_PRICE, COLUMNS.ORDERITEMS_COUNT, COLUMNS.REST_MIN_COST, COLUMNS.STATUS, COLUMNS.NUMBER, COLUMNS.CODE, COLUMNS.RESTAURANT_NAME, COLUMNS.IS_REVIEW_AVAILABLE };

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = ORDER_HISTORY_ONE;
        public static final int ALL_ROWS = ORDER_HISTORY_ALL;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String ORDER_ID = "order_id";
            /**
             * In this table REST_SLUG names the column slug, whereas CartContract's REST_SLUG is
             * rest_slug, so use the constant of the contract being queried.
             */
            public static final String REST_SLUG = "slug";
            public static final String DATETIME_CREATED = "datetime_created";
            public static final String TOTAL_PRICE = "total_price";
            public static final String ORDERITEMS_COUNT = "orderitems_count";
            public static final String REST_MIN_COST = "restaurant_min_cost";
            public static final String STATUS = "status";
            public static final String NUMBER = "number";
            public static final String CODE = "code";
            public static final String RESTAURANT_NAME = "restaurant_name";
            public static final String IS_REVIEW_AVAILABLE = "is_review_available";
        }
    }

    public static final class CartAdditionalIngredientContract{
        public static final String TABLE_NAME = "ingredients";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT, `"+ COLUMNS.ADDITIONAL_ID+"` integer, `"+ COLUMNS.ADDITIONAL_TITLE+"` nvarchar, `"+ COLUMNS.ADDITIONAL_PRICE+"` integer, `"+ COLUMNS.COUNT+"` integer, `"+ COLUMNS.IS_SUPPLEMENT+"` integer, `"+ COLUMNS.CART_ID+"` integer, FOREIGN KEY(cart_id) REFERENCES cart(_id) ON DELETE CASCADE );";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.ADDITIONAL_ID, COLUMNS.ADDITIONAL_TITLE,  COLUMNS.ADDITIONAL_PRICE, COLUMNS.COUNT, COLUMNS.IS_SUPPLEMENT, COLUMNS.CART_ID};

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = ORDER_ADDITIONALS_ONE;
        public static final int ALL_ROWS = ORDER_ADDITIONALS_ALL;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String ADDITIONAL_ID = "additional_id";
            public static final String ADDITIONAL_TITLE = "additional_title";
            public static final String ADDITIONAL_PRICE = "additional_price";
            public static final String COUNT = "count";
            public static final String IS_SUPPLEMENT = "is_supplement";
            public static final String CART_ID = "cart_id";
        }
    }

    public static final class CartSupplementGroup{
        public static final String TABLE_NAME = "supplement_groups";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.GROUP_ID, COLUMNS.CART_ID, COLUMNS.TITLE, COLUMNS.MAX_GROUP_COUNT, COLUMNS.MIN_GROUP_COUNT};

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int SINGLE_ROW = 20;
        public static final int ALL_ROWS = 19;

        public static class COLUMNS {
            public static final String ID = "_id";
            public static final String GROUP_ID = "group_id";
            public static final String CART_ID = "cart_id";
            public static final String TITLE = "title";
            public static final String MAX_GROUP_COUNT = "max_group_count";
            public static final String MIN_GROUP_COUNT = "min_group_count";
        }
    }

    public static final class PromoContract{
        public static final String TABLE_NAME = "promo";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        /**
         * date_from and date_to are NOT NULL text, and is_new and is_attended NOT NULL integers.
         * Every column except _id must be supplied on insert.
         */
        public static final String CREATE_TABLE = "CREATE TABLE `"+TABLE_NAME+"` (`"+ COLUMNS.ID+"` integer NOT NULL PRIMARY KEY AUTOINCREMENT,`"+ COLUMNS.TITLE+"` nvarchar(254) NOT NULL,`"+ COLUMNS.DESCRIPTION+"` nvarchar(254) NOT NULL,`"+ COLUMNS.LOGO+"` nvarchar(254) NOT NULL,`"+ COLUMNS.DATE_FROM+"` nvarchar(254) NOT NULL,`"+ COLUMNS.DATE_TO+"` nvarchar(254) NOT NULL,`"+ COLUMNS.IS_NEW+"` integer NOT NULL,`"+ COLUMNS.IS_ATTENDED+"` integer NOT NULL);";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS `"+TABLE_NAME+"`;";
        /**
         * Like the other whitelists, this array is consulted by name only, so its order differing
         * from CREATE_TABLE has no effect on bulk inserts.
         */
        public static String[] COLUMNS_ARR = {COLUMNS.ID, COLUMNS.TITLE, COLUMNS.DESCRIPTION, COLUMNS.LOGO, COLUMNS.IS_NEW, COLUMNS.IS_ATTENDED, COLUMNS.DATE_FROM, COLUMNS.DATE_TO};

        static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;
        static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + TABLE_NAME;

        public static final int ALL_ROWS = PROMO_ALL;
        public static final int SINGLE_ROW = PROMO_ONE;

        public static class COLUMNS {
            public static String ID = "_id";
            public static final String TITLE = "title";
            public static final String DESCRIPTION = "description";
            public static final String LOGO = "logo";
            public static final String IS_NEW = "is_new";
            public static final String IS_ATTENDED = "is_attended";
            public static final String DATE_FROM = "date_from";
            public static final String DATE_TO = "date_to";
        }
    }
}
