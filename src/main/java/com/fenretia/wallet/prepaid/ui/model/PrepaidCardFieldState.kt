/*
 * Holds the state of each dynamic form field as one of five kinds: free text input, phone number
 * input, radio group, drop-down and redirect drop-down. Each kind carries a field descriptor, an
 * optional pattern, a list of range strings, an optional value and a mutable selection. Callers
 * build them through the companion create functions, which give each instance a fresh view id.
 * Tests use createWithId to pin that id. Each kind writes itself into a Parcel by hand and reads
 * itself back through its own Creator, so the write order in writeToParcel and the read order in
 * createFromParcel must match property for property.
 */
package com.fenretia.wallet.prepaid.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.VisibleForTesting
import app.cards3.KycField

/**
 * Because the constructor is private, only classes declared inside this body can extend it, and
 * being sealed lets a when over the five nested kinds be exhaustive without an else branch.
 */
sealed class PrepaidCardFieldState private constructor(open val id: Int) : Parcelable {

    /**
     * Every kind writes this descriptor with KycField's own writeToParcel directly after the id,
     * and reads it back with KycField.CREATOR at the same position.
     */
    abstract val fieldName: KycField
    /**
     * Written with writeString, which carries null through the parcel and back as null.
     */
    abstract val pattern: String?

