package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class AccountSettingsInteractionType(val value: String) {
    @PropertyKey("Edit")
    EDIT("Edit"),

    @PropertyKey("Save")
    SAVE("Save"),

    @PropertyKey("Add")
    ADD("Add"),

    @PropertyKey("Remove")
    REMOVE("Remove"),

    @PropertyKey("Enable")
    ENABLE("Enable"),

    @PropertyKey("Disable")
    DISABLE("Disable"),

    @PropertyKey("Reset")
    RESET("Reset"),

    @PropertyKey("Create")
    CREATE("Create"),

    @PropertyKey("Expand")
    EXPAND("Expand");
}
