/*
 * Manages payment instruments by pairing a remote API with a local DAO cache. Adding a bank
 * account or card calls the API first and then stores the resulting instrument locally.
 * getPaymentInstruments refreshes the cache from the network, while the stored and by-id lookups
 * read the cache whenever it holds any rows and otherwise fall back to that refresh, which also
 * fills the cache for later calls.
 */
package com.fenretia.wallet.moneytransfer.domain.repository

import androidx.annotation.VisibleForTesting
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.moneytransfer.data.network.model.AddBankAccountRequest
import com.fenretia.wallet.moneytransfer.data.network.model.AddCardParameters
import com.fenretia.wallet.moneytransfer.data.network.model.AddCardResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrumentsResponse
import java.math.BigDecimal
import moneytransfer.mapper.PaymentFieldMapper
import app.p2p.model.PaymentInstrumentField
import moneytransfer.api.PaymentInstrumentApi
import app.crypto.data.PaymentInstrumentDao

internal class MoneyTransferInstrumentsRepository(
    private val service: PaymentInstrumentApi,
    private val dao: PaymentInstrumentDao,
    private val fieldMapper: PaymentFieldMapper
) {

    suspend fun getFieldNames(paymentOptionType: String): List<String> {
        return service.getPaymentOptionCountries(paymentOptionType)
    }

    private fun buildBankAccountData(
        request: AddBankAccountRequest,
        additionalData: Map<String, String>
    ): HashMap<String, String> {
        // Fixed keys are written first, so any entry in additionalData with the same key (for
        // example "country") overrides the value taken from request.
        return HashMap<String, String>().apply {
            put(TYPE, BANK_ACCOUNT_TYPE)
            put(COUNTRY, request.country)
            put(COUNTRY_ID, request.countryId)
            put(PAYMENT_OPTION, request.paymentOption)
            putAll(additionalData)
        }
    }

    suspend fun addBankAccount(
        request: AddBankAccountRequest,
        additionalData: Map<String, String>
    ): PaymentInstrument {
        val map = buildBankAccountData(
            request = request,
            additionalData = additionalData
        )

        val response = service.createPaymentInstrument(map)

        // The payment option from the request is copied onto the server response before caching,
        // so the stored record carries the option the caller asked for.
        response.paymentOption = request.paymentOption
        dao.insertPaymentInstrument(response)

        return response
    }

    suspend fun addCard(addCardParameters: AddCardParameters2): AddCardResponse {
        val parameters = AddCardParameters(
            number = addCardParameters.number,
            expiryMonth = addCardParameters.expiryMonth,
            expiryYear = addCardParameters.expiryYear,
            type = addCardParameters.type,
            isStoreCardConsent = addCardParameters.storeCardConsent
        )

        // The API call comes before brand mapping, so an unrecognised brand name throws after the
        // server has accepted the card, and nothing is cached.
        val addCardResponse = service.addPaymentInstrument(parameters)
        val instrument = addCardParameters.toPaymentInstrument(addCardResponse)
        savePaymentInstrument(instrument = instrument)

        return addCardResponse
    }

    private fun AddCardParameters2.toPaymentInstrument(
        addCardResponse: AddCardResponse
    ): PaymentInstrument {
        val cardId = addCardResponse.identifier.toString()
        val cardType = addCardResponse.type
        val cardNumber = this.number
        val brand = addCardResponse.brandName.toCardBrand()
        // Joins the month and year from the response with a slash, e.g. month 3 and year 2027 give
        // "3/2027".
        val mask = "${addCardResponse.expiryMonth}/${addCardResponse.expiryYear}"
        // Takes the first six characters of the submitted number as the BIN, e.g.
        // "4111111111111111" gives "411111"; a number shorter than six characters makes substring
        // throw.
        val hintNumber = number.substring(0 until 6)

        return PaymentInstrument(
            paymentInstrumentId = cardId,
            instrumentType = cardType,
            number = cardNumber,
            bin = hintNumber,
            brand = brand,
            expiry = mask,
        )
    }

    /**
     * Matching is exact and case-sensitive, so "Visa" falls to the else branch and throws
     * IllegalStateException.
     */
    private fun String.toCardBrand() =
        when (this) {
            VISA -> {
                PaymentInstrument.CardBrand.VISA
            }

            MASTERCARD -> {
                PaymentInstrument.CardBrand.MASTERCARD
            }

            else -> {
                error("Incorrect card brand")
            }
        }

    private suspend fun savePaymentInstrument(instrument: PaymentInstrument) {
        dao.insertPaymentInstrument(instrument)
    }

    suspend fun getBankAccountFields(
        paymentOptionType: String,
        country: String,
    ): List<PaymentInstrumentField> {
        // Each raw field from the API is converted through fieldMapper, keeping the API's order.
        return service.getPaymentInstrumentFields(paymentOptionType, country).map {
            fieldMapper.mapField(it)
        }
    }

    suspend fun getPaymentInstruments(
        paymentOptionType: String,
        senderAmount: BigDecimal,
        senderCurrency: String,
        timestamp: String
    ): PaymentInstrumentsResponse {
        // The fetch happens before the delete, so a failed network call leaves the existing cache
        // untouched.
        val response = service.getPaymentInstruments(
            paymentOptionType,
            senderAmount,
            senderCurrency,
            timestamp
        )
        // Replace the cached instruments with the freshly fetched ones
        dao.deleteAllPaymentInstruments()
        // A null instrument list becomes empty, so the cache is cleared and left empty in that
        // case.
        dao.insertPaymentInstruments(response.paymentInstrumentList.orEmpty())
        return response
    }

    suspend fun getStoredPaymentInstruments(
        paymentOptionType: String,
        senderAmount: BigDecimal,
        senderCurrency: String,
        timestamp: String
    ): List<PaymentInstrument> {
        // When the cache has any rows, the amount, currency and timestamp arguments are ignored
        // and cached data is returned; only an empty cache triggers a network fetch.
        val storedPaymentInstruments = if (dao.getPaymentInstrumentCount() != 0) {
            dao.getAllPaymentInstruments()
        } else {
            getPaymentInstruments(
                paymentOptionType = paymentOptionType,
                senderAmount = senderAmount,
                senderCurrency = senderCurrency,
                timestamp = timestamp
            ).paymentInstrumentList
        }
        return storedPaymentInstruments.orEmpty()
    }

    suspend fun getPaymentInstrumentById(
        paymentInstrumentId: String,
        paymentOptionType: String,
        senderAmount: BigDecimal,
        senderCurrency: String,
        timestamp: String
    ): PaymentInstrument {
        val count = dao.getPaymentInstrumentCount()

        // A non-empty cache is trusted: if the id is not found there, this throws rather than
        // falling back to the network.
        val response = if (count != 0) {
            dao.getPaymentInstrumentById(paymentInstrumentId) ?: error("No stored payment instrument $paymentInstrumentId")
        } else {
            getPaymentInstruments(
                paymentOptionType = paymentOptionType,
                senderAmount = senderAmount,
                senderCurrency = senderCurrency,
                timestamp = timestamp
            )
                .paymentInstrumentList
                ?.first { it.paymentInstrumentId == paymentInstrumentId }
                ?: error("paymentInstrumentList should not be null")
        }
        return response
    }

    companion object {

        /**
         * Exposed for tests so they can build brand names that toCardBrand accepts.
         */
        @VisibleForTesting
        const val VISA: String = "VISA"

        @VisibleForTesting
        const val MASTERCARD: String = "MASTERCARD"

        private const val BANK_ACCOUNT_TYPE: String = "bank-account"
        private const val PAYMENT_OPTION: String = "paymentOption"
        private const val TYPE: String = "type"
        private const val COUNTRY: String = "country"
        private const val COUNTRY_ID: String = "countryId"
    }
}
