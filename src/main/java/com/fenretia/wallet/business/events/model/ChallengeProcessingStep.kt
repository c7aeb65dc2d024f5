/*
 * Lists the processing steps of a challenge, and each step goes to JSON as its readable label
 * rather than its constant name.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class ChallengeProcessingStep(val value: String) {
    @JsonProperty("SCA Authentication")
    SCA_AUTHENTICATION("SCA Authentication"),

    /**
     * The constant name and the JSON label are written differently here, and only the label
     * appears in JSON.
     */
    @JsonProperty("One-time password balance payment confirmation")
    ONE_MINUS_TIME_PASSWORD_BALANCE_PAYMENT_CONFIRMATION("One-time password balance payment confirmation"),

    @JsonProperty("Select a verification option")
    SELECT_A_VERIFICATION_OPTION("Select a verification option"),

    @JsonProperty("KYC")
    KYC("KYC"),

    @JsonProperty("Security")
    SECURITY("Security"),

    @JsonProperty("VASP")
    VASP("VASP"),

    @JsonProperty("Final consent")
    FINAL_CONSENT("Final consent"),

    @JsonProperty("Risk disclosure")
    RISK_DISCLOSURE("Risk disclosure"),

    @JsonProperty("Investor declaration")
    INVESTOR_DECLARATION("Investor declaration"),

    @JsonProperty("Investor statement")
    INVESTOR_STATEMENT("Investor statement"),

    @JsonProperty("Crypto academy")
    CRYPTO_ACADEMY("Crypto academy"),

    @JsonProperty("Appropriateness assessment")
    APPROPRIATENESS_ASSESSMENT("Appropriateness assessment");
}
