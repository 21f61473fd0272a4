package app.common.extensions

import android.content.Context
import android.graphics.Rect
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.view.WindowInsets.Type.systemBars
import gr.extensions.preferences

/**
 * Bit flags combined with or, e.g. INSET_DIRECTION_LEFT or INSET_DIRECTION_BOTTOM = 0b1001; each
 * side is tested on its own bit.
 */
const val INSET_DIRECTION_LEFT    = 0b0001
const val INSET_DIRECTION_TOP     = 0b0010
const val INSET_DIRECTION_RIGHT   = 0b0100
const val INSET_DIRECTION_BOTTOM  = 0b1000

/**
 * Renaming these keys loses the stored insets, and the first callback then falls back to 0 on
 * every side.
 */
private const val PREFERENCE_LAST_KNOWN_PADDING_LEFT   = "insets_PL"
private const val PREFERENCE_LAST_KNOWN_PADDING_TOP    = "insets_PT"
private const val PREFERENCE_LAST_KNOWN_PADDING_RIGHT  = "insets_PR"
private const val PREFERENCE_LAST_KNOWN_PADDING_BOTTOM = "insets_PB"

/**
 * Using WindowInsets values to calculate this.
 */
val WindowInsets.leftInset: Int    get() = if (SDK_INT > Q) getInsets(systemBars()).left   else systemWindowInsetLeft
/**
 * Using WindowInsets values to calculate this.
 */
val WindowInsets.rightInset: Int   get() = if (SDK_INT > Q) getInsets(systemBars()).right  else systemWindowInsetRight
/**
 * Using WindowInsets values to calculate this.
 */
val WindowInsets.topInset: Int     get() = if (SDK_INT > Q) getInsets(systemBars()).top    else systemWindowInsetTop
/**
 * Using WindowInsets values to calculate this.
 */
val WindowInsets.bottomInset: Int  get() = if (SDK_INT > Q) getInsets(systemBars()).bottom else systemWindowInsetBottom

/**
 * Returns a Rect object with the left, top, right and bottom insets as sides of a rectangle.
 */
private val WindowInsets.rect get() = Rect(leftInset, topInset, rightInset, bottomInset)

/**
 * Helper to return a View paddings as a Rect object.
 */
private val View.paddingRect get() = Rect(
    paddingLeft,
    paddingTop,
    paddingRight,
    paddingBottom
)

/**
 * This function makes the view resize in the given directions to manually fit the inset padding added.
 */
fun View.addPaddingAndResize(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // WRAP_CONTENT and MATCH_PARENT are negative, so only a fixed-size dimension grows, e.g. width
    // 100 with left 10 and right 5 becomes 115; reassigning layoutParams triggers a new layout.
    if (layoutParams.width >= 0 || layoutParams.height >= 0) layoutParams = layoutParams.apply {
        if (layoutParams.width  != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width  != ViewGroup.LayoutParams.MATCH_PARENT) layoutParams.width  += (left + right)
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) layoutParams.height += (top + bottom)
    }
    // Adds to the current padding, so calling this twice adds the amounts twice.
    updatePadding(paddingLeft + left, paddingTop + top, paddingRight + right, paddingBottom + bottom)
}

fun View.addMargin(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // Views whose params are not MarginLayoutParams are left unchanged.
    if (layoutParams is MarginLayoutParams) {
        (layoutParams as MarginLayoutParams).setMargins(
            ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + left,
            ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + top,
            ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0) + right,
            ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) + bottom
        )
        requestLayout()
    }
}

/**
 * Sets padding outright; any side not passed becomes 0.
 */
fun View.updatePadding(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) { setPadding(left, top, right, bottom) }

/**
 * Resizes the view based off the current LayoutParams' width and height.
 * If both have 'MATCH_PARENT' or 'WRAP_CONTENT' values, nothing happens.
 */
fun View.resizeBy(byWidth: Int = 0, byHeight: Int = 0) = resizeTo(layoutParams.width + byWidth, layoutParams.height + byHeight)