    data class Input private constructor(
        override val id: Int = View.generateViewId(),
        override val fieldName: KycField,
        override val pattern: String?,
        private val range: List<String>?,
        private val value: String?,
        var selectedValue: String? = null
    ) : PrepaidCardFieldState(id) {

        // Returning 0 declares that the parcel holds no file descriptors.
        override fun describeContents(): Int = 0

        // The layout is id, descriptor, pattern, range, value, selectedValue. Adding a property
        // means adding a write here and a read at the same position in InputCreator, or every
        // later read shifts.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(id)
                fieldName.writeToParcel(dest, flags)
                writeString(pattern)
                // writeStringList stores the item count first, using -1 for a null list, so a null
                // range comes back as null from createStringArrayList rather than as an empty
                // list.
                writeStringList(range)
                writeString(value)
                writeString(selectedValue)
            }
        }

        class InputCreator : Parcelable.Creator<Input> {
            /**
             * Arguments are positional and follow the constructor order. Passing the stored id,
             * instead of letting the default generate a new one, keeps a restored field tied to
             * the same view id.
             */
            override fun createFromParcel(parcel: Parcel): Input = Input(
                parcel.readInt(),
                KycField.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Input?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = InputCreator()

            /**
             * Omitting id lets the constructor default call View.generateViewId() on each call.
             * Because id is part of the data class equals, two calls with identical arguments give
             * unequal instances.
             */
            fun create(
                fieldName: KycField,
                pattern: String?,
                range: List<String>?,
                value: String?,
                selectedValue: String? = null
            ) = Input(
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue
            )

            /**
             * Fixing the id lets a test build an expected instance that compares equal to one
             * rebuilt from a parcel.
             */
            @VisibleForTesting
            fun createWithId(
                id: Int,
                fieldName: KycField,
                pattern: String?,
                range: List<String>?,
                value: String?,
                selectedValue: String? = null
            ) = Input(
                id = id,
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue
            )
        }
    }

    /**
     * Extends the Input layout with countryCode, which defaults to an empty string rather than
     * null and is written last.
     */
    data class PhoneNumberInput private constructor(
        override val id: Int = View.generateViewId(),
        override val fieldName: KycField,
        override val pattern: String?,
        private val range: List<String>?,
        private val value: String?,
        var selectedValue: String? = null,
        val countryCode: String = String()
    ) : PrepaidCardFieldState(id) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(id)
                fieldName.writeToParcel(dest, flags)
                writeString(pattern)
                writeStringList(range)
                writeString(value)
                writeString(selectedValue)
                writeString(countryCode)
            }
        }

        class PhoneNumberInputCreator : Parcelable.Creator<PhoneNumberInput> {
            /**
             * orEmpty keeps countryCode non-null; a null string in the parcel comes back as an
             * empty string, which matches the default.
             */
            override fun createFromParcel(parcel: Parcel): PhoneNumberInput = PhoneNumberInput(
                parcel.readInt(),
                KycField.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<PhoneNumberInput?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhoneNumberInput> = PhoneNumberInputCreator()

            /**
             * selectedValue and countryCode are constructor properties of a data class, so they
             * take part in equals and hashCode even though selectedValue can be reassigned later.
             */
            fun create(
                fieldName: KycField,
                pattern: String?,
                range: List<String>?,
                value: String?,
                selectedValue: String? = null,
                countryCode: String = String()
            ) = PhoneNumberInput(
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue,
                countryCode = countryCode
            )

            @VisibleForTesting
            fun createWithId(
                id: Int,
                fieldName: KycField,
                pattern: String?,
                range: List<String>?,
                value: String?,
                selectedValue: String? = null,
                countryCode: String = String()
            ) = PhoneNumberInput(
                id = id,
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue,
                countryCode = countryCode
            )
        }
    }

    /**
     * The selection is a nullable Boolean, and Parcel has no direct nullable Boolean write, so
     * writeToParcel encodes it as one or two ints.
     */
    data class RadioGroup private constructor(
        override val id: Int = View.generateViewId(),
        override val fieldName: KycField,
        override val pattern: String?,
        private val range: List<String>?,
        private val value: String?,
        var selectedValue: Boolean? = null
    ) : PrepaidCardFieldState(id) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(id)
                fieldName.writeToParcel(dest, flags)
                writeString(pattern)
                writeStringList(range)
                writeString(value)
                // Presence flag, followed by the value only when it is set
                selectedValue.let {
                    // Worked cases: null writes a single 0; true writes 1 then 1; false writes 1
                    // then 0.
                    writeInt(if (it == null) 0 else 1)
                    if (it != null) writeInt(if (it) 1 else 0)
                }
            }
        }

        class RadioGroupCreator : Parcelable.Creator<RadioGroup> {
            /**
             * Kotlin evaluates arguments left to right, so the flag is read after value. The
             * second int is read only when the flag is non-zero, which means a null selection
             * consumes exactly one int, as writeToParcel produced.
             */
            override fun createFromParcel(parcel: Parcel): RadioGroup = RadioGroup(
                parcel.readInt(),
                KycField.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<RadioGroup?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RadioGroup> = RadioGroupCreator()

            fun create(
                fieldName: KycField,
                pattern: String?,
                range: List<String>?,
                value: String?,
                selectedValue: Boolean? = null
            ) = RadioGroup(
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue
            )

            @VisibleForTesting
            fun createWithId(
                id: Int,
                fieldName: KycField,
                pattern: String?,
                range: List<String>?,
                value: String?,
                selectedValue: Boolean? = null
            ) = RadioGroup(
                id = id,
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue
            )
        }
    }

    /**
     * Unlike Input, range is non-null and public, and the selection is kept as an index into
     * range, starting at 0, rather than as a string.
     */
    data class DropDown private constructor(
        override val id: Int = View.generateViewId(),
        override val fieldName: KycField,
        override val pattern: String?,
        val range: List<String>,
        private val value: String?,
        var selectedPosition: Int = 0
    ) : PrepaidCardFieldState(id) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(id)
                fieldName.writeToParcel(dest, flags)
                writeString(pattern)
                writeStringList(range)
                writeString(value)
                // Stored as a plain int, so the index comes back unchanged. With the default 0 and
                // a three-item range, for example, it still refers to the first item after
                // restoring.
                writeInt(selectedPosition)
            }
        }

        class DropDownCreator : Parcelable.Creator<DropDown> {
            /**
             * range is non-null, so it is always written with a real count. orEmpty only turns the
             * nullable return type of createStringArrayList into the non-null list the constructor
             * needs.
             */
            override fun createFromParcel(parcel: Parcel): DropDown = DropDown(
                parcel.readInt(),
                KycField.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList().orEmpty(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<DropDown?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DropDown> = DropDownCreator()

            /**
             * range has no default and cannot be null here, so callers must supply the list of
             * choices, possibly empty.
             */
            fun create(
                fieldName: KycField,
                pattern: String?,
                range: List<String>,
                value: String?,
                selectedPosition: Int = 0
            ) = DropDown(
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedPosition = selectedPosition
            )

            @VisibleForTesting
            fun createWithId(
                id: Int,
                fieldName: KycField,
                pattern: String?,
                range: List<String>,
                value: String?,
                selectedPosition: Int = 0
            ) = DropDown(
                id = id,
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedPosition = selectedPosition
            )
        }
    }

    /**
     * Shares DropDown's non-null public range, but records the selection as a nullable string
     * value, the same way Input does, instead of a position.
     */
    data class RedirectDropDown private constructor(
        override val id: Int = View.generateViewId(),
        override val fieldName: KycField,
        override val pattern: String?,
        val range: List<String>,
        private val value: String?,
        var selectedValue: String? = null
    ) : PrepaidCardFieldState(id) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(id)
                fieldName.writeToParcel(dest, flags)
                writeString(pattern)
                writeStringList(range)
                writeString(value)
                // The last entry of the layout; RedirectDropDownCreator reads it as the sixth
                // positional argument.
                writeString(selectedValue)
            }
        }

        class RedirectDropDownCreator : Parcelable.Creator<RedirectDropDown> {
            /**
             * As in DropDownCreator, orEmpty only adapts the nullable result to the non-null
             * range; the stored id is passed through so the view id survives restoring.
             */
            override fun createFromParcel(parcel: Parcel): RedirectDropDown = RedirectDropDown(
                parcel.readInt(),
                KycField.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList().orEmpty(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<RedirectDropDown?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectDropDown> = RedirectDropDownCreator()

            /**
             * Leaving selectedValue at its null default gives a field with no recorded choice. Its
             * id comes from View.generateViewId() as in the other create functions.
             */
            fun create(
                fieldName: KycField,
                pattern: String?,
                range: List<String>,
                value: String?,
                selectedValue: String? = null
            ) = RedirectDropDown(
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue
            )

            /**
             * Mirrors create with a caller-chosen id, so tests can compare instances whose ids
             * would otherwise differ on every run.
             */
            @VisibleForTesting
            fun createWithId(
                id: Int,
                fieldName: KycField,
                pattern: String?,
                range: List<String>,
                value: String?,
                selectedValue: String? = null
            ) = RedirectDropDown(
                id = id,
                fieldName = fieldName,
                pattern = pattern,
                range = range,
                value = value,
                selectedValue = selectedValue
            )
        }
    }
}
