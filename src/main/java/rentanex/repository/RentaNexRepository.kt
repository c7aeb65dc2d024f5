/*
 * Wraps the promotion-calendar service so that each call runs the same pipeline: it maps the
 * caller's parameters to a request, sends it through the service, and maps the response to a
 * domain model. Only the calendar load writes to the local state. It replaces the stored analytics
 * and terms link after the response maps successfully, and getCachedCalendar reads those analytics
 * back without a network request. If any step throws, the exception reaches the caller and the
 * state is not written.
 */
package rentanex.repository

import com.fenretia.wallet.rentanex.data.network.mapper.RentaNexResponseMapper
import app.sytavan.RentaNex
import app.sytavan.RentaNexAnalytics
import app.sytavan.RentaNexClaimGiftParameters
import app.sytavan.RentaNexDetails
import app.sytavan.RentaNexDetailsParameters
import app.sytavan.RentaNexParameters
import app.sytavan.PrizeDrawRegistration
import app.sytavan.PrizeDrawRegistrationParameters
import app.sytavan.PromoClaimGift
import sytavan.RentaNexState
import solretia.RentaNexApi
import rentanex.mapper.ItemDetailsMapper
import rentanex.mapper.PrizeDrawRegistrationMapper
import rentanex.mapper.PromoClaimGiftMapper
import mapper.RentaNexParametersMapper
import rentanex.mapper2.PrizeDrawRegistrationMapper as PrizeDrawRegistrationResponseMapper

/**
 * Holds no mutable fields of its own; the only shared state is rentaNexLocalCache.
 */
class RentaNexRepository(
    private val rentaNexService: RentaNexApi,
    private val rentaNexParametersMapper: RentaNexParametersMapper,
    private val rentaNexResponseMapper: RentaNexResponseMapper,
    private val rentaNexDetailsMapper: ItemDetailsMapper,
    private val rentaNexClaimGiftMapper: PromoClaimGiftMapper,
    private val prizeDrawRegistrationParametersMapper: PrizeDrawRegistrationMapper,
    private val prizeDrawRegistrationResponseMapper: PrizeDrawRegistrationResponseMapper,
    private val rentaNexLocalCache: RentaNexState
) {
    suspend fun getPromotionCalendar(
        parameters: RentaNexParameters
    ): RentaNex = parameters
        .let { rentaNexParametersMapper.map(it) }
        .let { rentaNexService.fetchRentaNex(it) }
        .let { rentaNexResponseMapper.map(it) }
        .also {
            // Replace the cached analytics and terms link with the freshly loaded ones
            rentaNexLocalCache.apply {
                // Each value is cleared before the new one is saved, and this block runs only
                // after the response has been fetched and mapped without throwing.
                clearAnalytics()
                saveAnalytics(it.analytics)
                clearTermsLink()
                // If the footer or its URL is null, an empty string is stored instead.
                saveTermsLink(it.learnMoreInfoExtended.footer?.url ?: "")
            }
        }

    suspend fun getPromotionCalendarDetails(
        itemId: String,
        parameters: RentaNexDetailsParameters
    ): RentaNexDetails = itemId
        .let {
            // The item id is passed as a separate argument; only the details parameters go through
            // the shared parameters mapper.
            rentaNexService.fetchRentaNexItem(
                itemId = it,
                request =
                    parameters.let { rentaNexParametersMapper.map(it) }
            )
        }
        .let { rentaNexDetailsMapper.map(it) }

    fun getCachedCalendar(): RentaNexAnalytics? {
        return rentaNexLocalCache.analytics
    }

    suspend fun claimGift(
        parameters: RentaNexClaimGiftParameters
    ): PromoClaimGift = rentaNexParametersMapper.map(parameters)
        .let { rentaNexService.claimGift(it) }
        .let { rentaNexClaimGiftMapper.map(it) }

    /**
     * Uses separate mappers for the request and the response, while the other calls share
     * rentaNexParametersMapper for their requests.
     */
    suspend fun prizeDrawRegistration(
        parameters: PrizeDrawRegistrationParameters
    ): PrizeDrawRegistration {
        return parameters
            .let { prizeDrawRegistrationParametersMapper.map(it) }
            .let { rentaNexService.registerPrizeDraw(it) }
            .let { prizeDrawRegistrationResponseMapper.toPrizeDrawRegistration(it) }
    }
}
