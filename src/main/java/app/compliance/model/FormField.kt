/*
 * Models the kinds of input a compliance form can hold as one sealed hierarchy, so code that
 * handles a FormField works over a closed set of variants. Every variant is an immutable data
 * class. Its withVisible, withEnabled and withRequired methods return a changed copy, which lets
 * callers flip those flags through the base type without knowing the variant. Each variant is also
 * Parcelable by hand: writeToParcel emits its fields in a fixed order, and the matching CREATOR
 * reads them back in exactly that order. Both sides of a variant must therefore be edited
 * together.
 */
package app.compliance.model

import android.os.Parcel
import android.os.Parcelable
import compliance.mapping.TextAlignment
import compliance.mapping.TextStyle
import java.io.File

/**
 * Because the class is sealed, a when over FormField can be exhaustive, and adding a variant makes
 * every exhaustive when fail to compile until it handles the new case.
 */
sealed class FormField : Parcelable {
    abstract val id: String
    abstract val isVisible: Boolean
    abstract val isEnabled: Boolean
    /**
     * Label defaults this to false while the other variants default it to true.
     */
    abstract val shouldSend: Boolean
    abstract val isRequired: Boolean
    /**
     * Every variant parcels this list as a count followed by each condition's own parceled form.
     */
    abstract val conditions: List<ComplianceCondition>

    /**
     * These return copies instead of mutating, so a caller still holding the old instance keeps
     * the old flag. The declared return type is the base class, so calls can be made on any
     * variant without a cast.
     */
    abstract fun withVisible(isVisible: Boolean): FormField
    abstract fun withEnabled(isEnabled: Boolean): FormField
    abstract fun withRequired(isRequired: Boolean): FormField

    /**
     * Single text field whose content lives in a MutableValue; that value's own writer and reader
     * sit in the middle of this variant's parcel stream.
     */
    data class TextInput(
        override val id: String,
        override val isVisible: Boolean = true,
        override val isEnabled: Boolean = true,
        override val shouldSend: Boolean = true,
        override val isRequired: Boolean,
        override val conditions: List<ComplianceCondition>,
        val mutableText: MutableValue,
        val hint: String,
        val textLimit: Int,
        val inputType: Int,
        val textMaxLines: Int,
        val errorText: String?,
    ) : FormField() {


        /**
         * copy is shallow: the new instance shares the same MutableValue and conditions list
         * objects with the original, so a change made through one is seen through the other.
         */
        override fun withVisible(isVisible: Boolean): FormField =
            copy(isVisible = isVisible)

        override fun withEnabled(isEnabled: Boolean): FormField =
            copy(isEnabled = isEnabled)

        override fun withRequired(isRequired: Boolean): FormField =
            copy(isRequired = isRequired)

        /**
         * Zero means the parceled data declares no special contents such as file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // Booleans are sent as 1 or 0 ints, and the reader treats any nonzero int as true.
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isEnabled) 1 else 0)
            dest.writeInt(if (shouldSend) 1 else 0)
            dest.writeInt(if (isRequired) 1 else 0)
            // The count goes first so the reader knows how many conditions to rebuild; two
            // conditions write 2 followed by two entries, and an empty list writes just 0.
            dest.writeInt(conditions.size)
            conditions.forEach { it.writeToParcel(dest, flags) }
            // MutableValue writes itself inline, so its CREATOR must consume exactly what it
            // writes here, or every later read in this method is shifted.
            mutableText.writeToParcel(dest, flags)
            dest.writeString(hint)
            dest.writeInt(textLimit)
            dest.writeInt(inputType)
            dest.writeInt(textMaxLines)
            // errorText may be null; writeString accepts null, and the reader keeps it nullable
            // without a !!.
            dest.writeString(errorText)
        }

        /**
         * The companion is named CREATOR so the platform finds the static CREATOR field that
         * Parcelable requires.
         */
        companion object CREATOR : Parcelable.Creator<TextInput> {
            override fun createFromParcel(parcel: Parcel): TextInput {
                // A null here becomes a NullPointerException through !!; an id written from the
                // non-null property above cannot read back as null.
                val id = parcel.readString()!!
                val isVisible = parcel.readInt() != 0
                val isEnabled = parcel.readInt() != 0
                val shouldSend = parcel.readInt() != 0
                val isRequired = parcel.readInt() != 0
                val conditionsCount = parcel.readInt()
                // List builds its entries in index order, so each creator call resumes at the
                // parcel position the previous call left.
                val conditions = List(conditionsCount) { ComplianceCondition.CREATOR.createFromParcel(parcel) }
                val mutableText = MutableValue.CREATOR.createFromParcel(parcel)
                val hint = parcel.readString()!!
                val textLimit = parcel.readInt()
                val inputType = parcel.readInt()
                val textMaxLines = parcel.readInt()
                val errorText = parcel.readString()
                // Arguments are positional and must follow the primary constructor order. The four
                // Booleans share a type, so swapping two of them would still compile but mix up
                // the flags.
                return TextInput(
                    id, isVisible, isEnabled, shouldSend, isRequired, conditions, mutableText, hint, textLimit,
                    inputType, textMaxLines, errorText
                )
            }

            /**
             * Required by Parcelable.Creator for building typed arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<TextInput?> = arrayOfNulls(size)
        }
    }

    /**
     * Multi-line text variant whose stream matches TextInput up to mutableText, then carries its
     * own strings: the container hint, a nullable error message and helper text.
     */
    data class TextArea(
        override val id: String,
        override val isVisible: Boolean = true,
        override val isEnabled: Boolean = true,
        override val shouldSend: Boolean = true,
        override val isRequired: Boolean,
        override val conditions: List<ComplianceCondition>,
        val mutableText: MutableValue,
        val areaContainerHint: String,
        val areaErrorMsg: String?,
        val areaHelperText: String,
        val textLimit: Int,
        val inputType: Int,
    ) : FormField() {

        override fun withVisible(isVisible: Boolean): FormField =
            copy(isVisible = isVisible)

        override fun withEnabled(isEnabled: Boolean): FormField =
            copy(isEnabled = isEnabled)

        override fun withRequired(isRequired: Boolean): FormField =
            copy(isRequired = isRequired)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isEnabled) 1 else 0)
            dest.writeInt(if (shouldSend) 1 else 0)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(conditions.size)
            conditions.forEach { it.writeToParcel(dest, flags) }
            mutableText.writeToParcel(dest, flags)
            dest.writeString(areaContainerHint)
            // areaErrorMsg is the only nullable string in this variant, which is why only its read
            // skips the !! used for the other two.
            dest.writeString(areaErrorMsg)
            dest.writeString(areaHelperText)
            dest.writeInt(textLimit)
            dest.writeInt(inputType)
        }

