/*
 * Turns a consent item into a read-only map holding its id and type name.
 */
package ixrerex.core

import com.ixrerex.sdk.consent.IxrerexConsentItem

internal object ConsentItemMapper {
    @JvmStatic
    fun consentItemToMap(item: IxrerexConsentItem, timestamp: Long?): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
            "id" to item.id,
            "displayType" to item.type.name
        )
        // A null timestamp leaves the key out instead of storing null.
        timestamp?.let {
            map["timestamp"] = it
        }
        return map.toMap()
    }
}
