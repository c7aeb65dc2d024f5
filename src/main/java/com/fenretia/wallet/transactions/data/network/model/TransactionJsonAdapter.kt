/*
 * Converts Transaction objects to and from JSON objects with Moshi, using one adapter per property
 * type that is obtained from the Moshi instance when this adapter is built. fromJson reads each
 * key through the shared options table into a local variable. It also records in a bit mask which
 * of the properties with constructor defaults were present. If all of them were present it calls
 * the Transaction constructor directly; otherwise it looks up the defaults constructor by
 * reflection, caches it and invokes it. toJson writes every property under the same keys that
 * fromJson reads, so output from one can be read by the other.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Calendar
import app.model6.ActionType
import app.model6.CurrencyType
import app.model6.FeeKind
import app.model6.ProcessingStatus
import app.model6.TransactionKind
import app.model6.TransferDirection
import app.p2p.recipient.TransferPurpose

/**
 * fromJson never returns null and toJson rejects null, so callers that must handle JSON null need
 * to wrap this adapter with nullSafe().
 */
internal class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {
  @Volatile
  private var constructorRef: Constructor<Transaction>? = null

  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it. Reordering, inserting or removing a name means renumbering those
   * branches and the mask bits. The JSON keys "purpose" and "cryptoWithdrawalRates" differ from
   * the property names transactionPurpose and evmeBexRates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "slipId",
      "transactionId",
      "providerInvoiceId",
      "accountType",
      "type",
      "isMerchant",
      "creationTime",
      "status",
      "statusReason",
      "direction",
      "transactionSummary",
      "transactionAmount",
      "transactionCryptoAmount",
      "netAmount",
      "customerAmount",
      "additionalAmount",
      "fees",
      "feeReason",
      "exchangeRate",
      "possibleActions",
      "peer",
      "paymentDetails",
      "comment",
      "transactionProgress",
      "fxFees",
      "cryptoRate",
      "receivedCryptoAmount",
      "transactionPurposes",
      "purpose",
      "iofAmount",
      "markupOverEcbRate",
      "ecbRate",
      "providerRate",
      "cryptoWithdrawalRates"
  )

  /**
   * Uses the object Long type, so a JSON null gives a Kotlin null. The last argument of each
   * moshi.adapter call is a field name that Moshi puts in its error if no adapter exists for the
   * type. All these lookups run in the constructor, so a missing adapter fails when this adapter
   * is created, not on the first parse.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "slipId")

  /**
   * Shared by transactionId, providerInvoiceId and comment.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "transactionId")

  private val transactionAccountTypeAdapter: JsonAdapter<CurrencyType> =
      moshi.adapter<CurrencyType>(CurrencyType::class.java, emptySet(), "accountType")

  private val transactionTypeAdapter: JsonAdapter<TransactionKind> =
      moshi.adapter<TransactionKind>(TransactionKind::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isMerchant")

  private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
      moshi.adapter<Calendar?>(Calendar::class.java, emptySet(), "creationTime")

  private val transactionStatusAdapter: JsonAdapter<ProcessingStatus> =
      moshi.adapter<ProcessingStatus>(ProcessingStatus::class.java, emptySet(), "status")

  private val nullableStatusReasonAdapter: JsonAdapter<StatusReason?> =
      moshi.adapter<StatusReason?>(StatusReason::class.java, emptySet(), "statusReason")

  private val transactionDirectionAdapter: JsonAdapter<TransferDirection> =
      moshi.adapter<TransferDirection>(TransferDirection::class.java, emptySet(), "direction")

  private val nullableTransactionSummaryAdapter: JsonAdapter<TransactionSummary?> =
      moshi.adapter<TransactionSummary?>(TransactionSummary::class.java, emptySet(),
      "transactionSummary")

  /**
   * Shared by all seven Amount properties: transactionAmount, transactionCryptoAmount, netAmount,
   * customerAmount, additionalAmount, receivedCryptoAmount and iofAmount.
   */
  private val nullableAmountAdapter: JsonAdapter<Amount?> =
      moshi.adapter<Amount?>(Amount::class.java, emptySet(), "transactionAmount")

  /**
   * Types.newParameterizedType keeps Fee as the element type, so Moshi builds a list adapter that
   * decodes each element as a Fee.
   */
  private val listOfFeeAdapter: JsonAdapter<List<Fee>> =
      moshi.adapter<List<Fee>>(Types.newParameterizedType(List::class.java, Fee::class.java),
      emptySet(), "fees")

  private val nullableTransactionFeeReasonAdapter: JsonAdapter<FeeKind?> =
      moshi.adapter<FeeKind?>(FeeKind::class.java, emptySet(), "feeReason")

  /**
   * Shared by exchangeRate, cryptoRate, ecbRate and providerRate.
   */
  private val nullableExchangeRateAdapter: JsonAdapter<ExchangeRate?> =
      moshi.adapter<ExchangeRate?>(ExchangeRate::class.java, emptySet(), "exchangeRate")

  private val listOfTransactionActionAdapter: JsonAdapter<List<ActionType>> =
      moshi.adapter<List<ActionType>>(Types.newParameterizedType(List::class.java,
          ActionType::class.java), emptySet(), "possibleActions")

  private val nullablePeerAdapter: JsonAdapter<Peer?> =
      moshi.adapter<Peer?>(Peer::class.java, emptySet(), "peer")

  private val nullablePaymentDetailsAdapter: JsonAdapter<PaymentDetails?> =
      moshi.adapter<PaymentDetails?>(PaymentDetails::class.java, emptySet(), "paymentDetails")

  private val nullableTransactionProgressAdapter: JsonAdapter<TransactionProgress?> =
      moshi.adapter<TransactionProgress?>(TransactionProgress::class.java, emptySet(),
      "transactionProgress")

  private val listOfFxFeeAdapter: JsonAdapter<List<FxFee>> =
      moshi.adapter<List<FxFee>>(Types.newParameterizedType(List::class.java, FxFee::class.java),
      emptySet(), "fxFees")

  private val listOfTransactionPurposeEnumAdapter: JsonAdapter<List<TransferPurpose>> =
      moshi.adapter<List<TransferPurpose>>(Types.newParameterizedType(List::class.java,
          TransferPurpose::class.java), emptySet(), "transactionPurposes")

  private val nullableTransactionPurposeEnumAdapter: JsonAdapter<TransferPurpose?> =
      moshi.adapter<TransferPurpose?>(TransferPurpose::class.java, emptySet(),
      "transactionPurpose")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "markupOverEcbRate")

  private val nullableEvmeBexRatesAdapter: JsonAdapter<EvmeBexRates?> =
      moshi.adapter<EvmeBexRates?>(EvmeBexRates::class.java, emptySet(),
      "evmeBexRates")

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, and its mask bit
   * stays cleared. Keys not in options are skipped. Properties whose keys are absent stay null
   * locally, unless they have a mask bit, in which case the constructor's default applies.
   */
  override fun fromJson(reader: JsonReader): Transaction {
    var slipId: Long? = null
    var transactionId: String? = null
    var providerInvoiceId: String? = null
    var accountType: CurrencyType? = null
    var type: TransactionKind? = null
    // Starts as false rather than null because the defaults path passes it to a primitive boolean
    // parameter, where null could not be unboxed. When the key is absent, the still-set mask bit
    // makes the constructor ignore this false and use its own default.
    var isMerchant: Boolean? = false
    var creationTime: Calendar? = null
    var status: ProcessingStatus? = null
    var statusReason: StatusReason? = null
    var direction: TransferDirection? = null
    var transactionSummary: TransactionSummary? = null
    var transactionAmount: Amount? = null
    var transactionCryptoAmount: Amount? = null
    var netAmount: Amount? = null
    var customerAmount: Amount? = null
    var additionalAmount: Amount? = null
    var fees: List<Fee>? = null
    var feeReason: FeeKind? = null
    var exchangeRate: ExchangeRate? = null
    var possibleActions: List<ActionType>? = null
    var peer: Peer? = null
    var paymentDetails: PaymentDetails? = null
    var comment: String? = null
    var transactionProgress: TransactionProgress? = null
    var fxFees: List<FxFee>? = null
    var cryptoRate: ExchangeRate? = null
    var receivedCryptoAmount: Amount? = null
    var transactionPurposes: List<TransferPurpose>? = null
    var transactionPurpose: TransferPurpose? = null
    var iofAmount: Amount? = null
    var markupOverEcbRate: BigDecimal? = null
    var ecbRate: ExchangeRate? = null
    var providerRate: ExchangeRate? = null
    var evmeBexRates: EvmeBexRates? = null
    // A cleared bit marks a property with a default value that was present in the JSON
    var mask0 = -1
    // beginObject throws if the next token is anything but an object, including a JSON null.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. That index is
      // also the bit number in mask0; for example, "fees" is option 16 and clears bit 16.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its whole value, including any nested object or array, must be
          // consumed so the reader stands at the next key.
          reader.skipName()
          reader.skipValue()
        }
        // Branches for nullable properties clear no mask bit. An absent key or a JSON null leaves
        // the local at null, and null is what reaches the constructor.
        0 -> slipId = nullableLongAdapter.fromJson(reader)
        1 -> transactionId = nullableStringAdapter.fromJson(reader)
        2 -> providerInvoiceId = nullableStringAdapter.fromJson(reader)
        3 -> {
          // For a non-null property, an explicit JSON null fails at once through unexpectedNull,
          // which names the property and the JSON key. Only an absent key falls back to the
          // constructor default. Here 1 shl 3 is 8, and its inverse zeroes bit 3 while keeping
          // every other bit.
          accountType = transactionAccountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountType",
              "accountType", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          type = transactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isMerchant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMerchant",
              "isMerchant", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> creationTime = nullableCalendarAdapter.fromJson(reader)
        7 -> {
          status = transactionStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> statusReason = nullableStatusReasonAdapter.fromJson(reader)
        9 -> {
          direction = transactionDirectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "direction", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> transactionSummary = nullableTransactionSummaryAdapter.fromJson(reader)
        11 -> transactionAmount = nullableAmountAdapter.fromJson(reader)
        12 -> transactionCryptoAmount = nullableAmountAdapter.fromJson(reader)
        13 -> netAmount = nullableAmountAdapter.fromJson(reader)
        14 -> customerAmount = nullableAmountAdapter.fromJson(reader)
        15 -> additionalAmount = nullableAmountAdapter.fromJson(reader)
        16 -> {
          // A JSON null list throws, but an empty array is accepted and yields an empty list.
          fees = listOfFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees", "fees", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> feeReason = nullableTransactionFeeReasonAdapter.fromJson(reader)
        18 -> exchangeRate = nullableExchangeRateAdapter.fromJson(reader)
        19 -> {
          possibleActions = listOfTransactionActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("possibleActions",
              "possibleActions", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> peer = nullablePeerAdapter.fromJson(reader)
        21 -> paymentDetails = nullablePaymentDetailsAdapter.fromJson(reader)
        22 -> comment = nullableStringAdapter.fromJson(reader)
        23 -> transactionProgress = nullableTransactionProgressAdapter.fromJson(reader)
        24 -> {
          fxFees = listOfFxFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fxFees", "fxFees", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> cryptoRate = nullableExchangeRateAdapter.fromJson(reader)
        26 -> receivedCryptoAmount = nullableAmountAdapter.fromJson(reader)
        27 -> {
          transactionPurposes = listOfTransactionPurposeEnumAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("transactionPurposes", "transactionPurposes", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> transactionPurpose = nullableTransactionPurposeEnumAdapter.fromJson(reader)
        29 -> iofAmount = nullableAmountAdapter.fromJson(reader)
        30 -> markupOverEcbRate = nullableBigDecimalAdapter.fromJson(reader)
        31 -> ecbRate = nullableExchangeRateAdapter.fromJson(reader)
        32 -> providerRate = nullableExchangeRateAdapter.fromJson(reader)
        // This is the last option, index 33. mask0 has 32 bits, so a defaulted property at index
        // 32 or above would need its bit in the second mask argument, which is passed as a literal
        // -1.
        33 -> evmeBexRates = nullableEvmeBexRatesAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // Reading stops at the object's closing brace; anything after it is left in the reader for the
    // caller.
    reader.endObject()
    // All properties with default values were present, so the primary constructor can be used
    if (mask0 == 0xf6f6fd47.toInt()) {
      // This branch is reached only when all nine defaulted properties were read. Each of them is
      // also non-null, because a JSON null would have thrown, so the casts below cannot fail.
      // Worked example: -1 with bits 3, 4, 5, 7, 9, 16, 19, 24 and 27 cleared is 0xf6f6fd47. If
      // "fees" is absent, bit 16 stays set, mask0 becomes 0xf6f7fd47, and control falls through to
      // the reflective path.
      return Transaction(
          slipId = slipId,
          transactionId = transactionId,
          providerInvoiceId = providerInvoiceId,
          accountType = accountType as CurrencyType,
          type = type as TransactionKind,
          isMerchant = isMerchant as Boolean,
          creationTime = creationTime,
          status = status as ProcessingStatus,
          statusReason = statusReason,
          direction = direction as TransferDirection,
          transactionSummary = transactionSummary,
          transactionAmount = transactionAmount,
          transactionCryptoAmount = transactionCryptoAmount,
          netAmount = netAmount,
          customerAmount = customerAmount,
          additionalAmount = additionalAmount,
          fees = fees as List<Fee>,
          feeReason = feeReason,
          exchangeRate = exchangeRate,
          possibleActions = possibleActions as List<ActionType>,
          peer = peer,
          paymentDetails = paymentDetails,
          comment = comment,
          transactionProgress = transactionProgress,
          fxFees = fxFees as List<FxFee>,
          cryptoRate = cryptoRate,
          receivedCryptoAmount = receivedCryptoAmount,
          transactionPurposes = transactionPurposes as List<TransferPurpose>,
          transactionPurpose = transactionPurpose,
          iofAmount = iofAmount,
          markupOverEcbRate = markupOverEcbRate,
          ecbRate = ecbRate,
          providerRate = providerRate,
          evmeBexRates = evmeBexRates
          )
    }
    // Some defaulted properties are missing: use the synthetic defaults constructor
    val localConstructor: Constructor<Transaction> = this.constructorRef
        ?: Transaction::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            CurrencyType::class.java,
            TransactionKind::class.java,
            Boolean::class.javaPrimitiveType,
            Calendar::class.java,
            ProcessingStatus::class.java,
            StatusReason::class.java,
            TransferDirection::class.java,
            TransactionSummary::class.java,
            Amount::class.java,
            Amount::class.java,
            Amount::class.java,
            Amount::class.java,
            Amount::class.java,
            List::class.java,
            FeeKind::class.java,
            ExchangeRate::class.java,
            List::class.java,
            Peer::class.java,
            PaymentDetails::class.java,
            String::class.java,
            TransactionProgress::class.java,
            List::class.java,
            ExchangeRate::class.java,
            Amount::class.java,
            List::class.java,
            TransferPurpose::class.java,
            Amount::class.java,
            BigDecimal::class.java,
            ExchangeRate::class.java,
            ExchangeRate::class.java,
            EvmeBexRates::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The lookup above must match the defaults constructor exactly: the 34 property types in
    // order, with List erased to its raw class and isMerchant as a primitive boolean, then two Int
    // masks and the marker type. A mismatch throws NoSuchMethodException. Each still-set bit in
    // mask0 tells the constructor to use that parameter's default. The trailing null fills the
    // marker slot. Exceptions thrown by the constructor arrive wrapped in
    // InvocationTargetException.
    return localConstructor.newInstance(
        slipId,
        transactionId,
        providerInvoiceId,
        accountType,
        type,
        isMerchant,
        creationTime,
        status,
        statusReason,
        direction,
        transactionSummary,
        transactionAmount,
        transactionCryptoAmount,
        netAmount,
        customerAmount,
        additionalAmount,
        fees,
        feeReason,
        exchangeRate,
        possibleActions,
        peer,
        paymentDetails,
        comment,
        transactionProgress,
        fxFees,
        cryptoRate,
        receivedCryptoAmount,
        transactionPurposes,
        transactionPurpose,
        iofAmount,
        markupOverEcbRate,
        ecbRate,
        providerRate,
        evmeBexRates,
        mask0,
        -1,
        null
    )
  }

  /**
   * Every property is written, even when null. Whether a null appears as the key with null or is
   * dropped with its key depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Transaction?) {
    // Null is rejected instead of being written as JSON null, matching fromJson, which never
    // returns null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slipId")
    nullableLongAdapter.toJson(writer, value.slipId)
    writer.name("transactionId")
    nullableStringAdapter.toJson(writer, value.transactionId)
    writer.name("providerInvoiceId")
    nullableStringAdapter.toJson(writer, value.providerInvoiceId)
    writer.name("accountType")
    transactionAccountTypeAdapter.toJson(writer, value.accountType)
    writer.name("type")
    transactionTypeAdapter.toJson(writer, value.type)
    writer.name("isMerchant")
    booleanAdapter.toJson(writer, value.isMerchant)
    writer.name("creationTime")
    nullableCalendarAdapter.toJson(writer, value.creationTime)
    writer.name("status")
    transactionStatusAdapter.toJson(writer, value.status)
    writer.name("statusReason")
    nullableStatusReasonAdapter.toJson(writer, value.statusReason)
    writer.name("direction")
    transactionDirectionAdapter.toJson(writer, value.direction)
    writer.name("transactionSummary")
    nullableTransactionSummaryAdapter.toJson(writer, value.transactionSummary)
    writer.name("transactionAmount")
    nullableAmountAdapter.toJson(writer, value.transactionAmount)
    writer.name("transactionCryptoAmount")
    nullableAmountAdapter.toJson(writer, value.transactionCryptoAmount)
    writer.name("netAmount")
    nullableAmountAdapter.toJson(writer, value.netAmount)
    writer.name("customerAmount")
    nullableAmountAdapter.toJson(writer, value.customerAmount)
    writer.name("additionalAmount")
    nullableAmountAdapter.toJson(writer, value.additionalAmount)
    writer.name("fees")
    listOfFeeAdapter.toJson(writer, value.fees)
    writer.name("feeReason")
    nullableTransactionFeeReasonAdapter.toJson(writer, value.feeReason)
    writer.name("exchangeRate")
    nullableExchangeRateAdapter.toJson(writer, value.exchangeRate)
    writer.name("possibleActions")
    listOfTransactionActionAdapter.toJson(writer, value.possibleActions)
    writer.name("peer")
    nullablePeerAdapter.toJson(writer, value.peer)
    writer.name("paymentDetails")
    nullablePaymentDetailsAdapter.toJson(writer, value.paymentDetails)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("transactionProgress")
    nullableTransactionProgressAdapter.toJson(writer, value.transactionProgress)
    writer.name("fxFees")
    listOfFxFeeAdapter.toJson(writer, value.fxFees)
    writer.name("cryptoRate")
    nullableExchangeRateAdapter.toJson(writer, value.cryptoRate)
    writer.name("receivedCryptoAmount")
    nullableAmountAdapter.toJson(writer, value.receivedCryptoAmount)
    writer.name("transactionPurposes")
    listOfTransactionPurposeEnumAdapter.toJson(writer, value.transactionPurposes)
    // The key is "purpose" so that fromJson reads it back through option 28 into
    // transactionPurpose. A key of "transactionPurpose" would not be in options and would be
    // skipped as unknown.
    writer.name("purpose")
    nullableTransactionPurposeEnumAdapter.toJson(writer, value.transactionPurpose)
    writer.name("iofAmount")
    nullableAmountAdapter.toJson(writer, value.iofAmount)
    writer.name("markupOverEcbRate")
    nullableBigDecimalAdapter.toJson(writer, value.markupOverEcbRate)
    writer.name("ecbRate")
    nullableExchangeRateAdapter.toJson(writer, value.ecbRate)
    writer.name("providerRate")
    nullableExchangeRateAdapter.toJson(writer, value.providerRate)
    // Written as "cryptoWithdrawalRates" to match option 33, although the property is
    // evmeBexRates.
    writer.name("cryptoWithdrawalRates")
    nullableEvmeBexRatesAdapter.toJson(writer, value.evmeBexRates)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of the result: "GeneratedJsonAdapter(" has 21 characters,
   * "Transaction" has 11 and ")" has 1.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Transaction").append(')')
  }
}
