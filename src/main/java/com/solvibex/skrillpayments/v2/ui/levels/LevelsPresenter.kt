/*
 * Presenter for a member levels screen: it loads level info, level descriptions and KYC state
 * together and shows them in the view, turns a chosen member level into an index, and refreshes
 * the KYC status after a verification screen returns. Each load runs on the io scheduler and is
 * observed on the Android main thread, and each subscription is handed to addDisposable. View
 * updates go through dispatch.
 */
package com.solvibex.skrillpayments.v2.ui.levels

import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.levels.MemberLevel
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.verification.VerificationResult
import com.solvibex.skrillpayments.v2.ui.levels.mapper.LevelsDescriptionMapper
import levels3.LevelsDataHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

class LevelsPresenter(
    tracker: Tracker,
    private val levelsRepository: LevelsRepository,
    private val levelsDescriptionMapper: LevelsDescriptionMapper,
    private val kycRepository: KycRepository,
    private val sessionStorage: SessionStorage
) : BasePresenter<LevelsActivityView>(tracker), LevelsPresenter2 {

    /**
     * zip emits only after all three repository Singles succeed; if any one fails, the combined
     * Single fails and loadLevels sends it to showError. Descriptions are mapped against
     * levels.currentLevel().
     */
    private fun buildLevelsState(): Single<LevelsDataHolder> =
            Singles.zip(
                    levelsRepository.getLevelsInfo(),
                    levelsRepository.getLevelDescriptions(),
                    levelsRepository.getKycState(),
                    {
                        levels, descriptions, kycState ->
                        LevelsDataHolder(levelsDescriptionMapper.mapDescriptions(descriptions, levels.currentLevel()),
                                levels, kycState)
                    }
            )

    /**
     * Shows progress, then on success saves the fetched status in session storage before telling
     * the view it changed. On failure it only hides progress and reports no error.
     */
    private fun loadKycStatus() {
        dispatch(::showProgress)

        val disposable = kycRepository.getKycStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sessionStorage.saveKycStatus(it)
                    dispatch(::showKycStatusUpdated)
                }, {
                    dispatch(::hideProgress)
                })

        addDisposable(disposable)
    }

    /**
     * Only the completed and in-progress verification codes trigger a KYC refresh; any other
     * result code is ignored.
     */
    private fun handleVerificationResult(resultCode: Int) {
        when (resultCode) {
            VerificationResult.VERIFICATION_COMPLETED.code(),
            VerificationResult.VERIFICATION_IN_PROGRESS.code() -> loadKycStatus()
        }
    }

    /**
     * Progress shown here is hidden by showLevels on success.
     */
    override fun loadLevels() {
        dispatch(::showProgress)

        val disposable = buildLevelsState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                                { dataHolder ->
                                    dispatch { view -> showLevels(dataHolder, view) }
                                },
                                { e ->
                                    showError(e)
                                }
                        )

        addDisposable(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            // Only request code 10 is handled; results for other request codes are dropped.
            10 -> handleVerificationResult(resultCode)
        }
    }

    override fun onMemberLevelSelected(memberLevel: MemberLevel) {
        // The exhaustive when maps BASE, TRUE and VIP to 0, 1 and 2, so VIP selects index 2. A new
        // enum value will not compile until it gets an index here.
        val level = when (memberLevel) {
            MemberLevel.BASE -> 0
            MemberLevel.TRUE -> 1
            MemberLevel.VIP -> 2
        }

        dispatch { view -> selectLevel(level, view) }
    }

    private fun hideProgress(view: LevelsActivityView) = view.hideProgress()

    private fun showProgress(view: LevelsActivityView) = view.showProgress()

    private fun showKycStatusUpdated(view: LevelsActivityView) {
        view.hideProgress()
        view.onKycStatusUpdated()
    }

    private fun selectLevel(level: Int, view: LevelsActivityView) = view.selectLevel(level)

    private fun showLevels(dataHolder: LevelsDataHolder, view: LevelsActivityView) {
        view.hideProgress()
        view.showLevels(dataHolder)
    }
}
