/*
 * Defines the contract shared by user payloads. Jackson picks the concrete class from the "ut"
 * value that is already present in the JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonSubTypes(
    JsonSubTypes.Type(
        name = "GatewayUser",
        value = GatewayUser::class
    ),
    JsonSubTypes.Type(
        name = "SignupUser",
        value = SignupUser::class
    ),
    JsonSubTypes.Type(
        name = "TestUser",
        value = TestUser::class
    ),
    JsonSubTypes.Type(
        name = "WalletUser",
        value = WalletUser::class
    )
)
/**
 * Because visible is set, the "ut" value that chose the subtype is also passed into that subtype's
 * own ut property.
 */
@JsonTypeInfo(
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    use = JsonTypeInfo.Id.NAME,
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
