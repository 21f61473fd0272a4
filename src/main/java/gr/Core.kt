/*
 * Consumes the channel on one dedicated thread: Resume messages wake their suspended continuation,
 * and each AppMsg runs onMessage in its own child coroutine.
 */
package gr

import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

inline fun <reified AppMsg : BaseMsg> Channel<BaseMsg>.processMessages(
  crossinline onError: (BaseMsg?, Throwable) -> Unit,
  crossinline onMessage: suspend (AppMsg) -> Unit
) {
  // All coroutines started here share this single thread, so handlers interleave only where they
  // suspend.
  val service = Executors.newSingleThreadExecutor()
  val dispatcher = service.asCoroutineDispatcher()
  val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { ctx, exception ->
    val msg = ctx[CoroutineMsg.Key]?.msg
    // The failing coroutine's CoroutineMsg names the message that failed; it is null when the
    // failure happens outside a message handler.
    onError(msg, exception)
  }
  GlobalScope.launch(dispatcher + handler) {
    consumeEach { msg ->
      when (msg) {
        is Resume -> {
          msg.continuation.resume(Unit)
        }
        is AppMsg -> launch(SupervisorJob() + CoroutineMsg(msg)) {
          // A fresh SupervisorJob parent detaches this handler, so its failure goes to the handler
          // above and consumption keeps going.
          onMessage(msg)
        }
      }
    }
  }
}
