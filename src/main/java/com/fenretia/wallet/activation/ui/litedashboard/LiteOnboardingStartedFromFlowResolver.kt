package com.fenretia.wallet.activation.ui.litedashboard

import app.activation.repository.UserAccountRepository
import app.auth.CustomerRepository

class LiteOnboardingStartedFromFlowResolver(
    private val userAccountRepository: UserAccountRepository,
    private val customerSharedApi: CustomerRepository,
) {

    /**
     * Removes the persisted onboarding entry point flag from user account.
     */
    suspend fun resetStartedFromFlow() {
        // Writing null removes the entry point. Later reads then resolve to NONE.
        userAccountRepository.setStartedFrom(
            id = customerSharedApi.getCustomerId(),
            startedFrom = null
        )
    }

    /**
     * Retrieves and parses the stored onboarding entry point for lite flows.
     * @return parsed [LiteStartedFromFlow] or [LiteStartedFromFlow.NONE] if missing/unknown.
     */
    suspend fun getLiteDashStartedFromFlow(): LiteStartedFromFlow {
        // Both a missing value and a name that isn't an exact enum entry resolve to NONE, without
        // throwing.
        return userAccountRepository.getStartedFrom(customerSharedApi.getCustomerId())?.let {
            try {
                LiteStartedFromFlow.valueOf(it)
            } catch (e: IllegalArgumentException) {
                LiteStartedFromFlow.NONE
            }
        } ?: LiteStartedFromFlow.NONE
    }

    /**
     * Indicates whether activation has been started (user account flag set).
     * @return true if activation started, false otherwise.
     */
    suspend fun hasLiteActivationBeenStarted(): Boolean {
        // A null result from the repository counts as not started.
        return userAccountRepository.isActivated(customerSharedApi.getCustomerId()) == true
    }


    /**
     * Checks if current onboarding began from the lite SMT flow.
     * @return true if start flow is [LiteStartedFromFlow.SMT], false otherwise.
     */
    suspend fun isComingFromLiteSmtFlow(): Boolean {
        return getLiteDashStartedFromFlow() == LiteStartedFromFlow.SMT
    }

    /**
     * Sets the clicked flag for the current customer.
     */
    suspend fun markComingFromLiteSmtFlow() {
        // Only the clicked flag is written. The stored start flow, which isComingFromLiteSmtFlow
        // reads, is not changed.
        userAccountRepository.setClicked(
            id = customerSharedApi.getCustomerId(),
            clicked = true
        )
    }

    /**
     * Persists the onboarding entry point.
     * @param startedFromFlow [LiteStartedFromFlow] value to save.
     */
    suspend fun saveStartedFromFlow(startedFromFlow: LiteStartedFromFlow) {
        // toString() gives the enum name here, which valueOf() in getLiteDashStartedFromFlow
        // parses back.
        userAccountRepository.setStartedFrom(
            id = customerSharedApi.getCustomerId(),
            startedFrom = startedFromFlow.toString()
        )
    }

    /**
     * Enumeration of supported lite onboarding entry points.
     */
    enum class LiteStartedFromFlow {
        /**
         * Values are stored by name, so renaming an entry makes previously saved values read back
         * as NONE.
         */
        SMT,
        CRYPTO,
        PAY_ONLINE,
        PPC,
        SEND_MONEY,
        FOLLOW_THE_GAME,
        LOYALTY,
        NONE
    }
}
