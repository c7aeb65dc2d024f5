/*
 * Loads crypto maintenance disclaimers in a coroutine, reduces them to one ExchangeRatePeriod, and
 * tells the attached view to show a formatted disclaimer or hide it. The interactor's result
 * supplies the disclaimers and two display-code values, and the mapper combines them into the
 * period. A Planned period fills a string with start date, end date and currencies, and a Current
 * period fills one with currencies and end date. None hides the disclaimer. Any exception from the
 * interactor or the mapper is caught by runCatching, and that also leads to hideDisclaimer.
 */
package crypto.maintenance

import android.content.res.Resources
import app.auth3.ModelProvider
import app.crypto.interactor.GetCryptoCurrencyMaintenanceDisclaimersInteractor
import app.exchangerate.ExchangeRatePeriod
import app.fxrate.StringIds
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.mapper.CryptoCurrencyMaintenanceDisclaimerMapper

internal class CryptoCurrencyMaintenanceWidgetPresenter(
    private val getMaintenanceDisclaimersInteractor: GetCryptoCurrencyMaintenanceDisclaimersInteractor,
    private val currencyMaintenanceDisclaimerMapper: CryptoCurrencyMaintenanceDisclaimerMapper,
    private val resources: Resources,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoCurrencyMaintenanceView>(presenterFacade), CryptoCurrencyMaintenanceWidgetContract {


    /**
     * The argument order has to match the placeholders of currentMaintenanceDisclaimer: currencies
     * first, then the end date.
     */
    private fun formatTwoPartDisclaimer(period: ExchangeRatePeriod.Current): String =
        resources.getString(
            StringIds.currentMaintenanceDisclaimer,
            period.currencies,
            period.endDate
        )


    /**
     * This order differs from the Current case (start date, end date, then currencies) and has to
     * match plannedMaintenanceDisclaimer's placeholders.
     */
    private fun formatThreePartDisclaimer(period: ExchangeRatePeriod.Planned): String =
        resources.getString(
            StringIds.plannedMaintenanceDisclaimer,
            period.startDate,
            period.endDate,
            period.currencies
        )


    override fun init() {
        launchCoroutine {
            val cryptoCurrencyMaintenancePeriod = kotlin.runCatching {

                // The interactor is invoked as a function. Inside run, disclaimers and both
                // display-code fields are read from its result.
                getMaintenanceDisclaimersInteractor()
                    .run {
                        currencyMaintenanceDisclaimerMapper.mapDisclaimers(
                            disclaimers, displayCodesForCurrentMaintenance, displayCodesForFutureMaintenance
                        )
                    }
            }

            cryptoCurrencyMaintenancePeriod
                .onSuccess { period ->
                    when (period) {
                        is ExchangeRatePeriod.Planned -> {
                            withView { view -> view.showDisclaimer(formatThreePartDisclaimer(period)) }
                        }

                        is ExchangeRatePeriod.Current -> {
                            withView { view -> view.showDisclaimer(formatTwoPartDisclaimer(period)) }
                        }

                        ExchangeRatePeriod.None -> {
                            withView { view -> view.hideDisclaimer() }
                        }
                    }
                }.onFailure {
                    // A failed load hides the disclaimer rather than surfacing an error, so no
                    // earlier message stays on screen.
                    withView { view -> view.hideDisclaimer() }
                }
        }
    }
}
