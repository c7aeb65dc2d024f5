/*
 * Splits a view width into two or three segment widths from their percentages. Small percentages
 * get fixed widths, the others share the leftover width by weight, and a weighted segment that
 * would come out under 24 is fixed at 24 before the leftover is shared again.
 */
package app.segments

import androidx.annotation.Dimension

object SegmentCalculator {

    private fun segmentWidth(weight: Int, weightSum: Int, availableWidth: Float): Float =
        when {
            // A weightSum of 0 means every segment is fixed, and returning 0 here avoids dividing
            // by zero.
            weight == 0 || weightSum == 0 -> 0f
            else -> availableWidth * weight / weightSum
        }

    private data class SegmentSize(@Dimension(unit = Dimension.DP) val width: Int, val weight: Int)

    /**
     * Percentages up to 3, negatives included, get width 9, and 4 to 7 rise by 3 each (12, 15, 18,
     * 21); larger ones get a weight only.
     */
    private fun segmentForPercentage(percentage: Int): SegmentSize {
        return when {
            percentage <= 3 -> SegmentSize(9, 0)
            percentage in 4 until 8 -> SegmentSize(12 + (percentage - 4) * 3, 0)
            else -> SegmentSize(0, percentage)
        }
    }

    fun calculateSegmentWidths(
        percentageLeft: Int, percentageMiddle: Int?, percentageRight: Int, viewWidth: Float
    ): List<Float> {
        val percentages = when (percentageMiddle) {
            null -> listOf(percentageLeft, percentageRight)
            else -> listOf(percentageLeft, percentageMiddle, percentageRight)
        }

        val segmentSizes = percentages.map { segmentForPercentage(it) }
        val lastFixedUsage = segmentSizes.map { it.width }.sum()
        val lastRemaining = viewWidth - lastFixedUsage
        val lastPosWeightSum = segmentSizes.map { it.weight }.sum()
        val preModifiedSegments = segmentSizes.map {
            // Example: percentages 5, 10, 85 on width 200 give 15 fixed and 185 shared over weight
            // 95, so 10 would get 19.47 and is fixed at 24, leaving 161 for 85.
            if (it.width == 0 && segmentWidth(it.weight, lastPosWeightSum, lastRemaining) < 24f) {
                SegmentSize(24, 0)
            } else {
                it
            }
        }
        val fixedUsage = preModifiedSegments.map { it.width }.sum()
        val remaining = viewWidth - fixedUsage
        val posWeightSum = preModifiedSegments.map { it.weight }.sum()
        val segmentWidths = preModifiedSegments.map { (size, weight) ->
            when (weight) {
                0 -> size.toFloat()
                else -> segmentWidth(weight, posWeightSum, remaining)
            }
        }
        // Without a middle segment, 0f is inserted so callers always receive three widths.
        return when (percentageMiddle) {
            null -> listOf(segmentWidths[0], 0f, segmentWidths[1])
            else -> segmentWidths
        }
    }
}
