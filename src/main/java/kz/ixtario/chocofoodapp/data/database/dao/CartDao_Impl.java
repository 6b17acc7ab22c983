/*
 * Implements the cart DAO on Room. Two insertion adapters and one update adapter bind entity
 * fields to fixed INSERT and UPDATE statements, and three shared DELETE statements are compiled
 * once and reused across calls. The query methods turn cursor rows back into Cart, Additional and
 * CartWithAdditionals objects. Most operations come in two forms: a suspend form run through
 * CoroutinesRoom and an RxJava form built on Single or Completable, both wrapping the same begin,
 * work, mark-successful, end transaction pattern. Reads that attach additionals scan the cart rows
 * once to collect ids, load the matching additionals rows with one private batched IN query, then
 * scan the cart rows again to pair each cart with its list.
 */
package kz.ixtario.chocofoodapp.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kz.ixtario.chocofoodapp.data.database.entities.Additional;
import kz.ixtario.chocofoodapp.data.database.entities.Cart;
import kz.ixtario.chocofoodapp.data.database.entities.CartWithAdditionals;

/**
 * Every adapter and shared statement below is created once in the constructor against one
 * RoomDatabase and reused by each call, so an instance holds no per-call state besides them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDao_Impl implements CartDao {
  // Database through which every statement, transaction and query in this class runs; the Flow
  // methods also rely on its table invalidation tracking to know when to re-query.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one Additional row; the additional insert methods call
  // insert(), which discards the new row id, so their callers get nothing back.
  private final EntityInsertionAdapter<Additional> __insertionAdapterOfAdditional;

  // Builds and binds the INSERT for a Cart row; the cart insert methods call insertAndReturnId so
  // the caller learns the row id SQLite used.
  private final EntityInsertionAdapter<Cart> __insertionAdapterOfCart;

  // Rewrites every column of an existing cart row matched by its cart_unique_id; a Cart whose id
  // has no row updates nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Cart> __updateAdapterOfCart;

  // Shared DELETE of the whole cart table, used by both the suspend and the Rx clear methods.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCartElementsSuspend;

  // Shared single-row DELETE by cart_unique_id, used only by removeCertainCartSuspend.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCertainCartSuspend;

  // Shared single-row DELETE by cart_unique_id, used only by the Rx removeCertainCart; it keeps
  // its own compiled statement apart from the suspend one.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCertainCart;

  // Only builds the adapter and statement objects; their SQL text is asked for through createQuery
  // when a statement is first acquired, so nothing touches the database here.
  public CartDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdditional = new EntityInsertionAdapter<Additional>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a tableId of 0 into NULL so SQLite picks a fresh row id: an
        // Additional built with tableId 0 gets the next free id, while one with tableId 7 is
        // stored as 7 and, if 7 already exists, OR ABORT fails the statement and the surrounding
        // transaction is not marked successful.
        return "INSERT OR ABORT INTO `additionals` (`tableId`,`id`,`additionalTitle`,`additionalPrice`,`additionalCount`,`additionalIsSupplement`,`additionalSupplementParentId`,`additionalSupplementParentTitle`,`parentCartId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Additional value) {
        // The key is bound as a plain long; the nullif in the SQL, not this code, is what maps 0
        // to an auto-assigned id.
        stmt.bindLong(1, value.getTableId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getAdditionalTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdditionalTitle());
        }
        if (value.getAdditionalPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdditionalPrice());
        }
        if (value.getAdditionalCount() == null) {
          stmt.bindNull(5);
        } else {
          // Count and supplement flag are boxed Integers, unboxed into bindLong only after the
          // null check so a missing value cannot throw here.
          stmt.bindLong(5, value.getAdditionalCount());
        }
        if (value.getAdditionalIsSupplement() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAdditionalIsSupplement());
        }
        if (value.getAdditionalSupplementParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdditionalSupplementParentId());
        }
        if (value.getAdditionalSupplementParentTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdditionalSupplementParentTitle());
        }
        // parentCartId links the additional to a cart row; a null leaves it unattached, and the
        // relation loader below can never match it to any cart because NULL never satisfies an IN
        // list.
        if (value.getParentCartId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getParentCartId());
        }
      }
    };
    this.__insertionAdapterOfCart = new EntityInsertionAdapter<Cart>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same nullif rule as the additionals insert: a Cart with cart_unique_id 0 gets a new id,
        // which insertAndReturnId hands back; a non-zero id that already exists aborts the insert.
        return "INSERT OR ABORT INTO `cart` (`cart_unique_id`,`title`,`idDish`,`selectedCount`,`restaurantTitle`,`restaurantSlug`,`price`,`discountPrice`,`updateTime`,`description`,`modificationId`,`modificationTitle`,`dishImage`,`modificationPrice`,`alcohol`,`upsell_campaign_name`,`upsell_campaign_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Cart value) {
        stmt.bindLong(1, value.getCart_unique_id());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIdDish() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdDish());
        }
        stmt.bindLong(4, value.getSelectedCount());
        if (value.getRestaurantTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRestaurantTitle());
        }
        if (value.getRestaurantSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRestaurantSlug());
        }
        stmt.bindLong(7, value.getPrice());
        stmt.bindLong(8, value.getDiscountPrice());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        stmt.bindLong(11, value.getModificationId());
        if (value.getModificationTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModificationTitle());
        }
        if (value.getDishImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDishImage());
        }
        stmt.bindLong(14, value.getModificationPrice());
        stmt.bindLong(15, value.getAlcohol());
        if (value.getUpsellCampaignName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpsellCampaignName());
        }
        if (value.getUpsellCampaignId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpsellCampaignId());
        }
      }
    };
    this.__updateAdapterOfCart = new EntityDeletionOrUpdateAdapter<Cart>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets all seventeen columns, cart_unique_id included, to the object's values and finds
        // the row through an eighteenth placeholder; both key values come from the same getter, so
        // this statement never moves a row to a different id.
        return "UPDATE OR ABORT `cart` SET `cart_unique_id` = ?,`title` = ?,`idDish` = ?,`selectedCount` = ?,`restaurantTitle` = ?,`restaurantSlug` = ?,`price` = ?,`discountPrice` = ?,`updateTime` = ?,`description` = ?,`modificationId` = ?,`modificationTitle` = ?,`dishImage` = ?,`modificationPrice` = ?,`alcohol` = ?,`upsell_campaign_name` = ?,`upsell_campaign_id` = ? WHERE `cart_unique_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Cart value) {
        stmt.bindLong(1, value.getCart_unique_id());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIdDish() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdDish());
        }
        stmt.bindLong(4, value.getSelectedCount());
        if (value.getRestaurantTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRestaurantTitle());
        }
        if (value.getRestaurantSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRestaurantSlug());
        }
        stmt.bindLong(7, value.getPrice());
        stmt.bindLong(8, value.getDiscountPrice());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        stmt.bindLong(11, value.getModificationId());
        if (value.getModificationTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModificationTitle());
        }
        if (value.getDishImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDishImage());
        }
        stmt.bindLong(14, value.getModificationPrice());
        stmt.bindLong(15, value.getAlcohol());
        if (value.getUpsellCampaignName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpsellCampaignName());
        }
        if (value.getUpsellCampaignId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpsellCampaignId());
        }
        // Placeholder 18 is the WHERE key; a different value here would update another row or
        // none.
        stmt.bindLong(18, value.getCart_unique_id());
      }
    };
    // acquire() hands out this compiled statement and release() returns it, so every caller below
    // releases it in a finally block to keep it usable for the next call.
    this.__preparedStmtOfRemoveAllCartElementsSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cart";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCertainCartSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cart WHERE cart_unique_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCertainCart = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cart WHERE cart_unique_id=?";
        return _query;
      }
    };
  }

  // Suspend insert of one Additional. The Callable opens its own transaction; when this runs
  // inside a suspending Room transaction it nests in that one, so the outer transaction decides
  // whether the row is kept.
  @Override
  public Object insertNewAdditionalSuspend(final Additional additional,
      final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the Callable on the database's transaction executor
    // rather than the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped
        // and endTransaction in the finally rolls the insert back before the exception reaches the
        // coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdditional.insert(additional);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend counterpart of insertNewCartElement that resumes with the row id SQLite used; for a
  // Cart passed with id 0 that is the newly assigned id.
  @Override
  public Object insertNewCartElementSuspend(final Cart cart,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the new row, which for this table is the
          // cart_unique_id value that the nullif chose or kept.
          long _result = __insertionAdapterOfCart.insertAndReturnId(cart);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking insert on the calling thread. assertNotSuspendingTransaction rejects the call when it
  // is made from inside a suspending Room transaction, where a blocking call is not allowed to
  // run.
  @Override
  public void insertNewAdditional(final Additional additional) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdditional.insert(additional);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs at call time: Single.fromCallable defers the insert until subscription, runs it
  // on whatever scheduler the subscriber uses, and repeats it for every new subscriber, so
  // subscribing twice to a Single built from a Cart with id 0 inserts two rows with two different
  // ids.
  @Override
  public Single<Long> insertNewCartElement(final Cart cart) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCart.insertAndReturnId(cart);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend update of the row whose cart_unique_id matches cart; handle() returns the affected row
  // count, which is dropped here, so a missing row passes silently.
  @Override
  public Object updateCartElementSuspend(final Cart cart, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() runs the UPDATE bound by the update adapter; the transaction around it means
          // a failure leaves the old row as it was.
          __updateAdapterOfCart.handle(cart);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deferred like insertNewCartElement; returning null from the Callable is how
  // Completable.fromCallable signals completion, and an exception from the update becomes onError.
  @Override
  public Completable updateCartElement(final Cart cart) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCart.handle(cart);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs the interface's default body for this method inside withTransaction, passing this DAO as
  // the receiver, so the database calls that body makes through this object share one transaction
  // and are rolled back together if any step throws.
  @Override
  public Object addCartWithAdditionalsSuspend(final CartWithAdditionals cartWithAdditionals,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CartDao.DefaultImpls.addCartWithAdditionalsSuspend(CartDao_Impl.this, cartWithAdditionals, __cont), continuation);
  }

  // Suspend clear of the whole cart table on the transaction executor.
  @Override
  public Object removeAllCartElementsSuspend(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released after it ends, in
        // the finally, so it is returned to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCartElementsSuspend.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllCartElementsSuspend.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspend delete of one cart row; an id with no row deletes nothing and is not an error.
  @Override
  public Object removeCertainCartSuspend(final int cartId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCertainCartSuspend.acquire();
        int _argIndex = 1;
        // cartId fills the only placeholder before the transaction starts; the next caller that
        // acquires this statement binds its own value over it.
        _stmt.bindLong(_argIndex, cartId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveCertainCartSuspend.release(_stmt);
        }
      }
    }, continuation);
  }

  // Rx form of removeAllCartElementsSuspend using the same shared DELETE; deferred until
  // subscription and run again on each subscription.
  @Override
  public Completable removeAllCartElements() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCartElementsSuspend.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllCartElementsSuspend.release(_stmt);
        }
      }
    });
  }

  // Rx single-row removal with its own shared statement; cartId is captured when the Completable
  // is built and bound only when a subscriber triggers the Callable.
  @Override
  public Completable removeCertainCart(final int cartId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCertainCart.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cartId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveCertainCart.release(_stmt);
        }
      }
    });
  }

  // Observable list of carts with their additionals. createFlow watches both tables, so an insert,
  // update or delete in either cart or additionals re-runs the Callable and emits a fresh list.
  // The query object is acquired once here and reused by every re-run, which is why it is released
  // only in finalize and not after each run.
  @Override
  public Flow<List<CartWithAdditionals>> getCartWithAdditionalsFlow() {
    final String _sql = "SELECT `cart`.`cart_unique_id` AS `cart_unique_id`, `cart`.`title` AS `title`, `cart`.`idDish` AS `idDish`, `cart`.`selectedCount` AS `selectedCount`, `cart`.`restaurantTitle` AS `restaurantTitle`, `cart`.`restaurantSlug` AS `restaurantSlug`, `cart`.`price` AS `price`, `cart`.`discountPrice` AS `discountPrice`, `cart`.`updateTime` AS `updateTime`, `cart`.`description` AS `description`, `cart`.`modificationId` AS `modificationId`, `cart`.`modificationTitle` AS `modificationTitle`, `cart`.`dishImage` AS `dishImage`, `cart`.`modificationPrice` AS `modificationPrice`, `cart`.`alcohol` AS `alcohol`, `cart`.`upsell_campaign_name` AS `upsell_campaign_name`, `cart`.`upsell_campaign_id` AS `upsell_campaign_id` FROM cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"additionals",
        "cart"}, new Callable<List<CartWithAdditionals>>() {
      @Override
      @NonNull
      public List<CartWithAdditionals> call() throws Exception {
        // One transaction covers the cart read and the additionals read, so both see the same
        // data; without it a write landing between them could pair carts with additionals from a
        // different state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Fixed positions match the order of the explicit SELECT list above; changing that
            // list means changing these numbers.
            final int _cursorIndexOfCartUniqueId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfIdDish = 2;
            final int _cursorIndexOfSelectedCount = 3;
            final int _cursorIndexOfRestaurantTitle = 4;
            final int _cursorIndexOfRestaurantSlug = 5;
            final int _cursorIndexOfPrice = 6;
            final int _cursorIndexOfDiscountPrice = 7;
            final int _cursorIndexOfUpdateTime = 8;
            final int _cursorIndexOfDescription = 9;
            final int _cursorIndexOfModificationId = 10;
            final int _cursorIndexOfModificationTitle = 11;
            final int _cursorIndexOfDishImage = 12;
            final int _cursorIndexOfModificationPrice = 13;
            final int _cursorIndexOfAlcohol = 14;
            final int _cursorIndexOfUpsellCampaignName = 15;
            final int _cursorIndexOfUpsellCampaignId = 16;
            // Maps each cart id, read as a long, to the list its additionals will be gathered
            // into.
            final LongSparseArray<ArrayList<Additional>> _collectionAdditionals = new LongSparseArray<ArrayList<Additional>>();
            // First pass only collects ids: a key already present keeps its existing list, so each
            // distinct id ends up with exactly one empty list before loading.
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfCartUniqueId);
              if (_collectionAdditionals.get(_key) == null) {
                _collectionAdditionals.put(_key, new ArrayList<Additional>());
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; the Cart objects below are built only after every list has
            // received its additionals.
            __fetchRelationshipadditionalsAskzIxtarioChocofoodappDataDatabaseEntitiesAdditional(_collectionAdditionals);
            // getCount sizes the result list to the number of cart rows, one CartWithAdditionals
            // per row.
            final List<CartWithAdditionals> _result = new ArrayList<CartWithAdditionals>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Cart _tmpCart;
              final int _tmpCart_unique_id;
              // Columns backing primitive Cart fields are read without a null check; the text
              // columns check isNull first so an SQL NULL becomes a Java null.
              _tmpCart_unique_id = _cursor.getInt(_cursorIndexOfCartUniqueId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpIdDish;
              if (_cursor.isNull(_cursorIndexOfIdDish)) {
                _tmpIdDish = null;
              } else {
                _tmpIdDish = _cursor.getString(_cursorIndexOfIdDish);
              }
              final int _tmpSelectedCount;
              _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
              final String _tmpRestaurantTitle;
              if (_cursor.isNull(_cursorIndexOfRestaurantTitle)) {
                _tmpRestaurantTitle = null;
              } else {
                _tmpRestaurantTitle = _cursor.getString(_cursorIndexOfRestaurantTitle);
              }
              final String _tmpRestaurantSlug;
              if (_cursor.isNull(_cursorIndexOfRestaurantSlug)) {
                _tmpRestaurantSlug = null;
              } else {
                _tmpRestaurantSlug = _cursor.getString(_cursorIndexOfRestaurantSlug);
              }
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final int _tmpDiscountPrice;
              _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
              final String _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpModificationId;
              _tmpModificationId = _cursor.getInt(_cursorIndexOfModificationId);
              final String _tmpModificationTitle;
              if (_cursor.isNull(_cursorIndexOfModificationTitle)) {
                _tmpModificationTitle = null;
              } else {
                _tmpModificationTitle = _cursor.getString(_cursorIndexOfModificationTitle);
              }
              final String _tmpDishImage;
              if (_cursor.isNull(_cursorIndexOfDishImage)) {
                _tmpDishImage = null;
              } else {
                _tmpDishImage = _cursor.getString(_cursorIndexOfDishImage);
              }
              final int _tmpModificationPrice;
              _tmpModificationPrice = _cursor.getInt(_cursorIndexOfModificationPrice);
              final int _tmpAlcohol;
              _tmpAlcohol = _cursor.getInt(_cursorIndexOfAlcohol);
              final String _tmpUpsellCampaignName;
              if (_cursor.isNull(_cursorIndexOfUpsellCampaignName)) {
                _tmpUpsellCampaignName = null;
              } else {
                _tmpUpsellCampaignName = _cursor.getString(_cursorIndexOfUpsellCampaignName);
              }
              // upsell_campaign_id is the only numeric cart column read into a boxed Integer, so
              // among the numbers it alone can be null on the resulting Cart.
              final Integer _tmpUpsellCampaignId;
              if (_cursor.isNull(_cursorIndexOfUpsellCampaignId)) {
                _tmpUpsellCampaignId = null;
              } else {
                _tmpUpsellCampaignId = _cursor.getInt(_cursorIndexOfUpsellCampaignId);
              }
              _tmpCart = new Cart(_tmpCart_unique_id,_tmpTitle,_tmpIdDish,_tmpSelectedCount,_tmpRestaurantTitle,_tmpRestaurantSlug,_tmpPrice,_tmpDiscountPrice,_tmpUpdateTime,_tmpDescription,_tmpModificationId,_tmpModificationTitle,_tmpDishImage,_tmpModificationPrice,_tmpAlcohol,_tmpUpsellCampaignName,_tmpUpsellCampaignId);
              ArrayList<Additional> _tmpAdditionalsCollection = null;
              // The id is read again as a long so it matches the key type stored during the first
              // pass.
              final long _key_1 = _cursor.getLong(_cursorIndexOfCartUniqueId);
              _tmpAdditionalsCollection = _collectionAdditionals.get(_key_1);
              // Fallback for an id with no list; since the first pass created a list for every
              // row, a cart without additionals normally receives that pass's empty list instead.
              if (_tmpAdditionalsCollection == null) {
                _tmpAdditionalsCollection = new ArrayList<Additional>();
              }
              final CartWithAdditionals _item;
              _item = new CartWithAdditionals();
              _item.cart = _tmpCart;
              _item.additionals = _tmpAdditionalsCollection;
              _result.add(_item);
            }
            // Marked successful only after the whole list is built; an exception while reading
            // leaves it unmarked, and for this read-only work endTransaction then simply abandons
            // it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before endTransaction runs, because the inner finally completes
            // before the outer one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the shared query to Room's pool only when this Callable is garbage collected,
      // tying its lifetime to the Flow instead of to a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of carts without additionals. It watches only the cart table, so changes to
  // additionals alone never make it emit, and it opens no transaction because just one query runs
  // per emission.
  @Override
  public Flow<List<Cart>> getAllCartElementsFlow() {
    final String _sql = "SELECT `cart`.`cart_unique_id` AS `cart_unique_id`, `cart`.`title` AS `title`, `cart`.`idDish` AS `idDish`, `cart`.`selectedCount` AS `selectedCount`, `cart`.`restaurantTitle` AS `restaurantTitle`, `cart`.`restaurantSlug` AS `restaurantSlug`, `cart`.`price` AS `price`, `cart`.`discountPrice` AS `discountPrice`, `cart`.`updateTime` AS `updateTime`, `cart`.`description` AS `description`, `cart`.`modificationId` AS `modificationId`, `cart`.`modificationTitle` AS `modificationTitle`, `cart`.`dishImage` AS `dishImage`, `cart`.`modificationPrice` AS `modificationPrice`, `cart`.`alcohol` AS `alcohol`, `cart`.`upsell_campaign_name` AS `upsell_campaign_name`, `cart`.`upsell_campaign_id` AS `upsell_campaign_id` FROM cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"cart"}, new Callable<List<Cart>>() {
      @Override
      @NonNull
      public List<Cart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions again follow the explicit SELECT list; the three SELECT strings in this
          // class that name these columns must stay identical to these indices.
          final int _cursorIndexOfCartUniqueId = 0;
          final int _cursorIndexOfTitle = 1;
          final int _cursorIndexOfIdDish = 2;
          final int _cursorIndexOfSelectedCount = 3;
          final int _cursorIndexOfRestaurantTitle = 4;
          final int _cursorIndexOfRestaurantSlug = 5;
          final int _cursorIndexOfPrice = 6;
          final int _cursorIndexOfDiscountPrice = 7;
          final int _cursorIndexOfUpdateTime = 8;
          final int _cursorIndexOfDescription = 9;
          final int _cursorIndexOfModificationId = 10;
          final int _cursorIndexOfModificationTitle = 11;
          final int _cursorIndexOfDishImage = 12;
          final int _cursorIndexOfModificationPrice = 13;
          final int _cursorIndexOfAlcohol = 14;
          final int _cursorIndexOfUpsellCampaignName = 15;
          final int _cursorIndexOfUpsellCampaignId = 16;
          // An empty cart table produces an empty list, not null.
          final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Cart _item;
            final int _tmpCart_unique_id;
            _tmpCart_unique_id = _cursor.getInt(_cursorIndexOfCartUniqueId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpIdDish;
            if (_cursor.isNull(_cursorIndexOfIdDish)) {
              _tmpIdDish = null;
            } else {
              _tmpIdDish = _cursor.getString(_cursorIndexOfIdDish);
            }
            final int _tmpSelectedCount;
            _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
            final String _tmpRestaurantTitle;
            if (_cursor.isNull(_cursorIndexOfRestaurantTitle)) {
              _tmpRestaurantTitle = null;
            } else {
              _tmpRestaurantTitle = _cursor.getString(_cursorIndexOfRestaurantTitle);
            }
            final String _tmpRestaurantSlug;
            if (_cursor.isNull(_cursorIndexOfRestaurantSlug)) {
              _tmpRestaurantSlug = null;
            } else {
              _tmpRestaurantSlug = _cursor.getString(_cursorIndexOfRestaurantSlug);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpModificationId;
            _tmpModificationId = _cursor.getInt(_cursorIndexOfModificationId);
            final String _tmpModificationTitle;
            if (_cursor.isNull(_cursorIndexOfModificationTitle)) {
              _tmpModificationTitle = null;
            } else {
              _tmpModificationTitle = _cursor.getString(_cursorIndexOfModificationTitle);
            }
            final String _tmpDishImage;
            if (_cursor.isNull(_cursorIndexOfDishImage)) {
              _tmpDishImage = null;
            } else {
              _tmpDishImage = _cursor.getString(_cursorIndexOfDishImage);
            }
            final int _tmpModificationPrice;
            _tmpModificationPrice = _cursor.getInt(_cursorIndexOfModificationPrice);
            final int _tmpAlcohol;
            _tmpAlcohol = _cursor.getInt(_cursorIndexOfAlcohol);
            final String _tmpUpsellCampaignName;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignName)) {
              _tmpUpsellCampaignName = null;
            } else {
              _tmpUpsellCampaignName = _cursor.getString(_cursorIndexOfUpsellCampaignName);
            }
            final Integer _tmpUpsellCampaignId;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignId)) {
              _tmpUpsellCampaignId = null;
            } else {
              _tmpUpsellCampaignId = _cursor.getInt(_cursorIndexOfUpsellCampaignId);
            }
            _item = new Cart(_tmpCart_unique_id,_tmpTitle,_tmpIdDish,_tmpSelectedCount,_tmpRestaurantTitle,_tmpRestaurantSlug,_tmpPrice,_tmpDiscountPrice,_tmpUpdateTime,_tmpDescription,_tmpModificationId,_tmpModificationTitle,_tmpDishImage,_tmpModificationPrice,_tmpAlcohol,_tmpUpsellCampaignName,_tmpUpsellCampaignId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the other Flow: the query is reused on each re-run and released only
      // when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read of every cart row. The cancellation signal is handed to
  // CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
  @Override
  public Object getAllCartElements(final Continuation<? super List<Cart>> continuation) {
    final String _sql = "SELECT `cart`.`cart_unique_id` AS `cart_unique_id`, `cart`.`title` AS `title`, `cart`.`idDish` AS `idDish`, `cart`.`selectedCount` AS `selectedCount`, `cart`.`restaurantTitle` AS `restaurantTitle`, `cart`.`restaurantSlug` AS `restaurantSlug`, `cart`.`price` AS `price`, `cart`.`discountPrice` AS `discountPrice`, `cart`.`updateTime` AS `updateTime`, `cart`.`description` AS `description`, `cart`.`modificationId` AS `modificationId`, `cart`.`modificationTitle` AS `modificationTitle`, `cart`.`dishImage` AS `dishImage`, `cart`.`modificationPrice` AS `modificationPrice`, `cart`.`alcohol` AS `alcohol`, `cart`.`upsell_campaign_name` AS `upsell_campaign_name`, `cart`.`upsell_campaign_id` AS `upsell_campaign_id` FROM cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Cart>>() {
      @Override
      @NonNull
      public List<Cart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCartUniqueId = 0;
          final int _cursorIndexOfTitle = 1;
          final int _cursorIndexOfIdDish = 2;
          final int _cursorIndexOfSelectedCount = 3;
          final int _cursorIndexOfRestaurantTitle = 4;
          final int _cursorIndexOfRestaurantSlug = 5;
          final int _cursorIndexOfPrice = 6;
          final int _cursorIndexOfDiscountPrice = 7;
          final int _cursorIndexOfUpdateTime = 8;
          final int _cursorIndexOfDescription = 9;
          final int _cursorIndexOfModificationId = 10;
          final int _cursorIndexOfModificationTitle = 11;
          final int _cursorIndexOfDishImage = 12;
          final int _cursorIndexOfModificationPrice = 13;
          final int _cursorIndexOfAlcohol = 14;
          final int _cursorIndexOfUpsellCampaignName = 15;
          final int _cursorIndexOfUpsellCampaignId = 16;
          // The result keeps cursor order; the SQL has no ORDER BY, so that order is whatever
          // SQLite returns.
          final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Cart _item;
            final int _tmpCart_unique_id;
            _tmpCart_unique_id = _cursor.getInt(_cursorIndexOfCartUniqueId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpIdDish;
            if (_cursor.isNull(_cursorIndexOfIdDish)) {
              _tmpIdDish = null;
            } else {
              _tmpIdDish = _cursor.getString(_cursorIndexOfIdDish);
            }
            final int _tmpSelectedCount;
            _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
            final String _tmpRestaurantTitle;
            if (_cursor.isNull(_cursorIndexOfRestaurantTitle)) {
              _tmpRestaurantTitle = null;
            } else {
              _tmpRestaurantTitle = _cursor.getString(_cursorIndexOfRestaurantTitle);
            }
            final String _tmpRestaurantSlug;
            if (_cursor.isNull(_cursorIndexOfRestaurantSlug)) {
              _tmpRestaurantSlug = null;
            } else {
              _tmpRestaurantSlug = _cursor.getString(_cursorIndexOfRestaurantSlug);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpModificationId;
            _tmpModificationId = _cursor.getInt(_cursorIndexOfModificationId);
            final String _tmpModificationTitle;
            if (_cursor.isNull(_cursorIndexOfModificationTitle)) {
              _tmpModificationTitle = null;
            } else {
              _tmpModificationTitle = _cursor.getString(_cursorIndexOfModificationTitle);
            }
            final String _tmpDishImage;
            if (_cursor.isNull(_cursorIndexOfDishImage)) {
              _tmpDishImage = null;
            } else {
              _tmpDishImage = _cursor.getString(_cursorIndexOfDishImage);
            }
            final int _tmpModificationPrice;
            _tmpModificationPrice = _cursor.getInt(_cursorIndexOfModificationPrice);
            final int _tmpAlcohol;
            _tmpAlcohol = _cursor.getInt(_cursorIndexOfAlcohol);
            final String _tmpUpsellCampaignName;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignName)) {
              _tmpUpsellCampaignName = null;
            } else {
              _tmpUpsellCampaignName = _cursor.getString(_cursorIndexOfUpsellCampaignName);
            }
            final Integer _tmpUpsellCampaignId;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignId)) {
              _tmpUpsellCampaignId = null;
            } else {
              _tmpUpsellCampaignId = _cursor.getInt(_cursorIndexOfUpsellCampaignId);
            }
            _item = new Cart(_tmpCart_unique_id,_tmpTitle,_tmpIdDish,_tmpSelectedCount,_tmpRestaurantTitle,_tmpRestaurantSlug,_tmpPrice,_tmpDiscountPrice,_tmpUpdateTime,_tmpDescription,_tmpModificationId,_tmpModificationTitle,_tmpDishImage,_tmpModificationPrice,_tmpAlcohol,_tmpUpsellCampaignName,_tmpUpsellCampaignId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the same finally as the cursor because this Callable runs exactly once,
          // unlike the Flow and Rx readers.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one cart by cart_unique_id and resumes with null when no row matches, where the Rx
  // form fails instead.
  @Override
  public Object getCartElementWithIdSuspend(final int cartId, final Continuation<? super Cart> continuation) {
    // SELECT * gives no fixed column order, so the indices below are looked up by name;
    // getColumnIndexOrThrow throws if a column the Cart needs is missing from the table.
    final String _sql = "SELECT * FROM cart WHERE cart_unique_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Cart>() {
      @Override
      @Nullable
      public Cart call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCartUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_unique_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIdDish = CursorUtil.getColumnIndexOrThrow(_cursor, "idDish");
          final int _cursorIndexOfSelectedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCount");
          final int _cursorIndexOfRestaurantTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantTitle");
          final int _cursorIndexOfRestaurantSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantSlug");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationId");
          final int _cursorIndexOfModificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTitle");
          final int _cursorIndexOfDishImage = CursorUtil.getColumnIndexOrThrow(_cursor, "dishImage");
          final int _cursorIndexOfModificationPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationPrice");
          final int _cursorIndexOfAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "alcohol");
          final int _cursorIndexOfUpsellCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "upsell_campaign_name");
          final int _cursorIndexOfUpsellCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsell_campaign_id");
          final Cart _result;
          // Only the first row is read; any further rows matching the same id would be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpCart_unique_id;
            _tmpCart_unique_id = _cursor.getInt(_cursorIndexOfCartUniqueId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpIdDish;
            if (_cursor.isNull(_cursorIndexOfIdDish)) {
              _tmpIdDish = null;
            } else {
              _tmpIdDish = _cursor.getString(_cursorIndexOfIdDish);
            }
            final int _tmpSelectedCount;
            _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
            final String _tmpRestaurantTitle;
            if (_cursor.isNull(_cursorIndexOfRestaurantTitle)) {
              _tmpRestaurantTitle = null;
            } else {
              _tmpRestaurantTitle = _cursor.getString(_cursorIndexOfRestaurantTitle);
            }
            final String _tmpRestaurantSlug;
            if (_cursor.isNull(_cursorIndexOfRestaurantSlug)) {
              _tmpRestaurantSlug = null;
            } else {
              _tmpRestaurantSlug = _cursor.getString(_cursorIndexOfRestaurantSlug);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpModificationId;
            _tmpModificationId = _cursor.getInt(_cursorIndexOfModificationId);
            final String _tmpModificationTitle;
            if (_cursor.isNull(_cursorIndexOfModificationTitle)) {
              _tmpModificationTitle = null;
            } else {
              _tmpModificationTitle = _cursor.getString(_cursorIndexOfModificationTitle);
            }
            final String _tmpDishImage;
            if (_cursor.isNull(_cursorIndexOfDishImage)) {
              _tmpDishImage = null;
            } else {
              _tmpDishImage = _cursor.getString(_cursorIndexOfDishImage);
            }
            final int _tmpModificationPrice;
            _tmpModificationPrice = _cursor.getInt(_cursorIndexOfModificationPrice);
            final int _tmpAlcohol;
            _tmpAlcohol = _cursor.getInt(_cursorIndexOfAlcohol);
            final String _tmpUpsellCampaignName;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignName)) {
              _tmpUpsellCampaignName = null;
            } else {
              _tmpUpsellCampaignName = _cursor.getString(_cursorIndexOfUpsellCampaignName);
            }
            final Integer _tmpUpsellCampaignId;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignId)) {
              _tmpUpsellCampaignId = null;
            } else {
              _tmpUpsellCampaignId = _cursor.getInt(_cursorIndexOfUpsellCampaignId);
            }
            _result = new Cart(_tmpCart_unique_id,_tmpTitle,_tmpIdDish,_tmpSelectedCount,_tmpRestaurantTitle,_tmpRestaurantSlug,_tmpPrice,_tmpDiscountPrice,_tmpUpdateTime,_tmpDescription,_tmpModificationId,_tmpModificationTitle,_tmpDishImage,_tmpModificationPrice,_tmpAlcohol,_tmpUpsellCampaignName,_tmpUpsellCampaignId);
          } else {
            // No matching row leaves the result null, which is what the suspend caller receives.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Single-shot Rx version of getCartWithAdditionalsFlow with the same two-pass logic under one
  // transaction; RxRoom.createSingle calls the Callable when subscribed. The same Single can be
  // subscribed more than once, so the query is released only in finalize, and an empty cart table
  // yields an empty list rather than an error.
  @Override
  public Single<List<CartWithAdditionals>> getCartWithAdditionals() {
    final String _sql = "SELECT `cart`.`cart_unique_id` AS `cart_unique_id`, `cart`.`title` AS `title`, `cart`.`idDish` AS `idDish`, `cart`.`selectedCount` AS `selectedCount`, `cart`.`restaurantTitle` AS `restaurantTitle`, `cart`.`restaurantSlug` AS `restaurantSlug`, `cart`.`price` AS `price`, `cart`.`discountPrice` AS `discountPrice`, `cart`.`updateTime` AS `updateTime`, `cart`.`description` AS `description`, `cart`.`modificationId` AS `modificationId`, `cart`.`modificationTitle` AS `modificationTitle`, `cart`.`dishImage` AS `dishImage`, `cart`.`modificationPrice` AS `modificationPrice`, `cart`.`alcohol` AS `alcohol`, `cart`.`upsell_campaign_name` AS `upsell_campaign_name`, `cart`.`upsell_campaign_id` AS `upsell_campaign_id` FROM cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CartWithAdditionals>>() {
      @Override
      @NonNull
      public List<CartWithAdditionals> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCartUniqueId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfIdDish = 2;
            final int _cursorIndexOfSelectedCount = 3;
            final int _cursorIndexOfRestaurantTitle = 4;
            final int _cursorIndexOfRestaurantSlug = 5;
            final int _cursorIndexOfPrice = 6;
            final int _cursorIndexOfDiscountPrice = 7;
            final int _cursorIndexOfUpdateTime = 8;
            final int _cursorIndexOfDescription = 9;
            final int _cursorIndexOfModificationId = 10;
            final int _cursorIndexOfModificationTitle = 11;
            final int _cursorIndexOfDishImage = 12;
            final int _cursorIndexOfModificationPrice = 13;
            final int _cursorIndexOfAlcohol = 14;
            final int _cursorIndexOfUpsellCampaignName = 15;
            final int _cursorIndexOfUpsellCampaignId = 16;
            final LongSparseArray<ArrayList<Additional>> _collectionAdditionals = new LongSparseArray<ArrayList<Additional>>();
            // Same first pass as the Flow variant: one empty list per distinct cart id.
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfCartUniqueId);
              if (_collectionAdditionals.get(_key) == null) {
                _collectionAdditionals.put(_key, new ArrayList<Additional>());
              }
            }
            // Rewind so the building pass sees every row again.
            _cursor.moveToPosition(-1);
            // Loads the additionals into the lists before any CartWithAdditionals is assembled.
            __fetchRelationshipadditionalsAskzIxtarioChocofoodappDataDatabaseEntitiesAdditional(_collectionAdditionals);
            final List<CartWithAdditionals> _result = new ArrayList<CartWithAdditionals>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Cart _tmpCart;
              final int _tmpCart_unique_id;
              _tmpCart_unique_id = _cursor.getInt(_cursorIndexOfCartUniqueId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpIdDish;
              if (_cursor.isNull(_cursorIndexOfIdDish)) {
                _tmpIdDish = null;
              } else {
                _tmpIdDish = _cursor.getString(_cursorIndexOfIdDish);
              }
              final int _tmpSelectedCount;
              _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
              final String _tmpRestaurantTitle;
              if (_cursor.isNull(_cursorIndexOfRestaurantTitle)) {
                _tmpRestaurantTitle = null;
              } else {
                _tmpRestaurantTitle = _cursor.getString(_cursorIndexOfRestaurantTitle);
              }
              final String _tmpRestaurantSlug;
              if (_cursor.isNull(_cursorIndexOfRestaurantSlug)) {
                _tmpRestaurantSlug = null;
              } else {
                _tmpRestaurantSlug = _cursor.getString(_cursorIndexOfRestaurantSlug);
              }
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final int _tmpDiscountPrice;
              _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
              final String _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpModificationId;
              _tmpModificationId = _cursor.getInt(_cursorIndexOfModificationId);
              final String _tmpModificationTitle;
              if (_cursor.isNull(_cursorIndexOfModificationTitle)) {
                _tmpModificationTitle = null;
              } else {
                _tmpModificationTitle = _cursor.getString(_cursorIndexOfModificationTitle);
              }
              final String _tmpDishImage;
              if (_cursor.isNull(_cursorIndexOfDishImage)) {
                _tmpDishImage = null;
              } else {
                _tmpDishImage = _cursor.getString(_cursorIndexOfDishImage);
              }
              final int _tmpModificationPrice;
              _tmpModificationPrice = _cursor.getInt(_cursorIndexOfModificationPrice);
              final int _tmpAlcohol;
              _tmpAlcohol = _cursor.getInt(_cursorIndexOfAlcohol);
              final String _tmpUpsellCampaignName;
              if (_cursor.isNull(_cursorIndexOfUpsellCampaignName)) {
                _tmpUpsellCampaignName = null;
              } else {
                _tmpUpsellCampaignName = _cursor.getString(_cursorIndexOfUpsellCampaignName);
              }
              final Integer _tmpUpsellCampaignId;
              if (_cursor.isNull(_cursorIndexOfUpsellCampaignId)) {
                _tmpUpsellCampaignId = null;
              } else {
                _tmpUpsellCampaignId = _cursor.getInt(_cursorIndexOfUpsellCampaignId);
              }
              _tmpCart = new Cart(_tmpCart_unique_id,_tmpTitle,_tmpIdDish,_tmpSelectedCount,_tmpRestaurantTitle,_tmpRestaurantSlug,_tmpPrice,_tmpDiscountPrice,_tmpUpdateTime,_tmpDescription,_tmpModificationId,_tmpModificationTitle,_tmpDishImage,_tmpModificationPrice,_tmpAlcohol,_tmpUpsellCampaignName,_tmpUpsellCampaignId);
              ArrayList<Additional> _tmpAdditionalsCollection = null;
              final long _key_1 = _cursor.getLong(_cursorIndexOfCartUniqueId);
              // Reuses the list filled by the relation loader; the empty-list fallback below only
              // applies to an id that never reached the map.
              _tmpAdditionalsCollection = _collectionAdditionals.get(_key_1);
              if (_tmpAdditionalsCollection == null) {
                _tmpAdditionalsCollection = new ArrayList<Additional>();
              }
              final CartWithAdditionals _item;
              _item = new CartWithAdditionals();
              _item.cart = _tmpCart;
              _item.additionals = _tmpAdditionalsCollection;
              _result.add(_item);
            }
            // Successful completion only after every row is mapped; the result list is then
            // returned to the Single's subscriber.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rx lookup by id. The query is bound once when the Single is built, so every subscription looks
  // up the same cartId.
  @Override
  public Single<Cart> getCartElementWithId(final int cartId) {
    final String _sql = "SELECT * FROM cart WHERE cart_unique_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartId);
    return RxRoom.createSingle(new Callable<Cart>() {
      @Override
      @Nullable
      public Cart call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCartUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_unique_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIdDish = CursorUtil.getColumnIndexOrThrow(_cursor, "idDish");
          final int _cursorIndexOfSelectedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCount");
          final int _cursorIndexOfRestaurantTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantTitle");
          final int _cursorIndexOfRestaurantSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantSlug");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationId");
          final int _cursorIndexOfModificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTitle");
          final int _cursorIndexOfDishImage = CursorUtil.getColumnIndexOrThrow(_cursor, "dishImage");
          final int _cursorIndexOfModificationPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationPrice");
          final int _cursorIndexOfAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "alcohol");
          final int _cursorIndexOfUpsellCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "upsell_campaign_name");
          final int _cursorIndexOfUpsellCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsell_campaign_id");
          final Cart _result;
          if (_cursor.moveToFirst()) {
            final int _tmpCart_unique_id;
            _tmpCart_unique_id = _cursor.getInt(_cursorIndexOfCartUniqueId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpIdDish;
            if (_cursor.isNull(_cursorIndexOfIdDish)) {
              _tmpIdDish = null;
            } else {
              _tmpIdDish = _cursor.getString(_cursorIndexOfIdDish);
            }
            final int _tmpSelectedCount;
            _tmpSelectedCount = _cursor.getInt(_cursorIndexOfSelectedCount);
            final String _tmpRestaurantTitle;
            if (_cursor.isNull(_cursorIndexOfRestaurantTitle)) {
              _tmpRestaurantTitle = null;
            } else {
              _tmpRestaurantTitle = _cursor.getString(_cursorIndexOfRestaurantTitle);
            }
            final String _tmpRestaurantSlug;
            if (_cursor.isNull(_cursorIndexOfRestaurantSlug)) {
              _tmpRestaurantSlug = null;
            } else {
              _tmpRestaurantSlug = _cursor.getString(_cursorIndexOfRestaurantSlug);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpModificationId;
            _tmpModificationId = _cursor.getInt(_cursorIndexOfModificationId);
            final String _tmpModificationTitle;
            if (_cursor.isNull(_cursorIndexOfModificationTitle)) {
              _tmpModificationTitle = null;
            } else {
              _tmpModificationTitle = _cursor.getString(_cursorIndexOfModificationTitle);
            }
            final String _tmpDishImage;
            if (_cursor.isNull(_cursorIndexOfDishImage)) {
              _tmpDishImage = null;
            } else {
              _tmpDishImage = _cursor.getString(_cursorIndexOfDishImage);
            }
            final int _tmpModificationPrice;
            _tmpModificationPrice = _cursor.getInt(_cursorIndexOfModificationPrice);
            final int _tmpAlcohol;
            _tmpAlcohol = _cursor.getInt(_cursorIndexOfAlcohol);
            final String _tmpUpsellCampaignName;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignName)) {
              _tmpUpsellCampaignName = null;
            } else {
              _tmpUpsellCampaignName = _cursor.getString(_cursorIndexOfUpsellCampaignName);
            }
            final Integer _tmpUpsellCampaignId;
            if (_cursor.isNull(_cursorIndexOfUpsellCampaignId)) {
              _tmpUpsellCampaignId = null;
            } else {
              _tmpUpsellCampaignId = _cursor.getInt(_cursorIndexOfUpsellCampaignId);
            }
            _result = new Cart(_tmpCart_unique_id,_tmpTitle,_tmpIdDish,_tmpSelectedCount,_tmpRestaurantTitle,_tmpRestaurantSlug,_tmpPrice,_tmpDiscountPrice,_tmpUpdateTime,_tmpDescription,_tmpModificationId,_tmpModificationTitle,_tmpDishImage,_tmpModificationPrice,_tmpAlcohol,_tmpUpsellCampaignName,_tmpUpsellCampaignId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes EmptyResultSetException delivered
          // as onError; for example cartId 42 with no row ends the Single with that exception
          // carrying the SQL text, and callers must handle that error to treat the cart as absent.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type converters this DAO needs; the empty list means every column here is bound and
  // read with plain SQLite types.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads all additionals whose parentCartId is one of the map's keys and appends each to that
  // key's list. It writes into the lists already stored in the map, so callers read the results
  // from the same map they passed in. An empty map returns at once without querying.
  private void __fetchRelationshipadditionalsAskzIxtarioChocofoodappDataDatabaseEntitiesAdditional(
      @NonNull final LongSparseArray<ArrayList<Additional>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many ? placeholders one statement may carry, so a larger map is split into
    // chunks of RoomDatabase.MAX_BIND_PARAMETER_CNT keys and each chunk goes through this method
    // again; with a limit of 999, 2100 carts give chunks of 999, 999 and 102.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Additional>> _tmpInnerMap = new LongSparseArray<ArrayList<Additional>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as the outer map, so additionals appended
        // during the recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once and a new map started; the counter resets to count the next
        // chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipadditionalsAskzIxtarioChocofoodappDataDatabaseEntitiesAdditional(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Additional>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk; when the size is an exact multiple of the limit the
      // counter is 0 here and nothing more is queried.
      if(_tmpIndex > 0) {
        __fetchRelationshipadditionalsAskzIxtarioChocofoodappDataDatabaseEntitiesAdditional(_tmpInnerMap);
      }
      // The chunked calls did all the work, so the single-query path below must not run for the
      // oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `tableId`,`id`,`additionalTitle`,`additionalPrice`,`additionalCount`,`additionalIsSupplement`,`additionalSupplementParentId`,`additionalSupplementParentTitle`,`parentCartId` FROM `additionals` WHERE `parentCartId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys come out of the LongSparseArray sorted and unique, so each is bound once, in the same
    // order as the placeholders.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; the public readers call this inside theirs so both reads see
    // one state.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The join column is found by name; if it were absent the method returns, the finally still
      // closes the cursor, and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentCartId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining columns are read by fixed position matching the SELECT list built above.
      final int _cursorIndexOfTableId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfAdditionalTitle = 2;
      final int _cursorIndexOfAdditionalPrice = 3;
      final int _cursorIndexOfAdditionalCount = 4;
      final int _cursorIndexOfAdditionalIsSupplement = 5;
      final int _cursorIndexOfAdditionalSupplementParentId = 6;
      final int _cursorIndexOfAdditionalSupplementParentTitle = 7;
      final int _cursorIndexOfParentCartId = 8;
      while (_cursor.moveToNext()) {
        // Each row is routed by its parentCartId; a row whose id has no list in the map is
        // skipped.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<Additional> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Additional _item_1;
          final int _tmpTableId;
          // tableId backs a primitive field and is read without a null check; the other columns
          // may be SQL NULL and become Java nulls.
          _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpAdditionalTitle;
          if (_cursor.isNull(_cursorIndexOfAdditionalTitle)) {
            _tmpAdditionalTitle = null;
          } else {
            _tmpAdditionalTitle = _cursor.getString(_cursorIndexOfAdditionalTitle);
          }
          final String _tmpAdditionalPrice;
          if (_cursor.isNull(_cursorIndexOfAdditionalPrice)) {
            _tmpAdditionalPrice = null;
          } else {
            _tmpAdditionalPrice = _cursor.getString(_cursorIndexOfAdditionalPrice);
          }
          final Integer _tmpAdditionalCount;
          if (_cursor.isNull(_cursorIndexOfAdditionalCount)) {
            _tmpAdditionalCount = null;
          } else {
            _tmpAdditionalCount = _cursor.getInt(_cursorIndexOfAdditionalCount);
          }
          final Integer _tmpAdditionalIsSupplement;
          if (_cursor.isNull(_cursorIndexOfAdditionalIsSupplement)) {
            _tmpAdditionalIsSupplement = null;
          } else {
            _tmpAdditionalIsSupplement = _cursor.getInt(_cursorIndexOfAdditionalIsSupplement);
          }
          final String _tmpAdditionalSupplementParentId;
          if (_cursor.isNull(_cursorIndexOfAdditionalSupplementParentId)) {
            _tmpAdditionalSupplementParentId = null;
          } else {
            _tmpAdditionalSupplementParentId = _cursor.getString(_cursorIndexOfAdditionalSupplementParentId);
          }
          final String _tmpAdditionalSupplementParentTitle;
          if (_cursor.isNull(_cursorIndexOfAdditionalSupplementParentTitle)) {
            _tmpAdditionalSupplementParentTitle = null;
          } else {
            _tmpAdditionalSupplementParentTitle = _cursor.getString(_cursorIndexOfAdditionalSupplementParentTitle);
          }
          // parentCartId is also kept on the Additional itself, read as a nullable Integer like
          // the model field.
          final Integer _tmpParentCartId;
          if (_cursor.isNull(_cursorIndexOfParentCartId)) {
            _tmpParentCartId = null;
          } else {
            _tmpParentCartId = _cursor.getInt(_cursorIndexOfParentCartId);
          }
          _item_1 = new Additional(_tmpTableId,_tmpId,_tmpAdditionalTitle,_tmpAdditionalPrice,_tmpAdditionalCount,_tmpAdditionalIsSupplement,_tmpAdditionalSupplementParentId,_tmpAdditionalSupplementParentTitle,_tmpParentCartId);
          // Rows for one cart are appended in the order the cursor returns them; the SQL has no
          // ORDER BY, so that order is up to SQLite.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in the finally so the cursor is released even when a column read throws midway.
      _cursor.close();
    }
  }
}
