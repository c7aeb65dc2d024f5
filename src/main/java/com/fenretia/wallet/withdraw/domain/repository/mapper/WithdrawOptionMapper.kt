/*
 * Converts withdraw-funds network responses into `WithdrawOption` domain objects, either for an
 * existing instrument (`createWithdrawOption`) or for an "add new instrument" entry
 * (`createAddInstrumentOption`). Both paths parse the raw instrument-type string into a
 * `WithdrawType`. They hand title and label text, eligibility, the KYC outcome and processing-time
 * groups to the injected collaborators. Status strings are mapped locally to domain enums. The
 * mapper keeps no mutable state, so calls can come in any order.
 */
package com.fenretia.wallet.withdraw.domain.repository.mapper

import android.content.res.Resources
import app.form.WithdrawBalance
import app.withdraw.WithdrawOption
import app.wallet.mapping.EligibilityChecker
import app.wallet.mapping.InstrumentStatusFilter
import app.wallet.mapping.KycRequirementChecker
import app.wallet.mapping.PaymentMethodLabelFormatter
import app.withdraw.mapping.ProcessingTimeGroupsMapper
import com.solvibex.skrillpayments.v2.data.model.transactions.BavStatus as VerificationStatus
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.withdraw.data.network.model.AddInstrument
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsInstrumentResponse
import kyc3.KycStatus

