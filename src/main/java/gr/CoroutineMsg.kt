/*
 * Context element that tags a coroutine with a BaseMsg, found through the Key companion.
 */
package gr

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class CoroutineMsg(val msg: BaseMsg) : AbstractCoroutineContextElement(CoroutineMsg) {        companion object Key : CoroutineContext.Key<CoroutineMsg>      }
