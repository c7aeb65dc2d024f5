/*
 * Drives one step of a server-guided registration flow by turning each incoming event into a
 * start, update or fetch call on the repository and returning the resulting model. The data store
 * is the shared state: it hands out the started-from marker and prefill data once per invocation,
 * and holds the registration and redirect ids that choose the branch. When a call fails with a
 * captcha challenge, a captcha token is obtained and the same event is replayed with it, and no
 * integrity token is sent on that pass. A registration id returned by any call is saved, so later
 * events update rather than start.
 */
package com.fenretia.wallet.obrovia.domain.interactor

import app.action.model.RegistrationEvent
import app.action.model.ScreenState
import app.attestation.AttestationDetails
import app.attestation.ObroViaModel
import app.factory.RandomIdCache
import app.integrity.CaptchaData
import app.integrity.PlayIntegrityTokenRepository2 as PlayIntegrityTokenRepository
import com.fenretia.wallet.obrovia.data.network.mapper.FormFieldsMapper
import com.fenretia.wallet.obrovia.data.network.model.ActionRequest
import com.fenretia.wallet.obrovia.data.network.model.ObroViaRequest
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore
import com.fenretia.wallet.obrovia.domain.repository.auth.CaptchaRepository
import network.errors.DataException
import network.errors.ErrorCode
import repository.ObroViaRepository
import resource.ids.SignupConfigHolder

