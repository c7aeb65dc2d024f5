/*
 * Describes one transaction record as received from the network, decoded from JSON by Moshi into
 * an immutable data class that nests this package's amount, fee, rate, peer and status types. When
 * a key is missing, the app.model6-typed fields fall back to their UNKNOWN value, isMerchant falls
 * back to false and the list fields fall back to empty lists. The remaining fields stay null, so
 * each consumer must handle absent data field by field.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.ActionType
import app.model6.CurrencyType
import app.model6.FeeKind
import app.model6.ProcessingStatus
import app.model6.TransactionKind
import app.model6.TransferDirection
import app.p2p.recipient.TransferPurpose
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class Transaction(
    @Json(name = "slipId") val slipId: Long?,
    @Json(name = "transactionId") val transactionId: String?,
    @Json(name = "providerInvoiceId") val providerInvoiceId: String?,
    @Json(name = "accountType") val accountType: CurrencyType = CurrencyType.UNKNOWN,
    @Json(name = "type") val type: TransactionKind = TransactionKind.UNKNOWN,
    @Json(name = "isMerchant") val isMerchant: Boolean = false,
    @Json(name = "creationTime") val creationTime: Calendar?,
    @Json(name = "status") val status: ProcessingStatus = ProcessingStatus.UNKNOWN,
    @Json(name = "statusReason") val statusReason: StatusReason?,
    @Json(name = "direction") val direction: TransferDirection = TransferDirection.UNKNOWN,
    @Json(name = "transactionSummary") val transactionSummary: TransactionSummary?,
    @Json(name = "transactionAmount") val transactionAmount: Amount?,
    @Json(name = "transactionCryptoAmount") val transactionCryptoAmount: Amount?,
    @Json(name = "netAmount") val netAmount: Amount?,
    @Json(name = "customerAmount") val customerAmount: Amount?,
    @Json(name = "additionalAmount") val additionalAmount: Amount?,
    @Json(name = "fees") val fees: List<Fee> = emptyList(),
    @Json(name = "feeReason") val feeReason: FeeKind?,
    @Json(name = "exchangeRate") val exchangeRate: ExchangeRate?,
    @Json(name = "possibleActions") val possibleActions: List<ActionType> = emptyList(),
    @Json(name = "peer") val peer: Peer?,
    @Json(name = "paymentDetails") val paymentDetails: PaymentDetails?,
    @Json(name = "comment") val comment: String?,
    @Json(name = "transactionProgress") val transactionProgress: TransactionProgress?,
    @Json(name = "fxFees") val fxFees: List<FxFee> = emptyList(),
    @Json(name = "cryptoRate") val cryptoRate: ExchangeRate?,
    @Json(name = "receivedCryptoAmount") val receivedCryptoAmount: Amount?,
    @Json(name = "transactionPurposes") val transactionPurposes: List<TransferPurpose> = emptyList(),
    @Json(name = "purpose") val transactionPurpose: TransferPurpose?,
    @Json(name = "iofAmount") val iofAmount: Amount?,
    @Json(name = "markupOverEcbRate") val markupOverEcbRate: BigDecimal?,
    @Json(name = "ecbRate") val ecbRate: ExchangeRate?,
    @Json(name = "providerRate") val providerRate: ExchangeRate?,
    @Json(name = "cryptoWithdrawalRates") val evmeBexRates: EvmeBexRates?,
)
