package util

import android.content.res.Resources
import android.util.TypedValue

/**
 * This many dp in whole pixels, with the system display metrics (truncated).
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Same as [dp]: a dp value given in code, as pixels.
 */
val Int.px: Int
    get() = dp

/**
 * This many dp in whole pixels, with the system display metrics (truncated).
 */
val Float.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

/**
 * This many dp in whole pixels (truncated); the Float form of [dp] for sizes held as Float.
 */
fun Float.toPixels(): Int = dp
