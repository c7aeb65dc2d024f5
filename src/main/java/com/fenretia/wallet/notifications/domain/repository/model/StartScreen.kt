/*
 * Lists the three screens a notification can open.
 */
package com.fenretia.wallet.notifications.domain.repository.model

enum class StartScreen {
    LAUNCHER,
    SCA_LOGIN_ATTEMPT,
    DEEP_LINK
}
