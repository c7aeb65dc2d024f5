/*
 * Fetches program info from the API with different tag filters and uses the mapper to turn it into
 * a full program, a campaign flag or a widget summary. Each call makes its own request; no results
 * are cached.
 */
package com.fenretia.wallet.referafriend.domain.repository

import referral.api.ProgramInfoApi
import app.referafriend.ProgramInfoMapper
import app.referral.RafProgram
import app.referral.PrivaRaInfo

class RafRepository(
    private val rafService: ProgramInfoApi,
    private val programInfoMapper: ProgramInfoMapper
) {

    suspend fun getProgram(): RafProgram {
        val programList = rafService.fetchProgramInfo()
        return programInfoMapper.toProgram(programList)
    }

    suspend fun getProgramCampaignAvailability(): Boolean {
        // The result is true if at least one item tagged campaign comes back, and an empty list
        // gives false.
        val programList = rafService.fetchProgramInfo(*CAMPAIGN_TAGS)
        return programList.isNotEmpty()
    }

    suspend fun getWidgetInfo(): PrivaRaInfo {
        val programList = rafService.fetchProgramInfo(*PROGRAM_TAGS)
        return programInfoMapper.toProgramSummary(programList)
    }

    companion object {

        /**
         * These arrays are spread with * into the vararg tag parameter of fetchProgramInfo.
         */
        private val PROGRAM_TAGS = arrayOf("rewards", "campaign")
        private val CAMPAIGN_TAGS = arrayOf("campaign")
    }
}
