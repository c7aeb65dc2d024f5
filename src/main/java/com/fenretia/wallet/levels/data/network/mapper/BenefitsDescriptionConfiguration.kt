package com.fenretia.wallet.levels.data.network.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.enums.LoyaltyTier
import app.res2.ResourceIds
import app.vip.levels.LevelDescription
import app.wallet.perks.PerkCardFactory
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.levels.data.network.model.PerkResponse

/**
 * Configuration for benefits description mapping.
 * Maps each benefit translation key to its icon, VIP level and perks description factory.
 */
class BenefitsDescriptionConfiguration(
    private val infoMapper: PerkCardFactory,
    private val perksDescriptionMapper: PerkListMapper,
) {

    /**
     * Metadata associated with a benefit entry.
     *
     * @param provideInfoModel Lambda function that generates the appropriate LevelDescription
     *                        based on the mapped perks, the VIP level and the benefit title.
     * @param iconResId The drawable resource ID for the benefit's icon.
     * @param vipLevel The VipLevel that corresponds to this benefit (used for status calculation).
     */
    private class BenefitEntry(
        val provideInfoModel: (
            perks: List<String>,
            vipLevel: LoyaltyTier,
            benefitTitle: String,
        ) -> LevelDescription,
        @DrawableRes val iconResId: Int,
        val vipLevel: LoyaltyTier,
    )

    // -------------------------------------------------------------------------------------------
    // Perk info models
    // -------------------------------------------------------------------------------------------

    /**
     * Provides the model for the [ResourceIds.BENEFIT_CHECKLIST] benefit.
     */
    private fun checklistInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        /**
         * The vipLevel and benefitTitle parameters go unused, but keeping them matches the
         * provideInfoModel signature, so ::checklistInfo fits the entry table. The same applies to
         * the other perk info functions.
         */
        return infoMapper.dashboardCard(perks)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_LOYALTY_POINTS] benefit.
     */
    private fun loyaltyPointsInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        return infoMapper.loyaltyProgramCard(perks)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_PREPAID_CARD] benefit.
     */
    private fun prepaidCardInfo(perks: List<String>, vipLevel: LoyaltyTier, benefitTitle: String): LevelDescription {
        return infoMapper.prepaidCard(perks)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_P2P] benefit.
     */
    private fun p2pInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        return infoMapper.sendMoneyCard(perks)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_DEPOSIT] benefit.
     */
    private fun depositInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        return infoMapper.withdrawCard(perks)
    }

    // -------------------------------------------------------------------------------------------
    // VIP level info models
    // -------------------------------------------------------------------------------------------

    /**
     * Provides the model for the [ResourceIds.BENEFIT_VIP_LEVEL] benefit.
     */
    private fun vipLevelInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        // This entry forwards the viewer's current vipLevel to the card. The perk cards above
        // receive only the perks.
        return infoMapper.diamondLevelCard(perks, vipLevel = vipLevel)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_VIP_SILVER] benefit.
     */
    private fun silverSublevelInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        // Unlike the gold, diamond and exclusive cards, the silver card gets no vipLevel, so it
        // depends only on the perks.
        return infoMapper.silverCard(perks)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_VIP_GOLD] benefit.
     */
    private fun goldSublevelInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        return infoMapper.goldCard(perks, vipLevel = vipLevel)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_VIP_DIAMOND] benefit.
     */
    private fun diamondSublevelInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        return infoMapper.diamondCard(perks, vipLevel = vipLevel)
    }

    /**
     * Provides the model for the [ResourceIds.BENEFIT_VIP_EXCLUSIVE] benefit.
     */
    private fun exclusiveSublevelInfo(
        perks: List<String>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        return infoMapper.exclusiveCard(perks, vipLevel = vipLevel)
    }

    // Lookup table: translation key resource ID → metadata describing how to build the benefit's info entry.
    private val entriesByKey: Map<Int, BenefitEntry> = mapOf(
        ResourceIds.BENEFIT_CHECKLIST to BenefitEntry(::checklistInfo, ComponentResources.drawable.ic_il_checklist, LoyaltyTier.NONE),
        ResourceIds.BENEFIT_LOYALTY_POINTS to BenefitEntry(::loyaltyPointsInfo, ComponentResources.drawable.ic_il_loyalty_points, LoyaltyTier.NONE),
        ResourceIds.BENEFIT_PREPAID_CARD to BenefitEntry(::prepaidCardInfo, ComponentResources.drawable.ic_il_prepaid_card, LoyaltyTier.NONE),
        ResourceIds.BENEFIT_P2P to BenefitEntry(::p2pInfo, ComponentResources.drawable.ic_il_p2p, LoyaltyTier.NONE),
        ResourceIds.BENEFIT_DEPOSIT to BenefitEntry(::depositInfo, ComponentResources.drawable.ic_il_deposit, LoyaltyTier.NONE),
        ResourceIds.BENEFIT_VIP_LEVEL to BenefitEntry(::vipLevelInfo, ComponentResources.drawable.ic_il_vip_diamond_sublevel, LoyaltyTier.SILVER),
        ResourceIds.BENEFIT_VIP_SILVER to BenefitEntry(
            ::silverSublevelInfo,
            ComponentResources.drawable.ic_il_vip_silver_sublevel,
            LoyaltyTier.SILVER,
        ),
        ResourceIds.BENEFIT_VIP_GOLD to BenefitEntry(::goldSublevelInfo, ComponentResources.drawable.ic_il_vip_gold_sublevel, LoyaltyTier.GOLD),
        ResourceIds.BENEFIT_VIP_DIAMOND to BenefitEntry(
            ::diamondSublevelInfo,
            ComponentResources.drawable.ic_il_vip_diamond_sublevel,
            LoyaltyTier.DIAMOND,
        ),
        ResourceIds.BENEFIT_VIP_EXCLUSIVE to BenefitEntry(::exclusiveSublevelInfo, ComponentResources.drawable.ic_il_vip_exclusive_sublevel, LoyaltyTier.EXCLUSIVE),
    )

    /**
     * Get the drawable resource ID for a string resource ID.
     *
     * @param key The string resource ID
     * @return The drawable resource ID, or 0 if not mapped
     */
    @DrawableRes
    fun drawableFor(@StringRes key: Int): Int {
        // Unmapped keys, including the 0 used for unresolved translations, return 0.
        // BenefitsDescriptionMapper drops benefits whose icon is 0, so a benefit only appears if
        // its key is in entriesByKey.
        return entriesByKey[key]?.iconResId ?: 0
    }

    /**
     * Build a [LevelDescription] for the given benefit from [perks], [vipLevel] and [benefitTitle];
     * the perks are mapped with a [PerkListMapper.LevelStatus] for the benefit's VIP level.
     *
     * Falls back to [PerkCardFactory.emptyCard] if no matching entry is found.
     */
    fun describeBenefit(
        @StringRes key: Int,
        perks: List<PerkResponse>,
        vipLevel: LoyaltyTier,
        benefitTitle: String,
    ): LevelDescription {
        // Perks are mapped against the viewer's current level and the entry's required level. For
        // example, BENEFIT_VIP_GOLD for a SILVER viewer gives LevelStatus(current = SILVER,
        // required = GOLD). An unknown key yields emptyCard instead of failing.
        return entriesByKey[key]
            ?.let { entry ->
                entry.provideInfoModel(
                    perksDescriptionMapper.mapPerks(
                        perks,
                        PerkListMapper.LevelStatus(
                            currentLevel = vipLevel,
                            requiredLevel = entry.vipLevel,
                        ),
                    ),
                    vipLevel,
                    benefitTitle,
                )
            }
            ?: infoMapper.emptyCard()
    }

    companion object
}
