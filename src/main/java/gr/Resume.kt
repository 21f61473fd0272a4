/*
 * A BaseMsg that carries the Continuation<Unit> of a suspended coroutine.
 */
package gr

import kotlin.coroutines.Continuation

class Resume(val continuation: Continuation<Unit>) : BaseMsg
