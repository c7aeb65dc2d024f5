/*
 * Wraps WithdrawalService for fiat withdrawals (bank account, mobile wallet, APM instruments) and
 * crypto withdrawals, adding some mapping on top. Server metadata becomes FormField lists through
 * WithdrawDynamicFieldMapper, and withdrawal options become WithdrawOption entries through
 * WithdrawOptionMapper. A fiat flow typically loads the fields, submits the entered details under
 * a constant key, then creates and finalizes a withdrawal by slip id. A crypto flow goes from
 * preview to submit, then finalizes with either SCA details or a warning consent. Apart from the
 * injected collaborators, the class holds no state between calls.
 */
package com.fenretia.wallet.withdraw.domain.repository

import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.withdraw.data.network.model.CryptoMiningFeeResponse
import com.fenretia.wallet.withdraw.data.network.model.ScaEvent as CryptoScaDetails
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoFinalizeRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoPreviewRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoPreviewResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawWarningConsent
import analytics.Logger2 as Logger
import androidx.annotation.VisibleForTesting
import app.form.FormField
import app.withdraw.PersonalDetails
import app.withdraw.WithdrawOption
import app.withdraw.WithdrawOption.WithdrawType
import app.withdraw.WithdrawPreviewDomainModel as WithdrawPreview
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.withdraw.data.network.WithdrawalService
import com.fenretia.wallet.withdraw.data.network.model.AddApmInstrumentRequest
import com.fenretia.wallet.withdraw.data.network.model.AddApmInstrumentResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFinalizeRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsOptionResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsParameters
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import com.fenretia.wallet.withdraw.data.network.model.WithdrawResponse
import com.fenretia.wallet.withdraw.domain.repository.mapper.WithdrawDynamicFieldMapper
import com.fenretia.wallet.withdraw.domain.repository.mapper.WithdrawOptionMapper
import withdrawcommon.ApmInstrumentSubType
import kyc3.KycStatus
import preview.TransactionMapper

/**
 * crashTracker is used only to report instruments that the option mapper could not convert.
 */
