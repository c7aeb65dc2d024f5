/*
 * Holds one deposit option as a read-only value: its type, funding source, processing time,
 * purpose, limits, fees, allowed countries, banks, issuers, sub-options and instrument amounts,
 * with defaults for most fields.
 */
package deposit6

import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import app.payment.PaymentAmount
import java.math.BigDecimal

/**
 * Five fields have no default, so every caller must pass remainingLimits, totalLimits, maxAmount,
 * minAmount and lastUsedAmount. The fee defaults to -1 rather than zero, so an option built with
 * the defaults never shows the same fee as one given an explicit zero fee; feeConfiguration may
 * stay null.
 */
data class DepositOption(
    val id: String = "",
    val type: OptionType = UnknownDepositOption.UNKNOWN,
    val instrumentType: FundsSourceType = FundsSourceType.UNKNOWN,
    val processingTime: FundsAvailability = FundsAvailability.UNKNOWN,
    val supportedPurpose: DepositChannel = DepositChannel.UNKNOWN,
    val limit: BigDecimal = BigDecimal.ZERO,
    val fee: BigDecimal = BigDecimal.valueOf(-1),
    val feeUnit: String = "",
    val limitCurrencyUnit: String = "",
    val instruments: List<DepositInstrument> = emptyList(),
    val disclaimers: List<Disclaimer> = emptyList(),
    val remainingLimits:DepositLimits,
    val totalLimits:DepositLimits,
    val includeCountries: List<String> = emptyList(),
    val maxInstrumentsCount: Int = 0,
    val banks: List<DepositBank> = emptyList(),
    val issuers: List<DepositIssuer> = emptyList(),
    val subOptions: List<DepositSubOption> = emptyList(),
    val maxAmount: InstrumentAmount,
    val minAmount: InstrumentAmount,
    val subOptionsListSupported:Boolean = false,
    val limitMaxCase: String = "",
    val isGlobalCollectSupported: Boolean = false,
    val lastUsedAmount: InstrumentAmount,
    val paymentOptionInstrumentType:String = "",
    val feeConfiguration : PaymentAmount? = null
)
