/*
 * Lists the requirements for unlocking a promotion as a checklist and sends the tapped requirement
 * to the presenter. onCreate builds the toolbar and the decorated RecyclerView, then calls
 * presenter.onCreate. Each onResume rereads the promotion model from the launching intent and
 * hands its restriction list to the presenter. The presenter replies with checklist items or a KYC
 * status to keep, or asks for the KYC or deposit flow. The start helper is the only shown way to
 * put the model into the intent.
 */
package com.fenretia.wallet.loyalty.ui.unlock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.auth3.NextStep
import app.binding4.RecyclerToolbarBinding
import app.deposit3.DepositLauncher
import app.rewards.model.UnlockPromotionUiModel
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListAdapter
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListDecorationAndroidHelper
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus

class UnlockPromotionActivity : UnlockPromotionBaseActivity<UnlockPromotionView, UnlockPromotionActions>(),
    UnlockPromotionView,
    CheckListAdapter.OnClickListener {

    /**
     * Both navigators are lateinit and not assigned here, so they must be set before the presenter
     * asks for the deposit or KYC screen.
     */
    lateinit var depositFlow: DepositLauncher

    lateinit var taldaVik: TaldaVikNavigator

    private lateinit var binding: RecyclerToolbarBinding

    /**
     * Declares PIN as the authentication step this screen requires.
     */
    override fun getAuthenticationType(): NextStep = NextStep.PIN
    override val presenterClass: Class<UnlockPromotionActions> = UnlockPromotionActions::class.java

    private val adapter = CheckListAdapter(this)

    /**
     * Only showKycStatus fills this, and showKycScreen reads it. The presenter must therefore
     * report a status before asking for the KYC screen, or the read throws.
     */
    private lateinit var kycStatus: KycStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(
            toolbarId = ComponentResources.ViewIds.toolbar,
            hasHomeAsUpEnabled = true,
        )
        // Both dimensions are read once in pixels and passed to the decoration that spaces and
        // borders the checklist rows.
        val checkListOffset = resources.getDimension(ComponentResources.dimen.check_list_item_offset)
        val checkListBorderPadding = resources.getDimension(ComponentResources.dimen.check_list_border_padding)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The animation length is the platform's medium animation time, converted to Long for
            // the item animator.
            itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            adapter = this@UnlockPromotionActivity.adapter
            addItemDecoration(
                CheckListDecorationAndroidHelper(checkListOffset, checkListBorderPadding),
            )
        }
        // Called after the list is wired, so any items the presenter pushes right away have an
        // adapter to land in.
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so the restrictions are sent again each time the screen returns to
        // the front, for example after the KYC or deposit flow. A missing extra throws
        // IllegalStateException through error().
        val model = IntentCompat.getParcelableExtra(
            intent,
            "EXTRA_UNLOCK_PROMOTION_MODEL",
            UnlockPromotionUiModel::class.java,
        ) ?: error("You should start this activity by using one of its static methods start()")
        presenter.onRestrictionsLoaded(model.restrictionUiModelList)
    }

    override fun showCheckActions(showAnyOfHeader: Boolean, checkActions: List<CheckActionUiModel>) {
        // Replaces the adapter's items and shows the title only when the presenter asks for the
        // any-of header.
        adapter.setItems(checkActions)
        binding.titleText.isVisible = showAnyOfHeader
    }

    override fun showKycScreen() {
        // Starts KYC with the status last given to showKycStatus and UNKNOWN as the starting
        // point.
        taldaVik.startKyc(
            from = this,
            configuration = KycConfiguration(
                kycStatus = kycStatus,
            ),
            kycStartingPoint = KycRequirement.UNKNOWN,
        )
    }

    override fun showFedScreen() {
        depositFlow.launchDeposit(this)
    }

    override fun showKycStatus(kycStatus: KycStatus) {
        this.kycStatus = kycStatus
    }

    override fun onClick(checkActionUiModel: CheckActionUiModel) {
        // Row taps arrive here because the adapter was created with this activity as its listener.
        presenter.onCheckActionClicked(checkActionUiModel)
    }

    companion object {

        @MethodMarker
        fun start(from: Context, unlockPromotionUiModel: UnlockPromotionUiModel) {
            from.startActivity(
                Intent(from, UnlockPromotionActivity::class.java).apply {
                    putExtra("EXTRA_UNLOCK_PROMOTION_MODEL", unlockPromotionUiModel)
                },
            )
        }
    }
}
