/*
 * Turns checkout screen state into analytics events and sends each one through the single
 * EventTracker. PIN attempt counts arrive through the PinAttemptTracker overrides and are
 * converted into events by the SCA action mapper, while the other track methods build event models
 * directly. Three private list checks summarize the instruments (any sufficient balance, two or
 * more funded balances, a same-currency segregated balance) and are shared by the method-selected
 * and loaded events. Currency and instrument type strings are converted with valueOf before the
 * event is built.
 */
package com.fenretia.wallet.zendarix.domain.interactor

import analytics.EventTracker
import app.auth.PinAttemptTracker
import com.fenretia.wallet.business.events.model.Currency
import com.fenretia.wallet.business.events.model.DepositRedirect
import com.fenretia.wallet.business.events.model.GatewayPaymentConfirmed
import com.fenretia.wallet.business.events.model.GatewayPaymentMethodSelected
import com.fenretia.wallet.business.events.model.GatewayWCOLoaded
import com.fenretia.wallet.business.events.model.InstrumentTypeEnum
import com.fenretia.wallet.business.events.model.RenneNixBottomSheetDisplayed
import com.fenretia.wallet.zendarix.domain.interactor.mapper.RenneNixScaActionEventMapper
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.PaymentInstrumentUiModel
import payment.confirmation.SegregationChoice
import app.payment.confirmation.MerchantData
import java.math.BigDecimal