class WithdrawalRepository(
    private val withdrawalService: WithdrawalService,
    private val withdrawOptionMapper: WithdrawOptionMapper,
    private val withdrawDynamicFieldMapper: WithdrawDynamicFieldMapper,
    private val withdrawPreviewResponseMapper: TransactionMapper,
    private val crashTracker: Logger
) {
    /**
     * Makes one service call and uses the response twice: the account's existing instruments come
     * first, followed by the add-instrument entries. Only the existing instruments are checked
     * against the country list.
     */
    suspend fun loadWithdrawalOptions(
        accountId: String,
        kycStatus: KycStatus,
        countries: List<Country>
    ): List<WithdrawOption> {
        val withdrawalOptions = withdrawalService.getWithdrawOptions(accountId)
        return mapInstrumentOptions(withdrawalOptions, kycStatus, countries)
            .plus(addInstrumentOptions(withdrawalOptions, kycStatus))
    }

    /**
     * The instrument type is fixed to bank-account, so this path cannot update other instrument
     * kinds.
     */
    suspend fun updateBankAccountInstrument(instrumentId: String, params: Map<String, String>) {
        withdrawalService.updatePaymentInstrument(
            type = WITHDRAW_BANK_ACCOUNT_TYPE,
            instrumentId = instrumentId,
            params = params
        )
    }

    /**
     * Only BANK_ACCOUNT and INTERAC_ETRANSFER are handled. Any other type throws
     * IllegalArgumentException before the network is contacted.
     */
    suspend fun deleteInstrument(instrumentId: Long, paymentOptionType: WithdrawType) {
        when (paymentOptionType) {
            WithdrawType.BANK_ACCOUNT -> {
                withdrawalService.deleteBankAccountInstrument(instrumentId)
            }

            WithdrawType.INTERAC_ETRANSFER -> {
                withdrawalService.deleteInteracEtransferInstrument(instrumentId)
            }

            else -> throw IllegalArgumentException("Unsupported payment option type")
        }
    }

    suspend fun addPaymentInstrument(params: Map<String, String>) {
        withdrawalService.addPaymentInstrument(params)
    }

    /**
     * Passing null for profileDeterminer forwards no preference, so the reply decides which kind
     * of fields come back.
     */
    suspend fun getAddBankAccountFields(
        countryId: String,
        profileDeterminer: Boolean? = null
    ): List<FormField> {
        val addBankAccountMetadata = withdrawalService.getPaymentInstrumentFields(
            type = WITHDRAW_BANK_ACCOUNT_TYPE,
            countryId = countryId,
            direction = WITHDRAWAL_DIRECTION,
            profileDeterminer = profileDeterminer
        )

        // If the response includes a profile determiner field, the caller gets only that
        // question's fields and the regular details fields are ignored. Otherwise the details
        // fields are mapped with a footer.
        return addBankAccountMetadata.profileDeterminerField?.let {
            withdrawDynamicFieldMapper.toProfileDeterminerFields(it)
        } ?: withdrawDynamicFieldMapper.toDetailsFieldsWithFooter(addBankAccountMetadata.fields)
    }

    /**
     * The instrument type from the metadata is returned alongside the mapped fields, so the caller
     * knows which instrument the fields belong to.
     */
    suspend fun getBankPersonalDetailsFields(instrumentId: String): PersonalDetails {
        val metadata = withdrawalService.getBankWithdrawalMetadata(instrumentId)
        return PersonalDetails(
            instrumentType = metadata.type,
            fields = withdrawDynamicFieldMapper.toFormFields(metadata.fields)
        )
    }

    /**
     * Unlike the bank variant, profileDeterminer is always sent as true and no determiner field is
     * checked. The fields are mapped with the secondary footer.
     */
    suspend fun getAddMobileWalletFields(countryId: String): List<FormField> {
        val response = withdrawalService.getPaymentInstrumentFields(
            type = WITHDRAW_M_WALLET_TYPE,
            countryId = countryId,
            direction = WITHDRAWAL_DIRECTION,
            profileDeterminer = true
        )
        return withdrawDynamicFieldMapper.toDetailsFieldsWithSecondaryFooter(response.fields)
    }

    suspend fun getWithdrawPurposes(languageCode: String): List<WithdrawFundsPurpose> {
        // The language code is upper-cased before sending, so "en" goes out as "EN".
        return withdrawalService.getPurposeOfRemittance(languageCode.uppercase())
    }

    suspend fun createWithdrawal(
        params: WithdrawFundsParameters
    ): WithdrawResponse {
        // The WithdrawResponse is handed back unmapped, and its slip is what finalizeWithdrawal
        // later expects.
        return withdrawalService.createWithdrawal(params)
    }

    /**
     * This overload takes a String slip id. The crypto overloads further down take a Long.
     */
    suspend fun finalizeWithdrawal(
        slipId: String,
        request: WithdrawFinalizeRequest,
    ): WithdrawResponse {
        return withdrawalService.finalizeWithdrawal(slipId, request)
    }

    suspend fun getApmPersonalDetailsFields(
        profile: String,
        countryId: String
    ): List<FormField> {
        // The profile and country together select which APM personal-details form the service
        // describes.
        val apmPersonalDetailsMetadata =
            withdrawalService.getApmWithdrawalMetadata(profile, countryId)
        return withdrawDynamicFieldMapper.toFormFields(apmPersonalDetailsMetadata.fields)
    }

    suspend fun submitApmWithdrawalDetails(params: Map<String, String>) {
        // The result of the submission is not returned; a failure can only surface as an exception
        // from the service call.
        withdrawalService.submitPersonalDetails(APM_WITHDRAW, params)
    }

    suspend fun getMobileWalletPersonalDetailsFields(
        profile: String,
        countryId: String,
        operator: String
    ): List<FormField> {
        // The operator narrows the metadata to one mobile operator within the profile and country.
        val mobileWalletMetadata =
            withdrawalService.getMobileWithdrawalMetadata(profile, countryId, operator)
        return withdrawDynamicFieldMapper.toFormFields(mobileWalletMetadata.fields)
    }

    suspend fun submitMobileWithdrawalDetails(params: Map<String, String>) {
        // Uses the same endpoint as the APM and bank submissions, told apart only by the
        // MOBILE_WITHDRAW key.
        withdrawalService.submitPersonalDetails(MOBILE_WITHDRAW, params)
    }

    suspend fun getBankAccountDetails(
        instrumentId: String,
        countryId: String
    ): List<FormField> {
        // The bank-account type is fixed here too; the instrument id and country pick the account
        // whose details are loaded.
        val bankAccountDetailsMetadata =
            withdrawalService.getBankAccountDetails(WITHDRAW_BANK_ACCOUNT_TYPE, instrumentId, countryId)
        return withdrawDynamicFieldMapper.toFormFields(bankAccountDetailsMetadata.fields)
    }

    suspend fun submitBankWithdrawalDetails(params: Map<String, String>) {
        withdrawalService.submitPersonalDetails(BANK_WITHDRAW, params)
    }

    /**
     * The raw preview response is converted into the domain preview model by the injected
     * TransactionMapper.
     */
    suspend fun getWithdrawPreview(params: WithdrawFundsParameters): WithdrawPreview {
        val result = withdrawalService.previewWithdrawal(params)
        return withdrawPreviewResponseMapper.map(result)

    }

    suspend fun addInteracEtransferInstrument(
        email: String,
        customerId: Long
    ): AddApmInstrumentResponse {
        // The subtype's toString() becomes the path type and the subtype is also placed in the
        // request body. Only email is set, and the other request fields keep their defaults.
        val apmInstrumentSubType = ApmInstrumentSubType.INTERAC_ETRANSFER
        return withdrawalService.addApmInstrument(
            apmInstrumentType = apmInstrumentSubType.toString(),
            request = AddApmInstrumentRequest(
                customerId = customerId,
                subType = apmInstrumentSubType,
                email = email
            )
        )
    }

    suspend fun addPixInstrument(
        pixKey: String,
        customerId: Long
    ): AddApmInstrumentResponse {
        // Same pattern as the Interac method, except that the request carries pixKey instead of an
        // email.
        val apmInstrumentSubType = ApmInstrumentSubType.PIX
        return withdrawalService.addApmInstrument(
            apmInstrumentType = apmInstrumentSubType.toString(),
            request = AddApmInstrumentRequest(
                customerId = customerId,
                subType = apmInstrumentSubType,
                pixKey = pixKey
            )
        )
    }

    private fun mapInstrumentOptions(
        response: WithdrawFundsOptionResponse,
        kycStatus: KycStatus,
        countries: List<Country>
    ): List<WithdrawOption> {
        // Each instrument is mapped with its parent option's id and KYC requirement, and the
        // per-option results are flattened into one list. For example, two options with three and
        // one instruments give up to four entries.
        return response.options.flatMap { option ->
            option.instruments.mapNotNull { apmInstrument ->
                try {
                    val withdrawOption = withdrawOptionMapper.createWithdrawOption(
                        response = apmInstrument,
                        paymentTypeId = option.id,
                        kycRequirement = option.kycRequirement,
                        kycStatus = kycStatus,
                        countries = countries
                    )
                    // Instruments the mapper classifies as UNKNOWN are dropped rather than shown.
                    if (withdrawOption.type != WithdrawType.UNKNOWN) {
                        withdrawOption
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // Because of the catch, one malformed instrument drops only that entry and the
                    // rest of the list still loads. The error is logged with the instrument id
                    // unless the instrument is named INTERBRAND_NETELLER.
                    if (apmInstrument.name != "INTERBRAND_NETELLER") {
                        crashTracker.logError(
                            IllegalArgumentException(
                                "Missing or invalid fields for the withdraw instrument with ID: ${apmInstrument.id}"
                            )
                        )
                    }
                    // A failed instrument becomes null, which mapNotNull removes.
                    null
                }
            }.filter { withdrawOption ->
                withdrawOption.type != WithdrawType.UNKNOWN
            }
        }
    }

    private fun addInstrumentOptions(
        response: WithdrawFundsOptionResponse,
        kycStatus: KycStatus
    ): List<WithdrawOption> {

        // Each map entry's key is used as the option type and its value as the response. There is
        // no try/catch here, so a mapper exception escapes to loadWithdrawalOptions and fails the
        // whole load.
        return response.addInstrument.map { addInstrument ->
            withdrawOptionMapper.createAddInstrumentOption(
                response = addInstrument.value,
                type = addInstrument.key,
                kycStatus = kycStatus
            )
        }.filter { option ->
            option.type != WithdrawType.UNKNOWN
        }
    }


    /**
     * The preview request and response are passed through without any mapping.
     */
    suspend fun getWithdrawCryptoPreview(request: WithdrawCryptoPreviewRequest): WithdrawCryptoPreviewResponse =
        withdrawalService.getWithdrawCryptoPreview(request)

    /**
     * The trade session id is sent together with the request to tie this withdrawal to a session.
     */
    suspend fun submitWithdraw(tradeSessionId: String, request: WithdrawCryptoRequest): WithdrawCryptoResponse =
        withdrawalService.submitWithdrawCrypto(tradeSessionId, request)

    /**
     * Finalizes a crypto withdrawal after the SCA challenge was solved.
     */
    suspend fun finalizeWithdrawal(slipId: Long, scaEvent: ScaEvent): WithdrawCryptoResponse =
        withdrawalService.finalizeWithdrawCrypto(
            WithdrawCryptoFinalizeRequest(
                slipId = slipId,
                scaDetails = CryptoScaDetails(scaEvent.eventId, scaEvent.clientEventId, scaEvent.verifyCode)
            )
        )

    /**
     * Finalizes a crypto withdrawal after the vulnerable-customer check: the outcome is sent as
     * the warning consent.
     */
    suspend fun finalizeWithdrawal(slipId: Long, isVulnerableCustomerVerified: Boolean): WithdrawCryptoResponse =
        withdrawalService.finalizeWithdrawCrypto(
            WithdrawCryptoFinalizeRequest(
                slipId = slipId,
                warningConsent = WithdrawWarningConsent(isConsentAccepted = isVulnerableCustomerVerified)
            )
        )

    /**
     * Arguments are renamed on the way through: cryptoAccountId is sent as selectedFiatCurrency,
     * baseCurrency as cryptoCurrency and networkCode as network. The address may be null and is
     * forwarded unchanged.
     */
    suspend fun fetchMiningFee(
        cryptoAccountId: String,
        baseCurrency: String,
        networkCode: String,
        address: String?
    ): CryptoMiningFeeResponse =
        withdrawalService.getMiningFee(
            selectedFiatCurrency = cryptoAccountId,
            cryptoCurrency = baseCurrency,
            network = networkCode,
            cryptoAddress = address
        )

    /**
     * These constants are VisibleForTesting so tests can check which values reach the service.
     */
    companion object {
        // APM_WITHDRAW, BANK_WITHDRAW and MOBILE_WITHDRAW select the submitPersonalDetails
        // endpoint for each flow.
        @VisibleForTesting
        const val APM_WITHDRAW = "apm-withdrawal"

        @VisibleForTesting
        const val BANK_WITHDRAW = "bank-withdrawal"

        @VisibleForTesting
        const val MOBILE_WITHDRAW = "mobile-withdrawal"

        // Sent with every payment-instrument field request made here.
        @VisibleForTesting
        const val WITHDRAWAL_DIRECTION = "WITHDRAWAL"

        // Used for bank-account field requests, updates and account-details lookups.
        @VisibleForTesting
        const val WITHDRAW_BANK_ACCOUNT_TYPE = "bank-account"

        // Used only when fetching the fields for adding a mobile wallet.
        @VisibleForTesting
        const val WITHDRAW_M_WALLET_TYPE = "m-wallet"
    }
}
