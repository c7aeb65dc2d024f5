/*
 * Turns an HTTP status and a parsed API error into a MoneyTransferDataException, or into null when
 * nothing matches. A 503 status is checked before the body, so it always gives MAINTENANCE.
 * Otherwise only BffApiError bodies are looked at. Their code string goes through three lookup
 * groups in a fixed order (54xx, then 55xx, then 53xx), and the first group that returns a
 * non-null case wins. Every other error shape, and every code not listed, gives null. The
 * translator keeps no state.
 */
package com.fenretia.wallet.moneytransfer.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.BlacklistedAccountNumber as BLACKLISTED_ACCOUNT_NUMBER
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.CustomerNotEligibleForPromo as CUSTOMER_NOT_ELIGIBLE_FOR_PROMO
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.DiscountCampaignDisabled as DISCOUNT_CAMPAIGN_DISABLED
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.InvalidKey as INVALID_KEY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.Maintenance as MAINTENANCE
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.NoCustomerId as NO_CUSTOMER_ID
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.PromoAlreadyRegistered as PROMO_ALREADY_REGISTERED
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.PromoConfigurationNotFound as PROMO_CONFIGURATION_NOT_FOUND
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.PromoExpiredKey as PROMO_EXPIRED_KEY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.PromoInvalidKey as PROMO_INVALID_KEY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.PromoNotActiveKey as PROMO_NOT_ACTIVE_KEY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.PromoUnavailableCountry as PROMO_UNAVAILABLE_COUNTRY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafAlreadyRegistered as RAF_ALREADY_REGISTERED
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafConfigurationNotFound as RAF_CONFIGURATION_NOT_FOUND
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafDisabled as RAF_DISABLED
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafInactiveKey as RAF_INACTIVE_KEY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafInvalidKey as RAF_INVALID_KEY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafMaxRefereesReached as RAF_MAX_REFEREES_REACHED
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafSameKey as RAF_SAME_KEY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RafUnavailableCountry as RAF_UNAVAILABLE_COUNTRY
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.RecipientDateOfBirthRequiredCode as RECIPIENT_DATE_OF_BIRTH_REQUIRED_CODE
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException.StampExpired as STAMP_EXPIRED

class MoneyTransferErrorTranslator : ApiErrorHandler<MoneyTransferDataException> {

    /**
     * The status comes first, so a 503 whose body carries "5401" still gives MAINTENANCE and not
     * RAF_INVALID_KEY. A non-BFF error with any other status gives null without its code being
     * read.
     */
    override fun handleApiError(httpStatus: Int, apiError: ApiError): MoneyTransferDataException? {
        return when {
            httpStatus == 503 -> MAINTENANCE
            apiError is ApiError.BffApiError -> resolveApiError(apiError)
            else -> null
        }
    }

    /**
     * The elvis chain stops at the first match. For "5504", the 54xx group returns null, the 55xx
     * group returns PROMO_EXPIRED_KEY, and the 53xx group is never called. The groups share no
     * codes, so changing their order would not change any result today.
     */
    private fun resolveApiError(apiError: ApiError.BffApiError): MoneyTransferDataException? =
        mapCode5400Error(apiError) ?: mapCode5500Error(apiError) ?: mapCode5300Error(apiError)

    /**
     * Matching is whole-string equality, ignoring case only. "05401" or " 5401" matches no branch
     * and falls through to the next group. Only 5401 to 5408 map here, each to one RAF_* case.
     */
    private fun mapCode5400Error(apiError: ApiError.BffApiError): MoneyTransferDataException? {
        return when {
            "5401".equals(apiError.code, ignoreCase = true) -> RAF_INVALID_KEY
            "5402".equals(apiError.code, ignoreCase = true) -> RAF_SAME_KEY
            "5403".equals(apiError.code, ignoreCase = true) -> RAF_ALREADY_REGISTERED
            "5404".equals(apiError.code, ignoreCase = true) -> RAF_INACTIVE_KEY
            "5405".equals(apiError.code, ignoreCase = true) -> RAF_UNAVAILABLE_COUNTRY
            "5406".equals(apiError.code, ignoreCase = true) -> RAF_MAX_REFEREES_REACHED
            "5407".equals(apiError.code, ignoreCase = true) -> RAF_CONFIGURATION_NOT_FOUND
            "5408".equals(apiError.code, ignoreCase = true) -> RAF_DISABLED
            else -> null
        }
    }

    /**
     * Only 5501 to 5507 map here. 5501 to 5506 give the PROMO_* cases, and 5507 gives
     * CUSTOMER_NOT_ELIGIBLE_FOR_PROMO.
     */
    private fun mapCode5500Error(apiError: ApiError.BffApiError): MoneyTransferDataException? {
        return when {
            "5501".equals(apiError.code, ignoreCase = true) -> PROMO_ALREADY_REGISTERED
            "5502".equals(apiError.code, ignoreCase = true) -> PROMO_UNAVAILABLE_COUNTRY
            "5503".equals(apiError.code, ignoreCase = true) -> PROMO_INVALID_KEY
            "5504".equals(apiError.code, ignoreCase = true) -> PROMO_EXPIRED_KEY
            "5505".equals(apiError.code, ignoreCase = true) -> PROMO_NOT_ACTIVE_KEY
            "5506".equals(apiError.code, ignoreCase = true) -> PROMO_CONFIGURATION_NOT_FOUND
            "5507".equals(apiError.code, ignoreCase = true) -> CUSTOMER_NOT_ELIGIBLE_FOR_PROMO
            else -> null
        }
    }

    /**
     * The listed codes are not in numeric order and not contiguous. 5301, 5303, 5304, 5306 and
     * 5308 to 5314 are not listed, so they fall through to null.
     */
    private fun mapCode5300Error(apiError: ApiError.BffApiError): MoneyTransferDataException? {
        return when {
            "5307".equals(apiError.code, ignoreCase = true) -> RECIPIENT_DATE_OF_BIRTH_REQUIRED_CODE
            "5305".equals(apiError.code, ignoreCase = true) -> BLACKLISTED_ACCOUNT_NUMBER
            "5315".equals(apiError.code, ignoreCase = true) -> DISCOUNT_CAMPAIGN_DISABLED
            "5316".equals(apiError.code, ignoreCase = true) -> INVALID_KEY
            "5317".equals(apiError.code, ignoreCase = true) -> NO_CUSTOMER_ID
            "5302".equals(apiError.code, ignoreCase = true) -> STAMP_EXPIRED
            else -> null
        }
    }

    companion object
}
