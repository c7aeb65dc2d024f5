package app.units

import kotlin.math.ceil

/**
 * The smallest whole number not below value: 2.5 gives 3, 2.0 gives 2.
 */
fun roundUp(value: Float): Int = ceil(value).toInt()
