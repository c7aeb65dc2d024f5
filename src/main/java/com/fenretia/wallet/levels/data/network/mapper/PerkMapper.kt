/*
 * Maps one perk to its text by resolving the perk's title key to a string resource and handing
 * that id to a PerkTextMapper.
 */
package com.fenretia.wallet.levels.data.network.mapper

import android.content.res.Resources
import com.fenretia.wallet.levels.data.network.model.PerkResponse
import com.fenretia.wallet.levels.domain.repository.util.StringFormatter
import levels2.TranslationKeyResolver
import levels2.VipContactInfoChecker

internal class PerkMapper(
    private val translationsMapper: TranslationKeyResolver,
    private val res: Resources,
    private val starredResolver: VipContactInfoChecker,
    private val levelStatus: PerkListMapper.LevelStatus
) {
    /**
     * A title key with no resource gives an empty string, which PerkListMapper then filters out.
     */
    fun map(perk: PerkResponse): String =
        translationsMapper.getStringResId(perk.titleKey)?.let { stringResId ->
            PerkTextMapper(res, StringFormatter(res), starredResolver, levelStatus, stringResId)
                .toText(perk = perk)
        } ?: ""
}
