/*
 * Converts option group responses into OptionsGroup objects. Each group is filled from its own
 * fields and from four injected mappers, for options, processing time, disclaimer and fee
 * configuration. Missing values get neutral defaults: zero for limit and fee, false for
 * isUnlimited, empty strings for the currency and fee unit, and zero for both card counts.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.mapper.GroupFeeConfigurationResponseMapper
import com.fenretia.wallet.deposit.data.network.model.MaxCardsResponse
import com.fenretia.wallet.deposit.data.network.model.OptionsGroupResponse
import deposit6.Disclaimer
import deposit6.MaxCards
import deposit6.OptionsGroup
import deposit6.PaymentMethodType
import java.math.BigDecimal
import java.util.Locale

class OptionsGroupResponseMapper(
    private val optionsResponseMapper: DepositOptionsMapper,
    private val processingTimeResponseMapper: ProcessingTimeMapper,
    private val disclaimerResponseMapper: DisclaimerResponseMapper,
    private val groupFeeConfigurationResponseMapper: GroupFeeConfigurationResponseMapper,
) {

    /**
     * A lowercase name that matches a constant is accepted. An empty or unknown name makes valueOf
     * throw, and the catch turns that into UNKNOWN.
     */
    private fun toOptionType(optionTypeResponse: String?): PaymentMethodType {
        return try {
            optionTypeResponse?.let { PaymentMethodType.valueOf(it.uppercase(Locale.ROOT)) } ?: PaymentMethodType.UNKNOWN
        } catch (error: Exception) {
            PaymentMethodType.UNKNOWN
        }
    }

    /**
     * A null maxCards object and null counts inside it are both treated as zero.
     */
    private fun toMaxCards(maxCardsResponse: MaxCardsResponse?) = MaxCards(
        verified = maxCardsResponse?.verified ?: 0,
        notVerified = maxCardsResponse?.notVerified ?: 0
    )

    private fun toOptionsGroup(optionsGroupResponse: OptionsGroupResponse) = OptionsGroup(
        type = toOptionType(optionsGroupResponse.type),
        limit = optionsGroupResponse.limit ?: BigDecimal.ZERO,
        isUnlimited = optionsGroupResponse.isUnlimited ?: false,
        limitCurrency = optionsGroupResponse.limitCurrency ?: "",
        fee = optionsGroupResponse.fee ?: BigDecimal.ZERO,
        feeUnit = optionsGroupResponse.feeUnit ?: "",
        maxCards = toMaxCards(optionsGroupResponse.maxCards),
        options = optionsResponseMapper.toDepositOptions(optionsGroupResponse.options),
        disclaimer = optionsGroupResponse.disclaimer?.let { disclaimerResponseMapper.toDisclaimer(it) }
            ?: Disclaimer(),
        processingTime = processingTimeResponseMapper.parseProcessingTime(optionsGroupResponse.processingTime),
        feeConfiguration = optionsGroupResponse.feeConfiguration?.let { feeConfig ->
            groupFeeConfigurationResponseMapper.mapFee(feeConfig)
                   }
    )

    // Null entries are skipped
    fun toOptionsGroups(optionsGroupsResponse: List<OptionsGroupResponse?>?): List<OptionsGroup> {
        // Null and empty lists both return straight away with an empty list.
        return if (optionsGroupsResponse.isNullOrEmpty()) listOf()
        else optionsGroupsResponse.filterNotNull().map { toOptionsGroup(it) }
    }

}
