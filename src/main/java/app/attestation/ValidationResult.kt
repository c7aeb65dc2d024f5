package app.attestation

import android.os.Parcel
import android.os.Parcelable

/**
 * Validation state of a form field. NotValidated until the field is first checked; Empty for a
 * required field without a value; Error carries the text shown under the field, Local from the
 * app's own rules, Remote as sent back by the server. Parcelled as the state name, followed by
 * the message for errors.
 */
sealed class ValidationResult : Parcelable {

    data object NotValidated : ValidationResult()

    data object Valid : ValidationResult()

    data object Empty : ValidationResult()

    sealed class Error : ValidationResult() {
        abstract val errorMessage: String

        data class Local(override val errorMessage: String) : Error()

        data class Remote(override val errorMessage: String) : Error()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        if (this is Error) dest.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidationResult> {
            override fun createFromParcel(source: Parcel): ValidationResult =
                when (val type = source.readString()) {
                    "NotValidated" -> NotValidated
                    "Valid" -> Valid
                    "Empty" -> Empty
                    "Local" -> Error.Local(source.readString()!!)
                    "Remote" -> Error.Remote(source.readString()!!)
                    else -> throw IllegalArgumentException("Unknown validation result $type")
                }

            override fun newArray(size: Int): Array<ValidationResult?> = arrayOfNulls(size)
        }
    }
}
