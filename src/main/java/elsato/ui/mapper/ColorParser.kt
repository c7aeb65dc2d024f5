/*
 * Turns a hex colour string into an opaque colour int, or returns the default for null or invalid
 * input.
 */
package elsato.ui.mapper

import analytics.Logger2
import androidx.annotation.ColorInt

class ColorParser(private val crashTracker: Logger2) {

    @ColorInt
    fun parseColor(color: String?, @ColorInt defaultColor: Int): Int {
        return if (color != null) {
            // Prefixing "ff" sets full alpha, e.g. "00ff00" gives 0xff00ff00.
            try {
                "ff$color".toLong(16).toInt()
            } catch (e: NumberFormatException) {
                crashTracker.logError(e)
                defaultColor
            }
        } else {
            defaultColor
        }
    }
}
