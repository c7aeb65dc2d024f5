/*
 * Shows the data-preferences onboarding screen and passes each tap to the presenter, which calls
 * back through the view methods to change the text, open pages or close the screen. onCreate binds
 * the layout and sets up the toolbar, the link text and the buttons before it calls
 * presenter.init, so the description view exists when the presenter picks a text. The edit screen
 * is started through a result launcher, and its result code goes back to the presenter, which may
 * then close this screen with RESULT_OK.
 */
package com.fenretia.wallet.activation.ui.datapreferences.onboarding

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.fenretia.wallet.activation.databinding.ActivityDataPreferencesOnboardingV2Binding
import com.fenretia.wallet.activation.ui.datapreferences.edit.DataPreferencesEditV2Activity
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import legal.WebViewConfig
import app.auth3.NextStep
import strings.ConsentKeys
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import welsavik.WebNavigator

class DataPreferencesOnboardingV2Activity : DataPreferencesOnboardingBaseActivity<DataPreferencesOnboardingView, DataPreferencesOnboardingPresenterApi>(), DataPreferencesOnboardingView {

    companion object {
        fun getIntent(from: Activity): Intent {
            return Intent(from, DataPreferencesOnboardingV2Activity::class.java)
        }
    }

    override fun getScreenType(): NextStep = NextStep.NONE
    /**
     * Must be assigned before openUrl runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator

    override val presenterClass: Class<DataPreferencesOnboardingPresenterApi> =
        DataPreferencesOnboardingPresenterApi::class.java

    /**
     * Registered as a field initializer so it exists before the activity is started, as
     * registerForActivityResult requires. Only the result code is passed on, and the returned
     * intent is dropped.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onActivityResult(result.resultCode)
    }

    private lateinit var binding: ActivityDataPreferencesOnboardingV2Binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityDataPreferencesOnboardingV2Binding::inflate)
        setUpToolbar(R.id.toolbar, true)
        setUpLinkText()
        initButtonGroup()

        presenter.init()
    }

    private fun initButtonGroup() {
        binding.button.setOnButtonClickedListener {
            presenter.onEditClicked()
        }
        binding.buttonGroup.setButtonGroupType(ButtonConfig.TwoButtonConfig(
            getString(ConsentKeys.acceptButtonText), {
                presenter.onAcceptClicked()
            },
            getString(ConsentKeys.rejectButtonText),
            { presenter.onRejectClicked() }))
    }

    private fun setUpLinkText() {
        val cookiesNoticeTitle = getString(ConsentKeys.cookiesNoticeTitle)
        val text = getString(ConsentKeys.privacyLinkTemplate, cookiesNoticeTitle)
        // The notice title is put into the template, and that same title substring is the part
        // made tappable.
        binding.linksLabel.setTextWithLink(text, cookiesNoticeTitle) {
            presenter.onCookiesLinkClicked()
        }
    }


    override fun openUrl(url: String) {
        webViewFlow.launchInput(this, WebViewConfig(
            uri = Uri.parse(url),
            title = getString(ConsentKeys.cookiesNoticeTitle),
        ))
    }

    override fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setUpToolbar(toolbarLayoutId, includeBackButton)
        // Leaves the toolbar without title text and swaps the navigation icon for a close icon
        // tinted with the theme's icon tint color.
        title = ""
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(this, ColorResources.iconTint)
        )
    }

    override fun closeWithSuccess() {
        // Reports completion to the activity that started this screen before finishing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showFirstDescription() {
        binding.imageDescription.setDescription(getString(ConsentKeys.firstDescription))
    }

    override fun showSecondDescription() {
        binding.imageDescription.setDescription(getString(ConsentKeys.secondDescription))
    }

    override fun openEditPreferences() {
        // The edit screen's result comes back through resultLauncher to
        // presenter.onActivityResult, which closes this screen only on RESULT_OK.
        resultLauncher.launch(DataPreferencesEditV2Activity.getIntent(this))
    }
}
