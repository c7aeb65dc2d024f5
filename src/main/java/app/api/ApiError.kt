/*
 * Carries a structured API error that can be passed between Android components through Parcelable.
 * writeToParcel writes code, message and details, then writes each nested list as a count followed
 * by its items. CREATOR reads the values back in exactly that order, so the two methods must
 * change together. Nested FieldError and Link objects are written and read by their own parcel
 * code.
 */
package app.api

import android.os.Parcel
import android.os.Parcelable

data class ApiError(
    val code: String = "",
    val message: String = "",
    val details: List<String> = emptyList(),
    val fieldErrors: List<FieldError> = emptyList(),
    val links: List<Link> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "Error(code=$code, message=$message, details=$details, fieldErrors=$fieldErrors, links=$links)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
        dest.writeStringList(details)
        // The size prefix tells the reader how many FieldError records follow; for example, a size
        // of 2 writes one int and then two field/error string pairs.
        dest.writeInt(fieldErrors.size)
        fieldErrors.forEach { fieldError ->
            fieldError.writeToParcel(dest, flags)
        }
        dest.writeInt(links.size)
        links.forEach { link ->
            link.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ApiError> {
        override fun createFromParcel(parcel: Parcel): ApiError {
            // The !! assertions fail if a null string arrives, which holds only when the parcel
            // was produced by writeToParcel with the same field order.
            val errorCodeVal = parcel.readString()!!
            val messageVal = parcel.readString()!!
            val detailsVal = parcel.createStringArrayList()!!
            val fieldErrorsSize = parcel.readInt()
            val fieldErrorsVal = ArrayList<FieldError>(fieldErrorsSize)
            for (i in 0 until fieldErrorsSize) {
                fieldErrorsVal.add(FieldError.CREATOR.createFromParcel(parcel))
            }
            val linksSize = parcel.readInt()
            val linksVal = ArrayList<Link>(linksSize)
            for (i in 0 until linksSize) {
                linksVal.add(Link.CREATOR.createFromParcel(parcel))
            }
            return ApiError(errorCodeVal, messageVal, detailsVal, fieldErrorsVal, linksVal)
        }

        override fun newArray(size: Int): Array<out ApiError?> {
            return arrayOfNulls(size)
        }
    }
}
