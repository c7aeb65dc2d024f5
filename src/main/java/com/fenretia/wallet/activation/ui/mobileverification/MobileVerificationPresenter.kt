/*
 * Drives the mobile number entry screen. It prefills a dial prefix and number, joins them into
 * "+<prefix> <number>" on submit, and sends that either to the SCA registration path or to the
 * store-then-send-code path. Every repository call runs inside launchCoroutine and every view
 * update goes through applyOnView. On failure each path hides loading, maps known
 * MobileVerificationDataException subtypes to specific view reactions and passes the rest to
 * handleError. Back presses in the SCA flow go through backPressProcessor, whose state flow is
 * collected from onCreate.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import activation.sca.ScaResult
import app.activation.repository.MobileVerificationRepository
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.activation.data.network.error.MobileVerificationDataException
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.utils.BackPressProcessor
import country.DialPrefixResult
import java.util.Locale
import kotlinx.coroutines.flow.onEach
import session.CountryRepository
import session.CountryResolver
import session.SessionStorage

class MobileVerificationPresenter(
  presenterFacade: PresenterFacade,
  private val sessionStorage: SessionStorage,
  private val countryRepository: CountryRepository,
  private val mobileVerificationRepository: MobileVerificationRepository,
  private val scaRepository: ScaRepository,
  private val backPressProcessor: BackPressProcessor,
  private val scaSetupEventInteractor: ScaSetupEventInteractor,
  private val countryNameRepository: CountryResolver

) :
  BasePresenter<MobileVerificationView>(presenterFacade),
  MobileVerificationPresenter2 {

  companion object {
    private const val SCA = "sca_"
  }

  /**
   * Second step of the non-SCA path, called only after storeMobileNumber succeeds; the return in
   * the catch block keeps the success event and navigation from running after a failed request.
   */
  private fun sendVerificationCode() {
    launchCoroutine {
      try {
        mobileVerificationRepository.requestMobileVerification()
      } catch (throwable: Throwable) {
        handleSendCodeError(throwable)
        return@launchCoroutine
      }

      applyOnView {
        trackEvent("mobile_vrf_sms_sent_success")
        hideLoading()
        // An absent ISO code in the session is passed on as an empty string, not null.
        openCodeVerification(sessionStorage.countryIsoCode ?: "")
      }
    }
  }

  /**
   * The verification code is requested only once storing the number has succeeded, so a number
   * that failed to store never triggers a code request.
   */
  private fun storeMobileNumber(mobileNumber: String) {
    launchCoroutine {
      try {
        mobileVerificationRepository.storeMobileNumber(mobileNumber)
      } catch (throwable: Throwable) {
        handleRegisterMobileError(throwable)
        return@launchCoroutine
      }
      sendVerificationCode()
    }
  }

  /**
   * Unlike the non-SCA path, no code request is made here; the view goes straight to the code
   * verification screen with the full "+prefix number" string.
   */
  private fun submitScaMobileNumber(mobileNumber: String, isScaAfterSignup: Boolean) {
    launchCoroutine {
      try {
        scaRepository.registerMobileNumber(mobileNumber)
      } catch (throwable: Throwable) {
        handleRegisterMobileError(throwable)
        return@launchCoroutine
      }

      applyOnView {
        hideLoading()
        openScaCodeVerification(mobileNumber, isScaAfterSignup)
      }
    }
  }

  // Stored numbers have the form "+<dial prefix> <local number>".
  private fun extractDialPrefix(mobileNumber: String) = mobileNumber.substring(1, mobileNumber.indexOf(' '))

  /**
   * Takes everything after the first space, e.g. "+44 7700900123" gives "7700900123" here and "44"
   * from extractDialPrefix; when there is no space, indexOf returns -1 and this returns the whole
   * string.
   */
  private fun extractLocalNumber(mobileNumber: String) = mobileNumber.substring(mobileNumber.indexOf(' ') + 1)


  /**
   * Loading is shown before the coroutine starts, so the indicator covers the whole country
   * lookup, and it is hidden again in both the success and the error branch.
   */
  private fun handleNoMobileNumberCached() {
    applyOnView { showLoading() }
    launchCoroutine {
      val defaultCountry = try {
        val countrySet = countryRepository.fetchSupportedCountries()
        // When the lookup by id gives null, the device locale's three-letter ISO country is
        // matched within the supported set fetched above.
        countryRepository.fetchCountryById(sessionStorage.getPhoneNumber() ?: "")
          ?: countryNameRepository.findCountry(countrySet, Locale.getDefault().isO3Country)
      } catch (throwable: Throwable) {
        handleError(throwable)
        return@launchCoroutine
      }

      applyOnView {
        showDialPrefix(defaultCountry.dialPrefix ?: "")
        hideLoading()
        // The number field is cleared because nothing was cached; a country without a dial prefix
        // shows an empty prefix.
        setMobileNumber(null)
      }
    }
  }

  /**
   * Only VerificationCodeIssueFailureError gets the failure event and toast; every other error
   * goes to the shared handleError.
   */
  private fun handleSendCodeError(throwable: Throwable) {
    applyOnView {
      hideLoading()
    }

    if (throwable is MobileVerificationDataException.VerificationCodeIssueFailureError) {
      applyOnView {
        trackEvent("mobile_vrf_sms_sent_fail")
        showToast()
      }
    } else {
      handleError(throwable)
    }
  }

  /**
   * Covers the same code-issue case as handleSendCodeError, plus separate view reactions for an
   * invalid number and an already registered number.
   */
  private fun handleRegisterMobileError(throwable: Throwable) {
    applyOnView {
      hideLoading()
    }

    when (throwable) {
      is MobileVerificationDataException.InvalidMobileNumberError -> {
        applyOnView {
          showInvalidMobileError()
        }
      }

      is MobileVerificationDataException.MobileNumberAlreadyExistsError -> {
        applyOnView {
          showOkDialog()
        }
      }

      is MobileVerificationDataException.VerificationCodeIssueFailureError -> {
        applyOnView {
          trackEvent("mobile_vrf_sms_sent_fail")
          showToast()
        }
      }

      else -> {
        handleError(throwable)
      }
    }
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    applyOnView {
      trackEvent("mobile_vrf_submit_no_scr")
    }
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)

    // Collected for the presenter's lifetime: a true state closes the screen, a false state shows
    // the dialog with a callback.
    launchFlow(
      backPressProcessor
        .state
        .onEach { isSca ->
          if (isSca) {
            applyOnView {
              close()
            }
          } else {
            applyOnView {
              showOkDialogWithCallback()
            }
          }
        }
    )
  }

  /**
   * Outside the SCA registration flow the screen finishes at once as canceled; inside it, the
   * outcome is left to the backPressProcessor state handled in onCreate.
   */
  override fun handleBackPress(isScaRegistrationFlow: Boolean) {
    if (isScaRegistrationFlow) {
      backPressProcessor.onBackPressed()
    } else {
      applyOnView {
        setResultAndFinish(Activity.RESULT_CANCELED)
      }
    }
  }

  override fun submitMobileNumber(
    isScaRegistrationFlow: Boolean,
    isScaAfterSignup: Boolean,
    dialPrefix: String,
    mobileNumber: String
  ) {
    applyOnView { showLoading() }

    // E.g. prefix "44" and number "7700900123" become "+44 7700900123", the form that
    // extractDialPrefix and extractLocalNumber parse.
    val newMobileNumber = "+$dialPrefix $mobileNumber"
    if (isScaRegistrationFlow) {
      submitScaMobileNumber(newMobileNumber, isScaAfterSignup)
    } else {
      storeMobileNumber(newMobileNumber)
    }
  }

  override fun onHelpSelected() {
    applyOnView {
      openUrl("https://www.wallet.example/en/support/")
    }
  }

  override fun onMobileNumberFieldClicked() {
    applyOnView {
      launchDialPrefixPicker()
    }
  }

  override fun trackAnalytics(analyticsEvent: String, isSca: Boolean) {
    // With isSca true an event "submit" is sent as "sca_submit"; with false the name is sent
    // unchanged.
    analyticsTracker.trackEvent(
      "${if (isSca) SCA else ""}$analyticsEvent"
    )
  }


  override fun onMobileNumberChanged(mobileNumber: String) {
    applyOnView {
      clearMobileNumberError()
      // Input made only of whitespace keeps the confirm button disabled.
      setConfirmEnabled(mobileNumber.trim().isNotEmpty())
    }
  }

  override fun onDialPrefixSelected(dialPrefixActivityResult: DialPrefixResult) {
    when (dialPrefixActivityResult) {
      // Canceled and Error leave the currently shown prefix unchanged.
      DialPrefixResult.Canceled,
      DialPrefixResult.Error -> {
      }

      is DialPrefixResult.Success -> {
        applyOnView { showDialPrefix(dialPrefixActivityResult.dialPrefix) }
      }
    }
  }

  override fun initialize(isMobileNumberEditingDisabled: Boolean, isScaAfterSignup: Boolean, mobileNumber: String?, dialPrefix: String?) {
    if (isScaAfterSignup) {
      scaSetupEventInteractor.emitSetupStartedWithEvent()
    }

    if (isMobileNumberEditingDisabled) {
      applyOnView {
        disableInputs()
      }
    }

    // A passed dialPrefix takes priority and is shown as given, together with the passed
    // mobileNumber, even when that number is null.
    if (dialPrefix != null) {
      applyOnView {
        setMobileNumber(mobileNumber)
        showDialPrefix(dialPrefix)
      }
    } else {
      val mobileNumber = sessionStorage.preferredLanguage
      val languageCode = sessionStorage.preferredLanguage

      if (mobileNumber != null && languageCode != null) {
        applyOnView {
          setMobileNumber(extractLocalNumber(mobileNumber))
          showDialPrefix(extractDialPrefix(mobileNumber))
        }
      } else {
        // Without cached values the prefix is resolved asynchronously from the country
        // repositories.
        handleNoMobileNumberCached()
      }
    }
  }

  override fun onCodeVerificationResult(codeVerificationActivityResult: ScaResult) {
    when (codeVerificationActivityResult) {
      // Only plain Success finishes the screen, with RESULT_OK; Canceled, Failure and
      // SuccessScaChallenge leave the user on the number screen.
      ScaResult.Canceled,
      ScaResult.Failure,
      is ScaResult.SuccessScaChallenge -> {
      }

      ScaResult.Success -> {
        applyOnView {
          setResultAndFinish(Activity.RESULT_OK)
        }
      }
    }
  }
}
