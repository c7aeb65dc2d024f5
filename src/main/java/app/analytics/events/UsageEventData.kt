/*
 * Holds mutable session, device and optional user fields, with equality, hashing and text form
 * built from all four fields.
 */
package app.analytics.events

import com.fenretia.wallet.business.events.model.UserData

class UsageEventData(var sessionId: Long, var deviceId: String, var userId: String? = null, var userData: UserData? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageEventData) return false
        if (sessionId != other.sessionId) return false
        if (deviceId != other.deviceId) return false
        if (userId != other.userId) return false
        // UserData is compared through its own equals, so equality here follows however UserData
        // defines it.
        return userData == other.userData
    }

    override fun hashCode(): Int {
        // Hash is folded as 31 times the running result plus each field's hash, in declaration
        // order.
        var result = sessionId.hashCode()
        result = 31 * result + deviceId.hashCode()
        // A null userId or userData contributes 0, so absent fields never cause a failure here.
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UsageEventData(sessionId=$sessionId, deviceId=$deviceId, userId=$userId, userData=$userData)"
    }
}
