/*
 * Carries a card delivery's date, type, tracking link and a flag for whether the date has passed,
 * with hand-written value equality and parceling. equals and hashCode cover the same four fields,
 * so equal objects hash alike. writeToParcel and DetailsCreator share one field order and hand the
 * type off to DeliveryType's own writer and CREATOR in the middle of the stream.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.cards3.DeliveryType

class PrepaidCardDeliveryDetails2(
  val deliveryDate: String?,
  val type: DeliveryType,
  val trackingUrl: String?,
  val isDeliveryDatePassed: Boolean
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PrepaidCardDeliveryDetails2) return false

    if (deliveryDate != other.deliveryDate) return false
    if (type != other.type) return false
    if (trackingUrl != other.trackingUrl) return false
    if (isDeliveryDatePassed != other.isDeliveryDatePassed) return false

    return true
  }

  override fun hashCode(): Int {
    // Null strings count as 0. For example, with no date and no tracking URL the result is 31 *
    // (31 * (31 * 0 + type.hashCode()) + 0) plus the Boolean's hash.
    var result = deliveryDate?.hashCode() ?: 0
    result = 31 * result + type.hashCode()
    result = 31 * result + (trackingUrl?.hashCode() ?: 0)
    result = 31 * result + isDeliveryDatePassed.hashCode()
    return result
  }

  override fun toString(): String {
    return "PrepaidCardDeliveryDetailsConfiguration(" +
      "deliveryDate=$deliveryDate, " +
      "type=$type, " +
      "trackingUrl=$trackingUrl, " +
      "isDeliveryDatePassed=$isDeliveryDatePassed" +
      ")"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(deliveryDate)
    type.writeToParcel(dest, flags)
    dest.writeString(trackingUrl)
    // The flag travels as an int, 1 or 0, and the reader treats any non-zero value as true.
    dest.writeInt(if (isDeliveryDatePassed) 1 else 0)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PrepaidCardDeliveryDetails2> = DetailsCreator()
  }

  class DetailsCreator : Parcelable.Creator<PrepaidCardDeliveryDetails2> {
    override fun createFromParcel(parcel: Parcel): PrepaidCardDeliveryDetails2 {
      return PrepaidCardDeliveryDetails2(
        deliveryDate = parcel.readString(),
        type = DeliveryType.CREATOR.createFromParcel(parcel),
        trackingUrl = parcel.readString(),
        isDeliveryDatePassed = parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<PrepaidCardDeliveryDetails2?> {
      return arrayOfNulls(size)
    }
  }
}
