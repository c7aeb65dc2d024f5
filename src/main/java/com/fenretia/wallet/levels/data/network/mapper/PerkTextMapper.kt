/*
 * Builds a perk's text from a resolved string resource, choosing between the contact-info template
 * path and ordinary parameter formatting.
 */
package com.fenretia.wallet.levels.data.network.mapper

import android.content.res.Resources
import app.res2.ResourceIds
import com.fenretia.wallet.levels.data.network.model.PerkResponse
import com.fenretia.wallet.levels.domain.repository.util.StringFormatter
import levels2.VipContactInfoChecker

internal class PerkTextMapper(
    private val res: Resources,
    private val stringFormatter: StringFormatter,
    private val starredResolver: VipContactInfoChecker,
    private val levelStatus: PerkListMapper.LevelStatus,
    private val stringResId: Int
) {
    /**
     * The resource always gets exactly one format argument: the contact string when the checker
     * reports contact info for the current and required levels, otherwise an empty string.
     */
    private fun buildStarredText(): String {
        val hasContactInfo =
            starredResolver.isContactInfoAvailable(levelStatus.currentLevel, levelStatus.requiredLevel)
        return if (hasContactInfo) {
            val formattedPhoneNumber = res.getString(ResourceIds.starredContactInfo)
            res.getString(stringResId, formattedPhoneNumber)
        } else {
            res.getString(stringResId, "")
        }
    }

    fun toText(perk: PerkResponse): String {
        // When the checker allows this resource, the perk's own parameters are ignored.
        return if (starredResolver.isStringResAllowed(stringResId)) {
            buildStarredText()
        } else {
            stringFormatter.getFormattedString(stringResId, perk.parameters)
        }
    }
}
