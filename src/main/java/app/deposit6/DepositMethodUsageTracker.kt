/*
 * Builds DepositMethodSelected analytics events for the main deposit source and sends each one to
 * the event tracker with a fixed trail of preceding screen names. Three methods make a fresh
 * deposit reference from the clock's current milliseconds. Only trackDepositMethodWithAmount
 * stores that reference in the deposit session, and trackCardMethodSelected reads it back instead
 * of making a new one. So a card event shares a reference with an earlier event only if
 * trackDepositMethodWithAmount ran before it in the same session.
 */
package app.deposit6

import analytics.EventTracker
import app.deposit.model.DepositMethodSelectedEventData
import com.fenretia.wallet.business.events.model.DepositMethodSelected
import com.fenretia.wallet.business.events.model.DepositSource
import com.fenretia.wallet.deposit.ui.DepositSession
import deposit.events.InstrumentTypeMapper2
import deposit6.FundsSourceType
import session.Clock
import java.math.BigDecimal

class DepositMethodUsageTracker(
    private val usageTracker: EventTracker,
    private val depositInstrumentEventMapper: InstrumentTypeMapper2,
    private val depositSession: DepositSession,
    private val systemClock: Clock,
) {
    fun trackInstrumentSelected(instrumentType: FundsSourceType, paymentInstrument: String) {
        val source = DepositSource.MAIN
        // The reference is the clock value as a decimal string, e.g. 123456789 becomes
        // "123456789". It is not saved to the session here, so a later card event will not carry
        // it.
        val depositReference: String = systemClock.getCurrentTimeMillis().toString()
        val event = DepositMethodSelected(
            depositSessionId = depositReference,
            instrumentType = depositInstrumentEventMapper.mapToInstrumentType(instrumentType),
            paymentInstrument = paymentInstrument,
            source = source,
            isAuto = false
        )

        // The trailing strings are the screen names recorded as leading up to this event, passed
        // in the same order by the first three methods.
        usageTracker.trackEvent(
            event,
            "DepositSectionSelected",
            "DepositDashboardDisplayed",
            "DepositMethodTypeSelected"
        )
    }

    fun trackDepositMethodWithAmount(eventData: DepositMethodSelectedEventData) {
        val source = DepositSource.MAIN
        val depositReference: String = systemClock.getCurrentTimeMillis().toString()
        // An empty amount string is sent as zero. Any other value goes to BigDecimal(String),
        // which throws NumberFormatException on non-numeric text before anything is tracked.
        val event = DepositMethodSelected(
            source = source,
            instrumentType = depositInstrumentEventMapper.mapToInstrumentType(eventData.instrumentType),
            paymentInstrument = eventData.paymentInstrument,
            depositSessionId = depositReference,
            isAuto = false,
            depositTileSelected = eventData.optionsGroupType.toString(),
            depositTileOptions = eventData.depositTileOptions,
            amount = if (eventData.amount.isNotEmpty()) BigDecimal(eventData.amount) else BigDecimal.ZERO,
            currency = eventData.currencyCode,
            hasActiveInstrument = eventData.hasActiveInstrument,
            hasSavedInstrument = eventData.hasSavedInstrument,
        )
        usageTracker.trackEvent(
            event,
            "DepositSectionSelected",
            "DepositDashboardDisplayed",
            "DepositMethodTypeSelected"
        )
        // The reference is saved only after tracking, so trackCardMethodSelected can reuse it as
        // its depositSessionId.
        depositSession.setDepositReference(depositReference)
    }

    fun trackTorviDexSelected(eventData: DepositMethodSelectedEventData) {
        val source = DepositSource.MAIN
        val depositReference: String = systemClock.getCurrentTimeMillis().toString()
        // isAuto and hasSavedInstrument are fixed to true whatever eventData holds, and the
        // purpose fields are added. The new reference is not stored in the session.
        val event = DepositMethodSelected(
            source = source,
            instrumentType = depositInstrumentEventMapper.mapToInstrumentType(eventData.instrumentType),
            paymentInstrument = eventData.paymentInstrument,
            depositSessionId = depositReference,
            hasActiveInstrument = eventData.hasActiveInstrument,
            amount = if (eventData.amount.isNotEmpty()) BigDecimal(eventData.amount) else BigDecimal.ZERO,
            currency = eventData.currencyCode,
            isAuto = true,
            hasSavedInstrument = true,
            isGaming = eventData.isGamblingPurpose,
            purpose = eventData.purpose,
            purposeOptions = eventData.purposeOptions
        )

        usageTracker.trackEvent(
            event,
            "DepositSectionSelected",
            "DepositDashboardDisplayed",
            "DepositMethodTypeSelected"
        )
    }

    fun trackCardMethodSelected(cardBrand: String, lastUsedPurpose: String?, purposeOptions: List<String>?) {
        val source = DepositSource.MAIN
        // No new reference is made here. The last one stored by trackDepositMethodWithAmount is
        // reused, and instrumentType is left unset.
        val event = DepositMethodSelected(
            source = source,
            depositSessionId = depositSession.depositReference,
            paymentInstrument = cardBrand,
            isAuto = false,
            purpose = lastUsedPurpose,
            purposeOptions = purposeOptions
        )
        // Unlike the other methods, the trail starts with "DepositMethodSelected", since card
        // selection follows that step.
        usageTracker.trackEvent(
            event,
            "DepositMethodSelected",
            "DepositSectionSelected",
            "DepositDashboardDisplayed",
            "DepositMethodTypeSelected"
        )
    }
}
