/*
 * Coroutine body that deletes one query from the search history table through the view model's
 * database DAO. The view model and query are captured at construction, and create copies both into
 * a fresh instance for each new completion.
 */
package app.search;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Deletes the query from the search history.
@DebugMetadata(
        c = "com.hd.hdvideo.wallpaper.ui.search.SearchViewModel$removeFromSearchHistory$1",
        f = "SearchViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RemoveSearchHistoryTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SearchViewModel viewModel;
    public final String query;

    public RemoveSearchHistoryTask(SearchViewModel viewModel, String query, Continuation<? super RemoveSearchHistoryTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new task per call keeps each coroutine's state separate; the value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new RemoveSearchHistoryTask(viewModel, query, (Continuation) completion);
    }

    // Both invoke and invokeSuspend delete the query. Neither calls the other, so each entry runs
    // the delete once.
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = continuation;
        SearchViewModel viewModel = this.viewModel;
        String query = this.query;
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        // Runs the delete directly and synchronously on the caller's thread, without going through
        // create or invokeSuspend.
        viewModel.database.searchHistoryDao().delete(query);
        return unit;
    }

    // The delete runs on the dispatcher the task was launched on.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the delete is then skipped.
        ResultKt.throwOnFailure(result);
        viewModel.database.searchHistoryDao().delete(query);
        return Unit.INSTANCE;
    }
}
