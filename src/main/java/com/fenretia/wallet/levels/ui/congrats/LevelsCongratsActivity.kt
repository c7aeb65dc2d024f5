/*
 * Shows the congratulations screen for a reached membership level: a header, then a list of
 * benefits that can be tapped to open level details. onCreate binds the layout, reads two required
 * intent extras and passes them to the presenter. The user name comes back as a model in
 * showHeader, which then asks the presenter for benefits, delivered to showBenefits. The companion
 * start method opens the screen with both extras set.
 */
package com.fenretia.wallet.levels.ui.congrats

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.levels.databinding.ActivityLevelsCongratsBinding
import feature.levels.LevelsCongratsUiModel
import app.benefits.BenefitsView
import levels.info.LevelsInfoLauncher

class LevelsCongratsActivity : InjectableCongratsActivity<LevelsCongratsView, LevelsCongratsPresenterContract>(), LevelsCongratsView {

    override val presenterClass: Class<LevelsCongratsPresenterContract> = LevelsCongratsPresenterContract::class.java

    /**
     * Must be assigned before a benefit is tapped; reading an unassigned lateinit property throws.
     */
    lateinit var levelsInfoRouter: LevelsInfoLauncher

    private lateinit var binding: ActivityLevelsCongratsBinding

    override fun getAuthMode() = NextStep.PIN

    override fun openLevelDetails(model: LevelDescription) = levelsInfoRouter.launchLevelsInfo(this, model)

    override fun showHeader(model: LevelsCongratsUiModel) {
        binding.toolbar.title = model.screenTitle
        binding.icon.setImageResource(model.levelIcon)
        binding.subtitle.text = model.screenMessage
        binding.title.text = model.levelTitle
        // Benefits are requested only once the header model is known, because the member and VIP
        // levels are taken from that model.
        presenter.onLoadBenefits(model.memberLevel, model.vipLevel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned before the presenter calls below, since showHeader and showBenefits
        // read it.
        binding = bindContentView(ActivityLevelsCongratsBinding::inflate)
        // A missing extra ends the screen with IllegalStateException; start always sets both
        // extras.
        val userName = intent.getStringExtra(EXTRA_USER_NAME) ?: throw IllegalStateException("Missing user name extra")
        presenter.onUserNameLoaded(userName)
        val notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_ID) ?: throw IllegalStateException("Missing notification id extra")
        presenter.onNotificationDataLoaded(notificationId)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setUpToolbarIconWithTintColor(ComponentResources.drawable.ic_ui_close, getThemeColor(this, ColorResources.toolbarIconTint))
    }

    override fun showBenefits(benefits: List<BenefitDescription>) =
        BenefitsView(this, binding.llPerksContainer).addBenefits(benefits) {
            presenter.onLevelInfoSelected(it)
        }

    companion object {
        private const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        private const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"

        @MethodMarker
        fun start(context: Context, userName: String, notificationId: String) =
            context.startActivity(
                Intent(context, LevelsCongratsActivity::class.java)
                    .putExtra(EXTRA_USER_NAME, userName)
                    .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            )
    }
}
