/*
 * Carries deposit parameters in four parcelable variants: an amount and a currency id (both kept
 * as unparsed strings) plus a DepositOptionType, with extra fields per variant. Each concrete data
 * class writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in exactly
 * that order. Adding, removing or reordering a field means changing both methods together. The
 * option type goes through writeParcelable, which records its runtime class, so any of the option
 * enums can be restored.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

sealed class DepositInstrument2 : Parcelable {

    /**
     * This is the only variant that carries a FundsSourceType; like Instrument it also has a
     * boolean flag, isGamblingPurpose.
     */
    data class SelectInstrument(
        val amount: String,
        val currencyId: String,
        val instrumentType: FundsSourceType,
        val depositOptionType: DepositOptionType,
        val isGamblingPurpose: Boolean
    ) : DepositInstrument2() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount)
            parcel.writeString(currencyId)
            // instrumentType is written directly, with no class name, so the reader must call
            // FundsSourceType.CREATOR itself. These two calls must stay paired.
            instrumentType.writeToParcel(parcel, flags)
            // writeParcelable stores the option's class name before its data, which lets
            // readParcelable choose the matching enum's CREATOR.
            parcel.writeParcelable(depositOptionType, flags)
            // The flag is encoded as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (isGamblingPurpose) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SelectInstrument> {
            override fun createFromParcel(parcel: Parcel): SelectInstrument {
                // Arguments are read positionally in the write order: amount, currencyId, funds
                // source, option, flag.
                return SelectInstrument(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FundsSourceType.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(SelectInstrument::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SelectInstrument?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AddInstrument(
        val amount: String,
        val currencyId: String,
        val depositOptionType: DepositOptionType,
        val includeCountries: List<String>
    ):DepositInstrument2(){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount)
            parcel.writeString(currencyId)
            parcel.writeParcelable(depositOptionType, flags)
            // An empty list round-trips as an empty list; createStringArrayList rebuilds it as an
            // ArrayList on the reading side.
            parcel.writeStringList(includeCountries)
        }

        companion object CREATOR : Parcelable.Creator<AddInstrument> {
            override fun createFromParcel(parcel: Parcel): AddInstrument {
                return AddInstrument(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(AddInstrument::class.java.classLoader)!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<AddInstrument?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Being sealed, this subgroup lets a when over ExistingInstrument cover just Instrument and
     * Option.
     */
    sealed class ExistingInstrument : DepositInstrument2() {
        data class Instrument(
            val amount: String,
            val currencyId: String,
            val instrumentId: String,
            val depositOptionType: DepositOptionType,
            val isGamblingPurpose: Boolean
        ) : ExistingInstrument() {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order is amount, currencyId, instrumentId, option, flag. Because the three
             * strings are read back by position, swapping two of these writes would silently swap
             * their values.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                parcel.writeString(currencyId)
                parcel.writeString(instrumentId)
                parcel.writeParcelable(depositOptionType, flags)
                parcel.writeInt(if (isGamblingPurpose) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Instrument> {
                override fun createFromParcel(parcel: Parcel): Instrument {
                    return Instrument(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(Instrument::class.java.classLoader)!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Instrument?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Option(
            val amount: String,
            val currencyId: String,
            val depositOptionType: DepositOptionType
        ) : ExistingInstrument() {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * writeToParcel records nothing about which variant was written. A reader must rely on
             * the class name from writeParcelable, or call Option's own CREATOR.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                parcel.writeString(currencyId)
                parcel.writeParcelable(depositOptionType, flags)
            }

            companion object CREATOR : Parcelable.Creator<Option> {
                override fun createFromParcel(parcel: Parcel): Option {
                    return Option(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(Option::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Option?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
