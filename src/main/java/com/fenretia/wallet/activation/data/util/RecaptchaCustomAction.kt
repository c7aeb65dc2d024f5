package com.fenretia.wallet.activation.data.util

enum class RecaptchaCustomAction {
    RESET_PASSWORD,
    LOGIN,
    SIGN_UP;

    companion object {
        /**
         * Maps a string action to an entry in the [RecaptchaCustomAction] enum class.
         * If there is no mapping, the LOGIN enum is returned as a default.
         *
         * @param action the name of the enum to match
         * @return the enum entry that matches the given name, or LOGIN if there is no match
         */
        fun mapToEnum(action: String): RecaptchaCustomAction =
            RecaptchaCustomAction.entries.firstOrNull {
                // The match is exact and case-sensitive, so "login", an empty string or an unknown
                // action all fall back to LOGIN.
                it.name == action
            } ?: LOGIN
    }
}
