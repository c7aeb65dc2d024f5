package taldavik

/**
 * The locations data acquired.
 *
 */
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float
)
