/*
 * Moshi adapter methods that make parsing of transaction-history JSON lenient. Each @FromJson
 * method takes the reader and the delegate adapter Moshi would otherwise use for that type. Most
 * pass both to JsonReaders.readOrDefault with the type's UNKNOWN constant and crashTracker. The
 * ValueType method returns null after logging a JsonDataException, and the Transaction method
 * falls back to an all-null Transaction. The Transaction method lets the delegate read a peeked
 * copy and always skips the value in the real reader, so one malformed transaction doesn't stop
 * the enclosing parse.
 */
package com.fenretia.wallet.transactions.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import app.model6.CurrencyType
import app.model6.EntryType
import app.model6.ExchangeFeeType
import app.model6.FeeKind
import app.model6.FeeType
import app.model6.PartyType
import app.model6.PaymentMethod
import app.model6.PaymentStatus
import app.model6.ProcessingStatus
import app.model6.ProgressStatus
import app.model6.TransactionKind
import app.model6.TransferDirection
import app.model6.TransferStatus
import app.model6.ValueType
import app.model6.ActionType
import app.p2p.recipient.TransferPurpose
import com.fenretia.wallet.transactions.data.network.model.EvmeBexRate
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * crashTracker is passed to every JsonReaders call and also logs the exceptions caught in the
 * ValueType and Transaction methods.
 */
