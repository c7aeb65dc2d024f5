/*
 * Presenter contract bound to CryptoBonusView through MvpPresenter; its profit-claim and
 * enrollment handlers accept nullable configs, so callers may pass null.
 */
package app.cydeto

import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusProfitConfig
import app.mvp.MvpPresenter

interface CryptoBonusPresenter: MvpPresenter<CryptoBonusView> {
    fun init()

    fun onProfitClaim(cryptoBonusProfitConfig: CryptoBonusProfitConfig?)

    fun claimProfit(cryptoBonusProfitConfig: CryptoBonusProfitConfig?)

    fun onEnrollment(enrollmentConfig: CryptoBonusEnrollmentConfig?)
}
