package dimension

import kotlin.math.roundToInt

/**
 * Rounds computed pixel sizes to whole pixels (half away from zero, as [Float.roundToInt]).
 */
object DimensionConverter {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