class WithdrawOptionMapper(
    private val kycHelper: KycRequirementChecker,
    private val titleMapper: PaymentMethodLabelFormatter,
    private val eligibilityResolver: InstrumentStatusFilter,
    private val prepaidCardEligibilityResolver: EligibilityChecker,
    private val kycRequirementMapper: WithdrawOptionKycRequirementMapper,
    private val processingTimeGroupsMapper: ProcessingTimeGroupsMapper,
    private val resources: Resources
) {

    /**
     * Reduces the detailed bank-account verification status to the three values an option carries.
     * Only a required or in-progress verification is surfaced to the option.
     */
    private fun resolveVerificationRequirement(
        response: WithdrawFundsInstrumentResponse
    ): WithdrawOption.BavStatus =
        when (response.parseVerificationStatus()) {
            // These cases, including `UNKNOWN` (a missing or unparseable status), all give
            // `IRRELEVANT`. The `when` is exhaustive over the enum, so a new status constant must
            // be placed in one of these groups before this compiles.
            VerificationStatus.VERIFIED,
            VerificationStatus.MOBILE_VERIFIED,
            VerificationStatus.NOT_VERIFIED_BANK_ACCOUNT,
            VerificationStatus.REMOVED_BANK_ACCOUNT,
            VerificationStatus.TOTALLY_REMOVED_BANK_ACCOUNT,
            VerificationStatus.UNKNOWN -> WithdrawOption.BavStatus.IRRELEVANT

            VerificationStatus.VERIFICATION_REQUIRED -> WithdrawOption.BavStatus.REQUIRED
            VerificationStatus.VERIFICATION_IN_PROGRESS -> WithdrawOption.BavStatus.IN_PROGRESS
        }

    /**
     * Brand matching ignores case through `uppercase()`, and unsupported brands are dropped. For
     * example, `["visa", "amex", "MasterCard"]` gives `[VISA, MASTERCARD]`. A null brand list
     * gives an empty list, never null.
     */
    private fun mapCardTypes(addInstrument: AddInstrument): List<CardType> =
        addInstrument.supportedBrands?.mapNotNull { brand ->
            when (brand.uppercase()) {
                "VISA" -> CardType.VISA
                "MASTERCARD" -> CardType.MASTERCARD
                else -> null
            }
        } ?: emptyList()

    /**
     * Only for the `"MNO"` payment type does the instrument's own name replace the id. For
     * example, `("MNO", name = "X")` gives `"X"`, while `("MNO", name = "")` or any other type
     * returns the passed id unchanged.
     */
    private fun resolvePaymentType(
        paymentTypeId: String,
        response: WithdrawFundsInstrumentResponse
    ): String = if (paymentTypeId == "MNO" && !response.name.isNullOrEmpty()) {
        response.name
    } else {
        paymentTypeId
    }

    /**
     * Only the ineligible balances are listed here. A null list from the response becomes an empty
     * list, so the option never carries null.
     */
    private fun mapBalances(response: WithdrawFundsInstrumentResponse): List<WithdrawBalance> =
        response.ineligibleBalances?.map {
            WithdrawBalance(
                name = it.balanceName,
                availableAmount = it.displayAvailableAmount
            )
        } ?: emptyList()

    /**
     * The title includes the nickname. `buildSubtitle` formats the same fields without it.
     */
    private fun buildTitle(response: WithdrawFundsInstrumentResponse, paymentTypeId: String): String =
        titleMapper.describePayment(
            type = response.instrumentType.parseInstrumentType(),
            paymentTypeId = paymentTypeId,
            name = response.name,
            nickname = response.nickname,
            iban = response.iban,
            accountNumber = response.accountNumber,
            displayName = response.displayName
        )

    /**
     * The result has three outcomes: null when the response has no status, the constant whose
     * `value` equals the string, or `EMPTY` for an unrecognised string.
     */
    private fun findEntryByValue(
        response: WithdrawFundsInstrumentResponse
    ): WithdrawOption.InstrumentStatus? {
        val status = response.status ?: return null
        return WithdrawOption.InstrumentStatus.entries
            .find { it.value == status }
            ?: WithdrawOption.InstrumentStatus.EMPTY
    }

    /**
     * Formats the option's label from the same fields as `buildTitle`, except the nickname.
     */
    private fun buildSubtitle(response: WithdrawFundsInstrumentResponse, paymentTypeId: String): String =
        titleMapper.describePaymentWithoutNickname(
            type = response.instrumentType.parseInstrumentType(),
            paymentTypeId = paymentTypeId,
            name = response.name,
            iban = response.iban,
            accountNumber = response.accountNumber,
            displayName = response.displayName
        )

    // Both the dashed and the upper-case spellings of a type are accepted
    private fun String?.parseInstrumentType(): WithdrawOption.WithdrawType = when (this) {
        "bank-account" -> WithdrawOption.WithdrawType.BANK_ACCOUNT
        "card" -> WithdrawOption.WithdrawType.CARD
        "PREPAID_WITHDRAWAL" -> WithdrawOption.WithdrawType.PREPAID_CARD
        "m-wallet" -> WithdrawOption.WithdrawType.MOBILE_WALLET
        "CRYPTO_WITHDRAWAL" -> WithdrawOption.WithdrawType.CRYPTO_WALLET
        "pix-withdrawal", "PIX_WITHDRAWAL" -> WithdrawOption.WithdrawType.PIX
        "interac-etransfer", "INTERAC_ETRANSFER" -> WithdrawOption.WithdrawType.INTERAC_ETRANSFER
        else -> WithdrawOption.WithdrawType.UNKNOWN
    }

    /**
     * Every known type defers to `eligibilityResolver`. The exhaustive `when` forces any new
     * `WithdrawType` to be classified here.
     */
    private fun isEligible(response: WithdrawFundsInstrumentResponse): Boolean {
        return when (response.instrumentType.parseInstrumentType()) {
            WithdrawOption.WithdrawType.BANK_ACCOUNT,
            WithdrawOption.WithdrawType.CARD,
            WithdrawOption.WithdrawType.PREPAID_CARD,
            WithdrawOption.WithdrawType.MOBILE_WALLET,
            WithdrawOption.WithdrawType.CRYPTO_WALLET,
            WithdrawOption.WithdrawType.PIX,
            WithdrawOption.WithdrawType.INTERAC_ETRANSFER -> eligibilityResolver.isAllowed(response)

            // An unparsed instrument type is never eligible, and the resolver is not consulted.
            WithdrawOption.WithdrawType.UNKNOWN -> false
        }
    }

    /**
     * `valueOf` needs an exact, case-sensitive constant name. An unmatched string throws
     * `IllegalArgumentException`, which becomes null. As a result, both an absent and an
     * unrecognised status end as `UNKNOWN`.
     */
    private fun WithdrawFundsInstrumentResponse.parseVerificationStatus() = this
        .bankAccountStatus
        ?.let { status ->
            try {
                VerificationStatus.valueOf(status)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: VerificationStatus.UNKNOWN

    // For adding an instrument, a KYC check still in progress counts as passed
    private fun resolveKycResult(
        response: AddInstrument,
        kycStatus: KycStatus
    ): WithdrawOption.KycStatus {
        // The requirement string is first mapped to a requirement, then combined with the user's
        // KYC status.
        val kycOutcome = kycHelper.getKycOutcome(
            kycRequirement = kycRequirementMapper.toKycRequirement(response.kycRequirement),
            kycStatus = kycStatus
        )
        return if (kycOutcome == WithdrawOption.KycStatus.IN_PROGRESS)
            WithdrawOption.KycStatus.OK
        else
            kycOutcome
    }

    /**
     * Builds the synthetic add-instrument entry. It has a fixed id of 0, is always eligible, and
     * has instrument status `EMPTY`. Its type comes from the `type` argument, not from the
     * response, using the same spellings `parseInstrumentType` accepts. Only this path fills
     * `supportedBrands`.
     */
    fun createAddInstrumentOption(
        response: AddInstrument,
        type: String,
        kycStatus: KycStatus
    ): WithdrawOption = WithdrawOption(
        id = 0L,
        type = type.parseInstrumentType(),
        subtype = WithdrawOption.WithdrawSubtype.ADD_INSTRUMENT,
        isEligible = true,
        kycStatus = resolveKycResult(response, kycStatus),
        supportedBrands = mapCardTypes(response),
        instrumentStatus = WithdrawOption.InstrumentStatus.EMPTY,
        processingTimeGroups = processingTimeGroupsMapper.map(response.processingTimeGroups)
    )

    /**
     * Maps an existing instrument. A missing id becomes `Long.MIN_VALUE`. A null
     * `isInternationalTransfer` counts as false, and a null country gives an empty `countryId`.
     * The ISO code is looked up by country id and is null when no country matches. The title and
     * label receive the raw `paymentTypeId`, not the `"MNO"`-resolved one. Unlike the add path,
     * the KYC outcome is not adjusted, so `IN_PROGRESS` stays as it is.
     */
    fun createWithdrawOption(
        response: WithdrawFundsInstrumentResponse,
        paymentTypeId: String,
        kycRequirement: String?,
        kycStatus: KycStatus,
        countries: List<Country>
    ): WithdrawOption = WithdrawOption(
        id = response.id?.toLong() ?: Long.MIN_VALUE,
        type = response.instrumentType.parseInstrumentType(),
        subtype = WithdrawOption.WithdrawSubtype.INSTRUMENT,
        paymentTypeId = resolvePaymentType(paymentTypeId, response),
        isEligible = isEligible(response),
        title = buildTitle(response, paymentTypeId),
        nickname = response.nickname,
        label = buildSubtitle(response, paymentTypeId),
        isInternationalTransfer = response.isInternationalTransfer == true,
        processingCurrency = response.processingCurrency,
        eligibleBalance = response.eligibleBalance?.toBigDecimal(),
        displayEligibleBalance = response.displayEligibleBalance?.toBigDecimal(),
        ineligibleBalances = mapBalances(response),
        kycStatus = kycHelper.getKycOutcome(
            kycRequirement = kycRequirementMapper.toKycRequirement(kycRequirement),
            kycStatus = kycStatus
        ),
        bavStatus = resolveVerificationRequirement(response),
        prepaidCardId = response.prepaidCardId,
        isPrepaidCardEligible = prepaidCardEligibilityResolver.isEligible(response.status),
        countryId = response.country.orEmpty(),
        countryIsoCodeId = countries.find { it.id == response.country }?.isoCode,
        supportedBrands = emptyList(),
        instrumentStatus = findEntryByValue(response),
        bankProfileName = response.bankProfileName,
        processingTimeGroups = processingTimeGroupsMapper.map(response.processingTimeGroups)
    )

}
