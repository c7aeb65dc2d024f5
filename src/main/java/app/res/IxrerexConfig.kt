/*
 * Fixed Ixrerex SDK data center choice, EU, exposed to Java as a field.
 */
package app.res

import com.ixrerex.sdk.enums.IxrerexDataCenter

object IxrerexConfig {
    @JvmField
    val dataCenter = IxrerexDataCenter.EU

}
