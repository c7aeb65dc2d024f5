package app.providers

import com.fenretia.wallet.obrovia.ui.base.BaseView

/**
 * View contract of the sign-up web step, implemented by ObroViaWebActivity.
 */
interface ObroViaWebView : BaseView {

    /**
     * Called before a URL is loaded.
     */
    fun prepare()

    fun loadUrl(url: String)

    /**
     * Called once the page has finished loading.
     */
    fun showContent()

    fun showProgress()

    fun hideProgress()

    fun showErrorAndClose()

    fun goBack()

    fun closeScreen()
}
