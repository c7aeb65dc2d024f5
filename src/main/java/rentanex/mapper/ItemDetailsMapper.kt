/*
 * Builds the full details model for one promo item. Plain strings default to empty and state is
 * parsed as an enum. The disclaimer, knectInfo, analytics and action sections are delegated to
 * injected mappers, each receiving null when the response or its section is missing. A null
 * response therefore still yields a complete model rather than null.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetails
import app.sytavan.PromoItemStatus
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemDetailsResponse

class ItemDetailsMapper(
    private val detailsDisclaimerMapper: ItemDetailsDisclaimerMapper,
    private val knectInfoMapper: KnectInfoMapper,
    private val analyticsMapper: DetailsAnalyticsMapper,
    private val actionMapper: ItemDetailsActionMapper
) {

    fun map(response: RentaNexItemDetailsResponse?): RentaNexDetails {
        return RentaNexDetails(
            id = response?.id ?: "",
            image = response?.image ?: "",
            tagText = response?.tagText ?: "",
            title = response?.title ?: "",
            description = response?.description ?: "",
            remarks = response?.remarks ?: "",
            disclaimer = detailsDisclaimerMapper.map(response?.disclaimer),
            state = response?.state?.uppercase()?.let {
                try {
                    // The state is uppercased before lookup; a null or unmatched state maps to
                    // UNKNOWN.
                    enumValueOf<PromoItemStatus>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PromoItemStatus.UNKNOWN,
            buttonText = response?.buttonText ?: "",
            knectInfo = knectInfoMapper.map(response?.knectInfo),
            analytics = analyticsMapper.map(response?.analytics),
            action = actionMapper.map(response?.action)
        )
    }
}
