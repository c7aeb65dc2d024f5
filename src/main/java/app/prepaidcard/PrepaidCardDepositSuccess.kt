/*
 * Holds the text and the button label resource for a deposit success screen, with value equality
 * over both fields. The description is written first as a string and the button's string resource
 * id second as an int, and DepositSuccessCreator reads them back in that order.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class PrepaidCardDepositSuccess(
  val description: String,
  @StringRes val buttonText: Int
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PrepaidCardDepositSuccess) return false

    if (description != other.description) return false
    if (buttonText != other.buttonText) return false

    return true
  }

  override fun hashCode(): Int {
    var result = description.hashCode()
    result = 31 * result + buttonText.hashCode()
    return result
  }

  override fun toString(): String {
    return "PrepaidCardDepositSuccessUiModel(" +
      "description=$description, " +
      "buttonText=$buttonText" +
      ")"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(description)
    // Only the resource id crosses the parcel, not the resolved label text.
    dest.writeInt(buttonText)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PrepaidCardDepositSuccess> = DepositSuccessCreator()
  }

  class DepositSuccessCreator : Parcelable.Creator<PrepaidCardDepositSuccess> {
    override fun createFromParcel(parcel: Parcel): PrepaidCardDepositSuccess {
      return PrepaidCardDepositSuccess(
        description = parcel.readString()!!,
        buttonText = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<PrepaidCardDepositSuccess?> {
      return arrayOfNulls(size)
    }
  }
}
