/*
 * Presenter contract for the crypto balance screen, driven through init and callbacks for choosing
 * an account or a tag.
 */
package elroza

import app.mvp.MvpPresenter
import balance.ui.BalanceViewUiModel
import squarebutton.ButtonAction

/**
 * Crypto balance operations presenter
 */
interface CryptoBalancePresenter : MvpPresenter<CryptoBalanceView> {
    fun init()
    fun onAccountSelected(account: BalanceViewUiModel)
    fun onTagSelected(tag: ButtonAction)
}
