/*
 * Lists the actions a user can take on a setting; each constant is written to and read from JSON
 * as its @JsonProperty text, which equals its value.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class AccountSettingsInteractionType(val value: String) {
    @JsonProperty("Edit")
    EDIT("Edit"),

    @JsonProperty("Save")
    SAVE("Save"),

    @JsonProperty("Add")
    ADD("Add"),

    @JsonProperty("Remove")
    REMOVE("Remove"),

    @JsonProperty("Enable")
    ENABLE("Enable"),

    @JsonProperty("Disable")
    DISABLE("Disable"),

    @JsonProperty("Reset")
    RESET("Reset"),

    @JsonProperty("Create")
    CREATE("Create"),

    @JsonProperty("Expand")
    EXPAND("Expand");
}
