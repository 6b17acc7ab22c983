/*
 * Reconciles the locally stored phones and addresses with lists fetched from the server, and
 * copies text to the clipboard. Each sync method reads every local row through the content
 * provider and sorts the rows by status into three groups: rows to delete locally, server entries
 * to delete, and items to upload. As it goes, it removes matched server entries from the passed
 * list. It then deletes local rows by _id, sends removal and add requests through the service
 * helper, and bulk-inserts the server entries left unmatched as status 1 rows. The passed list is
 * changed in place, so afterwards the caller holds only the leftover server items.
 */
package kz.ixtario.chocofoodapp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;

public class SyncHelper {

    /**
     * Example with local rows A (status 1, server 5), B (status 2, phone "x") and C (status 3,
     * server 7), and a server list of ids 5, 7 and 9, where 9 has phone "x". A matches 5, which is
     * removed from the list. B's phone equals 9's, so B is deleted locally. C matches 7, so "7" is
     * sent for server removal and 7 is removed. Entry 9 is then inserted as a synced row, which
     * takes the place of B.
     */
    public static void SyncPhones(Context c, ArrayList<PhoneItem> phones) {

        // This is the caller's list itself, not a copy, so the removals below also shrink the list
        // the caller passed in.
        ArrayList<PhoneItem> itemsFromInet = phones;
        ArrayList<PhoneItem> itemsToDeleteFromServer = new ArrayList<>();
        ArrayList<PhoneItem> itemsToAddToServer = new ArrayList<>();
        ArrayList<PhoneItem> itemsToDeleteFromLocalDB = new ArrayList<>();
        ArrayList<PhoneItem> itemsInLocalDB = new ArrayList<>();

        {
            String[] projection = null;
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            Cursor cur = c.getContentResolver().query(MyContentProvider.PhonesContract.CONTENT_URI, projection, selection, selectionArgs, sortOrder);

            // On an empty table, moveToFirst is false and every classification list stays empty,
            // so all server phones end up bulk-inserted below.
            if (cur.moveToFirst()) {
                // Column indexes are looked up once by name and reused for every row in the loop.
                int colLocalID = cur.getColumnIndex("_id"),
                        colServerID = cur.getColumnIndex("phone_id"),
                        colPhone = cur.getColumnIndex("phone"),
                        colStatus = cur.getColumnIndex("status"),
                        colIsDef = cur.getColumnIndex("is_default"),
                        colIsVer = cur.getColumnIndex("is_verified");

                do {
                    PhoneItem pi = new PhoneItem(cur.getInt(colLocalID), cur.getInt(colServerID), cur.getString(colPhone), cur.getInt(colIsDef)==1, cur.getInt(colIsVer)==1, cur.getInt(colStatus));

                    // A row marked for deletion that never received a server ID is queued here and
                    // again in case 3, so its _id can appear twice in the IN list, which SQL
                    // treats the same as once.
                    if (pi.getStatus() == 3 && pi.getServer_ID() == 0) {
                        itemsToDeleteFromLocalDB.add(pi);
                    }
                    itemsInLocalDB.add(pi);
                } while (cur.moveToNext());
            }

        }

        // status: 1 - synchronized, 2 - added locally, 3 - marked for deletion
        for (int i = 0; i < itemsInLocalDB.size(); i++) {
            switch (itemsInLocalDB.get(i).getStatus()) {
                // Synced row: it is kept only if the server still lists its server ID.
                case 1:
                    boolean b = false;
                    for (int y = 0; y < itemsFromInet.size(); y++) {
                        // Only the first match counts. It is removed so the final bulk insert does
                        // not add that server entry a second time.
                        if (itemsInLocalDB.get(i).getServer_ID() == itemsFromInet.get(y).getServer_ID()) {
                            b = true;
                            itemsFromInet.remove(y);
                            break;
                        }
                    }
                    // The server no longer has this synced phone, so the local copy is dropped.
                    if (!b) {
                        itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                    }
                    break;

                // Locally added row: it is matched by phone text, since it has no trusted server
                // ID yet.
                case 2:
                    b = false;
                    for (int y = 0; y < itemsFromInet.size(); y++) {
                        if (itemsInLocalDB.get(i).getPhone().equals(itemsFromInet.get(y).getPhone())) {
                            b = true;
                            // The matching server entry stays in the list and is inserted below as
                            // a fresh status 1 row, while this pending local row is deleted.
                            itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                            break;
                        }
                    }
                    if (!b) {
                        // Not on the server yet, so it is uploaded below. The local row itself is
                        // not changed here.
                        itemsToAddToServer.add(itemsInLocalDB.get(i));
                    }
                    break;
                // Row marked for deletion: what happens depends on whether the server knows about
                // it.
                case 3:
                    if (itemsInLocalDB.get(i).getServer_ID() == 0) {
                        itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                        break;
                    }
                    int k = -1;
                    for (int y = 0; y < itemsFromInet.size(); y++) {
                        if (itemsInLocalDB.get(i).getServer_ID() == itemsFromInet.get(y).getServer_ID()) {
                            k = y;
                            itemsToDeleteFromServer.add(itemsInLocalDB.get(i));
                            break;
                        }
                    }
                    // If the server lacks the ID, only the local row goes. Otherwise the entry is
                    // dropped from the list so it is not reinserted, and the local row is kept
                    // while the server removal is requested.
                    if (k == -1) {
                        itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                    } else {
                        itemsFromInet.remove(k);
                    }
                    break;
            }
        }

        // Builds a comma-joined list of local _id values, for example "3,8", for the IN clause
        // below.
        String idToRemoveFromLocalDB = "";
        for (int i = 0; i < itemsToDeleteFromLocalDB.size(); i++) {
            boolean b = false;
            for (int y = 0; y < itemsToDeleteFromServer.size(); y++) {
                // Any row that is also queued for server deletion is left out, as matched by
                // isEqual, so its local row is not removed here.
                if (itemsToDeleteFromServer.get(y).isEqual(itemsToDeleteFromLocalDB.get(i))) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                if (idToRemoveFromLocalDB.length() > 0) {
                    idToRemoveFromLocalDB = idToRemoveFromLocalDB + ",";
                }
                idToRemoveFromLocalDB = idToRemoveFromLocalDB + itemsToDeleteFromLocalDB.get(i).getLocal_ID();
            }
        }

        // Removes all collected local rows in one statement through the application's content
        // resolver.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.PhonesContract.CONTENT_URI, "_id IN (" + idToRemoveFromLocalDB + ")", null);

        String idToRemoveFromServer = "";
        // Server IDs 7 and 12, for example, become "7,12". The removal call is made only when at
        // least one ID was collected.
        for (int i = 0; i < itemsToDeleteFromServer.size(); i++) {
            if (idToRemoveFromServer.length() > 0) {
                idToRemoveFromServer = idToRemoveFromServer + ",";
            }
            idToRemoveFromServer = idToRemoveFromServer + itemsToDeleteFromServer.get(i).getServer_ID();
        }
        if (idToRemoveFromServer.length() > 0) {
            AppController.getInstance().getServiceHelper().removeUserPhonesAction(idToRemoveFromServer);
        }

        // Sends one add request per pending phone, in the order the local rows were read.
        for (int i = 0; i < itemsToAddToServer.size(); i++) {
            AppController.getInstance().getServiceHelper().addUserPhoneAction(itemsToAddToServer.get(i));
        }

        //добавляем новые элементы из интернета в БД
        ContentValues[] cv = new ContentValues[itemsFromInet.size()];
        // Reading from phones here is the same as reading from itemsFromInet, since both name one
        // list. is_verified is not written, and status 1 marks each row as synced.
        for (int i = 0; i < itemsFromInet.size(); i++) {
            cv[i] = new ContentValues();
            cv[i].put("phone_id", phones.get(i).getServer_ID());
            cv[i].put("phone", phones.get(i).getPhone());
            cv[i].put("is_default", phones.get(i).isDefault() ? 1 : 0);
            cv[i].put("status", 1);
        }

        // When the array is empty, there are no rows to insert.
        c.getContentResolver().bulkInsert(MyContentProvider.PhonesContract.CONTENT_URI, cv);

    }

