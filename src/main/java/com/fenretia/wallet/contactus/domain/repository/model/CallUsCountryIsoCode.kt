/*
 * Maps a string code to its enum constant, falling back to UNKNOWN for any code not listed;
 * lookups go through a map keyed by each constant's code, built once with the companion object.
 */
package com.fenretia.wallet.contactus.domain.repository.model

internal enum class CallUsCountryIsoCode(val code: String) {
    INTERNATIONAL("INTERNATIONAL_CODE"),
    UNITED_KINGDOM("GBR"),
    GERMANY("GER"),
    SPAIN("SPA"),
    ITALY("ITA"),
    POLAND("POL"),
    FRANCE("FRA"),
    RUSSIA("RUS"),
    UNITED_STATES("UNI"),
    SINGAPORE("SIN"),
    SKRILL_CARD("SKRILL_CARD_CODE"),
    SKRILL_CARD_US("SKRILL_CARD_CODE_US"),
    AUSTRALIA("AUS"),
    BRAZIL("BRA"),
    JAPAN("JPN"),
    TUNISIA("TUN"),
    SWEDEN("SWE"),
    BULGARIA("BUL"),
    GREECE("GRC"),
    AUSTRIA("AUT"),
    PORTUGAL("PRT"),
    MEXICO("MEX"),
    COLOMBIA("COL"),
    CANADA("CAN"),
    UNKNOWN("");

    companion object {
        /**
         * Any value missing from the map, such as "XYZ", returns UNKNOWN rather than null, so
         * callers never get null back.
         */
        fun get(value: String) = map[value] ?: UNKNOWN

        private val map = values().associateBy { it.code }
    }
}