class TransactionHistoryJsonConverters(
    private val crashTracker: Logger2
) {
    @FromJson
    fun accountTypeFromJson(reader: JsonReader, delegate: JsonAdapter<CurrencyType>): CurrencyType {
        return JsonReaders.readOrDefault(reader, delegate, CurrencyType.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionPurposeEnumFromJson(reader: JsonReader, delegate: JsonAdapter<TransferPurpose>): TransferPurpose {
        return JsonReaders.readOrDefault(reader, delegate, TransferPurpose.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionSummaryTypeFromJson(reader: JsonReader, delegate: JsonAdapter<EntryType>): EntryType {
        return JsonReaders.readOrDefault(reader, delegate, EntryType.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionTypeFromJson(reader: JsonReader, delegate: JsonAdapter<TransactionKind>): TransactionKind {
        return JsonReaders.readOrDefault(reader, delegate, TransactionKind.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionActionFromJson(reader: JsonReader, delegate: JsonAdapter<ActionType>): ActionType {
        return JsonReaders.readOrDefault(reader, delegate, ActionType.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionDisplayStatusFromJson(reader: JsonReader, delegate: JsonAdapter<TransferStatus>): TransferStatus {
        return JsonReaders.readOrDefault(reader, delegate, TransferStatus.UNKNOWN, crashTracker)
    }

    @FromJson
    fun statusReasonTypeFromJson(reader: JsonReader, delegate: JsonAdapter<PaymentStatus>): PaymentStatus {
        return JsonReaders.readOrDefault(reader, delegate, PaymentStatus.UNKNOWN, crashTracker)
    }

    /**
     * Unlike the others, this returns null rather than a default constant when the delegate
     * rejects the value.
     */
    @FromJson
    fun statusReasonDetailsTypeFromJson(reader: JsonReader, delegate: JsonAdapter<ValueType>): ValueType? {
        return try {
            // readJsonValue consumes the entire value into plain maps, lists and primitives before
            // the delegate sees it, so the reader is already past the value when a
            // JsonDataException is caught and parsing can continue.
            delegate.fromJsonValue(reader.readJsonValue())
        } catch (ex: JsonDataException) {
            crashTracker.logError(ex)
            null
        }
    }

    /**
     * The nested RateType enum goes through the same default-on-failure path as the top-level
     * enums, with its own UNKNOWN constant.
     */
    @FromJson
    fun cryptoRateTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<EvmeBexRate.RateType>
    ): EvmeBexRate.RateType {
        return JsonReaders.readOrDefault(reader, delegate, EvmeBexRate.RateType.UNKNOWN, crashTracker)
    }

    @FromJson
    fun paymentTypeFromJson(reader: JsonReader, delegate: JsonAdapter<PaymentMethod>): PaymentMethod {
        return JsonReaders.readOrDefault(reader, delegate, PaymentMethod.UNKNOWN, crashTracker)
    }

    @FromJson
    fun feeTypeFromJson(reader: JsonReader, delegate: JsonAdapter<FeeType>): FeeType {
        return JsonReaders.readOrDefault(reader, delegate, FeeType.UNKNOWN, crashTracker)
    }

    @FromJson
    fun fxFeeTypeFromJson(reader: JsonReader, delegate: JsonAdapter<ExchangeFeeType>): ExchangeFeeType {
        return JsonReaders.readOrDefault(reader, delegate, ExchangeFeeType.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionFeeReasonFromJson(reader: JsonReader, delegate: JsonAdapter<FeeKind>): FeeKind? {
        // Returns FeeKind? and calls the nullable variant of the helper, still passing UNKNOWN as
        // the default.
        return JsonReaders.readNullableOrDefault(reader, delegate, FeeKind.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionDirectionFromJson(reader: JsonReader, delegate: JsonAdapter<TransferDirection>): TransferDirection {
        return JsonReaders.readOrDefault(reader, delegate, TransferDirection.UNKNOWN, crashTracker)
    }

    @FromJson
    fun peerTypeFromJson(reader: JsonReader, delegate: JsonAdapter<PartyType>): PartyType {
        return JsonReaders.readOrDefault(reader, delegate, PartyType.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionStatusFromJson(reader: JsonReader, delegate: JsonAdapter<ProcessingStatus>): ProcessingStatus {
        return JsonReaders.readOrDefault(reader, delegate, ProcessingStatus.UNKNOWN, crashTracker)
    }

    @FromJson
    fun transactionProgressStatusFromJson(reader: JsonReader, delegate: JsonAdapter<ProgressStatus>): ProgressStatus {
        return JsonReaders.readOrDefault(reader, delegate, ProgressStatus.UNKNOWN, crashTracker)
    }

    /**
     * Example: if one transaction object has a field of the wrong type, the delegate throws
     * JsonDataException. The result is the placeholder, and the real reader then stands just after
     * that object.
     */
    @FromJson
    fun transactionFromJson(reader: JsonReader, delegate: JsonAdapter<Transaction>): Transaction {
        // Only JsonDataException is caught; other exceptions still propagate, after the finally
        // block has run.
        return try {
            // A JSON null becomes an exception so it takes the same log-and-fallback path as
            // malformed data. The delegate reads a peeked copy, so numbers keep their exact text.
            delegate.fromJson(reader.peekJson())
                ?: throw JsonDataException("Expected transaction object, but null found")
        } catch (ex: JsonDataException) {
            // The error is logged and a placeholder is returned, so the caller gets a Transaction
            // rather than a failure.
            crashTracker.logError(ex)
            createDefaultTransaction()
        } finally {
            // The whole value is skipped in the reader, parsed or not, so the enclosing parse
            // goes on after it.
            reader.skipValue()
        }
    }

    // Fallback for a transaction that could not be parsed; omitted fields keep their defaults.
    private fun createDefaultTransaction(): Transaction {
        // Every argument listed is null, including slipId and transactionId, so the placeholder
        // carries no identifying data.
        return Transaction(
            slipId = null,
            transactionId = null,
            providerInvoiceId = null,
            creationTime = null,
            statusReason = null,
            transactionSummary = null,
            transactionAmount = null,
            transactionCryptoAmount = null,
            netAmount = null,
            customerAmount = null,
            additionalAmount = null,
            feeReason = null,
            exchangeRate = null,
            peer = null,
            paymentDetails = null,
            comment = null,
            transactionProgress = null,
            cryptoRate = null,
            receivedCryptoAmount = null,
            transactionPurpose = null,
            iofAmount = null,
            markupOverEcbRate = null,
            ecbRate = null,
            providerRate = null,
            evmeBexRates = null
        )
    }
}
