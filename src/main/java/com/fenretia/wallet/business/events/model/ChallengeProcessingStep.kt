package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * The label string, not the constant name, is what key and value carry. Renaming a constant leaves
 * the output unchanged, while editing a label must be done in both the annotation and the
 * argument.
 */
enum class ChallengeProcessingStep(val value: String) {
    @PropertyKey("SCA Authentication")
    SCA_AUTHENTICATION("SCA Authentication"),

    @PropertyKey("One-time password balance payment confirmation")
    ONE_MINUS_TIME_PASSWORD_BALANCE_PAYMENT_CONFIRMATION("One-time password balance payment confirmation"),

    @PropertyKey("Select a verification option")
    SELECT_A_VERIFICATION_OPTION("Select a verification option"),

    @PropertyKey("KYC")
    KYC("KYC"),

    @PropertyKey("Security")
    SECURITY("Security"),

    @PropertyKey("VASP")
    VASP("VASP"),

    @PropertyKey("Final consent")
    FINAL_CONSENT("Final consent"),

    @PropertyKey("Risk disclosure")
    RISK_DISCLOSURE("Risk disclosure"),

    @PropertyKey("Investor declaration")
    INVESTOR_DECLARATION("Investor declaration"),

    @PropertyKey("Investor statement")
    INVESTOR_STATEMENT("Investor statement"),

    @PropertyKey("Crypto academy")
    CRYPTO_ACADEMY("Crypto academy"),

    @PropertyKey("Appropriateness assessment")
    APPROPRIATENESS_ASSESSMENT("Appropriateness assessment");
}
