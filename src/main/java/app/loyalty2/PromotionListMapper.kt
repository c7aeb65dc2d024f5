/*
 * Maps each promotion response through PromotionMapper, keeping the list's order and size.
 */
package app.loyalty2

import app.points.Promotion
import com.fenretia.wallet.loyalty.data.network.model.PromotionResponse

class PromotionListMapper(private val promotionMapper: PromotionMapper) {

    fun toPromotions(response: List<PromotionResponse>): List<Promotion> {
        return response.map { promotionMapper.toPromotion(it) }
    }
}
