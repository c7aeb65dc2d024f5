/*
 * Describes one named, colored chart segment together with its value.
 */
package app.chart.model

data class SegmentData(
	val name: String,
	val value: SegmentValue,
	val color: Int
)
