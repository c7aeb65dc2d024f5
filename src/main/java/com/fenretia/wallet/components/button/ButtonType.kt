package com.fenretia.wallet.components.button

/**
 * Style of [Button]; the `type` attribute is an index into [values] (0 is TEXT).
 */
enum class ButtonType {
    TEXT,
    PRIMARY,
    SECONDARY
}
