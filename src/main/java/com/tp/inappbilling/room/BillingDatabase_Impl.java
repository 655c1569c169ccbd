/*
 * Room database of saved subscription rows, with one table, subscriptions, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates that table.
 * The delegate's onOpen stores the open database and starts the invalidation tracker before it
 * runs any registered callbacks. clearAllTables deletes every row in a transaction and then
 * checkpoints and vacuums the file. billingDao creates one SubscriptionDaoImpl on first use and
 * returns that same instance afterwards.
 */
package com.tp.inappbilling.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.subscriptions.dao.SubscriptionDao;
import app.billing.subscriptions.dao.SubscriptionDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of the saved subscriptions: one table, subscriptions, schema version 1.
 */
public final class BillingDatabase_Impl extends BillingDatabase {

  /**
   * volatile so that the unlocked read in billingDao sees a reference that another thread set
   * inside the synchronized block.
   */
  public volatile SubscriptionDao subscriptionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version. The identity hash written into
    // room_master_table by createAllTables is the same string passed as the first hash after the
    // delegate, and RoomOpenHelper compares the stored hash with it when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Boolean flags and millisecond times are INTEGER NOT NULL. The text fields may be null.
        // primaryKey is assigned by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY "
            + "AUTOINCREMENT NOT NULL, `subscriptionStatusJson` TEXT, `isLocalPurchase` INTEGER NOT "
            + "NULL, `email` TEXT, `sku` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER "
            + "NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` INTEGER NOT NULL, "
            + "`isFreeTrial` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` "
            + "INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `autoResumeTimeMillis` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
        // The row id 42 together with INSERT OR REPLACE keeps a single hash row, however often the
        // tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
            + "'5ab6c4e1e0d2b5f1b0c6e9a4c3d2f1e0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the subscriptions table is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker is initialised before the callbacks run, so a callback
        // can already use the database and see change tracking.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, type, not-null flag, primary key position, default value and
        // a created-from marker. Only primaryKey has position 1; every other column has 0.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(14);
        _columns.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columns.put("subscriptionStatusJson", new TableInfo.Column("subscriptionStatusJson", "TEXT", false, 0, null, 1));
        _columns.put("isLocalPurchase", new TableInfo.Column("isLocalPurchase", "INTEGER", true, 0, null, 1));
        _columns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columns.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, 1));
        _columns.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, 1));
        _columns.put("isEntitlementActive", new TableInfo.Column("isEntitlementActive", "INTEGER", true, 0, null, 1));
        _columns.put("willRenew", new TableInfo.Column("willRenew", "INTEGER", true, 0, null, 1));
        _columns.put("activeUntilMillisec", new TableInfo.Column("activeUntilMillisec", "INTEGER", true, 0, null, 1));
        _columns.put("isFreeTrial", new TableInfo.Column("isFreeTrial", "INTEGER", true, 0, null, 1));
        _columns.put("isGracePeriod", new TableInfo.Column("isGracePeriod", "INTEGER", true, 0, null, 1));
        _columns.put("isAccountHold", new TableInfo.Column("isAccountHold", "INTEGER", true, 0, null, 1));
        _columns.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, 1));
        _columns.put("autoResumeTimeMillis", new TableInfo.Column("autoResumeTimeMillis", "INTEGER", true, 0, null, 1));
        final TableInfo _info = new TableInfo("subscriptions", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "subscriptions");
        // TableInfo.read returns the table as it exists on disk. Any difference in a column's
        // type, nullability or key position makes this check fail. The message then shows the
        // expected and the found table.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriptions(app.billing.model.SubscriptionStatus).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ab6c4e1e0d2b5f1b0c6e9a4c3d2f1e0", "0e1f2d3c4a9e6c0b1f5b2d0e1e4c6ba5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so the tracker watches only subscriptions.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscriptions");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows blocks on disk I/O, so the call is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `subscriptions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction: a full WAL checkpoint writes the deletes into the main
      // file. VACUUM is skipped while a transaction is still open, because SQLite does not allow
      // it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(SubscriptionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SubscriptionDao billingDao() {
    // The lock is taken only while the field is still null. The second check inside the lock stops
    // two threads from each creating a DAO.
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized (this) {
        if (subscriptionDao == null) {
          subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return subscriptionDao;
      }
    }
  }
}