class ZendaRixUsageEventInteractor(
    private val tracker: EventTracker,
    private val renneNixScaActionMapper: RenneNixScaActionEventMapper
) : PinAttemptTracker {

    /**
     * Reads the currency from confirmationInstrumentUiModel as it is; unlike toInstrumentType, no
     * case change is applied, so the string must already match a Currency name.
     */
    private fun toCurrency(paymentInstrument: PaymentInstrumentUiModel) =
        Currency.valueOf(paymentInstrument.confirmationInstrumentUiModel.balanceCurrency)

    /**
     * Uppercases first, so an instrumentType of "card" is looked up as "CARD".
     */
    private fun toInstrumentType(paymentInstrument: PaymentInstrumentUiModel) =
        InstrumentTypeEnum.valueOf(paymentInstrument.instrumentType.uppercase())

    /**
     * True if at least one instrument's confirmation model reports a sufficient balance; an empty
     * list gives false.
     */
    private fun hasAnyAvailable(paymentInstruments: List<PaymentInstrumentUiModel>): Boolean = paymentInstruments.any { it.confirmationInstrumentUiModel.isBalanceSufficient }

    /**
     * Counts instruments whose select-balance amount is strictly above zero: balances 5, 0 and 3
     * give two and so true, while one funded instrument or an empty list gives false.
     */
    private fun hasMultipleFunded(paymentInstruments: List<PaymentInstrumentUiModel>): Boolean =
        paymentInstruments.filter { it.selectBalanceInstrumentUiModel.availableBalanceAmount > BigDecimal.ZERO }.size >= 2

    private fun hasMatchingCurrencyInstrument(paymentInstruments: List<PaymentInstrumentUiModel>): Boolean =
        paymentInstruments.any {
            // Both conditions must hold on the same instrument, segregation mode and a balance
            // currency equal to the merchant currency; an empty list gives false.
            it.balanceType is SegregationChoice.SegregationMode &&
                it.selectBalanceInstrumentUiModel.balanceCurrency == it.selectBalanceInstrumentUiModel.merchantCurrency
        }

    /**
     * Set and add both report through the mapper, which builds the event from the raw attempt
     * count; only the mapper method called differs.
     */
    override fun setPinAttempts(pinVerificationAttempts: Int) {
        tracker.trackEvent(
            renneNixScaActionMapper.mapSetPinAttempts(
                pinVerificationAttempts
            )
        )
    }

    override fun addPinAttempts(pinVerificationAttempts: Int) {
        tracker.trackEvent(
            renneNixScaActionMapper.mapAddPinAttempts(
                pinVerificationAttempts
            )
        )
    }

    /**
     * The redirect id and the gateway session id go into DepositRedirect positionally, in that
     * order.
     */
    fun trackDepositRedirect(redirectId: String, gwSessionId: String) {
        tracker.trackEvent(
            eventData = DepositRedirect(redirectId, gwSessionId)
        )
    }

    fun trackPaymentConfirmed(sessionId: String) {
        tracker.trackEvent(
            eventData = GatewayPaymentConfirmed(
                gwSessionId = sessionId
            )
        )
    }

    /**
     * The selected instrument supplies type, currency, option name and the one-tap flag, while the
     * two balance flags are computed over the whole list, not just the selection; paymentOptions
     * holds only the selected option, and the string "GatewayWCOLoaded" is passed to trackEvent as
     * a second positional argument.
     */
    fun trackPaymentMethodSelected(
        paymentInstrumentUiModel: PaymentInstrumentUiModel,
        paymentInstruments: List<PaymentInstrumentUiModel>,
        isAuto: Boolean
    ) {
        val instrumentType = toInstrumentType(paymentInstrumentUiModel)
        val currency = toCurrency(paymentInstrumentUiModel)
        val paymentOptionType = paymentInstrumentUiModel.paymentOptionType.name
        val paymentOptionTypes = listOf(paymentOptionType)
        val oneTap = paymentInstrumentUiModel.isOneTap
        val currencyMatch = hasMatchingCurrencyInstrument(paymentInstruments)
        val available = hasAnyAvailable(paymentInstruments)

        tracker.trackEvent(
            eventData = GatewayPaymentMethodSelected(
                isAuto = isAuto,
                isAcceptedBalanceSameCurrencySufficient = currencyMatch,
                isAcceptedBalanceSufficient = available,
                paymentOptions = paymentOptionTypes,
                wcoOptionSelected = paymentOptionType,
                instrumentType = instrumentType,
                balanceCurrency = currency,
                isOneTap = oneTap
            ),
            "GatewayWCOLoaded"
        )
    }

    fun trackZendaRixLoaded(
        sessionId: String,
        ipCountry: String?,
        merchantData: MerchantData,
        confirmationPreviewUiModel: ConfirmationPreviewUiModel,
        fiatCurrency: String,
        isFiatBalanceActive: Boolean
    ) {
        // The amount is converted to Double for the event, and merchantCurrency goes through
        // Currency.valueOf without any case change.
        val amount = confirmationPreviewUiModel.paymentData.amount.toDouble()
        val currency = Currency.valueOf(confirmationPreviewUiModel.paymentData.merchantCurrency)
        val merchantId = merchantData.merchantId
        val merchantClass = merchantData.merchantClassValue
        val merchantSubClass = merchantData.merchantSubClassValue
        val gatewayType = merchantData.gatewaySettings.splitGatewayType
        val isQuickCheckout = merchantData.gatewaySettings.quickCheckout
        // Every instrument's option type is reported; an empty list gives an empty list.
        val paymentOptionTypes = confirmationPreviewUiModel.paymentInstruments.map { it.paymentOptionType.name }
        val available = hasAnyAvailable(confirmationPreviewUiModel.paymentInstruments)
        // This value, true when two or more instruments hold a positive balance, is what fills
        // hasMultiCurrency below; currencies are not compared.
        val hasMultipleFunded = hasMultipleFunded(confirmationPreviewUiModel.paymentInstruments)
        val hasMatchingCurrencyInstrument = hasMatchingCurrencyInstrument(confirmationPreviewUiModel.paymentInstruments)

        tracker.trackEvent(
            eventData =
            GatewayWCOLoaded(
                gwSessionId = sessionId,
                amount = amount,
                currency = currency,
                merchantId = merchantId,
                wcoPaymentOptions = paymentOptionTypes,
                merchantGroupClass = merchantClass,
                merchantGroupSubClass = merchantSubClass,
                qcoGatewayType = gatewayType,
                merchantHasQco = isQuickCheckout,
                ipCountry = ipCountry,
                isAcceptedBalanceSufficient = available,
                hasMultiCurrency = hasMultipleFunded,
                isAcceptedBalanceSameCurrencySufficient = hasMatchingCurrencyInstrument,
                isFiatBalanceActive = isFiatBalanceActive,
                fiatCurrency = fiatCurrency
            )
        )
    }

    fun trackRenneNixBottomSheetDisplayed() {
        tracker.trackEvent(
            eventData = RenneNixBottomSheetDisplayed()
        )
    }

    companion object
}
