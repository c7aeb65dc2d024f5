/*
 * Aggregates the image, disclaimer, button, tag and knect info models from this package with text,
 * analytics and an isKnect flag.
 */
package app.rentanex

import app.sytavan.RentaNexDetailsAnalytics

/**
 * Internal, so only this module can use it; generated equality and copy cover all ten properties.
 */
internal data class RentaNexDetailsUiModel(
    val images: RentaNexDetailsImages,
    val title: String,
    val description: String,
    val remarks: String,
    val disclaimer: RentaNexDetailsDisclaimerUiModel,
    val buttonConfig: RentaNexDetailsButtonConfig,
    val tagConfig: RentaNexTagConfig,
    val knectInfo: RentaNexDetailsKnectInfoUiModel,
    val analytics: RentaNexDetailsAnalytics,
    val isKnect: Boolean
)
