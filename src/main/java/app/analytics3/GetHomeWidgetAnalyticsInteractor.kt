/*
 * Turns the observed wallet account into a home widget state. Each emission triggers a monthly
 * cashflow report fetch in that account's currency. The report is mapped to the widget model
 * through AnalyticsBalanceMapper, and any failure is turned into a Maintenance or Error state
 * rather than propagated.
 */
package app.analytics3

import analytics.summary.AnalyticsBalanceMapper
import app.analytics2.AnalyticsRepository
import app.cashflow.AnalyticsPeriod
import app.cashflow.AnalyticsReport
import app.cashflow.CashflowType
import app.cashflow.HomeWidgetAnalytics
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.networking.model.DataException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.WalletAccountRepository

class GetHomeWidgetAnalyticsInteractor(
    private val analyticsRepository: AnalyticsRepository,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val homeWidgetAnalyticsMapper: AnalyticsBalanceMapper
) {

    fun observeState(): Flow<HomeWidgetState> {
        return currentWalletAccountRepository.observeWalletAccounts().map {
            // Errors are caught per emission, so a failed fetch emits a state instead of ending
            // the flow.
            try {
                HomeWidgetState.Success(getCashflowAnalytics(it.currency).mapToWidgetAnalytics())
            } catch (error: Throwable) {
                // Only a DataException with status 503 means Maintenance. Any other throwable,
                // including other status codes, gives Error.
                if (error is DataException && error.statusCode == SERVICE_UNAVAILABLE) HomeWidgetState.Maintenance
                else HomeWidgetState.Error
            }
        }
    }

    private suspend fun getCashflowAnalytics(currency: Currency): AnalyticsReport {
        return analyticsRepository.get(
            currency,
            CashflowType.CASHFLOW,
            AnalyticsPeriod.MONTH
        )
    }

    /**
     * The currency passed to the mapper is the report's own currency property, read from the
     * extension receiver.
     */
    private fun AnalyticsReport.mapToWidgetAnalytics(): HomeWidgetAnalytics =
        homeWidgetAnalyticsMapper.buildBalance(this, currency)

    /**
     * These are the three outcomes the widget can render; Success carries the mapped analytics.
     */
    sealed class HomeWidgetState {
        data class Success(val homeWidgetAnalytics: HomeWidgetAnalytics) : HomeWidgetState()
        data object Error : HomeWidgetState()
        data object Maintenance : HomeWidgetState()
    }

    private companion object {
        const val SERVICE_UNAVAILABLE = 503
    }
}
