/*
 * Copies domain offers into UI offer models, singly or as a list, with the offer's text becoming
 * the description.
 */
package elsato.ui.mapper

import app.betting.Offer
import app.offers.OfferUiModel

class OfferMapper {

    /**
     * A null offer maps to null.
     */
    fun toOfferUiModel(offer: Offer?): OfferUiModel? = offer?.toUiModel()

    fun toOfferUiModels(offer: List<Offer>): List<OfferUiModel> = offer.map { it.toUiModel() }

    private fun Offer.toUiModel() = OfferUiModel(
        title = title,
        description = text,
        imageUrl = imageUrl,
        link = link,
        buttonText = buttonText,
        navigationType = navigationType,
        bannerImageUrl = bannerImageUrl,
    )
}
