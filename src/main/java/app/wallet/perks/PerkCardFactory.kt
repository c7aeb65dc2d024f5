/*
 * Builds the `LevelDescription` values behind the perk cards. Each value has a screen title, an
 * illustration, a subtitle and a perk list, plus either a button that navigates to a target or
 * contact and help-page links. Strings are read from the injected `Resources` on every call.
 * Contact-row visibility is decided by the resolver from the caller's tier. The factory keeps no
 * state beyond its two constructor arguments, so its builders can be called in any order and any
 * number of times.
 */
package app.wallet.perks

import android.content.res.Resources
import android.view.View
import app.enums.LoyaltyTier
import app.res2.ResourceIds
import app.vip.levels.LevelDescription
import app.vip.levels.NavigationTarget
import com.fenretia.wallet.gui.components.ComponentResources
import levels2.VipContactInfoAvailabilityResolver

/**
 * Each public method returns a fresh `LevelDescription`. Any field a builder does not name falls
 * back to `LevelDescription`'s own default for that parameter.
 */
class PerkCardFactory(
    private val resources: Resources,
    private val contactResolver: VipContactInfoAvailabilityResolver
) {

    /**
     * Shows the contact row only when the resolver reports that `vipLevel` meets
     * `requiredVipLevel`. A null `vipLevel` is passed straight to the resolver. It returns `GONE`
     * rather than `INVISIBLE`, so a hidden row takes no layout space.
     */
    private fun requiredLevelVisibility(vipLevel: LoyaltyTier?, requiredVipLevel: LoyaltyTier): Int =
        if (contactResolver.meetsLevel(vipLevel, requiredVipLevel)) View.VISIBLE else View.GONE

    /**
     * Unlike `requiredLevelVisibility`, this checks only that the user has some VIP level, not a
     * particular tier. Only `diamondLevelCard` uses it.
     */
    private fun vipVisibility(vipLevel: LoyaltyTier?): Int =
        if (contactResolver.hasVipLevel(vipLevel)) View.VISIBLE else View.GONE

    /**
     * Default value for `contactLink` when a caller omits it. The same text then serves as both
     * the stored link and the argument formatted into the contact message.
     */
    private fun Resources.contactLabel(): String = getString(ResourceIds.contactLink)

    /**
     * Passes `link` as the format argument of the message resource, so the message and
     * `contactLink` always carry the same text.
     */
    private fun Resources.contactLinkText(link: String): String = getString(ResourceIds.contactLinkMessage, link)

    /**
     * Default value for `helpPageLink`, used the same way as `contactLabel`.
     */
    private fun Resources.helpLabel(): String = getString(ResourceIds.helpPageLink)

    private fun Resources.helpLinkText(link: String): String = getString(ResourceIds.helpPageLinkMessage, link)

    /**
     * The only builder that reads no resources. It returns blank texts, image id 0 and no perks,
     * and sets no button or link fields.
     */
    fun emptyCard(): LevelDescription = LevelDescription(
        screenTitle = "",
        image = 0,
        title = "",
        perks = emptyList()
    )

    /**
     * Five feature cards share this shape: a button that is always visible and navigates to a
     * fixed `NavigationTarget`. The perk list is stored as the same reference the caller passed.
     */
    fun prepaidCard(perks: List<String>): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.prepaidCardTitle),
        image = ComponentResources.drawable.ic_il_prepaid_card,
        title = resources.getString(ResourceIds.prepaidCardSubtitle),
        buttonTitle = resources.getString(ResourceIds.prepaidCardButton),
        buttonNavigation = NavigationTarget.CARD,
        buttonVisibility = View.VISIBLE,
        perks = perks
    )

    fun sendMoneyCard(perks: List<String>): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.sendMoneyTitle),
        image = ComponentResources.drawable.ic_il_p2p,
        title = resources.getString(ResourceIds.sendMoneySubtitle),
        buttonTitle = resources.getString(ResourceIds.sendMoneyButton),
        buttonNavigation = NavigationTarget.SEND_MONEY,
        buttonVisibility = View.VISIBLE,
        perks = perks
    )

    fun withdrawCard(perks: List<String>): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.withdrawTitle),
        image = ComponentResources.drawable.ic_il_deposit,
        title = resources.getString(ResourceIds.withdrawSubtitle),
        buttonTitle = resources.getString(ResourceIds.withdrawButton),
        buttonNavigation = NavigationTarget.WITHDRAW,
        buttonVisibility = View.VISIBLE,
        perks = perks
    )

    fun loyaltyProgramCard(perks: List<String>): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.loyaltyProgramTitle),
        image = ComponentResources.drawable.ic_il_loyalty_points,
        title = resources.getString(ResourceIds.loyaltyProgramSubtitle),
        buttonTitle = resources.getString(ResourceIds.loyaltyProgramButton),
        buttonNavigation = NavigationTarget.LOYALTY_PROGRAM,
        buttonVisibility = View.VISIBLE,
        perks = perks
    )

    fun dashboardCard(perks: List<String>): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.dashboardTitle),
        image = ComponentResources.drawable.ic_il_checklist,
        title = resources.getString(ResourceIds.dashboardSubtitle),
        buttonTitle = resources.getString(ResourceIds.dashboardButton),
        buttonNavigation = NavigationTarget.DASHBOARD,
        buttonVisibility = View.VISIBLE,
        perks = perks
    )

    /**
     * Default arguments are evaluated per call, so the labels come from the current `Resources`.
     * Because `vipLevel` follows the defaulted parameters, callers that skip the links must name
     * it; for example, `diamondCard(perks, vipLevel = tier)` uses the resource labels for both
     * links. The contact row appears only if `tier` meets `DIAMOND`, while the help row is always
     * visible.
     */
    fun diamondCard(
        perks: List<String>,
        contactLink: String = resources.contactLabel(),
        helpPageLink: String = resources.helpLabel(),
        vipLevel: LoyaltyTier?
    ): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.diamondTitle),
        image = ComponentResources.drawable.ic_il_vip_diamond_sublevel,
        title = resources.getString(ResourceIds.diamondSubtitle),
        contactMessage = resources.contactLinkText(contactLink),
        contactLink = contactLink,
        helpPageMessage = resources.helpLinkText(helpPageLink),
        helpPageLink = helpPageLink,
        contactVisibility = requiredLevelVisibility(vipLevel, LoyaltyTier.DIAMOND),
        helpPageVisibility = View.VISIBLE,
        perks = perks
    )

    /**
     * Same layout as `diamondCard`, but the contact row requires the `EXCLUSIVE` tier.
     */
    fun exclusiveCard(
        perks: List<String>,
        contactLink: String = resources.contactLabel(),
        helpPageLink: String = resources.helpLabel(),
        vipLevel: LoyaltyTier?
    ): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.exclusiveTitle),
        image = ComponentResources.drawable.ic_il_vip_exclusive_sublevel,
        title = resources.getString(ResourceIds.exclusiveSubtitle),
        contactMessage = resources.contactLinkText(contactLink),
        contactLink = contactLink,
        helpPageMessage = resources.helpLinkText(helpPageLink),
        helpPageLink = helpPageLink,
        contactVisibility = requiredLevelVisibility(vipLevel, LoyaltyTier.EXCLUSIVE),
        helpPageVisibility = View.VISIBLE,
        perks = perks
    )

    /**
     * Same layout as `diamondCard`, but the contact row requires the `GOLD` tier.
     */
    fun goldCard(
        perks: List<String>,
        contactLink: String = resources.contactLabel(),
        helpPageLink: String = resources.helpLabel(),
        vipLevel: LoyaltyTier?
    ): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.goldTitle),
        image = ComponentResources.drawable.ic_il_vip_gold_sublevel,
        title = resources.getString(ResourceIds.goldSubtitle),
        contactMessage = resources.contactLinkText(contactLink),
        contactLink = contactLink,
        helpPageMessage = resources.helpLinkText(helpPageLink),
        helpPageLink = helpPageLink,
        contactVisibility = requiredLevelVisibility(vipLevel, LoyaltyTier.GOLD),
        helpPageVisibility = View.VISIBLE,
        perks = perks
    )

    /**
     * Takes no `vipLevel` and sets no contact fields, so the contact message, link and visibility
     * all come from the defaults. Only the help link is configurable, and it is always visible.
     */
    fun silverCard(
        perks: List<String>,
        helpPageLink: String = resources.helpLabel()
    ): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.silverTitle),
        image = ComponentResources.drawable.ic_il_vip_silver_sublevel,
        title = resources.getString(ResourceIds.silverSubtitle),
        helpPageMessage = resources.helpLinkText(helpPageLink),
        helpPageLink = helpPageLink,
        helpPageVisibility = View.VISIBLE,
        perks = perks
    )

    /**
     * Reuses the diamond illustration, but the contact row depends only on the user having any VIP
     * level, through `vipVisibility`, not on reaching `DIAMOND`.
     */
    fun diamondLevelCard(
        perks: List<String>,
        contactLink: String = resources.contactLabel(),
        helpPageLink: String = resources.helpLabel(),
        vipLevel: LoyaltyTier?
    ): LevelDescription = LevelDescription(
        screenTitle = resources.getString(ResourceIds.diamondLevelTitle),
        image = ComponentResources.drawable.ic_il_vip_diamond_sublevel,
        title = resources.getString(ResourceIds.diamondLevelSubtitle),
        contactMessage = resources.contactLinkText(contactLink),
        contactLink = contactLink,
        helpPageMessage = resources.helpLinkText(helpPageLink),
        helpPageLink = helpPageLink,
        contactVisibility = vipVisibility(vipLevel),
        helpPageVisibility = View.VISIBLE,
        perks = perks
    )
}
