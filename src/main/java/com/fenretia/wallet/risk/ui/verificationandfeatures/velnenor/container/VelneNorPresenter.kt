/*
 * Decides which status screen to show for a given config. init shows progress, then runs a
 * coroutine that uses the config's status or, if it has none, fetches one from the repository and
 * copies it into the config. On success, the status and the single-use flag pick a view method and
 * progress is hidden. Any exception from the fetch goes to onError.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import velnenor.VelneNorConfig
import velnenor.VelneNorStatus
import app.risk.repository.BiometricVerificationRepository

internal class VelneNorPresenter(
    presenterFacade: ModelProvider,
    private val biometricVerificationRepository: BiometricVerificationRepository,
) : BasePresenter<VelneNorView>(presenterFacade),
    VelneNorContract {

    override fun init(config: VelneNorConfig) {
        applyOnView {
            showProgress()
        }

        launch {
            runCatching {
                // The status is fetched only when the config does not already carry one
                if (config.velneNorStatus != null) {
                    config
                } else {
                    biometricVerificationRepository
                        .getVelneNorStatus()
                        .status
                        .let { status ->
                            config.copy(
                                velneNorStatus = status
                            )
                        }
                }
            }.onSuccess { config ->
                config.velneNorStatus?.let { status ->
                    showVelneNorStatus(status, config.isSingleUseEntryPoint)
                }

                // Runs even when the status is null; then no screen is chosen and only progress is
                // hidden.
                applyOnView {
                    hideProgress()
                }
            }.onFailure {
                onError(it)
            }
        }
    }

    private fun showVelneNorStatus(
        biometricVerificationStatus: VelneNorStatus,
        isSingleEntryPoint: Boolean,
    ) {
        when (biometricVerificationStatus) {
            // For example, ACTIVE with isSingleEntryPoint true shows the already-completed screen,
            // while ACTIVE with false shows disenrollment.
            VelneNorStatus.ACTIVE -> if (isSingleEntryPoint) {
                applyOnView {
                    showAlreadyCompleted()
                }
            } else {
                applyOnView {
                    showDisenrollment()
                }
            }
            VelneNorStatus.INACTIVE -> applyOnView {
                showOnboarding()
            }
            VelneNorStatus.MAX_ATTEMPTS_REACHED -> applyOnView {
                showCooldown()
            }
            // UNKNOWN shows no screen and only reports an exception to the crash reporter.
            VelneNorStatus.UNKNOWN -> analyticsTracker
                .crashReporter
                .logError(
                    IllegalStateException("Unknown biometric verification status")
                )
        }
    }
}
