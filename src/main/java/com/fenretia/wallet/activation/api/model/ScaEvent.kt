/*
 * Holds an SCA event's three optional strings so they can be read and written as JSON through
 * Moshi and passed between Android components as a Parcelable. The parcel constructor reads the
 * strings in exactly the order writeToParcel writes them.
 */
package com.fenretia.wallet.activation.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScaEvent(
	@Json(name = "eventId")
	val eventId: String? = null,

	@Json(name = "clientEventId")
	val clientEventId: String? = null,

	@Json(name = "verifyCode")
	var verifyCode: String? = null
) : Parcelable {
	/**
	 * Field order must match writeToParcel. Swapping either side silently puts each string into
	 * the wrong property.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(eventId)
		dest.writeString(clientEventId)
		dest.writeString(verifyCode)
	}

	override fun describeContents(): Int = 0


	/**
	 * Android finds this Creator by the name CREATOR to rebuild events from a parcel.
	 */
	companion object CREATOR : Parcelable.Creator<ScaEvent> {
		override fun createFromParcel(parcel: Parcel): ScaEvent = ScaEvent(parcel)

		override fun newArray(size: Int): Array<ScaEvent?> = arrayOfNulls(size)
	}
}