/**
 * Resizes the view based off the current LayoutParams' width and height.
 * If both have 'MATCH_PARENT' or 'WRAP_CONTENT' values, nothing happens.
 */
fun View.resizeTo(newWidth: Int, newHeight: Int) {
    // Same rule as addPaddingAndResize: a dimension at WRAP_CONTENT or MATCH_PARENT keeps its
    // value.
    if (layoutParams.width >= 0 || layoutParams.height >= 0) layoutParams = layoutParams.apply {
        if (layoutParams.width  != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width  != ViewGroup.LayoutParams.MATCH_PARENT) layoutParams.width  = newWidth
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) layoutParams.height = newHeight
    }
}
/**
 * Replaces the margins rather than adding; omitted sides become 0.
 */
fun View.updateMargin(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // Lays out again from the parent when attached, otherwise from the view itself.
    if (layoutParams is MarginLayoutParams) ((layoutParams as MarginLayoutParams).setMargins(
        left, top, right, bottom
    )).also { parent?.let { _ -> parent.requestLayout() } ?: run { requestLayout() } }
}

/**
 * Helper that loads the last known insets as a Rect from the application's SharedPreferences.
 */
private val Context.lastKnownInsets : Rect get() {
    // Each side reads 0 until insets have been stored once.
    return Rect(
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_LEFT,   0),
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_TOP,    0),
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_RIGHT,  0),
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_BOTTOM, 0)
    )
}

/**
 * Helper that stores the last known insets as a Rect to the application's SharedPreferences.
 */
private fun Context.setLastKnownInsets(rect: Rect) {
    // apply() writes to disk asynchronously; later reads in this process already see the new
    // values.
    preferences.edit()
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_LEFT,   rect.left)
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_TOP,    rect.top)
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_RIGHT,  rect.right)
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_BOTTOM, rect.bottom)
        .apply()
}

/**
 * Simplified extension to add inset padding to the View's current padding (XML).
 *
 * @param direction The values can be a result of a bitwise OR operation between the given constants:
 *    - INSET_DIRECTION_LEFT
 *    - INSET_DIRECTION_TOP
 *    - INSET_DIRECTION_RIGHT
 *    - INSET_DIRECTION_BOTTOM
 *
 * @param once If true, only the first applied window insets are used; later inset changes are ignored.
 *
 * @param resize If true, this will also resize the view in the axis calculated by the LayoutParam's width and height.
 * - If both have 'MATCH_PARENT' or 'WRAP_CONTENT' values, nothing happens.
 */
fun View.addInsetPadding(
    /**
     * The values can be a result of a bitwise OR operation between the given constants:
     * - INSET_DIRECTION_LEFT
     * - INSET_DIRECTION_TOP
     * - INSET_DIRECTION_RIGHT
     * - INSET_DIRECTION_BOTTOM
     */
    direction: Int,
    /**
     * If true, only the first applied window insets are used; later inset changes are ignored.
     */
    once   : Boolean = false,
    /**
     * If true, this will also resize the view in the axis calculated by the LayoutParam's width and height.
     * - If both have 'MATCH_PARENT' or 'WRAP_CONTENT' values, nothing happens.
     */
    resize : Boolean = true,
) {
    // Padding is captured once here, so each callback rebuilds from it instead of stacking insets.
    // The resize adds only the selected sides' insets to the layout size captured here, e.g. width
    // 200 with left and right selected and insets 10 and 20 gives 230.
    val originalWidth  = layoutParams?.width  ?: 0
    val originalHeight = layoutParams?.height ?: 0
    onInsetsChanged(once, originalValue = paddingRect) { view, originalPadding, insets ->
        if (resize) view.resizeTo(
            newWidth  = originalWidth  + (if (direction and INSET_DIRECTION_LEFT   > 0) insets.left   else 0) + (if (direction and INSET_DIRECTION_RIGHT  > 0) insets.right  else 0),
            newHeight = originalHeight + (if (direction and INSET_DIRECTION_TOP    > 0) insets.top    else 0) + (if (direction and INSET_DIRECTION_BOTTOM > 0) insets.bottom else 0)
        )
        // Infix and binds tighter than >, so each test is (direction and flag) > 0.
        view.updatePadding(
            left   = originalPadding.left   + (if (direction and INSET_DIRECTION_LEFT   > 0) insets.left   else 0),
            top    = originalPadding.top    + (if (direction and INSET_DIRECTION_TOP    > 0) insets.top    else 0),
            right  = originalPadding.right  + (if (direction and INSET_DIRECTION_RIGHT  > 0) insets.right  else 0),
            bottom = originalPadding.bottom + (if (direction and INSET_DIRECTION_BOTTOM > 0) insets.bottom else 0)
        )
    }
}

