/*
 * A loaded page's data plus the state of fetching the page after it.
 */
package gr

data class Paging<A>(val data: A, val next: NextPage)

sealed class NextPage {
    object None : NextPage()
    object Loading : NextPage()
    data class Available(val resume: Resume) : NextPage()
    data class Error(val e: ErrorWithMsg) : NextPage()
}
