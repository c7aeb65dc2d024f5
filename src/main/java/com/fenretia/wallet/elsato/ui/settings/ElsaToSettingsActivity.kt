/*
 * Settings screen that shows either an odds toggle with a terms link or an error panel with a
 * retry button, as the presenter directs through the ElsaToSettingsView callbacks. onCreate
 * inflates the binding and sets up the toolbar. onResume calls the presenter's init each time the
 * screen returns to the foreground, and the retry button calls init again. One switch serves two
 * modes: after showRequiredActionToggle its taps go to handleRequiredAction, and after
 * setOddsToggleChecked they go to setOddsEnabled.
 */
package com.fenretia.wallet.elsato.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import app.auth3.NextStep as VerificationType
import com.fenretia.wallet.elsato.databinding.ActivityElsaToSettingsBinding
import app.offers.ElsaToErrorUiModel
import app.resources2.ColorResources
import app.resources6.StringResources
import app.resources6.ViewResourceIds
import app.terms.TermsToggleState
import app.ui.util.getThemeColor
import activityresult.bindContentView
import annotations.MethodMarker
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.elsato.ui.dashboard.football.bottomsheet.BottomSheetRequiredActionDialogFragment
import ui.bottomsheet.BottomSheetUiModel

class ElsaToSettingsActivity :
    ElsaToSettingsInjectActivity<ElsaToSettingsView, ElsaToSettingsPresenter>(),
    ElsaToSettingsView {

    private lateinit var binding: ActivityElsaToSettingsBinding

    companion object {
        /**
         * Opens the screen from the given activity with an explicit intent that carries no extras.
         */
        @MethodMarker
        fun start(from: Activity) {
            Intent(from, ElsaToSettingsActivity::class.java).apply {
                from.startActivity(this)
            }
        }
    }

    override val presenterClass: Class<ElsaToSettingsPresenter> =
        ElsaToSettingsPresenter::class.java

    override fun getVerificationType() = VerificationType.PIN

    /**
     * Reads binding, so it must run after onCreate assigns it. A null drawable leaves the toolbar
     * without a navigation icon.
     */
    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        binding.toolbar.apply {
            navigationIcon = loadTintedDrawable(R.drawable.ic_ui_arrow_left_android)
            setNavigationOnClickListener { onBackClicked(this@ElsaToSettingsActivity, it) }
        }
        binding.title.setText(StringResources.settingsTitle)
    }

    /**
     * Each call builds and shows a new sheet instance under a fixed tag.
     */
    override fun showRequiredActionDialog(requiredActionUiModel: BottomSheetUiModel) =
        BottomSheetRequiredActionDialogFragment.newInstance(bottomSheetUiModel = requiredActionUiModel)
            .show(supportFragmentManager, "BottomSheetOddsRequirementFragment")

    /**
     * Hides the toggle and terms rows, then shows the error panel's icon, title and single retry
     * button. showOddsSection reverses this.
     */
    override fun showErrorState(errorStateUiModel: ElsaToErrorUiModel) {
        hideOddsSection()

        binding.secondItem.imageDescription.apply {
            isVisible = true
            setImage(errorStateUiModel.icon)
            setTitle(errorStateUiModel.title)
        }
        binding.secondItem.buttonGroup.apply {
            isVisible = true
            setButtonGroupType(
                type = ButtonConfig.SingleButtonConfig(
                    buttonText = errorStateUiModel.buttonText,
                    listener = { onRetryClicked(this@ElsaToSettingsActivity, it) }
                )
            )
        }
    }

    /**
     * Asks the system for any viewer that handles the URL with a PDF MIME type.
     */
    override fun openPdf(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "application/pdf")
            startImplicitIntent(this, this@ElsaToSettingsActivity)
        }
    }

    /**
     * Fills the toggle title, subtitle and terms row from one TermsToggleState. The terms row
     * click passes that captured state, so onOddsClicked opens its termsAndConditionsUrl through
     * the presenter.
     */
    override fun showOdds(odds: TermsToggleState) {
        showOddsSection()
        binding.listItem.apply {
            setTitle(odds.toggleTitle)
            setSubtitle(odds.toggleSubtitle)
        }
        binding.firstItem.glivItem.let {
            it.setTitle(odds.termsAndConditionsTitle)
            c_2.C(
                it,
                View.OnClickListener {
                    onOddsClicked(this@ElsaToSettingsActivity, odds, it)
                }
            )
        }
    }

    /**
     * Tints with the theme's icon colour, and returns null when the resource yields no drawable.
     */
    private fun loadTintedDrawable(@DrawableRes drawableResId: Int) =
        ContextCompat.getDrawable(this, drawableResId)?.let {
            DrawableCompat.setTint(it, getThemeColor(this, ColorResources.iconColor))
            it
        }

    private fun showOddsSection() {
        with(binding) {
            licvOddsToggle.isVisible = true
            firstItem.glivItem.isVisible = true
            firstItem.ivArrow.isVisible = true

            secondItem.imageDescription.isVisible = false
            secondItem.buttonGroup.isVisible = false
        }
    }

    private fun hideOddsSection() {
        with(binding) {
            licvOddsToggle.isVisible = false
            firstItem.glivItem.isVisible = false
            firstItem.ivArrow.isVisible = false
        }
    }

    /**
     * Removing the listener before setChecked keeps the programmatic uncheck from firing whatever
     * listener was attached before. Afterwards any tap goes to handleRequiredAction with this
     * message, whatever the new state.
     */
    override fun showRequiredActionToggle(requiredActionMessage: String) {
        with(binding.switchView) {
            setOnCheckedChangeListener(null)
            setChecked(false)
            setOnCheckedChangeListener { compoundButton, isChecked: Boolean ->
                onRequiredActionToggled(
                    this@ElsaToSettingsActivity,
                    requiredActionMessage,
                    compoundButton,
                    isChecked
                )
            }
        }
    }

    /**
     * Uses the same detach, set, reattach order as above, so restoring the presenter's state does
     * not call setOddsEnabled back.
     */
    override fun setOddsToggleChecked(isChecked: Boolean) {
        with(binding.switchView) {
            setOnCheckedChangeListener(null)
            setChecked(isChecked)
            setOnCheckedChangeListener { compoundButton, checked: Boolean ->
                onOddsToggled(this@ElsaToSettingsActivity, compoundButton, checked)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before setupToolbar reads it, or that access
        // throws.
        binding = bindContentView { ActivityElsaToSettingsBinding.inflate(it) }
        setupToolbar(ViewResourceIds.toolbarLayout, false)
    }

    override fun onResume() {
        // Runs on every resume, not only on first creation, so the screen reloads after returning
        // from the PDF viewer or another screen.
        super.onResume()
        getPresenter().init()
    }

    private fun onRequiredActionToggled(
        activity: ElsaToSettingsActivity,
        requiredActionMessage: String,
        btnView: CompoundButton,
        isChecked: Boolean
    ) =
        activity.getPresenter().handleRequiredAction(requiredActionMessage)

    private fun onOddsToggled(
        activity: ElsaToSettingsActivity,
        btnView: CompoundButton,
        isChecked: Boolean
    ) =
        activity.getPresenter().setOddsEnabled(oddsEnabled = isChecked)

    private fun onBackClicked(activity: ElsaToSettingsActivity, v: View) =
        activity.finish()

    /**
     * Retry reuses the same init call as onResume.
     */
    private fun onRetryClicked(activity: ElsaToSettingsActivity, v: View) =
        activity.getPresenter().init()

    private fun onOddsClicked(
        activity: ElsaToSettingsActivity,
        terms: TermsToggleState,
        v: View
    ) =
        activity.getPresenter().openUrl(terms.termsAndConditionsUrl)
}