/**
 * Simplified extension to add inset padding to the View's current margin.
 *
 * @param direction The values can be a result of a bitwise OR operation between the given constants:
 *    - INSET_DIRECTION_LEFT
 *    - INSET_DIRECTION_TOP
 *    - INSET_DIRECTION_RIGHT
 *    - INSET_DIRECTION_BOTTOM
 *
 * @param once If true, only the first applied window insets are used; later inset changes are ignored.
 */
fun View.addInsetMargin(
    /**
     * The values can be a result of a bitwise OR operation between the given constants:
     * - INSET_DIRECTION_LEFT
     * - INSET_DIRECTION_TOP
     * - INSET_DIRECTION_RIGHT
     * - INSET_DIRECTION_BOTTOM
     */
    direction: Int,
    once: Boolean = false
) {
    // Captured before any insets apply; params without margins count as 0.
    val originalMargin = Rect(
        (layoutParams as? MarginLayoutParams)?.leftMargin   ?: 0,
        (layoutParams as? MarginLayoutParams)?.topMargin    ?: 0,
        (layoutParams as? MarginLayoutParams)?.rightMargin  ?: 0,
        (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
    )
    // Recomputed from the captured margins each time, so repeated inset passes do not accumulate.
    onInsetsChanged(once, originalValue = originalMargin) { view, originalMargin, insets ->
        view.updateMargin(
            left   = originalMargin.left   + (if (direction and INSET_DIRECTION_LEFT   > 0) insets.left   else 0),
            top    = originalMargin.top    + (if (direction and INSET_DIRECTION_TOP    > 0) insets.top    else 0),
            right  = originalMargin.right  + (if (direction and INSET_DIRECTION_RIGHT  > 0) insets.right  else 0),
            bottom = originalMargin.bottom + (if (direction and INSET_DIRECTION_BOTTOM > 0) insets.bottom else 0)
        )
    }
}

/**
 * This function listens to insets changes and passes a Rect representing left, top, right and bottom insets to onChange.
 * It is called once right away with the last known insets, then on every applied window insets.
 *
 * @param once If true, only the first applied window insets are used; later inset changes are ignored.
 *
 * @param originalValue The original value of the object, so you can manipulate it and return the change in
 * the lambda receiver.
 *
 * @param onChange The object that you can manipulate to add your View's original margin/padding values and change
 * its LayoutParams however you want.
 */
fun <T> View.onInsetsChanged(once: Boolean = false, originalValue: T, onChange: (view: View, originalValue: T, insets: Rect) -> Unit) {
    // Runs at once with the stored insets so the view starts near its final size before real
    // insets arrive.
    onChange(this, originalValue, context.lastKnownInsets)
    // Asks the system to dispatch insets so the listener below is called.
    requestApplyInsets()
    // Replaces any listener already set on this view; only one of these helpers per view takes
    // effect.
    setOnApplyWindowInsetsListener { v,            insets        ->
        onChange(this, originalValue, insets.rect)
        // With once, later passes go to a listener that returns the insets untouched; this pass
        // still stores them below.
        if (once) setOnApplyWindowInsetsListener   { _,            insets -> insets }
        // Stored so the next view's first callback can use these values.
        v.context.setLastKnownInsets(insets.rect)
        insets
    }
}
