/*
 * Defines a closed set of form element kinds (an image block, typed input fields and a resend
 * button) and gives each one a hand-written Parcelable encoding, so instances can be flattened
 * into a Parcel and rebuilt. Every concrete class writes its properties to the Parcel in a fixed
 * order in writeToParcel, and its companion CREATOR reads them back in exactly that order.
 * Booleans go out as 1 or 0, lists as a count followed by each element, and nullable nested
 * objects as a 0 or 1 presence flag followed by the body. Input fields share one set of properties
 * through InputField<V>, whose stringValue turns the typed value into text. The writer and reader
 * of each class must agree slot by slot, so any change to one side has to be mirrored in the
 * other.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Root of the sealed hierarchy. It declares no members of its own and only attaches Parcelable to
 * every subtype, so each leaf class must supply describeContents, writeToParcel and a CREATOR. All
 * subclasses are nested here, which lets a when over FormElement be exhaustive.
 */
sealed class FormElement: Parcelable {
    /**
     * Sealed group with a single leaf, ImageWithDescription, so a when over ImageSection needs
     * only one branch.
     */
    sealed class ImageSection: FormElement() {
        /**
         * Image block stored as an AssetImage constant plus two non-null strings. In the parcel it
         * takes three strings, and the enum constant travels by its name.
         */
        data class ImageWithDescription(
            val assetImage: AssetImage,
            val title: String,
            val description: String
        ): ImageSection() {
            /**
             * 0 declares that the parcel carries no file descriptors, because
             * CONTENTS_FILE_DESCRIPTOR is not set.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the name, then title, then description. createFromParcel below reads the same
             * three strings in the same order, so inserting or reordering a field here without
             * changing the reader shifts every later read.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The enum's name is written rather than its ordinal, so the reader's
                // AssetImage.valueOf needs a constant with exactly that name. If a constant is
                // renamed, valueOf throws IllegalArgumentException for a parcel written with the
                // old name.
                dest.writeString(assetImage.name)
                dest.writeString(title)
                dest.writeString(description)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ImageWithDescription> = object :
                    Parcelable.Creator<ImageWithDescription> {
                    // Every readString() is force-unwrapped. A null in any of the three slots, for
                    // instance from a misaligned read, therefore throws NullPointerException
                    // instead of building a half-filled element.
                    override fun createFromParcel(parcel: Parcel): ImageWithDescription {
                        return ImageWithDescription(
                            assetImage = AssetImage.valueOf(parcel.readString()!!),
                            title = parcel.readString()!!,
                            description = parcel.readString()!!
                        )
                    }

                    // Gives Parcel a correctly typed array of the requested size with every slot
                    // null; the slots are filled when an array of these elements is unmarshalled.
                    override fun newArray(size: Int): Array<ImageWithDescription?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
    /**
     * Common shape of every input field. V is the type of the held value: String for the text
     * fields and TextArea, PickerValue for the select fields, DateValue? for Date, and Boolean for
     * Checkbox and Toggle. Subclasses hold all of these as constructor properties and compute only
     * stringValue, so code that needs a uniform text form of any field can read it without knowing
     * V.
     */
    sealed class InputField<V>: FormElement() {
        /**
         * key and variableName are the first two strings of every input-field parcel, in that
         * order. If they were swapped in only the writer or only the reader, the values would
         * silently trade places rather than fail, since both slots are strings.
         */
        abstract val key: String
        abstract val variableName: String
        /**
         * Booleans here, like isDisabled and isVisible, are written as the integers 1 and 0 and
         * read back with != 0, so any non-zero integer decodes as true.
         */
        abstract val isRequired: Boolean
        abstract val isDisabled: Boolean
        /**
         * Parceled as a count followed by each condition's own writeToParcel output, with no class
         * name in between. The reader rebuilds the conditions through
         * parcelableCreator<VisibilityCondition>(), so that single creator must be able to read
         * the bare encoding.
         */
        abstract val visibilityConditions: List<VisibilityCondition>
        /**
         * validations is the list of FieldValidation entries attached to the field, while
         * validation below is the single current ValidationResult. The two are parceled
         * differently: the list bare behind a count prefix, the result through writeParcelable.
         */
        abstract val validations: List<FieldValidation>
        /**
         * Nullable in every leaf. It is encoded as an int flag, 0 for absent and 1 for present,
         * and the group's own fields follow only when it is present.
         */
        abstract val group: FieldGroup?
        abstract val isVisible: Boolean
        abstract val value: V
        abstract val validation: ValidationResult
        /**
         * Text form of value, computed by each leaf on every access and written by none of the
         * writeToParcel methods. Because it is derived from value, it cannot drift from value
         * after copy().
         */
        abstract val stringValue: String

        /**
         * Sealed family of single-line text inputs whose value is a plain String. Its five leaves
         * (Standard, Email, Phone, Otp and Password) share one identical parameter list and parcel
         * layout and differ only in their class.
         */
        sealed class TextField: InputField<String>() {
            /**
             * Plain text input. Its parcel layout is the one the other TextField leaves repeat:
             * key, variableName, isRequired, isDisabled, visibility conditions, hint, validations,
             * group, isVisible, value, validation.
             */
            data class Standard(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val isVisible: Boolean,
                override val value: String,
                override val validation: ValidationResult
            ): TextField() {
                /**
                 * Returns the raw String unchanged, so an empty input yields an empty string.
                 */
                override val stringValue: String
                    get() = value

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Example: for a field with two visibility conditions, a null hint, no validations
                 * and no group, the parcel holds key, variableName, 1 or 0, 1 or 0, the int 2,
                 * condition one, condition two, a null string, the int 0 for validations, the int
                 * 0 for the absent group, 1 or 0 for isVisible, value, and then validation tagged
                 * with its class name. createFromParcel consumes those slots in exactly this
                 * sequence.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    // The count is written before the elements so the reader knows how many nested
                    // records to consume. On the read side List(n) calls the creator n times, and
                    // a negative count from a damaged parcel makes List throw
                    // IllegalArgumentException.
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    // hint is nullable. writeString accepts null, and the matching plain
                    // readString() (without !!) returns it as null again.
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    // Copying the property into a local lets the null check smart-cast it to a
                    // non-null FieldGroup for the writeToParcel call.
                    val group = this.group
                    if (group == null) {
                        // Presence flag 0 with no body. The reader sees 0 and moves straight on to
                        // isVisible, so nothing else may be written in this branch.
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }

                    dest.writeInt(if (isVisible) 1 else 0)
                    dest.writeString(value)
                    // Unlike the other nested objects, validation goes through writeParcelable,
                    // which puts the object's class name before its contents. The reader's
                    // readParcelable uses that name with the class loader to find the matching
                    // creator, so whatever concrete ValidationResult class was written is
                    // recovered.
                    dest.writeParcelable(validation, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Standard> = object :
                        Parcelable.Creator<Standard> {
                        // Kotlin evaluates named arguments in the order they appear at the call
                        // site, not in constructor-parameter order. This argument list is
                        // therefore the read order and must stay aligned with writeToParcel, line
                        // by line.
                        override fun createFromParcel(parcel: Parcel): Standard {
                            return Standard(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    // parcelableCreator supplies the Parcelable.Creator for
                                    // VisibilityCondition. It is called once per element inside
                                    // the List builder.
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    // Each FieldValidation is read directly with its own CREATOR,
                                    // mirroring the bare it.writeToParcel calls in the writer.
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    // A 0 flag means the writer emitted no group body, so nothing
                                    // more is read for the group.
                                    null
                                } else {
                                    // Any non-zero flag is taken as present, and the group's
                                    // fields are read next.
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                isVisible = parcel.readInt() != 0,
                                value = parcel.readString()!!,
                                validation = parcel.readParcelable<ValidationResult>(Standard::class.java.classLoader)!!
                            )
                        }

                        override fun newArray(size: Int): Array<Standard?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
            /**
             * Email input. Its properties, stringValue and parcel layout match TextField.Standard
             * slot for slot, so the bytes alone do not say which of the two was written. The
             * concrete class comes from the creator the reader calls, or from the class name when
             * the element is written with writeParcelable.
             */
            data class Email(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val isVisible: Boolean,
                override val value: String,
                override val validation: ValidationResult
            ): TextField() {
                /**
                 * Returns the typed text unchanged; no trimming or case change is applied here.
                 */
                override val stringValue: String
                    get() = value
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Follows the write order of TextField.Standard. A field added to Email alone must
                 * be placed at the same position in both this method and Email's createFromParcel.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    val group = this.group
                    if (group == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }

                    dest.writeInt(if (isVisible) 1 else 0)
                    dest.writeString(value)
                    dest.writeParcelable(validation, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Email> = object :
                        Parcelable.Creator<Email> {
                        // Passes Email's own class loader to readParcelable for validation, so the
                        // stored ValidationResult class name must be loadable from that loader.
                        override fun createFromParcel(parcel: Parcel): Email {
                            return Email(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                isVisible = parcel.readInt() != 0,
                                value = parcel.readString()!!,
                                validation = parcel.readParcelable<ValidationResult>(Email::class.java.classLoader)!!
                            )
                        }

                        override fun newArray(size: Int): Array<Email?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
            /**
             * Phone-number input holding the number as a plain String. The class itself performs
             * no format check on value.
             */
            data class Phone(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val isVisible: Boolean,
                override val value: String,
                override val validation: ValidationResult
            ): TextField() {
                /**
                 * Returns value exactly as stored, including any spaces or separators the string
                 * contains.
                 */
                override val stringValue: String
                    get() = value
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes the common TextField layout. Among its string slots, hint is the only one
                 * that may be null.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    val group = this.group
                    if (group == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }

                    dest.writeInt(if (isVisible) 1 else 0)
                    dest.writeString(value)
                    dest.writeParcelable(validation, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Phone> = object :
                        Parcelable.Creator<Phone> {
                        // As in the other text creators, key, variableName and value use
                        // readString()!!, so only hint may come back null without throwing.
                        override fun createFromParcel(parcel: Parcel): Phone {
                            return Phone(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                isVisible = parcel.readInt() != 0,
                                value = parcel.readString()!!,
                                validation = parcel.readParcelable<ValidationResult>(Phone::class.java.classLoader)!!
                            )
                        }

                        override fun newArray(size: Int): Array<Phone?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
            /**
             * Input for a one-time code. Because value is kept as a String, leading zeros survive
             * both parceling and stringValue: "0420" stays "0420" rather than becoming 420.
             */
            data class Otp(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val isVisible: Boolean,
                override val value: String,
                override val validation: ValidationResult
            ): TextField() {
                override val stringValue: String
                    get() = value
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Follows the same sequence as the other TextField leaves. The int slots are
                 * isRequired, isDisabled, the two list counts, the group flag and isVisible: six
                 * in all, not counting ints inside nested objects.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    val group = this.group
                    if (group == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }

                    dest.writeInt(if (isVisible) 1 else 0)
                    dest.writeString(value)
                    dest.writeParcelable(validation, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Otp> = object :
                        Parcelable.Creator<Otp> {
                        // Reads the six int slots at the positions where they were written. A
                        // missing or extra readInt would, for example, take the group flag from
                        // the validations count or isVisible from the group flag.
                        override fun createFromParcel(parcel: Parcel): Otp {
                            return Otp(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                isVisible = parcel.readInt() != 0,
                                value = parcel.readString()!!,
                                validation = parcel.readParcelable<ValidationResult>(Otp::class.java.classLoader)!!
                            )
                        }

                        override fun newArray(size: Int): Array<Otp?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
            /**
             * Password input with the same properties and parcel layout as the other TextField
             * leaves. Nothing here transforms value, and stringValue returns it unchanged.
             */
            data class Password(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val isVisible: Boolean,
                override val value: String,
                override val validation: ValidationResult
            ): TextField() {
                override val stringValue: String
                    get() = value
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The last slot is validation, written with its class name. Text fields write
                 * nothing after it, unlike Date, Checkbox, TextArea and Toggle, which append
                 * further data.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    val group = this.group
                    if (group == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }

                    dest.writeInt(if (isVisible) 1 else 0)
                    dest.writeString(value)
                    dest.writeParcelable(validation, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Password> = object :
                        Parcelable.Creator<Password> {
                        // Rebuilds a Password from the common text layout. validation is
                        // force-unwrapped, so a parcel that held a null ValidationResult throws
                        // here.
                        override fun createFromParcel(parcel: Parcel): Password {
                            return Password(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                isVisible = parcel.readInt() != 0,
                                value = parcel.readString()!!,
                                validation = parcel.readParcelable<ValidationResult>(Password::class.java.classLoader)!!
                            )
                        }

                        override fun newArray(size: Int): Array<Password?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
        /**
         * Input whose value is a PickerValue. Its three leaves (Standard, Country and Currency)
         * share options, affection and screenTitle, which are parceled after group and before
         * isVisible.
         */
        sealed class SelectField: InputField<PickerValue>() {
            /**
             * Parceled as a count followed by each PickerOption's own fields, and read back with
             * PickerOption.CREATOR. An empty list writes just the count 0.
             */
            abstract val options: List<PickerOption>
            /**
             * A single non-null AffectorField, written bare right after the options and read with
             * AffectorField.CREATOR, so it has no presence flag.
             */
            abstract val affection: AffectorField
            /**
             * Non-null string written after affection and read back with readString()!!.
             */
            abstract val screenTitle: String

            /**
             * General picker that holds either one selection or several, depending on
             * isMultiselect, which is the last slot of its parcel.
             */
            data class Standard(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val options: List<PickerOption>,
                override val affection: AffectorField,
                override val screenTitle: String,
                override val isVisible: Boolean,
                override val value: PickerValue,
                override val validation: ValidationResult,
                val isMultiselect: Boolean,
            ): SelectField() {
                /**
                 * Builds the text form from the PickerValue. With isMultiselect true it joins the
                 * value of every entry in selection with commas: entries with values "a" and "b"
                 * give "a,b", and an empty selection gives "". Otherwise it returns
                 * getSelectedValue().
                 */
                override val stringValue: String
                    get() = if (isMultiselect) {
                        // No space follows each comma, and the joined order is the order of the
                        // selection list.
                        value.selection.joinToString(separator = ",") { it.value }
                    } else {
                        value.getSelectedValue()
                    }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Extends the common input layout. After group come the options count and options,
                 * then affection, screenTitle, isVisible, the PickerValue, validation, and finally
                 * isMultiselect. The value is written bare, so it has no null marker.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    val group = this.group
                    if (group == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }
                    // Options follow the group block. The reader expects them only after it has
                    // consumed the group flag and, when the flag says present, the group itself.
                    dest.writeInt(options.size)
                    options.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    // affection is written without a flag or class name, matching the direct
                    // AffectorField.CREATOR call on the reading side.
                    affection.writeToParcel(dest, flags)
                    dest.writeString(screenTitle)
                    dest.writeInt(if (isVisible) 1 else 0)
                    // The PickerValue is written bare, so PickerValue.CREATOR on the reader must
                    // decode exactly what this call produces.
                    value.writeToParcel(dest, flags)
                    dest.writeParcelable(validation, flags)
                    // isMultiselect is the final slot. Country and Currency lack it, so their
                    // parcels end one int earlier.
                    dest.writeInt(if (isMultiselect) 1 else 0)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Standard> = object :
                        Parcelable.Creator<Standard> {
                        // Mirrors writeToParcel above. isMultiselect is read last, after
                        // validation, because it was written last.
                        override fun createFromParcel(parcel: Parcel): Standard {
                            return Standard(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                options = List(parcel.readInt()) {
                                    // List(n) rebuilds the options in the order they were written.
                                    PickerOption.CREATOR.createFromParcel(parcel)
                                },
                                affection = AffectorField.CREATOR.createFromParcel(parcel),
                                screenTitle = parcel.readString()!!,
                                isVisible = parcel.readInt() != 0,
                                value = PickerValue.CREATOR.createFromParcel(parcel),
                                validation = parcel.readParcelable<ValidationResult>(
                                    Standard::class.java.classLoader
                                )!!,
                                isMultiselect = parcel.readInt() != 0
                            )
                        }

                        override fun newArray(size: Int): Array<Standard?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
            /**
             * Single-selection country picker with the same properties as SelectField.Standard
             * except isMultiselect.
             */
            data class Country(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val options: List<PickerOption>,
                override val affection: AffectorField,
                override val screenTitle: String,
                override val isVisible: Boolean,
                override val value: PickerValue,
                override val validation: ValidationResult
            ): SelectField() {
                /**
                 * Always the single value from getSelectedValue(); unlike SelectField.Standard,
                 * there is no comma-joined form.
                 */
                override val stringValue: String
                    get() = value.getSelectedValue()
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Matches SelectField.Standard's write order up to validation, with no trailing
                 * isMultiselect int.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    val group = this.group
                    if (group == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }
                    // The option count comes before the options so the reader can size its list
                    // before decoding each one.
                    dest.writeInt(options.size)
                    options.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    affection.writeToParcel(dest, flags)
                    dest.writeString(screenTitle)
                    dest.writeInt(if (isVisible) 1 else 0)
                    value.writeToParcel(dest, flags)
                    // Last slot for Country. If Standard's creator were used on this record, it
                    // would read one int past the end of it.
                    dest.writeParcelable(validation, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Country> = object :
                        Parcelable.Creator<Country> {
                        // Creator for the Country layout. Using SelectField.Standard.CREATOR on a
                        // Country parcel instead would consume one int too many.
                        override fun createFromParcel(parcel: Parcel): Country {
                            return Country(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                options = List(parcel.readInt()) {
                                    PickerOption.CREATOR.createFromParcel(parcel)
                                },
                                affection = AffectorField.CREATOR.createFromParcel(parcel),
                                screenTitle = parcel.readString()!!,
                                isVisible = parcel.readInt() != 0,
                                value = PickerValue.CREATOR.createFromParcel(parcel),
                                validation = parcel.readParcelable<ValidationResult>(
                                    Country::class.java.classLoader
                                )!!
                            )
                        }

                        override fun newArray(size: Int): Array<Country?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
            /**
             * Currency picker with Country's exact property list, stringValue rule and parcel
             * layout; only the class tells the two apart.
             */
            data class Currency(
                override val key: String,
                override val variableName: String,
                override val isRequired: Boolean,
                override val isDisabled: Boolean,
                override val visibilityConditions: List<VisibilityCondition>,
                val hint: String?,
                override val validations: List<FieldValidation>,
                override val group: FieldGroup?,
                override val options: List<PickerOption>,
                override val affection: AffectorField,
                override val screenTitle: String,
                override val isVisible: Boolean,
                override val value: PickerValue,
                override val validation: ValidationResult
            ): SelectField() {
                override val stringValue: String
                    get() = value.getSelectedValue()
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes the same sequence as Country, ending with validation.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(key)
                    dest.writeString(variableName)
                    dest.writeInt(if (isRequired) 1 else 0)
                    dest.writeInt(if (isDisabled) 1 else 0)
                    dest.writeInt(visibilityConditions.size)
                    visibilityConditions.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    dest.writeString(hint)
                    dest.writeInt(validations.size)
                    validations.forEach {
                        it.writeToParcel(dest, flags)
                    }

                    val group = this.group
                    if (group == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        group.writeToParcel(dest, flags)
                    }
                    dest.writeInt(options.size)
                    options.forEach {
                        it.writeToParcel(dest, flags)
                    }
                    affection.writeToParcel(dest, flags)
                    dest.writeString(screenTitle)
                    dest.writeInt(if (isVisible) 1 else 0)
                    value.writeToParcel(dest, flags)
                    // writeParcelable passes flags through unchanged to the nested object's own
                    // writeToParcel, after writing its class name.
                    dest.writeParcelable(validation, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Currency> = object :
                        Parcelable.Creator<Currency> {
                        // Rebuilds a Currency. affection, screenTitle and value are all required,
                        // so none of their reads checks a flag first.
                        override fun createFromParcel(parcel: Parcel): Currency {
                            return Currency(
                                key = parcel.readString()!!,
                                variableName = parcel.readString()!!,
                                isRequired = parcel.readInt() != 0,
                                isDisabled = parcel.readInt() != 0,
                                visibilityConditions = List(parcel.readInt()) {
                                    parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                                },
                                hint = parcel.readString(),
                                validations = List(parcel.readInt()) {
                                    FieldValidation.CREATOR.createFromParcel(parcel)
                                },
                                group = if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    FieldGroup.CREATOR.createFromParcel(parcel)
                                },
                                options = List(parcel.readInt()) {
                                    PickerOption.CREATOR.createFromParcel(parcel)
                                },
                                affection = AffectorField.CREATOR.createFromParcel(parcel),
                                screenTitle = parcel.readString()!!,
                                isVisible = parcel.readInt() != 0,
                                value = PickerValue.CREATOR.createFromParcel(parcel),
                                validation = parcel.readParcelable<ValidationResult>(
                                    Currency::class.java.classLoader
                                )!!
                            )
                        }

                        override fun newArray(size: Int): Array<Currency?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }

        /**
         * Date input whose value may be absent. Unlike the other fields it carries a format
         * string, which is parceled as the very last slot, after validation.
         */
        data class Date(
            override val key: String,
            override val variableName: String,
            override val isRequired: Boolean,
            override val isDisabled: Boolean,
            override val visibilityConditions: List<VisibilityCondition>,
            val hint: String?,
            override val validations: List<FieldValidation>,
            override val group: FieldGroup?,
            override val isVisible: Boolean,
            override val value: DateValue?,
            override val validation: ValidationResult,
            val format: String,
        ): InputField<DateValue?>() {
            /**
             * Uses the DateValue's serverDate when a date is set and the empty string when value
             * is null, so an unset date reads as "", never as the text "null".
             */
            override val stringValue: String
                get() = value?.serverDate ?: ""

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Common input layout with two changes: value gets its own 0/1 presence flag because
             * DateValue is nullable, and format is appended after validation.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(key)
                dest.writeString(variableName)
                dest.writeInt(if (isRequired) 1 else 0)
                dest.writeInt(if (isDisabled) 1 else 0)
                dest.writeInt(visibilityConditions.size)
                visibilityConditions.forEach {
                    it.writeToParcel(dest, flags)
                }
                dest.writeString(hint)
                dest.writeInt(validations.size)
                validations.forEach {
                    it.writeToParcel(dest, flags)
                }

                val group = this.group
                if (group == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    group.writeToParcel(dest, flags)
                }

                dest.writeInt(if (isVisible) 1 else 0)
                // The local copy lets the null check smart-cast value for the writeToParcel call
                // below.
                val value = this.value
                if (value == null) {
                    // 0 marks an unset date and no DateValue bytes follow, so the next slot the
                    // reader sees is validation.
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    value.writeToParcel(dest, flags)
                }
                dest.writeParcelable(validation, flags)
                // format is non-null and read back with readString()!!. The reader takes it only
                // after it has consumed validation.
                dest.writeString(format)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Date> = object :
                    Parcelable.Creator<Date> {
                    // Decodes the Date layout. The value flag is tested with != 0 and the group
                    // flag with == 0, but both treat 0 as absent and any other value as present.
                    override fun createFromParcel(parcel: Parcel): Date {
                        return Date(
                            key = parcel.readString()!!,
                            variableName = parcel.readString()!!,
                            isRequired = parcel.readInt() != 0,
                            isDisabled = parcel.readInt() != 0,
                            visibilityConditions = List(parcel.readInt()) {
                                parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                            },
                            hint = parcel.readString(),
                            validations = List(parcel.readInt()) {
                                FieldValidation.CREATOR.createFromParcel(parcel)
                            },
                            group = if (parcel.readInt() == 0) {
                                null
                            } else {
                                FieldGroup.CREATOR.createFromParcel(parcel)
                            },
                            isVisible = parcel.readInt() != 0,
                            value = (if (parcel.readInt() != 0) {
                                // Present flag: the DateValue's fields follow directly and are
                                // decoded by its CREATOR.
                                DateValue.CREATOR.createFromParcel(parcel)
                            } else {
                                // Absent flag: value stays null and reading continues with
                                // validation.
                                null
                            }),
                            validation = parcel.readParcelable<ValidationResult>(Date::class.java.classLoader)!!,
                            format = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Date?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
        /**
         * Boolean input that also carries a list of MetadataObject entries, parceled after
         * validation as a count followed by each entry.
         */
        data class Checkbox(
            override val key: String,
            override val variableName: String,
            override val isRequired: Boolean,
            override val isDisabled: Boolean,
            override val visibilityConditions: List<VisibilityCondition>,
            val hint: String?,
            override val validations: List<FieldValidation>,
            override val group: FieldGroup?,
            override val isVisible: Boolean,
            override val value: Boolean,
            override val validation: ValidationResult,
            val metadata: List<MetadataObject>,
        ): InputField<Boolean>() {
            /**
             * Renders value as "true" or "false" through Boolean.toString().
             */
            override val stringValue: String
                get() = value.toString()
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Common layout in which value is a 1/0 int rather than a string, followed by
             * validation and then the metadata list.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(key)
                dest.writeString(variableName)
                dest.writeInt(if (isRequired) 1 else 0)
                dest.writeInt(if (isDisabled) 1 else 0)
                dest.writeInt(visibilityConditions.size)
                visibilityConditions.forEach {
                    it.writeToParcel(dest, flags)
                }
                dest.writeString(hint)
                dest.writeInt(validations.size)
                validations.forEach {
                    it.writeToParcel(dest, flags)
                }

                val group = this.group
                if (group == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    group.writeToParcel(dest, flags)
                }

                dest.writeInt(if (isVisible) 1 else 0)
                // value takes an int slot right after isVisible. The two booleans sit in adjacent
                // int slots, so the data alone cannot reveal if their order is swapped.
                dest.writeInt(if (value) 1 else 0)
                dest.writeParcelable(validation, flags)
                // The metadata count comes after validation. An empty list writes just 0, and the
                // reader builds an empty list from it.
                dest.writeInt(metadata.size)
                metadata.forEach {
                    it.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Checkbox> = object :
                    Parcelable.Creator<Checkbox> {
                    // Reads value as an int right after isVisible, then validation, then metadata;
                    // the trailing comma in the argument list has no effect.
                    override fun createFromParcel(parcel: Parcel): Checkbox {
                        return Checkbox(
                            key = parcel.readString()!!,
                            variableName = parcel.readString()!!,
                            isRequired = parcel.readInt() != 0,
                            isDisabled = parcel.readInt() != 0,
                            visibilityConditions = List(parcel.readInt()) {
                                parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                            },
                            hint = parcel.readString(),
                            validations = List(parcel.readInt()) {
                                FieldValidation.CREATOR.createFromParcel(parcel)
                            },
                            group = if (parcel.readInt() == 0) {
                                null
                            } else {
                                FieldGroup.CREATOR.createFromParcel(parcel)
                            },
                            isVisible = parcel.readInt() != 0,
                            value = parcel.readInt() != 0,
                            validation = parcel.readParcelable<ValidationResult>(
                                Checkbox::class.java.classLoader
                            )!!,
                            metadata = List(parcel.readInt()) {
                                // Each MetadataObject is rebuilt by its CREATOR from the bare form
                                // its writeToParcel produced.
                                MetadataObject.CREATOR.createFromParcel(parcel)
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<Checkbox?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
        /**
         * Multi-line text input with a String value like the TextField leaves. It sits outside
         * that sealed family, so a when over TextField does not cover it, and it carries a
         * trailing metadata list like Checkbox.
         */
        data class TextArea(
            override val key: String,
            override val variableName: String,
            override val isRequired: Boolean,
            override val isDisabled: Boolean,
            override val visibilityConditions: List<VisibilityCondition>,
            val hint: String?,
            override val validations: List<FieldValidation>,
            override val group: FieldGroup?,
            override val isVisible: Boolean,
            override val value: String,
            override val validation: ValidationResult,
            val metadata: List<MetadataObject>,
        ) : InputField<String>() {
            /**
             * Returns the text exactly as stored, line breaks included.
             */
            override val stringValue: String
                get() = value

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the TextField layout, then appends the metadata count and entries after
             * validation.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(key)
                dest.writeString(variableName)
                dest.writeInt(if (isRequired) 1 else 0)
                dest.writeInt(if (isDisabled) 1 else 0)
                dest.writeInt(visibilityConditions.size)
                visibilityConditions.forEach {
                    it.writeToParcel(dest, flags)
                }
                dest.writeString(hint)
                dest.writeInt(validations.size)
                validations.forEach {
                    it.writeToParcel(dest, flags)
                }

                val group = this.group
                if (group == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    group.writeToParcel(dest, flags)
                }

                dest.writeInt(if (isVisible) 1 else 0)
                // value is written as a string here, where Checkbox and Toggle write an int at
                // this position, so creators cannot be swapped between these classes.
                dest.writeString(value)
                dest.writeParcelable(validation, flags)
                dest.writeInt(metadata.size)
                metadata.forEach {
                    it.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TextArea> = object :
                    Parcelable.Creator<TextArea> {
                    // Reads value with readString()!!, so an empty text round-trips as "" while a
                    // null slot throws. The metadata list is read last.
                    override fun createFromParcel(parcel: Parcel): TextArea {
                        return TextArea(
                            key = parcel.readString()!!,
                            variableName = parcel.readString()!!,
                            isRequired = parcel.readInt() != 0,
                            isDisabled = parcel.readInt() != 0,
                            visibilityConditions = List(parcel.readInt()) {
                                parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                            },
                            hint = parcel.readString(),
                            validations = List(parcel.readInt()) {
                                FieldValidation.CREATOR.createFromParcel(parcel)
                            },
                            group = if (parcel.readInt() == 0) {
                                null
                            } else {
                                FieldGroup.CREATOR.createFromParcel(parcel)
                            },
                            isVisible = parcel.readInt() != 0,
                            value = parcel.readString()!!,
                            validation = parcel.readParcelable<ValidationResult>(
                                TextArea::class.java.classLoader
                            )!!,
                            metadata = List(parcel.readInt()) {
                                MetadataObject.CREATOR.createFromParcel(parcel)
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<TextArea?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
        /**
         * Boolean switch with the same properties, stringValue and parcel layout as Checkbox; only
         * the class tells them apart.
         */
        data class Toggle(
            override val key: String,
            override val variableName: String,
            override val isRequired: Boolean,
            override val isDisabled: Boolean,
            override val visibilityConditions: List<VisibilityCondition>,
            val hint: String?,
            override val validations: List<FieldValidation>,
            override val group: FieldGroup?,
            override val isVisible: Boolean,
            override val value: Boolean,
            override val validation: ValidationResult,
            val metadata: List<MetadataObject>,
        ): InputField<Boolean>() {
            override val stringValue: String
                get() = value.toString()

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same sequence as Checkbox: the common header, isVisible, value as 1/0, validation,
             * then metadata.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(key)
                dest.writeString(variableName)
                dest.writeInt(if (isRequired) 1 else 0)
                dest.writeInt(if (isDisabled) 1 else 0)
                dest.writeInt(visibilityConditions.size)
                visibilityConditions.forEach {
                    it.writeToParcel(dest, flags)
                }
                dest.writeString(hint)
                dest.writeInt(validations.size)
                validations.forEach {
                    it.writeToParcel(dest, flags)
                }

                val group = this.group
                if (group == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    group.writeToParcel(dest, flags)
                }

                dest.writeInt(if (isVisible) 1 else 0)
                // true becomes 1 and false becomes 0; the reader maps any non-zero int back to
                // true.
                dest.writeInt(if (value) 1 else 0)
                dest.writeParcelable(validation, flags)
                dest.writeInt(metadata.size)
                metadata.forEach {
                    it.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Toggle> = object :
                    Parcelable.Creator<Toggle> {
                    // Decodes a Toggle, using Toggle's class loader for validation and
                    // MetadataObject.CREATOR for each metadata entry.
                    override fun createFromParcel(parcel: Parcel): Toggle {
                        return Toggle(
                            key = parcel.readString()!!,
                            variableName = parcel.readString()!!,
                            isRequired = parcel.readInt() != 0,
                            isDisabled = parcel.readInt() != 0,
                            visibilityConditions = List(parcel.readInt()) {
                                parcelableCreator<VisibilityCondition>().createFromParcel(parcel)
                            },
                            hint = parcel.readString(),
                            validations = List(parcel.readInt()) {
                                FieldValidation.CREATOR.createFromParcel(parcel)
                            },
                            group = if (parcel.readInt() == 0) {
                                null
                            } else {
                                FieldGroup.CREATOR.createFromParcel(parcel)
                            },
                            isVisible = parcel.readInt() != 0,
                            value = parcel.readInt() != 0,
                            validation = parcel.readParcelable<ValidationResult>(
                                Toggle::class.java.classLoader
                            )!!,
                            metadata = List(parcel.readInt()) {
                                MetadataObject.CREATOR.createFromParcel(parcel)
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<Toggle?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Sealed group of button elements. Its one leaf, ResendButton, is not an InputField, so it has
     * no key, value or validation.
     */
    sealed class ButtonElement: FormElement() {
        /**
         * Button described only by its title and whether it is disabled; its parcel is a string
         * followed by a 1/0 int.
         */
        data class ResendButton(
            val title: String,
            val isDisabled: Boolean,
        ): ButtonElement() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Two slots only: title, then isDisabled as an int.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeInt(if (isDisabled) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ResendButton> = object :
                    Parcelable.Creator<ResendButton> {
                    // Reads title with readString()!!, so a null title throws. isDisabled is true
                    // for any non-zero int.
                    override fun createFromParcel(parcel: Parcel): ResendButton {
                        return ResendButton(
                            title = parcel.readString()!!,
                            isDisabled = parcel.readInt() != 0,
                        )
                    }

                    // Returns a null-filled array of the requested size for Parcel's typed-array
                    // reads.
                    override fun newArray(size: Int): Array<ResendButton?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
