/*
 * Turns a crypto bonus status into display data: a profit config and profit card for signed-up
 * users, and title and message text plus enrollment amounts for eligible users. Each public entry
 * point checks the status subtype and returns null for subtypes it does not handle. Amounts are
 * formatted through CurrencyFormatter with each currency's own decimal places, except the rate on
 * grant, which uses the caller's scale. Localized text comes from the injected Resources.
 * toProfitCardModel takes a config built by toProfitConfig, so callers map the status first.
 */
package app.profit.mapper

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.crypto.bonus.CryptoBonusCard
import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusProfitConfig
import app.fxrate.StringIds
import com.fenretia.wallet.components.card.CryptoBonusCardUiModel
import com.fenretia.wallet.components.card.RemainingDaysStatus
import com.fenretia.wallet.components.freeatoms.ValueChangeView.ValueChangeState
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal

class ProfitConfigMapper(
    private val resources: Resources
) {

    /**
     * Only SignedUpStatus gives a result. rateScale is used only to format the rate on grant, and
     * a null value is passed on unchanged.
     */
    fun toProfitConfig(status: CheckCryptoBonusStatusInteractor.CryptoBonusStatus, rateScale: Int? = null): CryptoBonusProfitConfig? =
        when (status) {
            is CheckCryptoBonusStatusInteractor.CryptoBonusStatus.SignedUpStatus -> mapProfitDetails(status, rateScale)
            is CheckCryptoBonusStatusInteractor.CryptoBonusStatus.EligibleStatus,
            CheckCryptoBonusStatusInteractor.CryptoBonusStatus.NotEligibleStatus,
            -> null
        }

    /**
     * The same remaining-days value drives both the label and the urgency level. The claim button
     * is enabled only when profit is strictly above zero, so a profit of 0.00 leaves it disabled.
     */
    fun toProfitCardModel(profitConfig: CryptoBonusProfitConfig): CryptoBonusCardUiModel =
        CryptoBonusCardUiModel(
            icon = CurrencyMapper.getIconResIdForCurrency(profitConfig.cryptoCurrency),
            profitLabel = profitConfig.formattedProfitAmount,
            profitState = valueChangeState(profitConfig.profitAmount),
            remainingDaysText = remainingDaysText(profitConfig.remainingDays),
            remainingDaysStatus = urgencyForRemainingDays(profitConfig.remainingDays),
            isClaimButtonEnabled = isPositive(profitConfig.profitAmount),
        )

    /**
     * Only EligibleStatus gives a result; the other two subtypes map to null.
     */
    fun toBonusMessage(status: CheckCryptoBonusStatusInteractor.CryptoBonusStatus): CryptoBonusCard? =
        when (status) {
            is CheckCryptoBonusStatusInteractor.CryptoBonusStatus.EligibleStatus -> mapBonusMessages(status)
            CheckCryptoBonusStatusInteractor.CryptoBonusStatus.NotEligibleStatus,
            is CheckCryptoBonusStatusInteractor.CryptoBonusStatus.SignedUpStatus,
            -> null
        }

    /**
     * Gives the same two formatted amounts as toBonusMessage, but as raw strings with the campaign
     * id and no resource text.
     */
    fun toBonusDetails(status: CheckCryptoBonusStatusInteractor.CryptoBonusStatus): CryptoBonusEnrollmentConfig? =
        when (status) {
            is CheckCryptoBonusStatusInteractor.CryptoBonusStatus.EligibleStatus -> mapBonusAmounts(status)
            CheckCryptoBonusStatusInteractor.CryptoBonusStatus.NotEligibleStatus,
            is CheckCryptoBonusStatusInteractor.CryptoBonusStatus.SignedUpStatus,
            -> null
        }

    /**
     * The grant amount is placed in the title and the profit cap in the message. Each is formatted
     * in its own currency with that currency's decimal places.
     */
    private fun mapBonusMessages(status: CheckCryptoBonusStatusInteractor.CryptoBonusStatus.EligibleStatus): CryptoBonusCard {
        val formattedGrant = CurrencyFormatter.formatCurrency(
            amount = status.grantAmount,
            currency = status.grantCurrency.tickerOrCurrencyId,
            decimalPlaces = status.grantCurrency.decimalPlaces
        )

        val formattedCap = CurrencyFormatter.formatCurrency(
            amount = status.profitCapAmount,
            currency = status.profitCapCurrency.tickerOrCurrencyId,
            decimalPlaces = status.profitCapCurrency.decimalPlaces
        )

        return CryptoBonusCard(
            title = resources.getString(StringIds.bonusTitle, formattedGrant),
            message = resources.getString(StringIds.bonusMessage, formattedCap),
        )
    }

    private fun mapBonusAmounts(status: CheckCryptoBonusStatusInteractor.CryptoBonusStatus.EligibleStatus): CryptoBonusEnrollmentConfig =
        CryptoBonusEnrollmentConfig(
            campaignId = status.campaignId,
            profitCap = CurrencyFormatter.formatCurrency(
                amount = status.profitCapAmount,
                currency = status.profitCapCurrency.tickerOrCurrencyId,
                decimalPlaces = status.profitCapCurrency.decimalPlaces
            ),
            grantAmount = CurrencyFormatter.formatCurrency(
                amount = status.grantAmount,
                currency = status.grantCurrency.tickerOrCurrencyId,
                decimalPlaces = status.grantCurrency.decimalPlaces
            )
        )

    /**
     * profitAmount is kept as a BigDecimal alongside its formatted text because the card model
     * compares it with zero. cryptoCurrency holds the currency id, while the display code holds
     * the ticker or id.
     */
    private fun mapProfitDetails(
        status: CheckCryptoBonusStatusInteractor.CryptoBonusStatus.SignedUpStatus,
        rateScale: Int?
    ): CryptoBonusProfitConfig =
        CryptoBonusProfitConfig(
            campaignId = status.campaignId,
            remainingDays = status.remainingDays,
            profitAmount = status.profitAmount,
            formattedProfitAmount = CurrencyFormatter.formatCurrency(
                amount = status.profitAmount,
                currency = status.profitCurrency.tickerOrCurrencyId,
                decimalPlaces = status.profitCurrency.decimalPlaces
            ),
            cryptoCurrency = status.cryptoCurrency.id,
            cryptoCurrencyDisplayCode = status.cryptoCurrency.tickerOrCurrencyId,
            cryptoRateOnGrant = CurrencyFormatter.formatCurrency(
                amount = status.cryptoRateOnGrant,
                currency = status.grantedWalletCurrency.tickerOrCurrencyId,
                decimalPlaces = rateScale
            ),
            formattedGrantedAmount = CurrencyFormatter.formatCurrency(
                amount = status.grantedAmount,
                currency = status.grantedCurrency.tickerOrCurrencyId,
                decimalPlaces = status.grantedCurrency.decimalPlaces
            ),
            formattedProfitCapAmount = CurrencyFormatter.formatCurrency(
                amount = status.profitCapAmount,
                currency = status.profitCapCurrency.tickerOrCurrencyId,
                decimalPlaces = status.profitCapCurrency.decimalPlaces
            )
        )

    /**
     * Both thresholds are exclusive upper bounds. So 0 to 3 days is SOON, 4 to 10 is APPROACHING,
     * and 11 or more is DISTANT. Negative counts also fall into SOON.
     */
    private fun urgencyForRemainingDays(remainingDays: Int): RemainingDaysStatus =
        when {
            remainingDays < CRITICAL_DAYS_THRESHOLD -> RemainingDaysStatus.SOON
            remainingDays < WARNING_DAYS_THRESHOLD -> RemainingDaysStatus.APPROACHING
            else -> RemainingDaysStatus.DISTANT
        }

    /**
     * Zero and one have their own strings. Every other value, negatives included, goes into the
     * plural string as text, so 5 becomes "5".
     */
    private fun remainingDaysText(remainingDays: Int): String =
        when (remainingDays) {
            0 -> resources.getString(StringIds.remainingDaysNone)
            1 -> resources.getString(StringIds.remainingDaysOne)
            else -> resources.getString(StringIds.remainingDaysMany, remainingDays.toString())
        }

    /**
     * compareTo ignores scale, so 0.00 counts as NEUTRAL. It returns only -1, 0 or 1, which makes
     * the else branch the negative case.
     */
    private fun valueChangeState(amount: BigDecimal): ValueChangeState =
        when (amount.compareTo(BigDecimal.ZERO)) {
            1 -> ValueChangeState.POSITIVE
            0 -> ValueChangeState.NEUTRAL
            else -> ValueChangeState.NEGATIVE
        }

    private fun isPositive(amount: BigDecimal): Boolean = valueChangeState(amount) == ValueChangeState.POSITIVE

    private companion object {
        /**
         * Lower bounds of the APPROACHING and DISTANT levels in urgencyForRemainingDays.
         */
        const val CRITICAL_DAYS_THRESHOLD = 4
        const val WARNING_DAYS_THRESHOLD = 11
    }
}
