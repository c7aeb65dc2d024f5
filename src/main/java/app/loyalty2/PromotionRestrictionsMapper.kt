/*
 * Converts the anyOf and allOf restriction lists item by item through
 * PromotionRestrictionResponseMapper.
 */
package app.loyalty2

import app.points.PromotionRestrictions
import com.fenretia.wallet.loyalty.data.network.mapper.PromotionRestrictionResponseMapper
import com.fenretia.wallet.loyalty.data.network.model.PromotionRestrictionsResponse

class PromotionRestrictionsMapper constructor(
    private val restrictionResponseMapper: PromotionRestrictionResponseMapper
) {

    fun toPromotionRestrictions(response: PromotionRestrictionsResponse?): PromotionRestrictions {
        // Missing lists stay null rather than becoming empty, so a null response gives null for
        // both fields.
        return PromotionRestrictions(
            anyOf = response?.anyOf?.map { restrictionResponseMapper.map(it) },
            allOf = response?.allOf?.map { restrictionResponseMapper.map(it) }
        )
    }
}
