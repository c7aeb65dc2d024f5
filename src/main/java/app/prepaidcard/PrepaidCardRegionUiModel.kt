package app.prepaidcard

/** UI Model for prepaid card region */
internal data class PrepaidCardRegionUiModel(val regionName: String)
