/*
 * A BaseMsg that wraps a suspend action, which receives the AppState Atom.
 */
package gr

import app.AppState

class RunOnStateThread(val action: suspend (Atom<AppState>) -> Unit) : BaseMsg
