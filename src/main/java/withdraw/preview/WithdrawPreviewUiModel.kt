/*
 * Holds the values a withdrawal preview needs and carries them through an Android Parcel, so the
 * whole model can be flattened and rebuilt. writeToParcel writes every property in a fixed order,
 * and WithdrawPreviewCreator reads them back in exactly that order to build an equal instance. The
 * static CREATOR field is where the platform finds that reader. isSameFeeCurrency is worked out
 * from two stored currency ids each time it is read.
 */
package withdraw.preview

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import app.payment.Amount2 as FeeConfiguration
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator
import app.withdraw.Consent
import app.withdraw.FeeDescription
import app.withdraw.WithdrawOption

/**
 * Parcelable is implemented by hand here, so any added, removed or reordered property must be
 * changed in writeToParcel and createFromParcel together.
 */
data class WithdrawPreviewUiModel constructor(
    val accountId: String,
    @Suppress("MemberVisibilityCanBePrivate")
    val instrumentId: Long,
    val withdrawOptionName: String,
    val withdrawOption: WithdrawOption,
    val withdrawOptionType: WithdrawOption.WithdrawType,
    val amount: BigDecimal,
    val daysForProcessing: Int,
    val createDate: String,
    val displayFeeAmount: BigDecimal,
    val purposeList: List<WithdrawFundsPurpose>,
    val feeCurrencyId: String,
    val instrumentName: String,
    val processingCurrencyId: String,
    val hasPermission: Boolean,
    val isInternationalTransfer: Boolean,
    val incomeSourceOptions: List<String>?,
    val fxFactor: BigDecimal?,
    val countryId: String,
    val customerCurrencyDecimalPlaces: Int,
    val processingCurrencyDecimalPlaces: Int,
    val displayFxRate: BigDecimal,
    val consents: List<Consent>,
    val feeDescription: FeeDescription?,
    val feeConfiguration: FeeConfiguration?,
    val convertedAmount: BigDecimal,
    val supportedProcessingCurrencies: List<String>,
    val selectedProcessingTime: String?
) : Parcelable {

    //region Creator

    override fun describeContents() = 0

    /**
     * A Parcel has no field names or tags, so reading depends only on position. Each write here
     * pairs with the read at the same step in createFromParcel, and one mismatch shifts every
     * later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accountId)
            writeLong(instrumentId)
            writeString(withdrawOptionName)
            // Nested parcelables are written in place through their own writeToParcel rather than
            // writeParcelable, so no class name goes before them. The reader must therefore call
            // the matching creator directly.
            withdrawOption.writeToParcel(this, flags)
            withdrawOptionType.writeToParcel(this, flags)
            // BigDecimal values go through Java serialization, which keeps the scale as well as
            // the digits, so 1.50 comes back as 1.50 and not 1.5.
            writeSerializable(amount)
            writeInt(daysForProcessing)
            writeString(createDate)
            writeSerializable(displayFeeAmount)
            // The count comes first and the elements follow. An empty list writes only 0, and the
            // reader uses this count to know how many elements to pull.
            writeInt(purposeList.size)
            purposeList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(feeCurrencyId)
            writeString(instrumentName)
            writeString(processingCurrencyId)
            // Booleans are stored as 1 or 0 and read back as "not zero".
            writeInt(if (hasPermission) 1 else 0)
            writeInt(if (isInternationalTransfer) 1 else 0)
            // A null list is written as a null marker, and createStringArrayList then returns
            // null, which the nullable incomeSourceOptions accepts.
            writeStringList(incomeSourceOptions)
            // fxFactor may be null. writeSerializable records the null, readSerializable returns
            // it, and the nullable cast on the read side keeps it.
            writeSerializable(fxFactor)
            writeString(countryId)
            writeInt(customerCurrencyDecimalPlaces)
            writeInt(processingCurrencyDecimalPlaces)
            writeSerializable(displayFxRate)
            writeInt(consents.size)
            consents.forEach {
                it.writeToParcel(this, flags)
            }
            // A 1 or 0 presence flag goes ahead of the optional fee description so the reader
            // knows whether to parse one. When it is absent, nothing more is written for it.
            if (feeDescription != null) {
                writeInt(1)
                feeDescription.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            // writeParcelable records the concrete class name, or a null marker, before the body.
            // That is why the reader passes a class loader to resolve it.
            writeParcelable(feeConfiguration, flags)
            writeSerializable(convertedAmount)
            writeStringList(supportedProcessingCurrencies)
            writeString(selectedProcessingTime)
        }
    }

    /**
     * Must use up the parcel in exactly the order writeToParcel produced it. The companion CREATOR
     * is how it is reached.
     */
    class WithdrawPreviewCreator : Parcelable.Creator<WithdrawPreviewUiModel> {
        override fun createFromParcel(parcel: Parcel): WithdrawPreviewUiModel {
            val withdrawPreviewUiModel: WithdrawPreviewUiModel
            with(parcel) {
                // The !! asserts that strings written from non-null properties come back non-null.
                val accountId = readString()!!
                val instrumentId = readLong()
                val withdrawOptionName = readString()!!
                // parcelableCreator looks up the CREATOR of the named type, which matches the bare
                // writeToParcel calls on the writing side.
                val withdrawOption = parcelableCreator<WithdrawOption>().createFromParcel(parcel)
                val withdrawOptionType = parcelableCreator<WithdrawOption.WithdrawType>().createFromParcel(parcel)
                val amount = readSerializable() as BigDecimal
                val daysForProcessing = readInt()
                val createDate = readString()!!
                val displayFeeAmount = readSerializable() as BigDecimal
                // The list is preallocated to the stored count and filled by calling the element
                // creator that many times. With a count of 2, two WithdrawFundsPurpose records are
                // read in turn.
                val purposeListSize = readInt()
                val purposeList = ArrayList<WithdrawFundsPurpose>(purposeListSize).apply {
                    repeat(purposeListSize) {
                        this += parcelableCreator<WithdrawFundsPurpose>().createFromParcel(parcel)
                    }
                }
                val feeCurrencyId = readString()!!
                val instrumentName = readString()!!
                val processingCurrencyId = readString()!!
                val hasPermission = readInt() != 0
                val isInternationalTransfer = readInt() != 0
                val incomeSourceOptions = createStringArrayList()
                val fxFactor = readSerializable() as BigDecimal?
                val countryId = readString()!!
                val customerCurrencyDecimalPlaces: Int = readInt()
                val processingCurrencyDecimalPlaces: Int = readInt()
                val displayFxRate: BigDecimal = readSerializable() as BigDecimal
                val consentSize = readInt()
                val consents = ArrayList<Consent>(consentSize).apply {
                    repeat(consentSize) {
                        this += Consent.CREATOR.createFromParcel(parcel)
                    }
                }
                // The presence flag is read first. A 0 yields null without reading further, and
                // any other value parses a FeeDescription.
                val feeDescription = if (readInt() == 0) {
                    null
                } else {
                    FeeDescription.CREATOR.createFromParcel(parcel)
                }
                // This model's class loader is used to find the class whose name writeParcelable
                // stored.
                val feeConfiguration =
                    readParcelable<FeeConfiguration>(WithdrawPreviewUiModel::class.java.classLoader)
                val convertedAmount = readSerializable() as BigDecimal
                // This list was written from a non-null property, so the !! applied in the
                // constructor call holds for parcels produced by writeToParcel.
                val supportedProcessingCurrencies = createStringArrayList()
                val selectedProcessingTime = readString()

                withdrawPreviewUiModel = WithdrawPreviewUiModel(
                    accountId = accountId,
                    instrumentId = instrumentId,
                    withdrawOptionName = withdrawOptionName,
                    withdrawOption = withdrawOption,
                    withdrawOptionType = withdrawOptionType,
                    amount = amount,
                    daysForProcessing = daysForProcessing,
                    createDate = createDate,
                    displayFeeAmount = displayFeeAmount,
                    purposeList = purposeList,
                    feeCurrencyId = feeCurrencyId,
                    instrumentName = instrumentName,
                    processingCurrencyId = processingCurrencyId,
                    hasPermission = hasPermission,
                    isInternationalTransfer = isInternationalTransfer,
                    incomeSourceOptions = incomeSourceOptions,
                    fxFactor = fxFactor,
                    countryId = countryId,
                    customerCurrencyDecimalPlaces = customerCurrencyDecimalPlaces,
                    processingCurrencyDecimalPlaces = processingCurrencyDecimalPlaces,
                    displayFxRate = displayFxRate,
                    consents = consents,
                    feeDescription = feeDescription,
                    feeConfiguration = feeConfiguration,
                    convertedAmount = convertedAmount,
                    supportedProcessingCurrencies = supportedProcessingCurrencies!!,
                    selectedProcessingTime = selectedProcessingTime
                )
            }
            return withdrawPreviewUiModel
        }

        /**
         * The platform calls this when it unparcels an array of these models. The slots start as
         * null.
         */
        override fun newArray(size: Int): Array<WithdrawPreviewUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The ids are compared ignoring case, so a fee currency of "usd" and a processing currency of
     * "USD" count as the same. The value is recomputed on each access and is not parcelled.
     */
    val isSameFeeCurrency get() = feeCurrencyId.equals(processingCurrencyId, ignoreCase = true)

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is where Android looks for the
        // creator of a Parcelable class when reading one back.
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawPreviewUiModel> = WithdrawPreviewCreator()
    }

    //endregion
}