public class HandleRegistrationProcessInteractor internal constructor(
    private val obroViaRepository: ObroViaRepository,
    private val captchaRepository: CaptchaRepository,
    private val dataStore: ObroViaDataStore,
    private val formFieldsMapper: FormFieldsMapper,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
    private val workflowIdProvider: RandomIdCache
) {

    /**
     * Entry point for one event; the popped values are passed down explicitly so a captcha replay
     * through register reuses them instead of popping again.
     */
    public suspend operator fun invoke(
        registrationEvent: RegistrationEvent
    ): ObroViaModel {
        //Needs to be done here since in case of captcha retrieve we do not want to remove it

        val startedFrom = dataStore.popStartedFrom()
        val prefillData = dataStore.popPrefillData()

        return register(
            registrationEvent = registrationEvent,
            startedFrom = startedFrom,
            prefillData = prefillData
        )
    }

    /**
     * Picks the server call from the step type and the stored registration id, e.g. a Content step
     * with an action and values but no stored id starts a process, while the same event after an
     * id was saved updates it.
     */
    private suspend fun register(
        registrationEvent: RegistrationEvent,
        startedFrom: String?,
        prefillData: Map<String, String>,
        captchaData: CaptchaData? = null
    ): ObroViaModel {
        val step = registrationEvent.step
        val registrationId = dataStore.getRegistrationId()
        val redirectId = dataStore.getRedirectId()

        val registrationData = try {
            when {
                // Both the action name and the value map must be non-null; a Content step missing
                // either falls through to the plain fetch in the else branch.
                step is ScreenState.Content &&
                    registrationEvent.actionName != null &&
                    registrationEvent.variableNameToValueMap != null &&
                    registrationId == null -> {
                    startRegistrationProcess(
                        stepId = step.id,
                        redirectId = redirectId,
                        captchaData = captchaData,
                        actionName = registrationEvent.actionName.name,
                        attestationDetails = step.attestationDetails,
                        variableNameToValueMap = registrationEvent.variableNameToValueMap,
                    )
                }

                step is ScreenState.Content &&
                    registrationEvent.actionName != null &&
                    registrationEvent.variableNameToValueMap != null &&
                    registrationId != null -> {
                    updateRegistrationProcess(
                        stepId = step.id,
                        registrationId = registrationId,
                        redirectId = redirectId,
                        captchaData = captchaData,
                        actionName = registrationEvent.actionName.name,
                        attestationDetails = step.attestationDetails,
                        variableNameToValueMap = registrationEvent.variableNameToValueMap,
                    )
                }

                // An uninitialized screen with prefill data starts a fresh process from those
                // values; with an empty map it only loads the current state.
                step is ScreenState.NotInitialized -> {
                    if (prefillData.isNotEmpty()) {
                        startRegistrationProcessWithPrefillData(
                            redirectId = redirectId,
                            captchaData = captchaData,
                            prefillData = prefillData
                        )
                    } else {
                        getRegistration(registrationId, startedFrom)
                    }
                }

                else -> {
                    getRegistration(registrationId, startedFrom)
                }
            }
        } catch (throwable: Throwable) {
            // Any error other than a captcha challenge propagates unchanged; a challenge triggers
            // tryWithCaptcha, which calls register again with a captcha result.
            if (isCaptchaChallenge(throwable).not()) throw throwable
            tryWithCaptcha(registrationEvent, startedFrom, prefillData)
        }

        // Keeping the returned id makes the next Content event take the update branch; a null id
        // leaves any stored id untouched.
        registrationData.registrationId?.let {
            dataStore.setRegistrationId(it)
        }

        return registrationData
    }

    private suspend fun getRegistration(
        registrationId: String?,
        startedFrom: String?
    ): ObroViaModel {
        // Fetching resets the cached workflow id and the stored redirect id, so later start or
        // update calls run without the previous redirect.
        workflowIdProvider.clearCachedId()
        dataStore.clearRedirectId()

        // With a known id the fetch is for that process and passes startedFrom; otherwise the
        // repository's default fetch is used and startedFrom is not sent.
        return if (registrationId != null) {
            obroViaRepository.getRegistrationProcessInformationForId(
                id = registrationId,
                startedFrom
            )
        } else {
            obroViaRepository.getRegistrationProcessInformation()
        }
    }

    private suspend fun startRegistrationProcess(
        stepId: String,
        redirectId: String?,
        captchaData: CaptchaData?,
        actionName: String,
        attestationDetails: AttestationDetails?,
        variableNameToValueMap: Map<String, String>
    ): ObroViaModel {
        val formFields = formFieldsMapper.mapDynamicFieldsToFormFields(variableNameToValueMap)
        val request = ObroViaRequest(
            stepId,
            ActionRequest(actionName),
            formFields
        )

        // The integrity token is resolved only when no captcha data is present; see
        // resolveAttestationToken.
        val attestationToken = resolveAttestationToken(attestationDetails, captchaData)

        return obroViaRepository.startRegistrationProcess(
            request = request,
            redirectId = redirectId,
            attestationToken = attestationToken,
            captchaData = captchaData,
            pushNotificationToken = SignupConfigHolder.pushNotificationTokenProvider.invoke()
        )
    }

    private suspend fun startRegistrationProcessWithPrefillData(
        redirectId: String?,
        captchaData: CaptchaData?,
        prefillData: Map<String, String>
    ): ObroViaModel {
        workflowIdProvider.clearCachedId()

        // Try to get attestation details from a getRegistrationProcessInformation call
        val getRegistrationResult = runCatching {
            obroViaRepository.getRegistrationProcessInformation()
        }.getOrNull()

        // Start a new registration with the provided prefill data
        // Start at ACCOUNT_SETUP with NEXT
        return startRegistrationProcess(
            stepId = "ACCOUNT_SETUP",
            redirectId = redirectId,
            captchaData = captchaData,
            actionName = "NEXT",
            attestationDetails = getRegistrationResult?.attestationDetails,
            variableNameToValueMap = prefillData
        )
    }

    private suspend fun resolveAttestationToken(attestationDetails: AttestationDetails?, captchaData: CaptchaData?): String? {
        // Captcha data and an integrity token are mutually exclusive, so a captcha-backed retry
        // sends a null attestation token.
        return if (captchaData == null) {
            playIntegrityTokenRepository.resolveIntegrityToken(attestationDetails)
        } else {
            null
        }
    }

    /**
     * Mirrors startRegistrationProcess, but targets the existing process by id and sends no push
     * notification token.
     */
    private suspend fun updateRegistrationProcess(
        stepId: String,
        registrationId: String,
        redirectId: String?,
        captchaData: CaptchaData?,
        actionName: String,
        attestationDetails: AttestationDetails?,
        variableNameToValueMap: Map<String, String>,
    ): ObroViaModel {
        val formFields = formFieldsMapper.mapDynamicFieldsToFormFields(variableNameToValueMap)
        val request = ObroViaRequest(
            stepId,
            ActionRequest(actionName),
            formFields
        )

        val attestationToken = resolveAttestationToken(attestationDetails, captchaData)

        return obroViaRepository.updateRegistrationProcess(
            id = registrationId,
            request = request,
            redirectId = redirectId,
            attestationToken = attestationToken,
            captchaData = captchaData
        )
    }

    /**
     * Only a DataException whose reason is CAPTCHA_CHALLENGE counts; other exception types or
     * reasons return false.
     */
    private fun isCaptchaChallenge(throwable: Throwable) =
        throwable is DataException && throwable.reason == ErrorCode.CAPTCHA_CHALLENGE

    private suspend fun tryWithCaptcha(
        registrationEvent: RegistrationEvent,
        startedFrom: String?,
        prefillData: Map<String, String>,
    ): ObroViaModel {

        // The captcha result is passed as the last argument of register, so the replayed request
        // carries it and skips the integrity token.
        val captchaResult = captchaRepository.obtainCaptchaTokenResult()

        return register(
            registrationEvent,
            startedFrom,
            prefillData,
            captchaResult
        )
    }

    public companion object
}
