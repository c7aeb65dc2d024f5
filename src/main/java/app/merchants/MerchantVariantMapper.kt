/*
 * Builds the card title, onboarding title and logo for a merchant group from its variant string,
 * reading the text from resources each time it is called.
 */
package app.merchants

import android.content.res.Resources
import app.merchant.MerchantUiModel
import com.fenretia.wallet.gui.components.ComponentResources
import merchantgroups.ConsentKeys

class MerchantVariantMapper(private val resources: Resources) {

    /**
     * Matching is exact and case-sensitive. sports_betting, free_deposit and gambling each get
     * their own strings and logo, and any other value gets the default group text and the generic
     * logo. Note that onboardingTitle receives the description resource, not a second title.
     */
    fun getMerchantGroup(merchantVariant: String): MerchantUiModel = when (merchantVariant) {
        "sports_betting" -> MerchantUiModel(
            cardTitle = resources.getString(ConsentKeys.merchant_group_sports_betting_title),
            onboardingTitle = resources.getString(ConsentKeys.merchant_group_sports_betting_description),
            merchantLogo = ComponentResources.drawable.ic_merchants_group_ptb,
        )

        "free_deposit" -> MerchantUiModel(
            cardTitle = resources.getString(ConsentKeys.merchant_group_free_deposit_title),
            onboardingTitle = resources.getString(ConsentKeys.merchant_group_free_deposit_description),
            merchantLogo = ComponentResources.drawable.ic_merchants_group_pta,
        )

        "gambling" -> MerchantUiModel(
            cardTitle = resources.getString(ConsentKeys.merchant_group_gambling_title),
            onboardingTitle = resources.getString(ConsentKeys.merchant_group_gambling_description),
            merchantLogo = ComponentResources.drawable.ic_merchants_group_ptc,
        )

        else -> MerchantUiModel(
            cardTitle = resources.getString(ConsentKeys.merchant_group_default_title),
            onboardingTitle = resources.getString(ConsentKeys.merchant_group_default_description),
            merchantLogo = ComponentResources.drawable.ic_merchants_group,
        )
    }
}
