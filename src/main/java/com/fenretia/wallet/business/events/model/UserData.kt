package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonSubTypes as CryptoBonusOnboardingView
import com.fasterxml.jackson.annotation.JsonTypeInfo as TypeInfo

/**
 * Each name is paired with one implementing class, so a new implementation needs its own entry
 * here.
 */
@CryptoBonusOnboardingView(
    CryptoBonusOnboardingView.Type(
        name = "GatewayUser",
        value = GatewayUser::class
    ),
    CryptoBonusOnboardingView.Type(
        name = "SignupUser",
        value = SignupUser::class
    ),
    CryptoBonusOnboardingView.Type(
        name = "TestUser",
        value = TestUser::class
    ),
    CryptoBonusOnboardingView.Type(
        name = "WalletUser",
        value = WalletUser::class
    )
)
@TypeInfo(
    include = TypeInfo.As.EXISTING_PROPERTY,
    use = TypeInfo.Id.NAME,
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
