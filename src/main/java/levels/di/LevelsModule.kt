/*
 * Supplies the levels feature's pieces: the LevelsActivity companion, a navigator exposed as
 * LevelsInfoNavigation, and a LevelsApi created from the given network parameters.
 */
package levels.di

import com.fenretia.wallet.levels.ui.dashboard.LevelsActivity
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory

import levels.api.LevelsApi
import levels.info.LevelsInfoNavigation
import levels.info.LevelsInfoNavigator

class LevelsModule {

    val levelsCompanion: LevelsActivity.Companion
        get() = LevelsActivity

    /**
     * Each call returns a new navigator instance.
     */
    fun provideLevelsRepository(): LevelsInfoNavigation {
        return LevelsInfoNavigator()
    }

    /**
     * Retrofit's create builds the LevelsApi implementation from the interface's annotations.
     */
    fun provideLevelsApi(networkClientParameters: NetworkClient.NetworkClientParameters): LevelsApi =
        RetrofitFactory
            .retrofit(networkClientParameters)
            .create(LevelsApi::class.java)
}
