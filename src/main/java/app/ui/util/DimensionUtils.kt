package app.ui.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to pixel conversions with the system display metrics (or the given resources), for views and
 * item decorations that are sized in code. The Int results truncate, e.g. 10dp at density 2.75
 * gives 27px.
 */
object DimensionUtils {

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    fun dpToPx(dp: Float): Int = dpToPx(dp, Resources.getSystem())

    fun dpToPx(dp: Float, resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /** Same as dpToPx(Float); the name some views use for a numeric dp value. */
    fun numberDpToPx(dp: Float): Int = dpToPx(dp)

    /** Same as dpToPx(Float), for margins given in dp. */
    fun dp(value: Float): Int = dpToPx(value)

    /** The pixel size of dp without truncation, for decorations that take a Float offset. */
    fun toPixels(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    /** Same as dpToPx(Float), for spacing decorations that set whole-pixel offsets. */
    fun toPixels(dp: Float): Int = dpToPx(dp)
}
