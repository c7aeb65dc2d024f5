/*
 * Carries every sign-up form value in one immutable snapshot: the names, e-mail, password, bonus
 * code and marketing choices. Country, state and currency are nullable because the form can hold
 * them unselected.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import android.content.Context
import app.marketing.preferences.MarketingPreferences
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import wallet.model.State

data class SignUpParams(
    val context: Context,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val country: Country?,
    val state: State?,
    val currency: EvraRel?,
    val bonusCode: String,
    val marketingThirdParty: Boolean,
    val useDefaultMarketingPreferences: Boolean,
    val marketingPreferenceSettings: MarketingPreferences,
)
