/*
 * Holds the settings for a primary and a secondary action button and converts them to and from an
 * Android Parcel. ActionsUiModel writes each button's fields inline, one after the other, with no
 * separator. Its CREATOR reads two ButtonConfigs back in that same order, so the write and read
 * sequences must stay aligned field for field.
 */
package actions

import android.os.Parcel
import android.os.Parcelable

data class ActionsUiModel(
    val primaryButton: ButtonConfig = ButtonConfig(),
    val secondaryButton: ButtonConfig = ButtonConfig()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        primaryButton.writeToParcel(dest, flags)
        secondaryButton.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When url is given but destination is not, destination defaults to OpenWebView with that url;
     * for example, url null gives OpenWebView with an empty string.
     */
    data class ButtonConfig(
        val text: String = "",
        val url: String? = null,
        val destination: MessageAction = MessageAction.OpenWebView(url ?: ""),
        val isVisible: Boolean = false
    ) : Parcelable {

        /**
         * The field order here (text, url, destination, then visibility as 1 or 0) must match the
         * argument order in createFromParcel, or decoding reads the wrong values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeString(url)
            dest.writeParcelable(destination, flags)
            dest.writeInt(if (isVisible) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ButtonConfig> {
            override fun createFromParcel(parcel: Parcel): ButtonConfig {
                // The non-null assertions throw if the parcel yields null text or destination, and
                // any nonzero int becomes true.
                return ButtonConfig(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable<MessageAction>(ButtonConfig::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ButtonConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ActionsUiModel> {
        override fun createFromParcel(parcel: Parcel): ActionsUiModel {
            // The first read becomes primaryButton and the second becomes secondaryButton,
            // mirroring writeToParcel.
            return ActionsUiModel(
                ButtonConfig.CREATOR.createFromParcel(parcel),
                ButtonConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ActionsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
