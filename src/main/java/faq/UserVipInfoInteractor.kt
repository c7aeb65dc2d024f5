package faq

import userprofile.UserProfileSharedApi
import vip.VipInfoHolder

class UserVipInfoInteractor(
    private val userProfileSharedApi: UserProfileSharedApi,
    private val vipInfoLocalCache: VipInfoHolder
) {
    // Uses the cached VIP info when present, otherwise loads the customer and caches its VIP info.
    suspend fun isUserVip(): Boolean {
        // A cached entry skips the customer load even when its vipLevel is null, and that case
        // returns false.
        vipInfoLocalCache.getVipInfo()?.let {
            return it.vipLevel != null
        }

        // Only non-null VIP info is cached, so a customer without it is loaded again on every
        // call.
        val customer = userProfileSharedApi.loadVipInfoComposite()
        customer.vipInfo?.let {
            vipInfoLocalCache.setVipInfo(it)
            return it.vipLevel != null
        }

        return false
    }
}
