/*
 * Implements AccountVerifier by delegating each member to one injected collaborator: enablement
 * comes from the root check and the email from the installation id.
 */
package activation.domain

import app.auth.AccountVerifier
import app.activation.repository.UserAccountRepository
import app.recaptcha.RootCheckHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider

class ActivationSharedApiImpl(
    private val installationIdProvider: InstallationIdProvider,
    private val userAccountRepository: UserAccountRepository,
    private val rootCheckHelper: RootCheckHelper,
) : AccountVerifier {

    override val isEnabled: Boolean
        get() = rootCheckHelper.isRooted()

    override fun getEmail(): String =
            installationIdProvider.getInstallationId()

    /**
     * True as soon as the repository holds at least one account, whatever its email; an empty list
     * gives false.
     */
    override suspend fun isVerified(): Boolean =
        userAccountRepository.getAllUserAccounts().isNotEmpty()

    /**
     * Sends nothing: true only when some stored account's email equals the argument exactly.
     */
    override suspend fun requestVerification(email: String): Boolean =
        userAccountRepository.getAllUserAccounts().any { it.email == email }
}
