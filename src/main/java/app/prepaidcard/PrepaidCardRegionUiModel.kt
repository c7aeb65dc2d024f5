package app.prepaidcard

/** UI Model for prepaid card region */
data class PrepaidCardRegionUiModel(val regionName: String)
