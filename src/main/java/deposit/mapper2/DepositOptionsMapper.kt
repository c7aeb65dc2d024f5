/*
 * Maps deposit option responses into DepositOption domain models. For each option the option type
 * and instrument type are resolved first. If the filter reports that type as disabled, a
 * placeholder is built and the response fields are ignored. Otherwise every field is mapped with
 * defaults for missing values (empty string, zero, false) and nested collections go to the
 * dedicated mappers. Finally the banks-to-sub-options mapper may replace the sub-options with ones
 * built from the option, and turn on sub-option list support.
 */
package deposit.mapper2

import app.consent2.DepositOptionFilter
import com.fenretia.wallet.deposit.data.network.mapper.SuboptionsResponseMapper
import com.fenretia.wallet.deposit.data.network.model.DepositOptionResponse
import com.fenretia.wallet.deposit.domain.mapper.BanksToSubOptionsMapper
import deposit4.DepositOptionTypeResolver
import fee.mapping.FeeConfigurationMapper
import deposit6.DepositLimits
import deposit6.DepositOption
import deposit6.FundsSourceType
import deposit6.InstrumentAmount
import deposit6.OptionType
import java.math.BigDecimal

/**
 * Stateless apart from the injected mappers, so one instance can map any number of responses.
 */
class DepositOptionsMapper(
    private val instrumentsMapper: DepositInstrumentMapper2,
    private val disclaimerMapper: DisclaimerResponseMapper,
    private val limitsMapper: DepositLimitsMapper2,
    private val bankMapper: DepositBankMapper,
    private val issuerMapper: DepositIssuerMapper,
    private val suboptionsMapper: SuboptionsResponseMapper,
    private val processingTimeMapper: ProcessingTimeMapper,
    private val supportedPurposeMapper: DepositSupportedPurposeMapper,
    private val banksToSubOptionsMapper: BanksToSubOptionsMapper,
    private val depositOptionsViewHelper: DepositOptionFilter,
    private val paymentOptionFeeMapper: FeeConfigurationMapper,
    private val depositOptionTypeMapper: DepositOptionTypeResolver,
) {
    /**
     * Holds the two resolved types so they are computed once and shared by the enabled check and
     * the full mapping. equals and hashCode give it value semantics, like a data class.
     */
    private class DepositOptionPrerequisites(
        val optionType: OptionType,
        val instrumentType: FundsSourceType,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DepositOptionPrerequisites) return false
            if (optionType != other.optionType) return false
            return instrumentType == other.instrumentType
        }

        /**
         * Combines both fields with the multiplier 31, so instances that are equal under equals
         * always yield the same hash.
         */
        override fun hashCode(): Int = 31 * optionType.hashCode() + instrumentType.hashCode()

        override fun toString(): String = "DepositOptionMappingPrerequisites(optionType=$optionType, instrumentType=$instrumentType)"
    }

    /**
     * Option type text goes through DepositOptionTypeResolver and instrument type text through the
     * instrument mapper; both are resolved before the enabled check needs the option type.
     */
    private fun buildPrerequisites(optionResponse: DepositOptionResponse): DepositOptionPrerequisites {
        return DepositOptionPrerequisites(
            optionType = depositOptionTypeMapper.resolveOptionType(optionResponse.type),
            instrumentType = instrumentsMapper.parseInstrumentType(optionResponse.instrumentType),
        )
    }

    /**
     * A null country list becomes an empty list, so consumers never see null.
     */
    private fun normalizeCountries(includeCountries: List<String>?) =
        includeCountries?.toList() ?: emptyList()

    /**
     * The bank-to-sub-option step runs on both branches, so even a placeholder is passed to
     * requiresPersonalId.
     */
    fun toDepositOption(optionResponse: DepositOptionResponse): DepositOption {
        val prerequisites = buildPrerequisites(optionResponse)


        // Options that cannot be shown are mapped to an empty placeholder
        val depositOption = if (!depositOptionsViewHelper.isOptionEnabled(prerequisites.optionType)) {
            // Only limits and amounts are set explicitly; id, type and the other fields take the
            // DepositOption defaults. The resolved types are not carried over.
            DepositOption(
                remainingLimits = DepositLimits(),
                totalLimits = DepositLimits(),
                maxAmount = InstrumentAmount(),
                minAmount = InstrumentAmount(),
                lastUsedAmount = InstrumentAmount()
            )
        } else {
            // Missing numbers fall back to zero: limit, fee, the amounts and maxInstrumentsCount.
            // subOptionsListSupported is true only when the response holds exactly true, so null
            // counts as false. feeConfiguration stays null when absent.
            DepositOption(
                id = optionResponse.id.orEmpty(),
                type = prerequisites.optionType,
                instrumentType = prerequisites.instrumentType,
                processingTime = processingTimeMapper.parseProcessingTime(optionResponse.processingTime),
                supportedPurpose = supportedPurposeMapper.toSupportedPurpose(optionResponse.supportedPurpose),
                limit = optionResponse.limit ?: BigDecimal.ZERO,
                fee = optionResponse.fee ?: BigDecimal.ZERO,
                feeUnit = optionResponse.feeUnit.orEmpty(),
                limitCurrencyUnit = optionResponse.limitCurrencyUnit.orEmpty(),

                instruments = instrumentsMapper.mapInstruments(
                    prerequisites.instrumentType,
                    optionResponse.instruments
                ),
                disclaimers = disclaimerMapper.toDisclaimers(optionResponse.disclaimers),
                remainingLimits = limitsMapper.mapLimits(optionResponse.remainingLimits),
                totalLimits = limitsMapper.mapLimits(optionResponse.totalLimits),
                includeCountries = normalizeCountries(optionResponse.includeCountries),
                maxInstrumentsCount = optionResponse.maxInstrumentsCount ?: 0,
                banks = bankMapper.toBanks(optionResponse.banks),
                issuers = issuerMapper.mapIssuers(optionResponse.issuers),
                subOptions = suboptionsMapper.mapSubOptions(optionResponse.subOptions),
                subOptionsListSupported = optionResponse.subOptionsListSupported == true,
                maxAmount = InstrumentAmount(
                    currency = optionResponse.maxAmount?.currency.orEmpty(),
                    amount = optionResponse.maxAmount?.amount ?: BigDecimal.ZERO
                ),
                minAmount = InstrumentAmount(
                    currency = optionResponse.minAmount?.currency.orEmpty(),
                    amount = optionResponse.minAmount?.amount ?: BigDecimal.ZERO
                ),
                limitMaxCase = optionResponse.limitMaxCase.orEmpty(),
                isGlobalCollectSupported = optionResponse.isGlobalCollectSupported ?: false,
                lastUsedAmount = InstrumentAmount(
                    currency = optionResponse.lastUsedAmount?.currency.orEmpty(),
                    amount = optionResponse.lastUsedAmount?.amount ?: BigDecimal.ZERO
                ),
                paymentOptionInstrumentType = optionResponse.paymentOptionInstrumentType.orEmpty(),
                feeConfiguration = optionResponse.feeConfiguration?.let { paymentOptionFeeMapper.toFee(it) }
            )
        }

        // Banks are exposed as sub-options when the mapper requires it
        return if (banksToSubOptionsMapper.requiresPersonalId(depositOption)) {
            // The copy overrides whatever sub-options came from the response and forces list
            // support on, whatever the response said.
            depositOption.copy(
                subOptions = banksToSubOptionsMapper.toSubOptions(depositOption),
                subOptionsListSupported = true
            )
        } else {
            depositOption
        }
    }


    /**
     * A null list yields an empty list and null entries are dropped, so [a, null, b] produces two
     * options in their original order.
     */
    fun toDepositOptions(optionsResponseList: List<DepositOptionResponse?>?): List<DepositOption> =
        optionsResponseList?.filterNotNull()?.map(::toDepositOption) ?: emptyList()
}
