/*
 * Loads a list page by page and writes each loading, success or failure state into AppState
 * through the optional ref. The loop asks for one page per pass and moves the offset on by limit
 * only after a success. After a page that has a next one, emitPageResult stores the coroutine's
 * continuation as a Resume and suspends there. The next page is fetched only when that Resume is
 * dispatched.
 */
package gr

import app.AppState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import zoom.Optional
import zoom.modify

suspend fun <A> Atom<AppState>.loadWithPaging(
    ref: Optional<AppState, State<ErrorWithMsg, Paging<A>>>,
    limit: Int = 10,
    initOffset: Int = 0,
    hasNext: (A?, A) -> Boolean,
    append: (A, A) -> A,
    asyncResult: suspend (Int) -> Result<ErrorWithMsg, A>
) {
    // Returns without loading if a first load, refresh or next page is already running, so one ref
    // never has two loops.
    if (!notLoading(ref.get(state()))) return
    var offset = initOffset
    do {
        // With initOffset 0 and limit 10, the requests use offsets 0, 10, 20 and so on, and only
        // the one at 0 counts as a refresh.
        val isRefresh = offset == initOffset
        emitPageLoading(ref, isRefresh)
        val result = asyncResult(offset)
        val isNext = when (result) {
            // A failed first load or refresh ends the loop; its retry starts a new one.
            is Result.Failure -> !isRefresh
            is Result.Success -> {
                val paging = ref.content.get(state())
                // A refresh starts a new list, so there is no previous data to compare against.
                hasNext(if (isRefresh) null else paging?.data, result.value)
            }
        }
        emitPageResult(ref, result, append, isRefresh, isNext)
        // A failed next page keeps the offset, so resuming from NextPage.Error asks for the same
        // page again.
        if (result is Result.Success) offset += limit
    } while (isNext)
}

private fun <A> notLoading(it: State<ErrorWithMsg, Paging<A>>?) =
    !(it is Loading || it is Content && (it.update is Update.Running || it.value.next is NextPage.Loading))

private fun <A> Atom<AppState>.emitPageLoading(
    ref: Optional<AppState, State<ErrorWithMsg, Paging<A>>>,
    isRefresh: Boolean
) {
    // A missing or failed state becomes full Loading. A refresh keeps the old data visible, drops
    // its next page and marks the update as running. A later page only marks its next page as
    // loading.
    when (val prev = ref.get(state())) {
        is Failure, null -> update(ref, Loading)
        is Loading -> Unit
        is Content -> if (isRefresh) {
            update(ref.contentState.modify {
                it.copy(
                    it.value.copy(next = NextPage.None),
                    Update.Running
                )
            })
        } else update(ref.content.modify { it.copy(next = NextPage.Loading) })
    }
}

// Suspends until the Resume message carrying this continuation is dispatched, or returns at once
// when there is no next page or the first load or refresh failed.
private suspend fun <A> Atom<AppState>.emitPageResult(
    ref: Optional<AppState, State<ErrorWithMsg, Paging<A>>>,
    result: Result<ErrorWithMsg, A>,
    append: (A, A) -> A,
    isRefresh: Boolean,
    isNext: Boolean
) = suspendCancellableCoroutine<Unit> {
    // A next page is offered only while the coroutine is still active.
    val next = if (isNext && it.isActive) NextPage.Available(Resume(it)) else NextPage.None
    val prev = ref.get(state())
    // A first load or refresh replaces the whole state. A later page is appended to the content,
    // and is dropped while a refresh is running.
    if (prev is Loading || isRefresh) {
        update(
            ref,
            when (result) {
                is Result.Failure -> failure(result.value)
                is Result.Success -> success(Paging(result.value, next))
            }.toState()
        )
    } else if (prev is Content && prev.update !is Update.Running) {
        update(ref.content.modify { content ->
            when (result) {
                is Result.Failure -> content.copy(next = NextPage.Error(result.value.copy(Resume(it))))
                is Result.Success -> content.copy(data = append(content.data, result.value), next = next)
            }
        })
    }
    // The coroutine resumes at once only when the loop is ending; otherwise it waits in the stored
    // Resume.
    if (!isNext) it.resume(Unit)
}
