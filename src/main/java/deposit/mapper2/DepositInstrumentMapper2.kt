/*
 * Converts network deposit-instrument responses into domain DepositInstrument and
 * DepositVerification models, filling in defaults wherever a response value is missing.
 * mapInstruments filters the incoming list and calls mapInstrument on each entry. mapInstrument
 * copies flat fields itself, hands nested parts (brand, amounts, limits, disclaimer, purposes,
 * purpose picker, fee configuration) to the injected mappers, and calls mapVerification for the
 * verification block. Most string-coded enums are uppercased and looked up by constant name,
 * falling back to UNKNOWN; the instrument type is instead matched against fixed strings. The class
 * keeps no state besides its mappers, so its methods can be called in any order.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DepositInstrumentResponse
import com.fenretia.wallet.deposit.data.network.model.DepositVerificationResponse
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.AccountKind
import deposit6.ConsentState as DepositCardStoreReason
import deposit6.DepositVerification
import deposit6.FundsSourceType as InstrumentType
import deposit6.TransactionType
import deposit6.VerificationStatus
import fee.mapping.FeeConfigurationMapper

class DepositInstrumentMapper2(
    private val disclaimerResponseMapper: DisclaimerResponseMapper,
    private val limitsResponseMapper: DepositLimitsMapper2,
    private val depositSupportedPurposeMapper: DepositSupportedPurposeMapper,
    private val depositInstrumentBrandMapper: CardBrandMapper,
    private val instrumentAmountResponseMapper: InstrumentAmountMapper,
    private val purposePickerResponseMapper: PurposePickerMapper,
    private val paymentOptionFeeMapper: FeeConfigurationMapper
) {

    /**
     * A null response gives an empty id, UNKNOWN status, allowedForGaming false and
     * remainingAttempts -1. When the response exists but a single field is null, only that field
     * falls back.
     */
    fun mapVerification(
        verificationResponse: DepositVerificationResponse?,
    ): DepositVerification {
        return DepositVerification(
            id = verificationResponse?.id.orEmpty(),
            status = parseVerificationStatus(verificationResponse?.status),
            allowedForGaming = verificationResponse?.allowedForGaming ?: false,
            remainingAttempts = verificationResponse?.remainingAttempts ?: -1
        )
    }

    /**
     * The input is uppercased before valueOf, so "abc" is looked up as constant ABC. A null input
     * gives UNKNOWN, and so does a name with no matching constant, because the exception valueOf
     * throws is caught.
     */
    private fun parseVerificationStatus(verificationStatusResponse: String?): VerificationStatus {
        return try {
            verificationStatusResponse?.let { VerificationStatus.valueOf(it.uppercase()) }
                ?: VerificationStatus.UNKNOWN
        } catch (e: Exception) {
            VerificationStatus.UNKNOWN
        }
    }

    /**
     * Uses the same uppercase-then-valueOf lookup as parseVerificationStatus. Null or unmatched
     * input gives AccountKind.UNKNOWN.
     */
    private fun parseAccountType(instrumentAccountType: String?): AccountKind {
        return try {
            instrumentAccountType?.let { AccountKind.valueOf(it.uppercase()) } ?: AccountKind.UNKNOWN
        } catch (e: Exception) {
            AccountKind.UNKNOWN
        }
    }

    /**
     * Uses the same lookup for the card type. Null or unmatched input gives
     * TransactionType.UNKNOWN.
     */
    private fun parseCardType(instrumentCardType: String?): TransactionType {
        return try {
            instrumentCardType?.let { TransactionType.valueOf(it.uppercase()) } ?: TransactionType.UNKNOWN
        } catch (e: Exception) {
            TransactionType.UNKNOWN
        }
    }

    /**
     * Uses the same lookup, but only IllegalArgumentException is caught. That is what valueOf
     * throws for an unmatched name; any other exception propagates to the caller.
     */
    private fun parseStoreReason(storeReason: String?): DepositCardStoreReason {
        return try {
            storeReason?.let { DepositCardStoreReason.valueOf(it.uppercase()) } ?: DepositCardStoreReason.UNKNOWN
        } catch (e: IllegalArgumentException) {
            DepositCardStoreReason.UNKNOWN
        }
    }

    /**
     * Returns an empty list when the response list is null or empty, or when the option type is
     * OTHER, regardless of what instruments it holds. Otherwise null entries are dropped and the
     * rest are mapped in order, so a list of three with one null yields two instruments.
     */
    fun mapInstruments(
        optionInstrumentType: InstrumentType,
        instrumentsResponse: List<DepositInstrumentResponse?>?
    ): List<DepositInstrument> {
        return instrumentsResponse?.takeIf { it.isNotEmpty() && !isOtherType(optionInstrumentType) }
            ?.mapNotNull { instrument -> instrument?.let { mapInstrument(it) } } ?: emptyList()
    }

    fun mapInstrument(
        instrumentResponse: DepositInstrumentResponse
    ): DepositInstrument {
        // Missing booleans become false and missing strings become empty. Fee, bin,
        // plaidReconnectLinkToken and nickname are passed through and may be null. Disclaimer and
        // feeConfiguration stay null when absent instead of being sent to their mappers.
        return DepositInstrument(
            id = instrumentResponse.id.orEmpty(),
            primary = instrumentResponse.primary ?: false,
            bankName = instrumentResponse.bankName.orEmpty(),
            brand = depositInstrumentBrandMapper.toCardBrand(instrumentResponse.brand),
            accountNumber = instrumentResponse.accountNumber.orEmpty(),
            bankCode = instrumentResponse.bankCode.orEmpty(),
            type = parseInstrumentType(instrumentResponse.type),
            country = instrumentResponse.country.orEmpty(),
            verification = mapVerification(instrumentResponse.verification),
            perTransactionLimit = instrumentAmountResponseMapper.toInstrumentAmount(instrumentResponse.perTransactionLimit),
            displayInstrumentMaxAmount = instrumentAmountResponseMapper.toInstrumentAmount(instrumentResponse.displayInstrumentMaxAmount),
            joint = instrumentResponse.joint ?: false,
            promoted = instrumentResponse.promoted ?: false,
            accountType = parseAccountType(instrumentResponse.accountType),
            cardType = parseCardType(instrumentResponse.cardType),
            number = instrumentResponse.number.orEmpty(),
            remainingLimits = limitsResponseMapper.mapLimits(instrumentResponse.remainingLimits),
            totalLimits = limitsResponseMapper.mapLimits(instrumentResponse.totalLimits),
            limitMaxCase = instrumentResponse.limitMaxCase.orEmpty(),
            accountHolderName = instrumentResponse.accountHolderName.orEmpty(),
            bankStreet1 = instrumentResponse.bankStreet1.orEmpty(),
            isLastUsed = instrumentResponse.isLastUsed ?: false,
            name = instrumentResponse.name.orEmpty(),
            instrumentMinAmount = instrumentAmountResponseMapper.toInstrumentAmount(instrumentResponse.instrumentMinAmount),
            instrumentMaxAmount = instrumentAmountResponseMapper.toInstrumentAmount(instrumentResponse.instrumentMaxAmount),
            disclaimer = instrumentResponse.disclaimer?.let { disclaimerResponse ->
                disclaimerResponseMapper.toDisclaimer(disclaimerResponse)
            },
            fee = instrumentResponse.fee,
            feeUnit = instrumentResponse.feeUnit.orEmpty(),
            supportedPurpose = depositSupportedPurposeMapper.toSupportedPurpose(instrumentResponse.supportedPurpose),
            bin = instrumentResponse.bin,
            plaidReconnectLinkToken = instrumentResponse.plaidReconnectLinkToken,
            lastUsedAmount = instrumentAmountResponseMapper.toInstrumentAmount(instrumentResponse.lastUsedAmount),
            isLastUsedPurposeForGambling = instrumentResponse.isLastUsedPurposeForGambling ?: false,
            purposePicker = purposePickerResponseMapper.map(instrumentResponse.purposePicker),
            expiryDate = instrumentResponse.expiry.orEmpty(),
            storeReason = parseStoreReason(instrumentResponse.storeReason),
            nickname = instrumentResponse.nickname,
            feeConfiguration = instrumentResponse.feeConfiguration?.let {
                paymentOptionFeeMapper.toFee(it)
            }
        )
    }

    /**
     * Uses an exact, case-sensitive match on the response strings. "bank-account" becomes BANK,
     * while "Card", "bank" or null all become UNKNOWN.
     */
    fun parseInstrumentType(type: String?): InstrumentType =
        when (type) {
            "card" -> InstrumentType.CARD
            "bank-account" -> InstrumentType.BANK
            "other" -> InstrumentType.OTHER
            else -> InstrumentType.UNKNOWN
        }

    /**
     * Lets mapInstruments suppress instrument lists for OTHER options.
     */
    private fun isOtherType(instrumentType: InstrumentType): Boolean =
        instrumentType == InstrumentType.OTHER
}
