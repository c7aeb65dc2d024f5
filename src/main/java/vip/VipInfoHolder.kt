/*
 * Holds the last VIP info set in memory, null until first set.
 */
package vip

import com.fenretia.wallet.commons.api.model.customer.VipInfo

class VipInfoHolder {

    private var vipInfo: VipInfo? = null

    fun getVipInfo(): VipInfo? = vipInfo

    fun setVipInfo(vipInfo: VipInfo) {
        this.vipInfo = vipInfo
    }
}
