/*
 * Builds a PrepaidCardConfigurationUiModel of drawable resource ids and flags from a
 * PrepaidCardDesign. map does all the choosing, with private helpers for the background, scheme
 * logo and status overlay. mapDesign forwards to it, and toConfigurationUiModel and
 * withCardDetails take its result and copy in the number, cvv and expiry. Where the design matches
 * no case, the resource id is 0.
 */
package com.fenretia.wallet.prepaid.ui.mapper

import app.card.types.BackgroundType
import app.card.types.CardFormat
import app.card.types.CardStatus
import app.card.types.IconSet
import app.prepaidcard.PrepaidCardConfigurationUiModel
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardDesign
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardDataResponse

/**
 * Turns the server's card design (background, scheme, contactless, status, icon set) into the
 * drawables the card view draws, and adds the revealed card details on request.
 */
class PrepaidCardConfigurableViewMapper {

    fun map(cardDesign: PrepaidCardDesign): PrepaidCardConfigurationUiModel {
        // Only POMELO_ICONS switches the contactless icon and brand logo to their white variants;
        // every other icon set gets the default ones.
        val lightIcons = cardDesign.iconStyle == IconSet.POMELO_ICONS
        return PrepaidCardConfigurationUiModel(
            backgroundImageRes = backgroundRes(cardDesign.background, cardDesign.cardType),
            schemeImageRes = schemeRes(cardDesign.scheme),
            contactlessImageRes = when {
                // A card that is not contactless gets 0 here whatever its icon set.
                !cardDesign.contactless -> 0
                lightIcons -> ComponentResources.drawable.ic_ppc_contactless_white
                else -> ComponentResources.drawable.ic_ppc_contactless
            },
            overlayImageRes = overlayRes(cardDesign.status),
            brandLogo = if (lightIcons) ComponentResources.drawable.ic_ppc_brand_logo_white else ComponentResources.drawable.ic_ppc_brand_logo,
            isChipVisible = cardDesign.cardType == CardFormat.PHYSICAL,
            isLimitedUseVisible = cardDesign.isLimitedUse,
        )
    }

    /**
     * Gives exactly the result of map.
     */
    fun mapDesign(cardDesign: PrepaidCardDesign): PrepaidCardConfigurationUiModel = map(cardDesign)

    /**
     * The card's design plus its masked number and expiry from the card data.
     */
    fun toConfigurationUiModel(dataResponse: PrepaidCardDataResponse): PrepaidCardConfigurationUiModel =
        map(dataResponse.cardDesign).copy(
            cardPan = dataResponse.obfuscatedNumber,
            expiryDate = dataResponse.expiryDate,
        )

    /**
     * Returns a copy with the three values replaced; the passed model is not changed, so callers
     * must use the return value.
     */
    fun withCardDetails(
        configurationUiModel: PrepaidCardConfigurationUiModel,
        pan: String,
        cvv: String,
        expiry: String,
    ): PrepaidCardConfigurationUiModel =
        configurationUiModel.copy(cardPan = pan, cvv = cvv, expiryDate = expiry)

    /**
     * Checks run in order, so a POMELO_PHYSICAL background wins over cardType: POMELO_PHYSICAL
     * with VIRTUAL gives the latam physical background, while any other background with VIRTUAL
     * gives the virtual one.
     */
    private fun backgroundRes(background: BackgroundType, cardType: CardFormat): Int = when {
        background == BackgroundType.POMELO_PHYSICAL_BACKGROUND -> ComponentResources.drawable.ic_prepaid_card_latam_physical_bgr
        background == BackgroundType.POMELO_VIRTUAL_BACKGROUND || cardType == CardFormat.VIRTUAL ->
            ComponentResources.drawable.ic_prepaid_card_virtual_bgr
        else -> ComponentResources.drawable.ic_prepaid_card_physical_bgr
    }

    /**
     * Matching ignores case, so "visa" and "Visa" both give the Visa logo; a null scheme makes
     * Kotlin's nullable equals return false and falls through to 0, as does any other name.
     */
    private fun schemeRes(scheme: String?): Int = when {
        scheme.equals(SCHEME_VISA, ignoreCase = true) -> ComponentResources.drawable.ic_debit_visa_logo
        scheme.equals(SCHEME_MASTERCARD, ignoreCase = true) -> ComponentResources.drawable.ic_add_card_mastercard
        else -> 0
    }

    /**
     * Statuses other than the six listed give 0.
     */
    private fun overlayRes(status: CardStatus): Int = when (status) {
        CardStatus.LOCKED -> ComponentResources.drawable.ic_prepaid_card_overlay_locked
        CardStatus.SUSPENDED -> ComponentResources.drawable.ic_prepaid_card_overlay_blocked
        CardStatus.DAMAGED -> ComponentResources.drawable.ic_prepaid_card_overlay_damaged
        CardStatus.LOST -> ComponentResources.drawable.ic_prepaid_card_lost_overlay_stolen
        CardStatus.PENDING -> ComponentResources.drawable.ic_prepaid_card_overlay_in_progress
        CardStatus.ISSUED -> ComponentResources.drawable.ic_prepaid_card_overlay_sent
        else -> 0
    }

    private companion object {
        const val SCHEME_VISA = "VISA"
        const val SCHEME_MASTERCARD = "MASTERCARD"
    }
}
