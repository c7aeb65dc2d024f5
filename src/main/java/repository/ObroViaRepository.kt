/*
 * Sends the sign-up registration requests and turns each raw response into a domain model. Every
 * public method follows the same three steps: ask headerProvider for a header map, pass it to
 * registrationApi together with any id, path or request body, then hand the result to
 * obroViaMapper (mapObroVia for registration data, mapOptions for picker options). The methods
 * differ mainly in which extra values go into the header map. Nothing is caught, so a failing
 * network call or mapping surfaces to the caller of the suspend function.
 */
package repository

import app.attestation.ActionType
import app.attestation.ObroViaModel
import app.attestation.Options2
import app.integrity.CaptchaData
import com.fenretia.wallet.obrovia.data.network.mapper.ObroViaMapper
import com.fenretia.wallet.obrovia.data.network.model.ObroViaRequest
import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider
import obrovia.api.RegistrationApi

/**
 * Registration calls of the sign-up flow. Every call sends the headers built by HeaderProvider and
 * maps the response to the domain model.
 */
class ObroViaRepository(
    private val registrationApi: RegistrationApi,
    private val obroViaMapper: ObroViaMapper,
    private val headerProvider: HeaderProvider,
) {

    // The action name of the request decides whether the TMX session is mandatory (RETRY).
    private fun actionOf(request: ObroViaRequest): ActionType? =
        ActionType.entries.find { it.name == request.action.name }

    /**
     * Sends only the default header map, with no id, body or startedFrom value.
     */
    suspend fun getRegistrationProcessInformation(): ObroViaModel =
        obroViaMapper.mapObroVia(
            registrationApi.getRegistration(headerProvider.createHeaderMap())
        )

    /**
     * startedFrom goes to the header map unchanged, including null. The id is passed to the API
     * separately from the headers.
     */
    suspend fun getRegistrationProcessInformationForId(id: String, startedFrom: String?): ObroViaModel =
        obroViaMapper.mapObroVia(
            registrationApi.getRegistrationById(
                headerProvider.createHeaderMap(startedFrom = startedFrom),
                id
            )
        )

    /**
     * Of the two write calls, only this one forwards pushNotificationToken. actionOf yields null
     * when no ActionType entry has the same name as request.action, and in that case null is
     * passed as actionName.
     */
    suspend fun startRegistrationProcess(
        request: ObroViaRequest,
        redirectId: String?,
        attestationToken: String?,
        captchaData: CaptchaData?,
        pushNotificationToken: String?,
    ): ObroViaModel =
        obroViaMapper.mapObroVia(
            registrationApi.createRegistration(
                headerProvider.createHeaderMap(
                    actionName = actionOf(request),
                    integrityToken = attestationToken,
                    captchaData = captchaData,
                    pushNotificationToken = pushNotificationToken,
                    redirectId = redirectId,
                ),
                request
            )
        )

    /**
     * Works like startRegistrationProcess, but targets an existing registration by id and passes
     * no push token to the header map.
     */
    suspend fun updateRegistrationProcess(
        id: String,
        request: ObroViaRequest,
        redirectId: String?,
        attestationToken: String?,
        captchaData: CaptchaData?,
    ): ObroViaModel =
        obroViaMapper.mapObroVia(
            registrationApi.updateRegistration(
                headerProvider.createHeaderMap(
                    actionName = actionOf(request),
                    integrityToken = attestationToken,
                    captchaData = captchaData,
                    redirectId = redirectId,
                ),
                id,
                request
            )
        )

    /**
     * path is the options source of a picker, relative to the API base address.
     */
    suspend fun getOptions(path: String): Options2 =
        obroViaMapper.mapOptions(
            registrationApi.getRegistrationOptions(headerProvider.createHeaderMap(), path)
        )
}
