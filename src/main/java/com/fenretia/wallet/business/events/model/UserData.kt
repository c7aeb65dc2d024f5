package com.fenretia.wallet.business.events.model

import z0.CryptoBonusOnboardingView
import z0.TypeInfo

/**
 * Each name is paired with one implementing class, so a new implementation needs its own entry
 * here.
 */
@CryptoBonusOnboardingView(
    CryptoBonusOnboardingView.HeaderStatus(
        name = "GatewayUser",
        value = GatewayUser::class
    ),
    CryptoBonusOnboardingView.HeaderStatus(
        name = "SignupUser",
        value = SignupUser::class
    ),
    CryptoBonusOnboardingView.HeaderStatus(
        name = "TestUser",
        value = TestUser::class
    ),
    CryptoBonusOnboardingView.HeaderStatus(
        name = "WalletUser",
        value = WalletUser::class
    )
)
@TypeInfo(
    include = TypeInfo.Inclusion.EXISTING_PROPERTY,
    use = TypeInfo.IdStrategy.NAME,
    property = "ut",
    visible = true
)
interface UserData {

    val propertyNames: Set<String>

    var ut: String

    /**
     * Provides a value for a named dynamic property.
     */
    fun getProperty(propertyName: String): Any?

    /**
     * Sets a value for a named dynamic property.
     */
    fun setProperty(propertyName: String, value: Any?)
}
