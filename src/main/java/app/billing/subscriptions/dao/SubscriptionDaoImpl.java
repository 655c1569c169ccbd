/*
 * Room data access for the subscriptions table, holding SubscriptionStatus rows. Reads come back
 * as a Flow that re-runs the SELECT whenever the table changes; writes use an insert-or-replace
 * adapter and two reusable delete statements. The insert and delete-all methods suspend and run
 * their work inside a transaction on Room's executor; deleteByPrimaryKey is blocking and runs on
 * the caller's thread. replaceAll hands this DAO to CommonUtils.setSubscriptions inside
 * withTransaction, so the calls that function makes share one transaction.
 */
package app.billing.subscriptions.dao;

import android.database.Cursor;

import app.util.CommonUtils;
import app.billing.model.SubscriptionStatus;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionDaoImpl implements SubscriptionDao {
    public final RoomDatabase database;
    /**
     * Binds each SubscriptionStatus into the INSERT OR REPLACE statement built in the constructor.
     */
    public final EntityInsertionAdapter<SubscriptionStatus> insertionAdapter;
    /**
     * Public so DeleteAllCallable can acquire and release it; a SharedSQLiteStatement reuses one
     * compiled statement across calls.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByKeyStatement;

    @Override
    public Flow<List<SubscriptionStatus>> getSubscriptions() {
        final String sql = "SELECT * FROM subscriptions";
        // Zero bind arguments: the query has no placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // Room watches the table named here and calls call() again on each change, emitting a
        // fresh list every time.
        return CoroutinesRoom.createFlow(database, false, new String[]{"subscriptions"}, new Callable<List<SubscriptionStatus>>() {
            @Override
            public void finalize() {
                // The query object lives as long as this Callable, because every re-run reuses it,
                // so it is released only when the Callable is collected.
                query.release();
            }

            @Override
            public List<SubscriptionStatus> call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing, so a schema without one of these fourteen columns fails here before
                    // any row is read.
                    int primaryKeyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
                    int subscriptionStatusJsonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionStatusJson");
                    int isLocalPurchaseIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isLocalPurchase");
                    int emailIdx = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int skuIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int purchaseTokenIdx = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
                    int isEntitlementActiveIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isEntitlementActive");
                    int willRenewIdx = CursorUtil.getColumnIndexOrThrow(cursor, "willRenew");
                    int activeUntilMillisecIdx = CursorUtil.getColumnIndexOrThrow(cursor, "activeUntilMillisec");
                    int isFreeTrialIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isFreeTrial");
                    int isGracePeriodIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isGracePeriod");
                    int isAccountHoldIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isAccountHold");
                    int isPausedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isPaused");
                    int autoResumeTimeMillisIdx = CursorUtil.getColumnIndexOrThrow(cursor, "autoResumeTimeMillis");

                    // Sized from the row count so the list doesn't need to grow; an empty table
                    // yields an empty list, not null.
                    List<SubscriptionStatus> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int _tmpPrimaryKey = cursor.getInt(primaryKeyIdx);
                        // Nullable text columns are checked with isNull so SQL NULL stays null
                        // instead of being read as a string.
                        final String _tmpSubscriptionStatusJson = cursor.isNull(subscriptionStatusJsonIdx) ? null : cursor.getString(subscriptionStatusJsonIdx);
                        // Booleans are stored as integers; any non-zero value reads as true, so a
                        // stored 2 still maps to true.
                        final boolean _tmpIsLocalPurchase = cursor.getInt(isLocalPurchaseIdx) != 0;
                        final String _tmpEmail = cursor.isNull(emailIdx) ? null : cursor.getString(emailIdx);
                        final String _tmpSku = cursor.isNull(skuIdx) ? null : cursor.getString(skuIdx);
                        final String _tmpPurchaseToken = cursor.isNull(purchaseTokenIdx) ? null : cursor.getString(purchaseTokenIdx);
                        final boolean _tmpIsEntitlementActive = cursor.getInt(isEntitlementActiveIdx) != 0;
                        final boolean _tmpWillRenew = cursor.getInt(willRenewIdx) != 0;
                        final long _tmpActiveUntilMillisec = cursor.getLong(activeUntilMillisecIdx);
                        final boolean _tmpIsFreeTrial = cursor.getInt(isFreeTrialIdx) != 0;
                        final boolean _tmpIsGracePeriod = cursor.getInt(isGracePeriodIdx) != 0;
                        final boolean _tmpIsAccountHold = cursor.getInt(isAccountHoldIdx) != 0;
                        final boolean _tmpIsPaused = cursor.getInt(isPausedIdx) != 0;
                        final long _tmpAutoResumeTimeMillis = cursor.getLong(autoResumeTimeMillisIdx);

                        result.add(new SubscriptionStatus(
                                _tmpPrimaryKey,
                                _tmpSubscriptionStatusJson,
                                _tmpIsLocalPurchase,
                                _tmpEmail,
                                _tmpSku,
                                _tmpPurchaseToken,
                                _tmpIsEntitlementActive,
                                _tmpWillRenew,
                                _tmpActiveUntilMillisec,
                                _tmpIsFreeTrial,
                                _tmpIsGracePeriod,
                                _tmpIsAccountHold,
                                _tmpIsPaused,
                                _tmpAutoResumeTimeMillis
                        ));
                    }
                    return result;
                } finally {
                    // The cursor is closed even if a row fails to map, while the reusable query
                    // stays open for the next emission.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteByPrimaryKey(int primaryKey) {
        // Room check for blocking calls: it guards against running this while a suspending
        // transaction is open on another thread, where the delete would fall outside that
        // transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = deleteByKeyStatement.acquire();
        // Placeholders are 1-based, so index 1 is the single ? in the WHERE clause.
        statement.bindLong(1, primaryKey);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, so the statement goes back even when the delete
            // throws.
            deleteByKeyStatement.release(statement);
        }
    }

    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SubscriptionStatus>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a primaryKey of 0 into NULL so SQLite assigns the key; for
                // example, a new status built with key 0 adds a row, while one with key 5 replaces
                // row 5.
                return "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`subscriptionStatusJson`,`isLocalPurchase`,`email`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`,`isPaused`,`autoResumeTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubscriptionStatus subscription) {
                // Bind indices follow the column order in the INSERT above, 1 through 14; a
                // mismatch here would store values in the wrong columns without any error.
                statement.bindLong(1, subscription.primaryKey);
                if (subscription.subscriptionStatusJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, subscription.subscriptionStatusJson);
                }
                // Booleans are written as 1 or 0, matching the non-zero test used when reading.
                statement.bindLong(3, subscription.isLocalPurchase ? 1 : 0);
                if (subscription.email == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, subscription.email);
                }
                if (subscription.sku == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, subscription.sku);
                }
                if (subscription.purchaseToken == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, subscription.purchaseToken);
                }
                statement.bindLong(7, subscription.isEntitlementActive ? 1 : 0);
                statement.bindLong(8, subscription.willRenew ? 1 : 0);
                // Millisecond values are stored as given, with no conversion, and read back with
                // getLong.
                statement.bindLong(9, subscription.activeUntilMillisec);
                statement.bindLong(10, subscription.isFreeTrial ? 1 : 0);
                statement.bindLong(11, subscription.isGracePeriod ? 1 : 0);
                statement.bindLong(12, subscription.isAccountHold ? 1 : 0);
                statement.bindLong(13, subscription.isPaused ? 1 : 0);
                statement.bindLong(14, subscription.autoResumeTimeMillis);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM subscriptions";
            }
        };
        this.deleteByKeyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM subscriptions WHERE primaryKey = ?";
            }
        };
    }

    @Override
    public Object insert(final SubscriptionStatus subscription, Continuation<? super Unit> continuation) {
        // The true flag runs the Callable on Room's transaction executor; the Object returned
        // follows the Kotlin suspend convention and is either a suspension marker or the Unit
        // result.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the write back.
                    insertionAdapter.insert(subscription);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<SubscriptionStatus> subscriptions, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // All rows share one transaction, so one failing row rolls back the whole
                    // list; an empty list commits nothing.
                    insertionAdapter.insert(subscriptions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Same executor path as insert; the delete logic lives in DeleteAllCallable, which reads
        // this DAO's database and deleteAllStatement.
        return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this), continuation);
    }

    // Runs the replacement inside a single database transaction.
    @Override
    public Object replaceAll(final List<SubscriptionStatus> subscriptions, Continuation<? super Unit> continuation) {
        // The Function1 stands for the suspend block: its single argument is the continuation,
        // which is cast and passed on with this DAO and the list to CommonUtils.setSubscriptions.
        return RoomDatabaseKt.withTransaction(database, new Function1() {
            @Override
            public Object invoke(Object value) {
                return CommonUtils.setSubscriptions(SubscriptionDaoImpl.this, subscriptions, (Continuation<? super Unit>) value);
            }
        }, continuation);
    }
}
