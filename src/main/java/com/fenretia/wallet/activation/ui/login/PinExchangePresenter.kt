package com.fenretia.wallet.activation.ui.login

import activityresult.ResultStatus
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import biometric.BiometricError
import app.auth.CustomerRepository
import app.navigation.SuspendAction
import app.activation.repository.PinRepository
import app.activation.repository.UserAccountRepository
import app.auth3.ModelProvider
import app.recaptcha.RootCheckHelper
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import cylanix.SecurePromptManager
import session.ConnectionStatus
import session.SessionStorage

class PinExchangePresenter(
  private val userAccountRepository: UserAccountRepository,
  private val biometrics: SecurePromptManager,
  sessionStorage: SessionStorage,
  dashboardSharedApi: SuspendAction,
  pinRepository: PinRepository,
  deviceProfileRepo: DeviceProfileAndroidHelper,
  resetPasswordInteractor: ResetPasswordInteractor,
  authRepository: AuthenticationRepository,
  customerSharedApi: CustomerRepository,
  loginSharedPreferences: LoginSharedPreferences,
  rootCheckHelper: RootCheckHelper,
  connectivityInfoProvider: ConnectionStatus,
  tokenProvider: TokenProvider,
  presenterFacade: ModelProvider
) : BasePinPresenter<AccountLoginController>(
  sessionStorage,
  dashboardSharedApi,
  pinRepository,
  deviceProfileRepo,
  resetPasswordInteractor,
  authRepository,
  customerSharedApi,
  loginSharedPreferences,
  rootCheckHelper,
  connectivityInfoProvider,
  tokenProvider,
  presenterFacade
), PinEntryView2 {

  override fun attachView(view: AccountLoginController) {
    super.attachView(view)
    // The screen is tracked only when the view is a LifecycleOwner. Other views attach without
    // tracking.
    if (view is LifecycleOwner) {
      analyticsTracker.trackScreen(
        "pin_exchange_screen",
        view
      )
    }
  }

  /**
   * Shows the account screen based on the SCA requirement.
   *
   * @param isScaRequired Boolean indicating whether SCA is required or not.
   */
  override fun showScaRequirement(isScaRequired: Boolean) {
    if (isScaRequired) {
      checkScaStorageAndShowAccount()
    } else {
      applyOnViewAfterPreload { it.showLoading() }
    }
  }

  /**
   * Reads the login options from the given intent and passes them to the view.
   *
   * @param email The email to be used for logging in.
   * @param intent The intent carrying the login options.
   */
  override fun navigateToIntent(email: String, intent: Intent) {
    launchCoroutine {
      // Any failure in the lookup is swallowed, and loginWithEmail is then never called.
      runCatching {
        val wasBiometricsPreviouslyUsed = wasBiometricsPreviouslyUsed(email)
        // When the intent has no "use_biometrics" extra, the default is whether a key is stored
        // for the account's row id. "is_sca_required" defaults to false.
        val useBiometrics = intent.getBooleanExtra(
          "use_biometrics",
          wasBiometricsPreviouslyUsed
        )
        val isScaRequired = intent.getBooleanExtra(
          "is_sca_required",
          false
        )
        runOnView { view ->
          view.loginWithEmail(
            email,
            useBiometrics,
            isScaRequired
          )
        }
      }
    }
  }

  /**
   * Exchanges the PIN if a connection is available, otherwise shows the no-network state.
   *
   * @param email The email to be used for logging in.
   * @param pin The PIN to be used for logging in.
   * @param useBiometrics A flag to indicate if biometrics is to be used for logging in.
   * @param isScaRequired A flag to indicate if SCA is required for logging in.
   */
  override fun submitPinLogin(
    email: String,
    pin: IntArray,
    useBiometrics: Boolean,
    isScaRequired: Boolean
  ) {
    // With no connection, nothing is exchanged and the failed-attempt counter does not change.
    if (connectivityInfoProvider.isConnected()) {
      exchangePin(
        pin,
        useBiometrics,
        email,
        isScaRequired
      )
    } else {
      runOnView { view ->
        view.showNoNetwork()
        view.resetPinEntry()
      }
    }
  }

  /**
   * Called when SCA is completed.
   */
  override fun onScaCompleted() {
    runOnView { view ->
      view.clearPin()
    }
  }

  /**
   * Shows the fingerprint error.
   *
   * @param error The error to be shown.
   * @param isScaRequired A flag to indicate if SCA is required.
   */
  override fun showPinError(
    error: BiometricError,
    isScaRequired: Boolean
  ) {
    when (error) {
      BiometricError.ERROR_DIALOG_DISMISSED -> {
        runOnView { view ->
          view.updateFingerprintState(isScaRequired)
        }
      }

      BiometricError.ERROR_BIOMETRICS_LOCKED -> {
        runOnView { view ->
          view.setScaRequired(isScaRequired)
        }
      }

      // A single failed biometric match leaves the view unchanged.
      BiometricError.ERROR_AUTH_FAILED -> {
      }

      BiometricError.ERROR_GENERAL,
      BiometricError.ERROR_BIOMETRICS_PERMANENTLY_LOCKED,
      BiometricError.ERROR_PERMANENTLY_INVALID,
      BiometricError.ERROR_CANNOT_RECOVER_STATE -> {
        runOnView { view ->
          view.showScaState(isScaRequired)
        }
      }

      // On an SDK below the minimum, the flow takes the same route as a login without biometrics.
      BiometricError.ERROR_BELOW_MIN_SDK -> {
        showScaRequirement(isScaRequired)
      }
    }
  }

  /**
   * Shows the account screen when the result is successful.
   *
   * @param result The result of the operation.
   */
  override fun showPinResult(result: ResultStatus) {
    if (result == ResultStatus.SUCCESS) {
      applyOnViewAfterPreload { it.showLoading() }
    }
  }

  /**
   * Resets the failed PIN attempt counter.
   */
  override fun showPinPrompt() {
    actionCount = 0
  }

  /**
   * Checks if Biometrics was previously used by checking if the stored key for the user's
   * account id exists.
   *
   * @param email The email to be used for checking.
   * @return True if Biometrics was previously used, false otherwise.
   */
  private suspend fun wasBiometricsPreviouslyUsed(email: String?): Boolean {
    val userAccount = userAccountRepository.getUserAccountByEmail(email.orEmpty())
    return if (userAccount != null) {
      // The key alias is the row id as a string. This is the same string that
      // requestBiometricSetup receives, so both sides must keep that format.
      biometrics.hasStoredKey(userAccount.id.toString())
    } else {
      false
    }
  }

  /**
   * Applies the account action to the view, preloading the data first when nothing is stored
   * in the session storage.
   */
  private fun checkScaStorageAndShowAccount() {
    // An empty preferred language is taken to mean the session data is not loaded yet, so a
    // preload runs before clearAttempts.
    if (sessionStorage.preferredLanguage.isNullOrEmpty()) {
      applyOnViewAfterPreload { it.clearAttempts() }
    } else {
      runOnView { view -> view.clearAttempts() }
    }
  }

  /**
   * Applies to the view of the action after the preload is finished.
   *
   * @param action The action to be applied on view
   */
  private fun applyOnViewAfterPreload(action: (AccountLoginController) -> Unit) {
    // Progress stays shown for the whole preload and is hidden right before the action runs.
    runOnView { view -> view.showProgress() }
    preloadData {
      runOnView { view ->
        view.hideProgress()
        action(view)
      }
    }
  }

  /**
   * Create a new user account and update the UI based on the given parameters.
   *
   * @param email email of the user
   * @param useBiometrics flag to indicate whether biometrics is used or not
   * @param secureDeviceId secure device id of the device
   * @param isScaRequired flag to indicate whether SCA is required or not
   */
  private fun createAccount(
    email: String,
    useBiometrics: Boolean,
    secureDeviceId: String?,
    isScaRequired: Boolean
  ) {
    launchCoroutine {
      val data = runCatching {
        userAccountRepository.setFingerprintEnabled(
          email,
          useBiometrics
        )
      }
      data.fold(
        onSuccess = {
          val accountId = userAccountRepository.getUserAccountByEmail(email)?.id
          if (accountId != null) {
            customerSharedApi.setCustomerId(accountId)
            proceedWithBiometrics(
              useBiometrics,
              accountId,
              secureDeviceId,
              isScaRequired
            )
          } else {
            analyticsTracker.logError(IllegalStateException("AccountId is null"))
          }
        },
        onFailure = {
          analyticsTracker.logError(
            Exception(
              "Error while creating user account in db from pin exchange!"
            )
          )
          runOnView { view -> view.showAccountLogin() }
        }
      )
    }
  }

  /**
   * Looks up the user account for the given email, creating it when missing, and updates the
   * UI accordingly.
   *
   * @param secureDeviceId secure device id to be used for account creation
   * @param email email to be used for account creation
   * @param useBiometrics flag to indicate whether biometrics should be used for account creation
   * @param isScaRequired flag to indicate whether SCA is required or not
   */
  private fun createUserAccount(
    secureDeviceId: String?,
    email: String,
    useBiometrics: Boolean,
    isScaRequired: Boolean
  ) {
    launchCoroutine {
      runCatching {
        if (userAccountRepository.existsByEmail(email)) {
          val accountId = userAccountRepository.getUserAccountByEmail(email)?.id
          if (accountId != null) {
            customerSharedApi.setCustomerId(accountId)
            // An account that already exists always passes false for SCA here. Only a newly
            // created account forwards the caller's isScaRequired.
            proceedWithBiometrics(
              useBiometrics,
              accountId,
              secureDeviceId,
              false
            )
          } else {
            analyticsTracker.logError(IllegalStateException("AccountId is null"))
          }
        } else {
          createAccount(
            email,
            useBiometrics,
            secureDeviceId,
            isScaRequired
          )
        }
      }
    }
  }

  /**
   * Requests the biometric setup when biometrics are used and a secure device id exists,
   * otherwise continues with the SCA requirement.
   *
   * @param useBiometrics Should we use biometrics at login
   * @param accountId The account id
   * @param secureDeviceId The secure device id
   * @param isScaRequired Whether SCA is required
   */
  private fun proceedWithBiometrics(
    useBiometrics: Boolean,
    accountId: Long,
    secureDeviceId: String?,
    isScaRequired: Boolean
  ) {
    if (useBiometrics && secureDeviceId != null) {
      runOnView { view ->
        view.requestBiometricSetup(
          biometrics,
          accountId.toString(),
          secureDeviceId,
          isScaRequired
        )
      }
    } else {
      showScaRequirement(isScaRequired)
    }
  }

  /**
   * Exchanges the PIN code and updates the UI accordingly.
   *
   * @param pin The PIN to be exchanged
   * @param useBiometrics Should we use biometrics at login
   * @param email The email of the user
   * @param isScaRequired Whether SCA is required
   */
  private fun exchangePin(
    pin: IntArray,
    useBiometrics: Boolean,
    email: String,
    isScaRequired: Boolean
  ) {
    runOnView { view -> view.showProgress() }
    // The digits are joined before the coroutine starts, so later changes to the caller's array
    // don't affect the code that is sent.
    val pinCode = pin.joinToString("")
    launchCoroutine {
      val data = runCatching { pinRepository.pinExchange(pinCode, useBiometrics) }
      if (data.isSuccess) {
        // A successful call may still return a null response. Then secureDeviceId is null, and
        // proceedWithBiometrics skips the biometric setup even when useBiometrics is true.
        data.getOrNull().let { exchangeResponse ->
          trackEvent("pin_exchange_success")
          createUserAccount(
            exchangeResponse?.secureDeviceId,
            email,
            useBiometrics,
            isScaRequired
          )
        }
      }
      // Progress is hidden only on this path. On success it stays visible until
      // applyOnViewAfterPreload or the biometric setup takes over the screen.
      if (data.isFailure) {
        runOnView { view ->
          view.hideProgress()
          view.resetPinEntry()
        }
        handlePinAttempt(email)
        trackEvent("pin_exchange_failure")
      }
    }
  }

  /**
   * Counts the failed PIN attempt and navigates to the appropriate screen based on the count.
   *
   * @param email The email to be used for logging in.
   */
  private fun handlePinAttempt(email: String) {
    // Each failed exchange counts once. Failures 1 and 2 show the SCA screen, exactly the third
    // shows the dashboard, and every later failure clears the session, the tokens and the
    // analytics session. The counter is reset only by showPinPrompt.
    actionCount++
    when {
      actionCount == 3 -> {
        runOnView { view -> view.showDashboard() }
      }

      actionCount > 3 -> {
        sessionStorage.clearSession()
        tokenProvider.clearTokens()
        analyticsTracker.clearSession()
        runOnView { view -> view.showEmailError(email) }
      }

      else -> {
        runOnView { view -> view.showScaScreen() }
      }
    }
  }

  /**
   * Number of failed PIN exchanges since the presenter was created or showPinPrompt last ran. It
   * is kept in memory only, so a new presenter starts again from zero.
   */
  private var actionCount = 0
}
