package com.fenretia.wallet.moneytransfer.api.model

import android.os.Parcel
import android.os.Parcelable
import annotations.MethodMarker
import app.p2p.model.CodeApplied
import app.p2p.model.ConsentUiModel
import app.p2p.model.DebitAmounts
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.PaymentInstrumentType
import app.p2p.model.PaymentMethod
import app.p2p.model.PaymentMethodType
import app.p2p.model.RecipientDisplayData
import java.math.BigDecimal

/**
 * Class used to store data about a money transfer that is currently in progress.
 */
class MoneyTransferData private constructor(
    private val moneyTransferParams: MutableMap<String, String> = LinkedHashMap(),
    private var senderFields: List<PaymentInstrumentField> = emptyList(),
    private var recipientFields: List<PaymentInstrumentField> = emptyList(),
    private var senderData: Map<String, String> = emptyMap(),
    private var recipientData: Map<String, String> = emptyMap(),
    private var dialPrefix: String? = null,
    private var debitAmounts: List<DebitAmounts> = emptyList(),
    private var transactionId: Long? = null,
    private var appliedDiscounts: List<CodeApplied>? = null,
    private var totalAmount: BigDecimal? = null,
    private var cardBin: String? = null,
    private var payWithMethods: List<PaymentMethod> = emptyList(),
    private var bankDepositReferenceNumber: String? = null,
    private var senderDialPrefix: String? = null,
    private var recipientDisplayData: RecipientDisplayData? = null,
    private var consents: List<ConsentUiModel>? = null
) : Parcelable {
    /**
     * Sets the money transfer's delivery method.
     */
    fun setDeliveryMethod(deliveryMethod: PaymentInstrumentType) =
        putParam("deliveryMethodType", deliveryMethod.value)

    /**
     * Adds a new money transfer parameter. If another method parameter exists with the same key, it will be replaced.
     */
    fun putParam(fieldKey: String, value: String) {
        // Replacing an existing key keeps its original position in the LinkedHashMap, so parcelled
        // order stays stable.
        moneyTransferParams[fieldKey] = value
    }

    /**
     * Adds a new money transfer parameter. If another method parameter exists with the same key, it will be replaced. The value
     * will be stored as a string, using the BigDecimal's #toString() function.
     */
    fun putDecimalParam(fieldKey: String, value: BigDecimal) = putParam(fieldKey, value.toString())

    /**
     * Sets the money transfer's payment method.
     */
    internal fun setPaymentMethod(paymentMethod: PaymentMethodType) =
        putParam("paymentOptionType", paymentMethod.value)

    /**
     * Removes all parameters matching the [fieldKey].
     */
    fun removeParam(fieldKey: String) {
        moneyTransferParams.remove(fieldKey)
    }

    /**
     * Removes the recipient data entry matching the [key].
     */
    fun removeRecipientData(key: String) {
        // Copies before removing, because the stored map may be a read-only one passed to
        // setRecipientData or the emptyMap default.
        recipientData = recipientData.toMutableMap().apply { remove(key) }
    }

    /**
     * Set applied discounts
     */
    fun setAppliedDiscounts(discounts: List<CodeApplied>?) {
        appliedDiscounts = discounts
    }

    /**
     * Set bank deposit reference number
     */
    fun setBankDepositReferenceNumber(bankDepositReferenceNumber: String) {
        this.bankDepositReferenceNumber = bankDepositReferenceNumber
    }

    /**
     * Sets the money transfer's card bin
     */
    fun setCardBin(cardBin: String) {
        this.cardBin = cardBin
    }

    /**
     * Sets the money transfer's consents
     */
    fun setConsents(consents: List<ConsentUiModel>?) {
        this.consents = consents
    }

    /**
     * Sets the money transfer's [debitAmounts].
     */
    fun setDebitAmounts(debitAmounts: List<DebitAmounts>) {
        this.debitAmounts = debitAmounts
    }

    /**
     * Sets the money transfer's dial prefix
     */
    internal fun setDialPrefix(dialPrefix: String) {
        this.dialPrefix = dialPrefix
    }

    /**
     * Set PayWithMethods
     */
    fun setPayWithMethods(payWithMethods: List<PaymentMethod>) {
        this.payWithMethods = payWithMethods
    }

    /**
     * Sets the recipient data
     */
    fun setRecipientData(data: Map<String, String>) {
        recipientData = data
    }

    /**
     * Set recipient display data
     */
    fun setRecipientDisplayData(recipientDisplayData: RecipientDisplayData?) {
        this.recipientDisplayData = recipientDisplayData
    }

    /**
     * Sets recipient fields
     */
    fun setRecipientFields(fields: List<PaymentInstrumentField>) {
        recipientFields = fields
    }

    /**
     * Sets the sender's data
     */
    fun setSenderData(data: Map<String, String>) {
        senderData = data
    }

    /**
     * Sets sender's dial prefix
     */
    internal fun setSenderDialPrefix(senderDialPrefix: String?) {
        this.senderDialPrefix = senderDialPrefix
    }

    /**
     * Sets sender's fields
     */
    fun setSenderFields(fields: List<PaymentInstrumentField>) {
        senderFields = fields
    }

    /**
     * Returns a read-only copy of the [moneyTransferParams].
     */
    fun copyParams(): Map<String, String> = moneyTransferParams.toMap()

    /**
     * Get the discounts applied  to the current transaction
     */
    fun getAppliedDiscounts(): List<CodeApplied>? = appliedDiscounts

    /**
     * Sets the money transfer's total amount.
     */
    fun setTotalAmount(totalAmount: BigDecimal) {
        this.totalAmount = totalAmount
    }

    /**
     * Get bank deposit reference number
     */
    fun getBankDepositReferenceNumber() = bankDepositReferenceNumber

    /**
     * Set the money transfer's transaction ID.
     */
    fun setTransactionId(id: Long) {
        transactionId = id
    }

    /**
     * Returns the card bin
     */
    fun getCardBin() = cardBin

    /**
     * Return money transfer consents
     */
    fun getConsents(): List<ConsentUiModel>? = consents

    /**
     * Returns the computed [debitAmounts].
     */
    fun getDebitAmounts(): List<DebitAmounts> = debitAmounts

    /**
     * Returns the dial prefix
     */
    internal fun getDialPrefix(): String? = dialPrefix

    /**
     * Returns the money transfer's dial prefix. Throws [NoSuchElementException] if missing.
     */
    fun requireDialPrefix(): String = requireMandatory(dialPrefix)

    /**
     * Returns the value of an arbitrary money transfer method parameter.
     */
    fun getParam(fieldKey: String): String? = moneyTransferParams[fieldKey]

    /** The parameter, which must be set ([getOptionalString] when it may not be). */
    fun getString(fieldKey: String): String = requireParamValue(fieldKey)

    fun getOptionalString(fieldKey: String): String? = getParam(fieldKey)

    fun getBigDecimal(fieldKey: String): BigDecimal = requireDecimalParam(fieldKey)

    /**
     * Returns the BigDecimal-converted value of an arbitrary money transfer method parameter.
     */
    fun getDecimalParam(fieldKey: String): BigDecimal? = getParam(fieldKey)?.toBigDecimalOrNull()

    /**
     * Returns the BigDecimal-converted value of an arbitrary money transfer data field. Throws [NoSuchElementException] if missing.
     */
    fun requireDecimalParam(fieldKey: String) = BigDecimal(requireParamValue(fieldKey))

    /**
     * Returns the [fieldKey]'s corresponding field value from the [moneyTransferParams], or throws a [NoSuchElementException]
     * if value is missing.
     */
    fun requireParamValue(fieldKey: String) = requireParam(getParam(fieldKey), fieldKey)

    /**
     * Return PayWithMethods
     */
    fun getPayWithMethods(): List<PaymentMethod> = payWithMethods

    /**
     * Return previously set recipient data
     */
    fun getRecipientData(): Map<String, String> = recipientData

    /**
     * Return recipient display data
     */
    fun getRecipientDisplayData(): RecipientDisplayData? = recipientDisplayData

    /**
     * Returns recipient fields
     */
    fun getRecipientFields(): List<PaymentInstrumentField> = recipientFields

    /**
     * Returns the sender's data
     */
    fun getSenderData(): Map<String, String> = senderData

    /**
     * Returns the sender's dial prefix
     */
    internal fun getSenderDialPrefix(): String? = senderDialPrefix

    /**
     * Returns the sender's fields
     */
    fun getSenderFields(): List<PaymentInstrumentField> = senderFields

    /**
     * Returns the money transfer's total amount.
     *
     * @throws NoSuchElementException if missing.
     */
    fun requireTotalAmount(): BigDecimal = requireMandatory(totalAmount)

    /**
     * Returns the money transfer's stored transaction ID.
     */
    fun getTransactionId(): Long? = transactionId

    /**
     * Returns the money transfer's transaction ID.
     *
     * @throws NoSuchElementException if missing.
     */
    fun requireTransactionId(): Long = requireMandatory(transactionId)

    /**
     * The message does not name the missing field. Callers only learn that some mandatory value
     * was null.
     */
    private fun <T> requireMandatory(value: T?): T =
        value ?: throw NoSuchElementException("Missing mandatory data in MoneyTransferData!")

    /**
     * Returns the [value] of a money transfer parameter, or throws a [NoSuchElementException] naming the [fieldKey]
     * if it is null.
     */
    private fun requireParam(value: String?, fieldKey: String) =
        value
            ?: throw NoSuchElementException("MoneyTransferParam with key $fieldKey is missing!")

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel exactly. Adding, removing or reordering a
     * field on one side only corrupts every field read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Maps are written as a count followed by key and value pairs, in iteration order.
        parcel.writeInt(moneyTransferParams.size)
        moneyTransferParams.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // Lists are written as a count followed by each element's own parcel form. They are read
        // back through that type's CREATOR.
        senderFields.apply {
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        recipientFields.apply {
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(senderData.size)
        senderData.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeInt(recipientData.size)
        recipientData.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // writeString accepts null and readString returns it, so nullable strings need no presence
        // flag.
        parcel.writeString(dialPrefix)
        debitAmounts.apply {
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        // A 1 flag is followed by the id, while 0 means null. Reading the long without the flag
        // would misalign the rest.
        transactionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // The presence flag comes before the size, so a null list and an empty list stay distinct
        // after a round trip.
        appliedDiscounts?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { f -> f.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // Written as Serializable so a null amount survives. It is read back with a nullable cast.
        parcel.writeSerializable(totalAmount)
        parcel.writeString(cardBin)
        payWithMethods.apply {
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(bankDepositReferenceNumber)
        parcel.writeString(senderDialPrefix)
        // This uses the same presence flag pattern as transactionId. When the flag is 0, nothing
        // else is written.
        recipientDisplayData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // This uses the same flag-then-size layout as appliedDiscounts.
        consents?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { f -> f.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    class MoneyTransferDataCreator : Parcelable.Creator<MoneyTransferData> {
        override fun createFromParcel(parcel: Parcel): MoneyTransferData {
            val moneyTransferParamsSize = parcel.readInt()
            // The map is presized from the written count. The LinkedHashMap restores the writer's
            // key order.
            val moneyTransferParams = LinkedHashMap<String, String>(moneyTransferParamsSize)
            repeat(moneyTransferParamsSize) {
                // readString returns String?, but the writer only writes the non-null keys and
                // values of the map, so the !! holds for parcels it produced.
                moneyTransferParams[parcel.readString()!!] = parcel.readString()!!
            }
            // List(n) calls the initializer in index order, so elements are read sequentially from
            // the parcel.
            val senderFields = List(parcel.readInt()) {
                PaymentInstrumentField.CREATOR.createFromParcel(parcel)
            }
            val recipientFields = List(parcel.readInt()) {
                PaymentInstrumentField.CREATOR.createFromParcel(parcel)
            }
            val senderDataSize = parcel.readInt()
            val senderData = LinkedHashMap<String, String>(senderDataSize)
            repeat(senderDataSize) {
                senderData[parcel.readString()!!] = parcel.readString()!!
            }
            val recipientDataSize = parcel.readInt()
            val recipientData = LinkedHashMap<String, String>(recipientDataSize)
            repeat(recipientDataSize) {
                recipientData[parcel.readString()!!] = parcel.readString()!!
            }
            val dialPrefix = parcel.readString()
            val debitAmounts = List(parcel.readInt()) {
                DebitAmounts.CREATOR.createFromParcel(parcel)
            }
            // A nonzero flag means a long follows. A zero flag means nothing follows and the id is
            // null.
            val transactionId = if (parcel.readInt() != 0) {
                parcel.readLong()
            } else null
            val appliedDiscounts = if (parcel.readInt() != 0) {
                List(parcel.readInt()) {
                    CodeApplied.CREATOR.createFromParcel(parcel)
                }
            } else null
            // This cast pairs with writeSerializable. A null written there reads back as null.
            val totalAmount = parcel.readSerializable() as BigDecimal?
            val cardBin = parcel.readString()
            val payWithMethods = List(parcel.readInt()) {
                PaymentMethod.CREATOR.createFromParcel(parcel)
            }
            val bankDepositReferenceNumber = parcel.readString()
            val senderDialPrefix = parcel.readString()
            // This matches the flag written before recipientDisplayData.
            val recipientDisplayData = if (parcel.readInt() != 0) {
                RecipientDisplayData.CREATOR.createFromParcel(parcel)
            } else null
            // The flag is read first, and the size is read only when it is nonzero, mirroring the
            // writer.
            val consents = if (parcel.readInt() != 0) {
                List(parcel.readInt()) {
                    ConsentUiModel.CREATOR.createFromParcel(parcel)
                }
            } else null
            // Arguments are positional and must follow the constructor's parameter order, not the
            // parcel order.
            return MoneyTransferData(
                moneyTransferParams,
                senderFields,
                recipientFields,
                senderData,
                recipientData,
                dialPrefix,
                debitAmounts,
                transactionId,
                appliedDiscounts,
                totalAmount,
                cardBin,
                payWithMethods,
                bankDepositReferenceNumber,
                senderDialPrefix,
                recipientDisplayData,
                consents
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays. Slots start as null.
         */
        override fun newArray(size: Int): Array<MoneyTransferData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The constructor is private, so newInstance and CREATOR are the only ways to obtain an
     * instance.
     */
    companion object {
        @MethodMarker
        fun newInstance() = MoneyTransferData()

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyTransferData> = MoneyTransferDataCreator()
    }
}
