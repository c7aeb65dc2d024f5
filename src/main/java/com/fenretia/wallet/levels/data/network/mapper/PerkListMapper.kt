/*
 * Turns perk responses into display strings for one level status. Each perk goes through a fresh
 * PerkMapper, and empty results are dropped, so input order is kept but the list can shrink.
 */
package com.fenretia.wallet.levels.data.network.mapper

import android.content.res.Resources
import app.enums.LoyaltyTier
import com.fenretia.wallet.levels.data.network.model.PerkResponse
import levels2.TranslationKeyResolver
import levels2.VipContactInfoChecker

class PerkListMapper(
    private val translationsMapper: TranslationKeyResolver,
    private val res: Resources,
    private val starredResolver: VipContactInfoChecker
) {

    data class LevelStatus(val currentLevel: LoyaltyTier?, val requiredLevel: LoyaltyTier)

    fun mapPerks(perks: List<PerkResponse>, levelStatus: LevelStatus): List<String> =
        perks.map {
            PerkMapper(translationsMapper, res, starredResolver, levelStatus).map(it)
        }.filter { it.isNotEmpty() }
}
