/*
 * Turns an ads info response into a flat parameter map for ad targeting. The map starts with the
 * app language, platform and version. It then gets one entry per non-null response field, so
 * absent fields are left out rather than stored as null. When a customer ID is present, two
 * suspending repository lookups add campaign entries. The call therefore suspends until both
 * finish, and any failure from them propagates out. Entries keep insertion order because
 * mutableMapOf returns a LinkedHashMap.
 */
package app.promotions.ads

import com.fenretia.wallet.promotions.data.network.model.AdsInfoResponse
import app.auth.CustomerRepository
import session.StringLabels
import session.ThreeStringSource

class AdsInfoParamsMapper(
    private val appLanguageProvider: StringLabels,
    private val appVersionProvider: ThreeStringSource,
    private val customerSharedApi: CustomerRepository
) {

    /**
     * Stores the repository's name lookup for this customer under interacted_campaigns. A null
     * result is written as an empty string, so the key is present whenever a customer ID exists.
     */
    private suspend fun addInteractedCampaigns(customerId: Long, params: MutableMap<String, Any>) {
        val interactedCampaigns = customerSharedApi.fetchCustomerName(customerId)
        if (interactedCampaigns != null) {
            params["interacted_campaigns"] = interactedCampaigns
        } else {
            params["interacted_campaigns"] = ""
        }
    }

    /**
     * Same pattern with the email lookup under viewed_campaigns; a null result becomes an empty
     * string.
     */
    private suspend fun addViewedCampaigns(customerId: Long, params: MutableMap<String, Any>) {
        val viewedCampaigns = customerSharedApi.fetchCustomerEmail(customerId)
        if (viewedCampaigns != null) {
            params["viewed_campaigns"] = viewedCampaigns
        } else {
            params["viewed_campaigns"] = ""
        }
    }

    // Drops all dashes and parses the rest as an Int, falling back to [default].
    private fun String.parseIdOrDefault(default: Int): Int =
        replace("-", "").toIntOrNull() ?: default

    suspend fun adsInfoResponseToParametersMap(adsInfoResponse: AdsInfoResponse): Map<String, Any> =
        mutableMapOf<String, Any>(
            "app_language" to appLanguageProvider.getButtonLabel(),
            "app_platform" to "android",
            "app_version" to appVersionProvider.getHeader(),
        ).apply {
            // Dashes are removed before parsing, so "12-34" becomes 1234. A value with other
            // characters, or with digits beyond the Int range such as 10000000000, is stored as 0
            // rather than dropped.
            adsInfoResponse.lastLogin?.let {
                put("last_logged_in", it.parseIdOrDefault(0))
            }
            // Same parsing as last_logged_in: unparsable or out-of-range values become 0.
            adsInfoResponse.registrationTime?.let {
                put("registration_date", it.parseIdOrDefault(0))
            }
            adsInfoResponse.kycStatus?.let {
                put("account_status", it)
            }
            adsInfoResponse.balance?.let {
                put("balance", it.toDouble())
            }
            adsInfoResponse.countryId?.let {
                put("country_id", it)
            }
            adsInfoResponse.countryLocation?.let {
                put("location_country_id", it)
            }
            adsInfoResponse.currency?.let {
                put("currency", it)
            }
            // The ID is converted to Long once, so the map entry and both campaign lookups use the
            // same value. The lookups run one after the other, interacted first.
            adsInfoResponse.customerId?.let {
                val customerId = it.toLong()
                put("customer_id", customerId)
                addInteractedCampaigns(customerId, this)
                addViewedCampaigns(customerId, this)
            }
            // From here on each non-null value is copied unchanged. A few keys differ from their
            // field names, for example isVipAgent becomes is_agent, so trace a parameter by its
            // key rather than its field.
            adsInfoResponse.hasSkrillCard?.let {
                put("has_prepaid_card", it)
            }
            adsInfoResponse.hasReceiveNewsletter?.let {
                put("has_receive_newsletter", it)
            }
            adsInfoResponse.hasScheduledSendMoneyToMobileNumber?.let {
                put("has_scheduled_send_money_to_mobile_number", it)
            }
            adsInfoResponse.hasSendTransaction?.let {
                put("has_send_transaction", it)
            }
            adsInfoResponse.hasVerifiedEmail?.let {
                put("has_verified_email", it)
            }
            adsInfoResponse.isAffiliate?.let {
                put("is_affiliate", it)
            }
            adsInfoResponse.isVipAgent?.let {
                put("is_agent", it)
            }
            adsInfoResponse.isContactable?.let {
                put("is_contactable", it)
            }
            adsInfoResponse.isGaming?.let {
                put("is_gaming", it)
            }
            adsInfoResponse.isMerchant?.let {
                put("is_merchant", it)
            }
            adsInfoResponse.isVip?.let {
                put("is_vip", it)
            }
            adsInfoResponse.payrollLevel?.let {
                put("payroll_level", it)
            }
            adsInfoResponse.ppmcStatus?.let {
                put("ppmc_status", it)
            }
            adsInfoResponse.isReceiveMarketingEmails?.let {
                put("receive_marketing_emails", it)
            }
            adsInfoResponse.isReceiveMarketingPushNotifications?.let {
                put("receive_marketing_push_notifications", it)
            }
            adsInfoResponse.isReceiveMarketingSms?.let {
                put("receive_marketing_sms", it)
            }
            adsInfoResponse.isReceiveMarketingSocial?.let {
                put("receive_marketing_social", it)
            }
            adsInfoResponse.isMarketingTargeted?.let {
                put("receive_marketing_targeted", it)
            }
            adsInfoResponse.isMarketingThirdParty?.let {
                put("receive_marketing_third_party", it)
            }
            adsInfoResponse.vipLevel?.let {
                put("vip_level", it)
            }
            adsInfoResponse.countryState?.let {
                put("country_state", it)
            }
            adsInfoResponse.ipCountryState?.let {
                put("ip_country_state", it)
            }
            // Joins the list into one string, so ["a", "b"] becomes "a, b". An empty list is still
            // added, as an empty string.
            adsInfoResponse.loyaltyCampaignVariations?.let {
                put("loyalty_campaign_variations", it.joinToString(separator = ", "))
            }
        }
}
