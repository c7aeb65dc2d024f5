/*
 * Contract for a web-based money transfer screen. It loads the page with session cookies, posts
 * form parameters, and runs a KYC flow from configuration through loading, trigger and outcome
 * callbacks.
 */
package com.fenretia.wallet.moneytransfer.ui.webview

import app.auth3.ProgressErrorView
import kyc2.KycConfiguration
import kyc2.KycTrigger
import welsavik.ReloadListener

interface MoneyTransferView : ProgressErrorView, ReloadListener {

  /**
   * The access token and XSRF cookie are nullable. The language cookie, SameSite value and app
   * version are always supplied.
   */
  fun loadWebPage(
    accessToken: String?,
    xsrfAccessTokenCookie: String?,
    deviceLanguageCookie: String,
    sameSiteCookieAttributeValue: String,
    appVersion: String
  )

  fun postFormParams(params: Map<String, String>)

  fun setKycConfiguration(kycConfiguration: KycConfiguration)

  fun showKycLoading()

  fun hideKycLoading()

  fun triggerKyc(kycTrigger: KycTrigger)

  fun onKycCompleted()

  fun openLogin()

  fun clearCookies()

  fun launchKyc(kycConfiguration: KycConfiguration)

  fun onKycStarted()

  fun onKycCancelled()

  fun onKycRetry()

  fun onKycTimeout()

  fun showKycError()
}
