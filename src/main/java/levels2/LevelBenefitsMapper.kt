/*
 * Converts level description responses into display data: a flat list of benefit description keys,
 * and a map from VIP level type to benefit descriptions, which the injected benefits mapper builds
 * for the user's loyalty tier.
 */
package levels2

import analytics.Logger2
import app.enums.LoyaltyTier
import app.vip.levels.BenefitDescription
import app.vip.levels.VipLevelType
import com.fenretia.wallet.levels.data.network.mapper.BenefitsDescriptionMapper
import com.fenretia.wallet.levels.data.network.model.LevelDescriptionResponse
import java.util.LinkedHashMap

class LevelBenefitsMapper(
    private val benefitsMapper: BenefitsDescriptionMapper,
    private val crashTracker: Logger2,
) {

    private fun parseLevel(level: String): VipLevelType {
        return when (level.uppercase()) {
            "BASE" -> VipLevelType.BASE
            "VIP" -> VipLevelType.VIP
            "TRUE" -> VipLevelType.TRUE
            else -> {
                // Unknown names, such as "gold", are reported but still map to BASE, so mapping
                // continues.
                crashTracker.logError(IllegalStateException("Unknown level $level"))
                VipLevelType.BASE
            }
        }
    }

    fun getBenefitNames(descriptions: List<LevelDescriptionResponse>): List<String> {
        return mutableListOf<String>().apply {
            descriptions.forEach { descriptionResponse ->
                val keys = descriptionResponse.benefits.map {
                    it.descriptionKey
                }
                addAll(keys)
            }
        }
    }

    fun mapLevelBenefits(
        descriptions: List<LevelDescriptionResponse>,
        vipLevel: LoyaltyTier
    ): Map<VipLevelType, List<BenefitDescription>> {
        // LinkedHashMap keeps the response order; when descriptions resolve to the same level,
        // including unknown names falling back to BASE, only the later benefits are kept.
        return LinkedHashMap<VipLevelType, List<BenefitDescription>>().apply {
            descriptions.forEach {
                put(parseLevel(it.name), benefitsMapper.mapBenefits(it.benefits, vipLevel))
            }
        }
    }

}
