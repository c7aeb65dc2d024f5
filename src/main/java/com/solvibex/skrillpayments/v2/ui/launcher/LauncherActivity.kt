/*
 * Launch screen that plays a loading animation and hands each startup decision to
 * LauncherPresenter, acting as its ConfigurationUiModel view. When the animation ends, the
 * presenter finishes notification setup and then loads remote config and checks for updates. On
 * every resume, the activity checks Google Play Services and reports the result together with an
 * optional email extra. The presenter calls back into view methods to request the notification
 * permission and to show the education dialog. It also runs the Play in-app update flow, shows
 * error dialogs, or routes to login or onboarding. Each routing method finishes this activity.
 * appUpdateManager is set in onCreate, and googleApiAvailability is set in onPostResume, before
 * the views that use them.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RawRes
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.GoogleApiAvailability
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.dashboard.ui.maintenance.ForceUpdateActivity
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceActivity
import app.auth3.NextStep
import app.databinding6.LottieAnimationBinding
import activityresult.bindContentView
import annotations.MethodMarker
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * Implements the presenter's view interface itself, plus the three dialog listener interfaces, so
 * the education dialog can report back to it.
 */
class LauncherActivity : LauncherInjectingActivity<ConfigurationUiModel, LauncherPresenter>(),
    ConfigurationUiModel,
    DialogCancelListener,
    DialogConfirmListener,
    NegativeButtonListener {

    companion object {
        /**
         * Starts a fresh launcher and then finishes the caller together with every activity below
         * it in the task that shares its affinity. The effect is to restart the app flow from any
         * screen.
         */
        @MethodMarker
        fun start(from: Activity) {
            from.startActivity(Intent(from, LauncherActivity::class.java))
            ActivityCompat.finishAffinity(from)
        }

        /**
         * Pads the root view by the system-bar insets on the left, right and bottom, but not the
         * top, so content draws under the status bar. getInsetsIgnoringVisibility returns the
         * sizes the bars would have even while hidden. For example, a bottom bar 48 pixels high
         * gives a bottom padding of 48.
         */
        private fun Activity.applyWindowInsets(
            view: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val isGestureNavigation = windowInsets
                .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                isGestureNavigation.left,
                0,
                isGestureNavigation.right,
                isGestureNavigation.bottom
            )
            // Returning CONSUMED stops these insets from being sent on to child views, so they are
            // not padded a second time.
            return WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Set in onCreate from the inflated layout. setupEdgeToEdge uses its root, so the binding must
     * come first.
     */
    private lateinit var binding: LottieAnimationBinding

    /**
     * lateinit and assigned only in onPostResume. Calling showPlayServicesErrorDialog before the
     * first resume would throw UninitializedPropertyAccessException.
     */
    private lateinit var googleApiAvailability: GoogleApiAvailability
    private lateinit var appUpdateManager: AppUpdateManager

    override val presenterClass = LauncherPresenter::class.java

    override fun getScreenType() = NextStep.NONE

    /**
     * Holds the notification-education dialog so that a dialog still attached is reused instead of
     * stacked. It stays null if the builder returns null.
     */
    private var messageDialog: DialogFragment? = null

    /**
     * True only when neither the force-update screen nor the maintenance screen is active. The
     * routing methods use it to skip starting a new screen on top of them.
     */
    private fun canNavigate(): Boolean =
        !ForceUpdateActivity.isActive() && !MaintenanceActivity.isActive()

    /**
     * The splash flag is set before super.onCreate. Binding, edge-to-edge setup and the update
     * manager are all ready before the animation starts, because the animation's end callback
     * leads to the update check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setSplashScreenEnabled(false)
        super.onCreate(savedInstanceState)
        binding = bindContentView(LottieAnimationBinding::inflate)
        setupEdgeToEdge()
        appUpdateManager = AppUpdateManagerFactory.create(this@LauncherActivity)
        showLoadingAnimation(R.raw.skrill_spinner)
        // The launching intent is passed as received, so the presenter sees whatever data or
        // extras started the app.
        presenter().trackAppIndexing(intent)
    }

    /**
     * Runs on every resume, not just the first, so the Play Services check and the presenter
     * callback repeat each time the screen returns to the foreground.
     */
    override fun onPostResume() {
        super.onPostResume()
        googleApiAvailability = GoogleApiAvailability.getInstance()
        val statusCode = googleApiAvailability.isGooglePlayServicesAvailable(applicationContext)
        // isUserResolvableError is false for a success code and for errors the user cannot fix.
        // The presenter gets the flag and the raw status code together.
        val isGooglePlayServicesError = googleApiAvailability.isUserResolvableError(statusCode)

        // The email extra is null when the intent does not carry it. The presenter receives that
        // null unchanged.
        val email: String? = intent.getStringExtra("data.email")
        presenter().onPlayServicesChecked(
            isGooglePlayServicesError,
            statusCode,
            email
        )

        // Masking uiMode keeps only the night bits, so the presenter receives UI_MODE_NIGHT_YES,
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
        presenter().trackThemeSettings(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    /**
     * The inset listener added here takes over padding of the root view. Without it, content would
     * sit under the navigation bar.
     */
    private fun setupEdgeToEdge() {
        enableEdgeToEdge()

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            applyWindowInsets(view, windowInsets)
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The navigation bar is black and the status bar transparent, which matches the zero top
        // padding applied in applyWindowInsets.
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.black)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    /**
     * Grant results are forwarded to the presenter with the same request code it passed to
     * requestNotificationPermission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so callers must check the SDK level before
     * invoking this.
     */
    @RequiresApi(33)
    override fun requestNotificationPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            requestCode
        )
    }

    /**
     * getErrorDialog can return null, and the safe calls then show nothing. The dialog is made
     * non-cancelable so that back or an outside tap cannot dismiss it.
     */
    override fun showPlayServicesErrorDialog(statusCode: Int) {
        // 13 is the request code of the Play Services resolution dialog
        val dialog = googleApiAvailability.getErrorDialog(
            this,
            statusCode,
            13
        )
        dialog?.setCancelable(false)
        dialog?.show()
    }

    /**
     * finish runs even when canNavigate is false, so the launcher always closes. In that case the
     * active force-update or maintenance screen is left in front.
     */
    override fun openLoginWithAccounts() {
        if (canNavigate()) {
            AccountLoginActivity.start(this)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        finish()
    }

    /**
     * Same flow as openLoginWithAccounts, but the target is the password login screen.
     */
    override fun openLoginWithoutAccounts() {
        if (canNavigate()) {
            PasswordLoginActivity.start(this)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        finish()
    }

    /**
     * Only makes the loading view visible. Nothing in this class hides it again.
     */
    override fun showLoader() {
        findViewById<View>(R.id.loading_view).visibility = View.VISIBLE
    }

    /**
     * If the previous dialog is still added, it is kept and not shown again. Otherwise a new one
     * is built and shown with the tag "MessageDialogFragment". The activity is passed as the
     * primary, secondary and dismiss listener, and its onConfirmed, onNegativeClick and
     * onCancelled forward to the presenter.
     */
    override fun showNotificationEducation() {
        messageDialog = messageDialog?.takeIf { it.isAdded }
            ?: MessageDialogFragment.Builder(100)
                .withImageId(R.drawable.ic_upgrade_alert)
                .withTitle(getString(R.string.f_au_login_update_alert_popup_title))
                .withDescription(getString(R.string.f_au_login_update_alert_popup_message))
                .withPrimaryButtonText(getString(R.string.f_au_login_update_alert_popup_ok_button))
                .withPrimaryListenerActivity(this)
                .withSecondaryButtonText(getString(R.string.f_bau_section_cancel_button))
                .withSecondaryListenerActivity(this)
                .withDismissListenerActivity(this)
                .build()
                ?.apply { show(supportFragmentManager, "MessageDialogFragment") }
    }

    /**
     * The dialog id is ignored, so any cancelled dialog wired to this activity is reported as the
     * notification education closing.
     */
    override fun onCancelled(dialogId: Int) {
        presenter().onNotificationEducationClosed()
    }

    /**
     * Same flow as the login routes: the onboarding screen is started only if canNavigate allows
     * it, and the launcher finishes either way.
     */
    override fun openOnboarding() {
        if (canNavigate()) {
            LiteOnboardingActivity.start(this)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        finish()
    }

    /**
     * The dialog and its id are ignored. Any negative click is forwarded to the presenter as
     * dismissing notifications.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter().onDismissNotificationsClicked()
    }

    /**
     * Retry re-enters the same step that the end of the loading animation triggers.
     */
    override fun onRetryClicked() {
        presenter().loadRemoteConfigAndCheckForUpdate()
    }

    /**
     * While the spinner animation plays, the splash image fades from transparent to opaque over
     * 1000 milliseconds, with an accelerate interpolator of factor 1.5.
     */
    private fun showLoadingAnimation(@RawRes res: Int) {
        val splashImage = findViewById<ImageView>(R.id.splash_background)
        val careers = findViewById<LottieAnimationView>(R.id.loading_animation)
        careers.setAnimation(res)
        careers.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                splashImage.alpha = 0.0f
                splashImage.visibility = View.VISIBLE
                splashImage.animate().alpha(1.0f).setDuration(1000)
                    .setInterpolator(AccelerateInterpolator(1.5f))
            }

            // Order matters here: notification setup is reported as finished before remote config
            // loading and the update check begin.
            override fun onAnimationEnd(animation: Animator) {
                presenter().onNotificationSetupFinished()
                presenter().loadRemoteConfigAndCheckForUpdate()
            }
        })
    }


    /**
     * Exactly one of the two listeners fires for the task, so the presenter always hears either
     * the update info or the failure.
     */
    override fun checkForAppUpdate() {
        val task = appUpdateManager.getAppUpdateInfo()
        task.addOnSuccessListener { appUpdateInfo ->
            presenter().onAppUpdateInfoLoaded(appUpdateInfo)
        }.addOnFailureListener { exception ->
            presenter().onAppUpdateInfoFailed(exception)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. Both the result code and the data intent are forwarded
     * to the presenter.
     */
    private val updateResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            presenter().onUpdateFlowResult(result.resultCode, result.data)
        }

    /**
     * Starts the Play update flow with the given options. The outcome arrives later through
     * updateResultLauncher, not as a return value.
     */
    override fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        appUpdateOptions: AppUpdateOptions
    ) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateResultLauncher, appUpdateOptions)
    }

    /**
     * The dialog id is ignored, so any confirm from a dialog wired to this activity counts as the
     * user agreeing to notifications.
     */
    override fun onConfirmed(dialogId: Int) {
        presenter().onShowNotificationsClicked()
    }

    /**
     * Only finishes this activity. Other activities in the task are left as they are.
     */
    override fun closeApp() {
        finish()
    }

    /**
     * The view call is handed straight back to the presenter, so the presenter decides what
     * follows the update check.
     */
    override fun finishUpdateCheck() {
        presenter().onUpdateCheckFinished()
    }

    /**
     * Shown as a long toast, so the launch flow goes on without waiting for the user.
     */
    override fun showLocaleWarning() {
        Toast.makeText(this, R.string.launcher_locale_warning, Toast.LENGTH_LONG).show()
    }
}
