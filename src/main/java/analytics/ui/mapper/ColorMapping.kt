package analytics.ui.mapper

/**
 * Represents a color mapping for an analytics segment.
 *
 * @property color The Android color resource ID to use for this segment.
 * @property analyticsCategoryKey Optional key identifying which [AnalyticsType] this mapping applies to.
 */
data class ColorMapping(
    val color: Int,
    val analyticsCategoryKey: String? = null,
)
