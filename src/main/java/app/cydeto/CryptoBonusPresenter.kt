package app.cydeto

import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusProfitConfig
import app.mvp.MvpPresenter

/**
 * The config callbacks take nullable values, so implementations must handle an absent profit or
 * enrollment config.
 */
interface CryptoBonusPresenter: MvpPresenter {
    fun init()

    fun onProfitConfigSelected(cryptoBonusProfitConfig: CryptoBonusProfitConfig?)

    fun onProfitConfigUpdated(cryptoBonusProfitConfig: CryptoBonusProfitConfig?)

    fun onEnrollmentConfigUpdated(enrollmentConfig: CryptoBonusEnrollmentConfig?)
}
