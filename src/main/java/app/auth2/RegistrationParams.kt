/*
 * Gathers sign-up data as one value; names, email, password, bonus code and the default-marketing
 * flag are required, while location, currency, referrer and marketing fields may be null.
 */
package app.auth2

import com.fenretia.wallet.userprofile.api.model.MarketingPreferenceSettings

data class RegistrationParams(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val countryId: String?,
    val stateCodeName: String?,
    val currencyId: String?,
    val referredBy: String?,
    val bonusCode: String,
    val marketingThirdParty: Boolean?,
    val useDefaultMarketingPreferences: Boolean,
    val marketingPreferenceSettings: MarketingPreferenceSettings?,
)
