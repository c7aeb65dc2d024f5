/*
 * Builds analytics event objects for the deposit flow from raw screen values. Each builder
 * converts the amount and currency strings itself, and uses MAIN as the source where the event has
 * one. The summary page instead resolves its currency through the injected resolver, and
 * instrument details come from list extensions on DepositOption.
 */
package deposit.events

import app.deposit6.DepositUsageEventCurrencyResolver
import com.fenretia.wallet.business.events.model.Currency
import com.fenretia.wallet.business.events.model.DepositDashboardDisplayed
import com.fenretia.wallet.business.events.model.DepositMethodTypeSelected
import com.fenretia.wallet.business.events.model.DepositSectionSelected
import com.fenretia.wallet.business.events.model.DepositSource
import com.fenretia.wallet.business.events.model.DepositSummaryPage
import com.fenretia.wallet.business.events.model.DepositorType
import com.fenretia.wallet.business.events.model.InstrumentTypeEnum
import deposit6.DepositOption
import deposit6.PaymentMethodType
import java.math.BigDecimal

class DepositEventFactory(private val depositUsageEventCurrencyResolver: DepositUsageEventCurrencyResolver) {

    /**
     * Enum valueOf matches only the exact constant name and throws for any other text. The catch
     * turns that into null, so the event is still built without a currency.
     */
    private fun parseCurrency(currencyCode: String): Currency? {
        return try {
            Currency.valueOf(currencyCode)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only add-card, add-bank-account and the three Astropay types map to an instrument type.
     * Every other method type leaves instrumentType null.
     */
    private fun PaymentMethodType.toInstrumentType(): InstrumentTypeEnum? {
        return when (this) {
            PaymentMethodType.ADDCARD -> InstrumentTypeEnum.CARD
            PaymentMethodType.ADDBANKACCOUNT -> InstrumentTypeEnum.BANK_MINUS_ACCOUNT
            PaymentMethodType.ASTROPAY_PIX,
            PaymentMethodType.ASTROPAY_OFFLINE_BANK,
            PaymentMethodType.ASTROPAY_CASH -> InstrumentTypeEnum.ASTROPAY
            else -> null
        }
    }

    fun buildDashboardDisplayed(
        depositOptions: List<String>,
        currencyCode: String,
        amount: String
    ): DepositDashboardDisplayed {
        // An empty amount becomes zero. Any other text goes to the BigDecimal constructor, which
        // throws on non-numeric input, so "12.50" becomes 12.50.
        return DepositDashboardDisplayed(
            source = DepositSource.MAIN,
            depositOptions = depositOptions,
            amount = if (amount.isNotEmpty()) BigDecimal(amount) else BigDecimal.ZERO,
            currency = currencyCode
        )
    }

    fun buildMethodTypeSelected(
        depositTileOptions: List<DepositOption>,
        depositOptions: List<DepositOption>,
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyCode: String
    ): DepositMethodTypeSelected {
        // Option lists are reported as the string form of their types, found by casting each
        // option's type to DepositOptionType. The saved and active instrument flags are read from
        // the tile options alone.
        return DepositMethodTypeSelected(
            source = DepositSource.MAIN,
            depositTileSelected = optionsGroupType.toString(),
            depositTileOptions = depositTileOptions.toOptionTypes().map { it.toString() },
            depositOptions = depositOptions.toOptionTypes().map { it.toString() },
            amount = if (amount.isNotEmpty()) amount.toDouble() else 0.0,
            currency = parseCurrency(currencyCode),
            hasSavedInstrument = depositTileOptions.hasInstruments(),
            hasActiveInstrument = !depositTileOptions.hasBlockedInstrument(),
            instrumentType = optionsGroupType.toInstrumentType()
        )
    }

    fun buildSectionSelected(isThereLastUsedDepositOption: Boolean): DepositSectionSelected {
        return DepositSectionSelected(
            source = DepositSource.MAIN,
            depositorType = if (isThereLastUsedDepositOption) DepositorType.RETURNING else DepositorType.NEW
        )
    }

    fun buildSummaryPage(
        amount: String,
        currencyCode: String?,
        isGambling: Boolean?,
        purpose: String?,
        purposeOptions: List<String>?
    ): DepositSummaryPage {
        // Unlike the other builders, a blank or non-numeric amount gives null rather than zero or
        // an exception, because toBigDecimalOrNull returns null for such text.
        return DepositSummaryPage(
            amount = amount.toBigDecimalOrNull()?.toDouble(),
            currency = depositUsageEventCurrencyResolver.resolveCurrency(currencyCode),
            isGaming = isGambling,
            purpose = purpose,
            purposeOptions = purposeOptions,
        )
    }
}
