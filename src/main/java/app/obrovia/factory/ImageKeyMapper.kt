/*
 * Translates a string image key into an AssetImage by exact match; several keys share one image,
 * and any key not listed, including an empty one, falls back to REGISTRATION_UNAVAILABLE.
 */
package app.obrovia.factory

import app.attestation.AssetImage

class ImageKeyMapper {

    fun toImageType(imageKey: String): AssetImage {
        // Matching is case-sensitive, so a listed key written in another case takes the else
        // branch.
        return when (imageKey) {
            "RS_BLACKLISTED_ERROR_IMAGE" -> AssetImage.LOCKED
            "DUPLICATE_NO_FRAUD_IMAGE" -> AssetImage.DUPLICATE_ACCOUNT
            "CHECK_EMAIL_IMAGE" -> AssetImage.CHECK_EMAIL
            "DUPLICATE_FRAUD_LOCK_IMAGE" -> AssetImage.DUPLICATE_ACCOUNT
            "REGISTRATION_SUCCESS_IMAGE" -> AssetImage.SUCCESS
            "RS_SIGNUP_DECLINE_VPN_USAGE_WARNING_IMAGE" -> AssetImage.SOMETHING_WENT_WRONG
            "TMX_SECURITY_REASONS_IMAGE" -> AssetImage.REGISTRATION_UNAVAILABLE
            "RS_VPN_USAGE_WARNING_IMAGE" -> AssetImage.SOMETHING_WENT_WRONG
            "RS_GENERAL_VPN_USAGE_WARNING_IMAGE" -> AssetImage.SOMETHING_WENT_WRONG
            else -> AssetImage.REGISTRATION_UNAVAILABLE
        }
    }


}