        companion object CREATOR : Parcelable.Creator<TextArea> {
            override fun createFromParcel(parcel: Parcel): TextArea {
                val id = parcel.readString()!!
                val isVisible = parcel.readInt() != 0
                val isEnabled = parcel.readInt() != 0
                val shouldSend = parcel.readInt() != 0
                val isRequired = parcel.readInt() != 0
                val conditionsCount = parcel.readInt()
                val conditions = List(conditionsCount) { ComplianceCondition.CREATOR.createFromParcel(parcel) }
                val mutableText = MutableValue.CREATOR.createFromParcel(parcel)
                val areaContainerHint = parcel.readString()!!
                val areaErrorMsg = parcel.readString()
                val areaHelperText = parcel.readString()!!
                val textLimit = parcel.readInt()
                val inputType = parcel.readInt()
                return TextArea(
                    id, isVisible, isEnabled, shouldSend, isRequired, conditions, mutableText, areaContainerHint,
                    areaErrorMsg, areaHelperText, textLimit, inputType
                )
            }

            override fun newArray(size: Int): Array<TextArea?> = arrayOfNulls(size)
        }
    }

    /**
     * Here isEnabled is declared before isVisible, and the parcel follows that order. This layout
     * differs from TextInput's, so one variant's stream cannot be read with another variant's
     * CREATOR.
     */
    data class Dropdown(
        override val id: String,
        override val isEnabled: Boolean = true,
        override val isVisible: Boolean = true,
        override val shouldSend: Boolean = true,
        override val isRequired: Boolean,
        val label: String? = null,
        override val conditions: List<ComplianceCondition>,
        val selectionType: SelectionType,
        val selectedOptions: List<ComplianceTextOption>,
        val options: List<ComplianceTextOption>,
    ) : FormField() {

        override fun withVisible(isVisible: Boolean): FormField =
            copy(isVisible = isVisible)

        override fun withEnabled(isEnabled: Boolean): FormField =
            copy(isEnabled = isEnabled)

        override fun withRequired(isRequired: Boolean): FormField =
            copy(isRequired = isRequired)


        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(if (isEnabled) 1 else 0)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (shouldSend) 1 else 0)
            dest.writeInt(if (isRequired) 1 else 0)
            // label is nullable and sits between the flags and the conditions in the stream.
            dest.writeString(label)
            dest.writeInt(conditions.size)
            conditions.forEach { it.writeToParcel(dest, flags) }
            // The enum is sent as its name. valueOf on the reading side throws
            // IllegalArgumentException for a name with no matching constant.
            dest.writeString(selectionType.name)
            // Selected options and all options are two separately counted lists; with 1 selected
            // out of 3, the stream holds 1, one option, 3, then three options.
            dest.writeInt(selectedOptions.size)
            selectedOptions.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Dropdown> {
            override fun createFromParcel(parcel: Parcel): Dropdown {
                val id = parcel.readString()!!
                val isEnabled = parcel.readInt() != 0
                val isVisible = parcel.readInt() != 0
                val shouldSend = parcel.readInt() != 0
                val isRequired = parcel.readInt() != 0
                val label = parcel.readString()
                val conditionsCount = parcel.readInt()
                val conditions = List(conditionsCount) { ComplianceCondition.CREATOR.createFromParcel(parcel) }
                // The !! guards a name that the writer always sends, since selectionType is
                // non-null.
                val selectionType = SelectionType.valueOf(parcel.readString()!!)
                val selectedOptionsCount = parcel.readInt()
                val selectedOptions = List(selectedOptionsCount) { ComplianceTextOption.CREATOR.createFromParcel(parcel) }
                val optionsCount = parcel.readInt()
                val options = List(optionsCount) { ComplianceTextOption.CREATOR.createFromParcel(parcel) }
                return Dropdown(
                    id, isEnabled, isVisible, shouldSend, isRequired, label, conditions, selectionType, selectedOptions,
                    options
                )
            }

            override fun newArray(size: Int): Array<Dropdown?> = arrayOfNulls(size)
        }

        /**
         * Parceled by name, so renaming a constant breaks reading any stream written under the old
         * name.
         */
        enum class SelectionType {
            SINGLE_SELECTION, MULTI_SELECTION
        }
    }

    /**
     * isRequired defaults to true here, unlike Label, which defaults it to false, and the other
     * variants, which give it no default. The selection is a single nullable option id rather than
     * a list.
     */
    data class RadioButtonGroup(
        override val id: String,
        override val isRequired: Boolean = true,
        override val isEnabled: Boolean = true,
        override val isVisible: Boolean = true,
        override val shouldSend: Boolean = true,
        override val conditions: List<ComplianceCondition>,
        val options: List<ComplianceTextOption>,
        val label: String? = null,
        val selectedOptionId: String? = null,
    ) : FormField() {

        override fun withVisible(isVisible: Boolean): FormField =
            copy(isVisible = isVisible)

        override fun withEnabled(isEnabled: Boolean): FormField =
            copy(isEnabled = isEnabled)

        override fun withRequired(isRequired: Boolean): FormField =
            copy(isRequired = isRequired)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // isRequired leads the flags in this variant, matching its constructor order, and the
            // reader must take the four ints in the same order.
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isEnabled) 1 else 0)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (shouldSend) 1 else 0)
            dest.writeInt(conditions.size)
            conditions.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(label)
            // A null selectedOptionId is written and read back as null, so an empty selection
            // survives the round trip.
            dest.writeString(selectedOptionId)
        }

        companion object CREATOR : Parcelable.Creator<RadioButtonGroup> {
            override fun createFromParcel(parcel: Parcel): RadioButtonGroup {
                val id = parcel.readString()!!
                val isRequired = parcel.readInt() != 0
                val isEnabled = parcel.readInt() != 0
                val isVisible = parcel.readInt() != 0
                val shouldSend = parcel.readInt() != 0
                val conditionsCount = parcel.readInt()
                val conditions = List(conditionsCount) { ComplianceCondition.CREATOR.createFromParcel(parcel) }
                val optionsCount = parcel.readInt()
                val options = List(optionsCount) { ComplianceTextOption.CREATOR.createFromParcel(parcel) }
                val label = parcel.readString()
                val selectedOptionId = parcel.readString()
                return RadioButtonGroup(
                    id, isRequired, isEnabled, isVisible, shouldSend, conditions, options, label, selectedOptionId
                )
            }

            override fun newArray(size: Int): Array<RadioButtonGroup?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the limits for attached files plus the files already chosen. conditions comes last in
     * the constructor after several defaulted parameters, so callers that skip defaults must pass
     * it by name.
     */
    data class FileUpload(
        override val id: String,
        override val isRequired: Boolean,
        val errorText: String?,
        val maxFilesCount: Int,
        val maxFilesSizeMb: Double,
        val maxTotalSizeMb: Double,
        val supportedMime: List<String>,
        override val isVisible: Boolean = true,
        override val isEnabled: Boolean = true,
        override val shouldSend: Boolean = true,
        val files: List<File> = listOf(),
        override val conditions: List<ComplianceCondition>,
    ) : FormField() {

        override fun withVisible(isVisible: Boolean): FormField =
            copy(isVisible = isVisible)

        override fun withEnabled(isEnabled: Boolean): FormField =
            copy(isEnabled = isEnabled)

        override fun withRequired(isRequired: Boolean): FormField =
            copy(isRequired = isRequired)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeString(errorText)
            dest.writeInt(maxFilesCount)
            // The megabyte limits are doubles, so fractional limits such as 0.5 survive the round
            // trip unchanged.
            dest.writeDouble(maxFilesSizeMb)
            dest.writeDouble(maxTotalSizeMb)
            // writeStringList writes the size followed by each string. createStringArrayList
            // returns null only for a list written as null, which the non-null supportedMime never
            // is, hence the !! on the read.
            dest.writeStringList(supportedMime)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isEnabled) 1 else 0)
            dest.writeInt(if (shouldSend) 1 else 0)
            dest.writeInt(files.size)
            // Each File goes through Java serialization, which records its path, not the file's
            // contents; the reader gets a File for the same path.
            files.forEach { dest.writeSerializable(it) }
            dest.writeInt(conditions.size)
            conditions.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<FileUpload> {
            override fun createFromParcel(parcel: Parcel): FileUpload {
                val id = parcel.readString()!!
                val isRequired = parcel.readInt() != 0
                val errorText = parcel.readString()
                val maxFilesCount = parcel.readInt()
                val maxFilesSizeMb = parcel.readDouble()
                val maxTotalSizeMb = parcel.readDouble()
                val supportedMime = parcel.createStringArrayList()!!
                val isVisible = parcel.readInt() != 0
                val isEnabled = parcel.readInt() != 0
                val shouldSend = parcel.readInt() != 0
                val filesCount = parcel.readInt()
                // The cast throws ClassCastException for an entry that is not a File. It also
                // throws if readSerializable returns null, because the target type is non-null.
                val files = List(filesCount) { parcel.readSerializable() as File }
                val conditionsCount = parcel.readInt()
                val conditions = List(conditionsCount) { ComplianceCondition.CREATOR.createFromParcel(parcel) }
                // The positional call passes all twelve arguments in constructor order, so none of
                // the defaults apply here.
                return FileUpload(
                    id, isRequired, errorText, maxFilesCount, maxFilesSizeMb, maxTotalSizeMb, supportedMime, isVisible,
                    isEnabled, shouldSend, files, conditions
                )
            }

            override fun newArray(size: Int): Array<FileUpload?> = arrayOfNulls(size)
        }
    }

    /**
     * Display-only text: isRequired and shouldSend default to false, and its three enum properties
     * are parceled by name.
     */
    data class Label(
        override val id: String,
        override val isVisible: Boolean = true,
        override val isEnabled: Boolean = true,
        override val isRequired: Boolean = false,
        override val shouldSend: Boolean = false,
        override val conditions: List<ComplianceCondition>,
        val labelText: String,
        val labelType: LabelType,
        val textAppearance: TextStyle,
        val textAlignment: TextAlignment,
    ) : FormField() {

        override fun withVisible(isVisible: Boolean): FormField =
            copy(isVisible = isVisible)

        override fun withEnabled(isEnabled: Boolean): FormField =
            copy(isEnabled = isEnabled)


        override fun withRequired(isRequired: Boolean): FormField =
            copy(isRequired = isRequired)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isEnabled) 1 else 0)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (shouldSend) 1 else 0)
            dest.writeInt(conditions.size)
            conditions.forEach { it.writeToParcel(dest, flags) }
            // labelText is non-null, so the reader's !! only fails if the stream is misaligned.
            dest.writeString(labelText)
            dest.writeString(labelType.name)
            dest.writeString(textAppearance.name)
            dest.writeString(textAlignment.name)
        }

        companion object CREATOR : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                val id = parcel.readString()!!
                val isVisible = parcel.readInt() != 0
                val isEnabled = parcel.readInt() != 0
                val isRequired = parcel.readInt() != 0
                val shouldSend = parcel.readInt() != 0
                val conditionsCount = parcel.readInt()
                val conditions = List(conditionsCount) { ComplianceCondition.CREATOR.createFromParcel(parcel) }
                val labelText = parcel.readString()!!
                // Each valueOf throws IllegalArgumentException if the stored name matches no
                // constant of LabelType, TextStyle or TextAlignment respectively.
                val labelType = LabelType.valueOf(parcel.readString()!!)
                val textAppearance = TextStyle.valueOf(parcel.readString()!!)
                val textAlignment = TextAlignment.valueOf(parcel.readString()!!)
                return Label(
                    id, isVisible, isEnabled, isRequired, shouldSend, conditions, labelText, labelType, textAppearance,
                    textAlignment
                )
            }

            override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
        }

        /**
         * Parceled by name like the other enums here, so renaming Title or Description breaks
         * reading streams written with the old name.
         */
        enum class LabelType {
            Title, Description
        }
    }
}
