/*
 * Copies the five marketing flags of a MarketingPreferences one-to-one into a new
 * MarketingPreferenceSettings, with no defaults or transformation.
 */
package marketing

import app.marketing.preferences.MarketingPreferences
import com.fenretia.wallet.userprofile.api.model.MarketingPreferenceSettings

class PreferenceSettingsMapper {
    fun toSettings(
        preferences: MarketingPreferences
    ): MarketingPreferenceSettings {
        // Each target field is the getter's name without its is prefix, so isReceiveMarketingSms
        // feeds receiveMarketingSms.
        return MarketingPreferenceSettings(
            receiveMarketingEmails = preferences.isReceiveMarketingEmails,
            receiveMarketingPushNotifications = preferences.isReceiveMarketingPushNotifications,
            receiveMarketingSms = preferences.isReceiveMarketingSms,
            marketingTargeted = preferences.isMarketingTargeted,
            receiveMarketingSocial = preferences.isReceiveMarketingSocial
        )
    }
}
