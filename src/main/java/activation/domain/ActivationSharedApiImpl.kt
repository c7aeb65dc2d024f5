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

    override fun isEnabled(): Boolean =
        rootCheckHelper.isRooted()

    override val email: String
        get() =
            installationIdProvider.getInstallationId()

    /**
     * Loads every stored account; an empty list yields false.
     */
    override suspend fun hasAnyUserAccounts(): Boolean =
        userAccountRepository.getAllUserAccounts().isNotEmpty()

    /**
     * Exact, case-sensitive email comparison; yields false when no accounts are stored.
     */
    override suspend fun doesUserExist(email: String): Boolean =
        userAccountRepository.getAllUserAccounts().any { it.email == email }
}
