package com.fenretia.wallet.levels.data.network.mapper

import androidx.annotation.DrawableRes
import app.enums.LoyaltyTier
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import com.fenretia.wallet.levels.data.network.model.BenefitResponse
import com.fenretia.wallet.levels.data.network.model.PerkResponse
import com.fenretia.wallet.levels.domain.repository.util.StringFormatter
import levels2.TranslationKeyResolver

/**
 * Maps [BenefitResponse] objects from the API to [BenefitDescription] domain models
 * by resolving localized strings, icons and perks descriptions.
 */
class BenefitsDescriptionMapper(
    private val translationsMapper: TranslationKeyResolver,
    private val configuration: BenefitsDescriptionConfiguration,
    private val stringFormatter: StringFormatter,
) {

    /**
     * Resolves the drawable resource ID for the given string resource ID.
     *
     * @param stringResId The string resource ID
     * @return The drawable resource ID to display as the benefit icon
     */
    @DrawableRes
    private fun resolveIcon(stringResId: Int): Int {
        return configuration.drawableFor(stringResId)
    }

    /**
     * Build the [LevelDescription] for a given benefit, forwarding [benefitTitle], [vipLevel] and
     * [perks].
     */
    private fun buildBenefitInfo(
        titleResId: Int,
        benefitTitle: String,
        perks: List<PerkResponse>,
        vipLevel: LoyaltyTier,
    ): LevelDescription {
        return configuration.describeBenefit(titleResId, perks, vipLevel, benefitTitle)
    }

    /**
     * Maps a list of [BenefitResponse] objects to [BenefitDescription] domain models.
     * Resolves localized strings via [TranslationKeyResolver] and formats them with the
     * response parameters. Benefits without an icon or title are dropped.
     *
     * @param benefits List of benefit responses from the API
     * @param vipLevel The VIP level used to build the perks description
     * @return List of domain models ready for presentation
     */
    fun mapBenefits(
        benefits: List<BenefitResponse>,
        vipLevel: LoyaltyTier,
    ): List<BenefitDescription> {
        // Every response is fully mapped, including its perks card, before the filter runs. Order
        // is preserved, and only benefits with a mapped icon and a non-empty formatted title
        // survive. The description is not checked.
        return benefits
            .map { response ->
                val titleResId: Int = translationsMapper.getStringResId(response.titleKey) ?: 0
                // A key the resolver does not know becomes 0. For the title this means no
                // configuration entry, so the icon is 0 and the benefit is filtered out.
                val descriptionResId: Int = translationsMapper.getStringResId(response.descriptionKey) ?: 0

                // The title is formatted once and reused as the displayed title and as
                // benefitTitle for the perks card, so both show the same text.
                val resolvedTitle = stringFormatter.getFormattedString(titleResId, response.parameters)

                BenefitDescription(
                    iconResId = resolveIcon(titleResId),
                    title = resolvedTitle,
                    description = stringFormatter.getFormattedString(descriptionResId, response.parameters),
                    infoModel = buildBenefitInfo(titleResId, resolvedTitle, response.perks, vipLevel),
                )
            }
            .filter { it.iconResId != 0 && it.title.isNotEmpty() }
    }

    companion object
}
