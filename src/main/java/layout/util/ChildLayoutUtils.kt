/*
 * Centring offsets; e.g. centerChildX(60, 100, 1, 20) gives 20 + 20 = 40.
 */
package layout.util

object ChildLayoutUtils {

    fun centerChildX(totalChildWidth: Int, width: Int, index: Int, childWidth: Int) = (width - totalChildWidth) / 2 + index * childWidth

    fun centerChildY(height: Int, childHeight: Int) = (height - childHeight) / 2
}
