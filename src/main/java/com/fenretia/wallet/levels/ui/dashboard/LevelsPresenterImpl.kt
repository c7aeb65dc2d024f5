/*
 * Drives the levels dashboard by showing progress, loading the levels data inside launchInScope,
 * then either hiding progress and showing the levels or passing the error to handleError.
 * getLevelsData runs three repository loads concurrently and combines them into one holder, with
 * benefits mapped against the loaded VIP level. setMemberLevel only selects a tab and does not
 * depend on loading.
 */
package com.fenretia.wallet.levels.ui.dashboard

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.vip.levels.VipLevelType
import levels2.LevelBenefitsMapper
import levels3.LevelsDataHolder

internal class LevelsPresenterImpl(
    presenterFacade: PresenterFacade,
    private val levelsRepository: LevelsRepository,
    private val levelsDescriptionMapper: LevelBenefitsMapper
) : BasePresenter<LevelsView>(presenterFacade),
    LevelsPresenter {

    override fun init() {
        applyOnView {
            // Progress is shown before the launch so it is visible for the whole load.
            showProgress()
        }
        launchInScope {
            runCatching {
                getLevelsData()
            }.onSuccess { levelsDataHolder ->
                applyOnView {
                    hideProgress()
                    showLevels(levelsDataHolder)
                }
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    override fun setMemberLevel(memberLevel: VipLevelType) {
        // Tab order is BASE, TRUE, VIP, so for example TRUE selects tab 1.
        val levelIndex = when (memberLevel) {
            VipLevelType.BASE -> 0
            VipLevelType.TRUE -> 1
            VipLevelType.VIP -> 2
        }
        applyOnView {
            selectTab(levelIndex)
        }
    }

    // Loads levels info, descriptions and VIP limits concurrently.
    private suspend fun getLevelsData(): LevelsDataHolder = coroutineScope {
        val levelsInfo = async {
            levelsRepository.loadLevelsInfo()
        }

        val levelsDescription = async {
            levelsRepository.loadLevelDescriptions()
        }

        val levelsVipLimits = async {
            levelsRepository.loadLevelsVipLimits()
        }

        // Benefits need both descriptions and info, so those two are awaited first while the
        // limits load keeps running.
        val levelsDescriptionMap = levelsDescription.await()
        val levelsData = levelsInfo.await()

        val levelBenefits = levelsDescriptionMapper.mapLevelBenefits(
            levelsDescriptionMap,
            levelsData.vipLevel
        )

        val vipLimits = levelsVipLimits.await()

        LevelsDataHolder(levelBenefits, levelsData, vipLimits)
    }
}
