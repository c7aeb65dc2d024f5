/*
 * Assigns chart colors to analytics types from a shared queue: a type whose key has a mapping gets
 * that color, any other type takes the front color, which is removed unless it is the last one
 * left.
 */
package analytics.ui.mapper

import app.cashflow.AnalyticsType

class ColorAllocator(
    private val colorQueue: ArrayDeque<ColorMapping>
) {
    private fun nextColor(): Int =
        if (colorQueue.size == 1) {
            colorQueue.first().color
        } else {
            colorQueue.removeFirst().color
        }

    fun colorFor(type: AnalyticsType): Int =
        colorQueue
            .firstOrNull { it.analyticsCategoryKey == type.key }
            ?.color
            ?: nextColor()
}
