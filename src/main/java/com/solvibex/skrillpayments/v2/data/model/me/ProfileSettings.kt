/*
 * Holds nineteen per-user on/off settings that Gson fills from JSON using the SerializedName keys,
 * and that Android passes between components as a Parcelable. writeToParcel writes every flag as
 * an int in property order, and Creator.createFromParcel reads the same ints back in that same
 * order to rebuild the object. CREATOR on the companion is the entry point the framework uses to
 * find that Creator. Adding, removing or reordering a property means changing both methods the
 * same way, or every later flag is read into the wrong field.
 */
package com.solvibex.skrillpayments.v2.data.model.me

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import parcel.annotation.ParcelModel as SerializedModel

/**
 * Every property defaults to false, so Kotlin also generates a no-argument constructor. Gson can
 * use that constructor, and any key missing from the JSON then stays false.
 */
@SerializedModel
data class ProfileSettings(
    @SerializedName(value = "receivePushNotifications")
    var receivePushNotifications: Boolean = false,
    @SerializedName(value = "enableRemittanceSendMoney")
    var enableRemittanceSendMoney: Boolean = false,
    @SerializedName(value = "enableRemittanceSendMoneyOnMobile")
    var enableRemittanceSendMoneyOnMobile: Boolean = false,
    @SerializedName(value = "enableCryptoExchange")
    var isEnableCryptoExchange: Boolean = false,
    @SerializedName(value = "enableStocksTrading")
    var isStocksTradingEnabled: Boolean = false,
    @SerializedName(value = "receiveMarketingPushNotifications")
    var isReceiveMarketingPushNotifications: Boolean = false,
    @SerializedName(value = "receiveNewsletter")
    var isReceiveNewsletter: Boolean = false,
    @SerializedName(value = "receiveMarketingEmails")
    var isReceiveMarketingEmails: Boolean = false,
    @SerializedName(value = "receiveMarketingSms")
    var isReceiveMarketingSms: Boolean = false,
    @SerializedName(value = "marketingTargeted")
    var isMarketingTargeted: Boolean = false,
    @SerializedName(value = "marketingThirdParty")
    var isMarketingThirdParty: Boolean = false,
    @SerializedName(value = "receiveMarketingSocial")
    var isReceiveMarketingSocial: Boolean = false,
    @SerializedName(value = "eligibleForLoyalty")
    var isEligibleForLoyalty: Boolean = false,
    @SerializedName(value = "mobileDataUsageConsentAnalytics")
    var isMobileDataUsageConsentAnalytics: Boolean = false,
    @SerializedName(value = "mobileDataUsageConsentPerformance")
    var isMobileDataUsageConsentPerformance: Boolean = false,
    @SerializedName(value = "mobileDataUsageConsentTargeting")
    var isMobileDataUsageConsentTargeting: Boolean = false,
    @SerializedName(value = "enableSendMoneyToMobileNumber")
    var enableSendMoneyToMobileNumber: Boolean = false,
    @SerializedName(value = "disableSendMoney")
    var disableSendMoney: Boolean = false,
    @SerializedName(value = "enableSendMoneyNewScreens")
    var enableSendMoneyNewScreens: Boolean = false
) : Parcelable {

    // Writes each Boolean as a four-byte int, 1 for true and 0 for false, so the payload is
    // nineteen ints, or 76 bytes. The flags argument is ignored. For example, if only
    // receivePushNotifications is true, the first int is 1 and the other eighteen are 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (receivePushNotifications) 1 else 0)
        parcel.writeInt(if (enableRemittanceSendMoney) 1 else 0)
        parcel.writeInt(if (enableRemittanceSendMoneyOnMobile) 1 else 0)
        parcel.writeInt(if (isEnableCryptoExchange) 1 else 0)
        parcel.writeInt(if (isStocksTradingEnabled) 1 else 0)
        parcel.writeInt(if (isReceiveMarketingPushNotifications) 1 else 0)
        parcel.writeInt(if (isReceiveNewsletter) 1 else 0)
        parcel.writeInt(if (isReceiveMarketingEmails) 1 else 0)
        parcel.writeInt(if (isReceiveMarketingSms) 1 else 0)
        parcel.writeInt(if (isMarketingTargeted) 1 else 0)
        parcel.writeInt(if (isMarketingThirdParty) 1 else 0)
        parcel.writeInt(if (isReceiveMarketingSocial) 1 else 0)
        parcel.writeInt(if (isEligibleForLoyalty) 1 else 0)
        parcel.writeInt(if (isMobileDataUsageConsentAnalytics) 1 else 0)
        parcel.writeInt(if (isMobileDataUsageConsentPerformance) 1 else 0)
        parcel.writeInt(if (isMobileDataUsageConsentTargeting) 1 else 0)
        parcel.writeInt(if (enableSendMoneyToMobileNumber) 1 else 0)
        parcel.writeInt(if (disableSendMoney) 1 else 0)
        parcel.writeInt(if (enableSendMoneyNewScreens) 1 else 0)
    }

    // Returns 0 because only plain ints are written, so the parcel carries no file descriptors or
    // other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a ProfileSettings from a parcel written by writeToParcel. It has no state, so the
    // single instance held in CREATOR serves every read.
    class Creator : Parcelable.Creator<ProfileSettings> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ProfileSettings {
            // The comparison with zero turns each stored 1 into true and 0 into false. Any other
            // nonzero value would also read as true.
            return ProfileSettings(
                receivePushNotifications = parcel.readInt() != 0,
                enableRemittanceSendMoney = parcel.readInt() != 0,
                enableRemittanceSendMoneyOnMobile = parcel.readInt() != 0,
                isEnableCryptoExchange = parcel.readInt() != 0,
                isStocksTradingEnabled = parcel.readInt() != 0,
                isReceiveMarketingPushNotifications = parcel.readInt() != 0,
                isReceiveNewsletter = parcel.readInt() != 0,
                isReceiveMarketingEmails = parcel.readInt() != 0,
                isReceiveMarketingSms = parcel.readInt() != 0,
                isMarketingTargeted = parcel.readInt() != 0,
                isMarketingThirdParty = parcel.readInt() != 0,
                isReceiveMarketingSocial = parcel.readInt() != 0,
                isEligibleForLoyalty = parcel.readInt() != 0,
                isMobileDataUsageConsentAnalytics = parcel.readInt() != 0,
                isMobileDataUsageConsentPerformance = parcel.readInt() != 0,
                isMobileDataUsageConsentTargeting = parcel.readInt() != 0,
                enableSendMoneyToMobileNumber = parcel.readInt() != 0,
                disableSendMoney = parcel.readInt() != 0,
                enableSendMoneyNewScreens = parcel.readInt() != 0
            )
        }

        /**
         * Gives the framework a typed array of the requested length with every slot null, ready
         * for it to fill.
         */
        override fun newArray(size: Int): Array<ProfileSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field on ProfileSettings rather than behind
         * a companion getter. Android looks the Creator up under exactly that static name when it
         * unparcels the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSettings> = Creator()
    }
}
