/*
 * Deletes every row of the subscriptions table in one transaction, using the DAO's shared
 * delete-all statement and database; SubscriptionDaoImpl.deleteAll runs it through Room's
 * coroutine executor.
 */
package app.billing.subscriptions.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAllCallable implements Callable<Unit> {
    public final SubscriptionDaoImpl dao;

    public DeleteAllCallable(SubscriptionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws, so
            // later deletes can acquire it again.
            dao.deleteAllStatement.release(statement);
        }
    }
}
