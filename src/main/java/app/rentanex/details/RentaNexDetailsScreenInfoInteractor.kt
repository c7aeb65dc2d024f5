package app.rentanex.details

import android.content.res.Resources
import app.cardorder.mapper.CardDetailsMapper
import app.rentanex.RentaNexDetailsAppUpdateConfig
import com.solvibex.skrillpayments.R
import rentanex.mapper2.DateStateFactory
import rentanex.repository.RentaNexRepository
import screen.state.ScreenState
import java.util.Calendar

/**
 * Builds the promo calendar details screen: the day's item loaded from the server and mapped for display, or the
 * static screen that asks for an app update.
 */
class RentaNexDetailsScreenInfoInteractor(
    private val rentaNexRepository: RentaNexRepository,
    private val parametersFactory: DateStateFactory,
    private val detailsMapper: CardDetailsMapper,
    private val resources: Resources
) {

    /**
     * The item is requested with today's date in the device's time zone and locale; failures propagate to the caller.
     */
    internal suspend fun loadScreenInfo(promoItemId: String): ScreenState {
        val details = rentaNexRepository.getPromotionCalendarDetails(
            promoItemId, parametersFactory.buildDateState(Calendar.getInstance())
        )
        return ScreenState.DetailsLoaded(detailsMapper.map(details))
    }

    internal fun buildStaticScreenInfo(): ScreenState = ScreenState.AppUpdateNeeded(
        RentaNexDetailsAppUpdateConfig(
            icon = R.drawable.ic_promo_calendar_day_background,
            background = R.drawable.ic_promo_calendar_day_expired_background,
            title = resources.getString(R.string.promo_calendar_details_update_title),
            description = resources.getString(R.string.promo_calendar_details_update_description),
            buttonText = resources.getString(R.string.promo_calendar_details_update_button),
            isKnect = false
        )
    )
}
