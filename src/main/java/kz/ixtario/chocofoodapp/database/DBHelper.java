/*
 * Owns the app's local SQLite database. It creates eight tables, adds the one defined by
 * MyContentProvider.PromoContract, and seeds two cities. Android calls onCreate on first open and
 * onUpgrade when the stored version is lower than DATABASE_VERSION. Upgrading drops every table
 * and rebuilds from scratch, so any locally stored cart, address and history rows are discarded.
 * onOpen turns on foreign key enforcement for writable connections, so deleting a cart row
 * cascades to its ingredient rows.
 */
package kz.ixtario.chocofoodapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";
    private static final String DATABASE_NAME = "Ixtario.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes
     * and recreates every table below.
     */
    private static final int DATABASE_VERSION = 11;

    private Context context;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Thin wrapper around getReadableDatabase; repeated calls reuse the helper's open database
     * while it stays open.
     */
    public SQLiteDatabase getReadableBase() {
        return this.getReadableDatabase();
    }

    public void onCreate(SQLiteDatabase db) {
        CreateDatabase(db);
    }

    /**
     * Ignores both version numbers: any upgrade drops all tables and runs onCreate again, which
     * also re-inserts the two seed cities.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DropDatabase(db);
        onCreate(db);
    }

    /**
     * IF EXISTS lets each drop succeed even when an older schema never had that table.
     */
    private void DropDatabase(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cities`;");
        db.execSQL("DROP TABLE IF EXISTS `foodtype`;");
        db.execSQL("DROP TABLE IF EXISTS `cuisines`;");
        db.execSQL("DROP TABLE IF EXISTS `cart`;");
        db.execSQL("DROP TABLE IF EXISTS `phones`;");
        db.execSQL("DROP TABLE IF EXISTS `addresses`;");
        db.execSQL("DROP TABLE IF EXISTS `order_history`;");
        db.execSQL("DROP TABLE IF EXISTS `ingredients`;");
        db.execSQL("DROP TABLE IF EXISTS `promo`;");
    }

    /**
     * SQLite treats declared lengths such as nvarchar(254) only as type hints and does not enforce
     * them.
     */
    private void CreateDatabase(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE `cities` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "`city_id` integer NOT NULL," +
                "`title` nvarchar(254) NOT NULL," +
                "`title_plural` nvarchar(254) NOT NULL," +
                "`title_plural_e` nvarchar(254) NOT NULL," +
                "`slug` nvarchar(254) NOT NULL," +
                "`latitude` nvarchar(254) NOT NULL," +
                "`longitude` nvarchar(254) NOT NULL" +
                ");");

        db.execSQL("CREATE TABLE `foodtype` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "`food_id` integer NOT NULL," +
                "`title` nvarchar(254) NOT NULL," +
                "`slug` nvarchar(254) NOT NULL," +
                "`featured` integer NOT NULL," +
                "`logo_url` nvarchar(254) NOT NULL," +
                "`position` integer NOT NULL" +
                ");");

        db.execSQL("CREATE TABLE `cuisines` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "`cuisine_id` integer NOT NULL, " +
                "`title` nvarchar(254) NOT NULL, " +
                "`title_adj` nvarchar(254) NOT NULL, " +
                "`slug` nvarchar(254) NOT NULL, " +
                "`position` integer NOT NULL" +
                ");");

        // One row per cart line. The modification and is_alcohol columns are nullable, so items
        // without a modification can leave them unset.
        db.execSQL("CREATE TABLE `cart` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "`rest_slug` nvarchar(32) NOT NULL, " +
                "`title` nvarchar(254) NOT NULL, " +
                "`descr` nvarchar(254) NOT NULL, " +
                "`foodtype_id` integer NOT NULL, " +
                "`price` integer NOT NULL, " +
                "`disc_price` integer NOT NULL, " +
                "`count` integer NOT NULL, " +
                "`modification` integer, " +
                "`modification_title` nvarchar, " +
                "`modification_price` integer, " +
                "`is_alcohol` integer, " +
                "`last_update_time` nvarchar(12) NOT NULL" +
                ");");

        db.execSQL("CREATE TABLE `phones` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "`phone_id` integer NOT NULL," +
                "`phone` nvarchar(254) NOT NULL," +
                "`is_default` integer NOT NULL," +
                "'is_verified' integer NOT NULL," +
                "`status` integer NOT NULL" +
                ");");

        db.execSQL("CREATE TABLE `addresses` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "`address_id` integer NOT NULL," +
                "`city` TEXT NOT NULL," +
                "`street` TEXT NOT NULL," +
                "`house` TEXT NOT NULL," +
                "`entrance` TEXT," +
                "`floor` TEXT NOT NULL," +
                "`flat` TEXT NOT NULL," +
                "`intercom` TEXT," +
                "`is_default` integer NOT NULL," +
                "`status` integer)");

        db.execSQL("CREATE TABLE `order_history` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "`order_id` integer NOT NULL," +
                "`slug` TEXT NOT NULL," +
                "`datetime_created` LONG NOT NULL," +
                "`total_price` integer NOT NULL," +
                "`orderitems_count` integer NOT NULL," +
                "`restaurant_min_cost` integer NOT NULL," +
                "`status` TEXT NOT NULL," +
                "`number` integer NOT NULL," +
                "`code` integer NOT NULL," +
                "`is_review_available` integer NOT NULL," +
                "`restaurant_name` varchar)");


        // Each row belongs to a cart row through cart_id. When foreign keys are on (see onOpen),
        // deleting that cart row also deletes its ingredient rows.
        db.execSQL("CREATE TABLE `ingredients` (" +
                "`_id` integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "`additional_id` integer, " +
                "`additional_title` nvarchar, " +
                "`additional_price` integer, " +
                "`count` integer, " +
                "`is_supplement` integer, " +
                "`cart_id` integer, " +
                "FOREIGN KEY(cart_id) REFERENCES cart(_id) ON DELETE CASCADE );");

        db.execSQL(MyContentProvider.PromoContract.CREATE_TABLE);


        // Seeds Almaty and Astana with city_id 1 and 2. Coordinates are stored as text, matching
        // the nvarchar latitude and longitude columns.
        db.execSQL("INSERT INTO `cities` (" +
                "`city_id`," +
                "`title`," +
                "`title_plural`," +
                "`title_plural_e`," +
                "`slug`," +
                "`latitude`," +
                "`longitude`" +
                ")  VALUES (" +
                "1,'Алматы','Алматы','Алматы'," +
                "'almaty','43.263783','76.927238'" +
                ")," +
                "(" +
                "2,'Астана','Астаны','Астане'," +
                "'astana','51.156537','71.475851'" +
                ");");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }
}