    /**
     * Follows the same steps as SyncPhones, for addresses. The server list arrives as
     * PhonesFromServer and is likewise changed in place.
     */
    public static void SyncAddresses(Context c, ArrayList<AddressItem> PhonesFromServer) {

        ArrayList<AddressItem> itemsFromInet = PhonesFromServer;
        for (int i = 0; i < itemsFromInet.size(); i++) {
        }
        ArrayList<AddressItem> itemsToDeleteFromServer = new ArrayList<>();
        ArrayList<AddressItem> itemsToAddToServer = new ArrayList<>();
        ArrayList<AddressItem> itemsToDeleteFromLocalDB = new ArrayList<>();
        ArrayList<AddressItem> itemsInLocalDB = new ArrayList<>();

        {
            String[] projection = null;
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            // Unlike the phone query, rows here are not pre-filtered for deletion; status 3 rows
            // are handled only in case 3.
            Cursor cur = c.getContentResolver().query(MyContentProvider.AddressesContract.CONTENT_URI, projection, selection, selectionArgs, sortOrder);

            if (cur.moveToFirst()) {
                if (cur.moveToFirst()) {

                    int colLocalID = cur.getColumnIndex("_id"),
                            colServerID = cur.getColumnIndex("address_id"),
                            colCity = cur.getColumnIndex("city"),
                            colStreet = cur.getColumnIndex("street"),
                            colHouse = cur.getColumnIndex("house"),
                            colEntrance = cur.getColumnIndex("entrance"),
                            colFloor = cur.getColumnIndex("floor"),
                            colFlat = cur.getColumnIndex("flat"),
                            colIntercom = cur.getColumnIndex("intercom"),
                            colIsDefault = cur.getColumnIndex("is_default"),
                            colStatus = cur.getColumnIndex("status");

                    do {
                        // The argument order differs from PhoneItem: the server ID comes before
                        // the local ID, and flat comes before entrance and floor.
                        AddressItem item = new AddressItem(cur.getInt(colServerID), cur.getInt(colLocalID), cur.getString(colCity), cur.getString(colStreet), cur.getString(colHouse), cur.getString(colFlat), cur.getString(colEntrance), cur.getString(colFloor), cur.getString(colIntercom), cur.getInt(colIsDefault) == 1, cur.getInt(colStatus));
                        itemsInLocalDB.add(item);

                    } while (cur.moveToNext());
                }
            }

        }

        // status: 1 - synchronized, 2 - added locally, 3 - marked for deletion
        for (int i = 0; i < itemsInLocalDB.size(); i++) {
            switch (itemsInLocalDB.get(i).getStatus()) {
                case 1:
                    boolean b = false;
                    for (int y = 0; y < itemsFromInet.size(); y++) {
                        // The first synced row with a matching server ID consumes that server
                        // entry, so the entry is not inserted again below.
                        if (itemsInLocalDB.get(i).getServer_ID() == itemsFromInet.get(y).getServer_ID()) {
                            b = true;
                            itemsFromInet.remove(y);
                            break;
                        }
                    }
                    // The server dropped this synced address, so the local row is deleted.
                    if (!b) {
                        itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                    }
                    break;

                case 2:
                    b = false;
                    for (int y = 0; y < itemsFromInet.size(); y++) {
                        // A pending address counts as already on the server only when all seven
                        // text fields are equal. The is_default flag and the IDs are not compared.
                        if (itemsInLocalDB.get(i).getCity().equals(itemsFromInet.get(y).getCity()) && itemsInLocalDB.get(i).getStreet().equals(itemsFromInet.get(y).getStreet()) && itemsInLocalDB.get(i).getHouse().equals(itemsFromInet.get(y).getHouse()) && itemsInLocalDB.get(i).getEntrance().equals(itemsFromInet.get(y).getEntrance()) && itemsInLocalDB.get(i).getFloor().equals(itemsFromInet.get(y).getFloor()) && itemsInLocalDB.get(i).getFlat().equals(itemsFromInet.get(y).getFlat()) && itemsInLocalDB.get(i).getIntercom().equals(itemsFromInet.get(y).getIntercom())) {
                            b = true;
                            // The pending row is deleted locally. The matched server entry remains
                            // in the list and is inserted as a synced row.
                            itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                            break;
                        }
                    }
                    if (!b) {
                        // No equal address exists on the server, so it is queued for upload.
                        itemsToAddToServer.add(itemsInLocalDB.get(i));
                    }
                    break;
                case 3:
                    // An address that was never uploaded is simply deleted locally.
                    if (itemsInLocalDB.get(i).getServer_ID() == 0) {
                        itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                        break;
                    }
                    int y;
                    y = -1;
                    for (int g = 0; g < itemsFromInet.size(); g++) {
                        if (itemsInLocalDB.get(i).getServer_ID() == itemsFromInet.get(g).getServer_ID()) {
                            y = g;
                            itemsToDeleteFromServer.add(itemsInLocalDB.get(i));
                            break;
                        }
                    }
                    // Depending on whether the server lists the ID, either the local row is
                    // dropped or the server entry is consumed while the server deletion is queued.
                    if (y == -1) {
                        itemsToDeleteFromLocalDB.add(itemsInLocalDB.get(i));
                    } else {
                        itemsFromInet.remove(y);
                    }
                    break;
            }
        }

        for (int i = 0; i < itemsInLocalDB.size(); i++) {
        }

        String idToRemoveFromLocalDB = "";
        // Collects local _id values into a comma-joined string, skipping rows that isEqual matches
        // among the server-deletion items.
        for (int i = 0; i < itemsToDeleteFromLocalDB.size(); i++) {
            boolean b = false;
            for (int y = 0; y < itemsToDeleteFromServer.size(); y++) {
                if (itemsToDeleteFromServer.get(y).isEqual(itemsToDeleteFromLocalDB.get(i))) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                if (idToRemoveFromLocalDB.length() > 0) {
                    idToRemoveFromLocalDB = idToRemoveFromLocalDB + ",";
                }
                idToRemoveFromLocalDB = idToRemoveFromLocalDB + itemsToDeleteFromLocalDB.get(i).getLocal_ID();
            }
        }

        // Deletes the collected address rows in one statement.
        AppController.getInstance().getContentResolver().delete(MyContentProvider.AddressesContract.CONTENT_URI, "_id IN (" + idToRemoveFromLocalDB + ")", null);

        String idToRemoveFromServer = "";
        // Joins the server IDs with commas, and requests removal only when the string is not
        // empty.
        for (int i = 0; i < itemsToDeleteFromServer.size(); i++) {
            if (idToRemoveFromServer.length() > 0) {
                idToRemoveFromServer = idToRemoveFromServer + ",";
            }
            idToRemoveFromServer = idToRemoveFromServer + itemsToDeleteFromServer.get(i).getServer_ID();
        }
        if (idToRemoveFromServer.length() > 0) {
            AppController.getInstance().getServiceHelper().removeUserAddressesAction(idToRemoveFromServer);
        }

        // Sends one add request per pending address.
        for (int i = 0; i < itemsToAddToServer.size(); i++) {
            AppController.getInstance().getServiceHelper().addUserAddressAction(itemsToAddToServer.get(i));
        }

        //добавляем новые элементы из интернета в БД
        ContentValues[] cv = new ContentValues[itemsFromInet.size()];
        for (int i = 0; i < itemsFromInet.size(); i++) {
            cv[i] = new ContentValues();
            // PhonesFromServer and itemsFromInet are the same list, so index i reads the leftover
            // unmatched entries, each stored with status 1.
            cv[i].put("address_id", PhonesFromServer.get(i).getServer_ID());
            cv[i].put("city", PhonesFromServer.get(i).getCity());
            cv[i].put("street", PhonesFromServer.get(i).getStreet());
            cv[i].put("house", PhonesFromServer.get(i).getHouse());
            cv[i].put("entrance", PhonesFromServer.get(i).getEntrance());
            cv[i].put("floor", PhonesFromServer.get(i).getFloor());
            cv[i].put("flat", PhonesFromServer.get(i).getFlat());
            cv[i].put("intercom", PhonesFromServer.get(i).getIntercom());
            cv[i].put("is_default", PhonesFromServer.get(i).isDefault() ? 1 : 0);
            cv[i].put("status", 1);
        }

        // Inserts all leftover server addresses in one call.
        c.getContentResolver().bulkInsert(MyContentProvider.AddressesContract.CONTENT_URI, cv);
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "Label" and shows a
     * short fixed toast. It uses the application instance, so it needs no Activity context.
     */
    public static void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppController.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        // The toast is shown before the clip is set. Both happen within this call, so the order is
        // not visible to the user.
        Toast.makeText(AppController.getInstance().getApplicationContext(),
                "Реферальная ссылка скопирована в буфер данных.",
                Toast.LENGTH_SHORT).show();
        clipboard.setPrimaryClip(clip);
    }

}
