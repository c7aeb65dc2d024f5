/*
 * Reads the raw float stored in a dimension resource, resolving references, with no conversion to
 * pixels.
 */
package view.extensions

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes

fun Resources.getDimensionValue(@DimenRes resId: Int): Float {
    val outValue = TypedValue()
    this.getValue(resId, outValue, true)
    return outValue.float
}
