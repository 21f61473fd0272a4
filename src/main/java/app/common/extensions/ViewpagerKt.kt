/*
 * Moves a ViewPager back one page, doing nothing on the first page.
 */
package app.common.extensions

import androidx.viewpager.widget.ViewPager

fun ViewPager.back() {
    if (currentItem > 0) {
        currentItem = currentItem - 1
    }
}
