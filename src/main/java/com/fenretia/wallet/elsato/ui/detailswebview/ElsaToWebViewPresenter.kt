/*
 * Turns ElsaToParams into a page address under URL_ADRESS and pushes it to the view, and installs
 * auth cookies for the WebView. handleParams picks the match page or the match list by load type.
 * Both paths map the sport through SportIdMapper and throw IllegalStateException when no id
 * exists. setCookies resets the view on an expired session and otherwise hands the session token
 * to cookieManagerHelper.
 */
package com.fenretia.wallet.elsato.ui.detailswebview

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.web.domain.CookieManagerHelper
import d60.AuthenticationFacade
import app.betting.SportType
import l70.ElsaToWebPresenter
import l70.ElsaToWebView
import m70.ElsaToLoadType
import m70.ElsaToParams
import t70.SportIdMapper
import app.auth3.ModelProvider as PresenterFacade

internal class ElsaToWebViewPresenter(
    presenterFacade: PresenterFacade,
    private val authenticationFacade: AuthenticationFacade,
    private val cookieManagerHelper: CookieManagerHelper
) : BasePresenter<ElsaToWebView>(presenterFacade), ElsaToWebPresenter {

    companion object {

        private const val URL_ADRESS = "https://account.ewallet.example/"
    }

    /**
     * Example: sportId "1" and matchId "42" give URL_ADRESS + "wallet/ng/sports/1/lmt/42".
     */
    private fun buildMatchUrl(sportId: String, matchId: String): String {
        val url = String.format("wallet/ng/sports/%s/lmt/%s", sportId, matchId)
        return URL_ADRESS + url
    }

    /**
     * Ends with a slash; for example, sportId "1" gives URL_ADRESS +
     * "wallet/ng/sports/1/matchList/".
     */
    private fun buildSportListUrl(sportId: String): String {
        val url = String.format("wallet/ng/sports/%s/matchList/", sportId)
        return URL_ADRESS + url
    }

    /**
     * The sport id is checked before matchId, so an unmapped sport raises the unknown-sport error
     * even when matchId is also null.
     */
    private fun loadSingleGame(sport: SportType, matchId: String?) {
        val sportId = SportIdMapper.getSportId(sport)
        if (sportId != null) {
            if (matchId != null) {
                val url = buildMatchUrl(sportId, matchId)
                applyOnView { it.showUrl(url) }
            } else {
                throw IllegalStateException("Missing matchId and cannot generate correct URL = it is mandatory.")
            }
        } else {
            throw IllegalStateException("UNKNOWN SPORT and cannot generate correct URL - it is mandatory.")
        }
    }

    private fun loadAllGames(sport: SportType) {
        val sportId = SportIdMapper.getSportId(sport)
        if (sportId != null) {
            val url = buildSportListUrl(sportId)
            applyOnView { it.showUrl(url) }
        } else {
            throw IllegalStateException("UNKNOWN SPORT and cannot generate correct URL - it is mandatory.")
        }
    }

    override fun setCookies(userAgent: String, targetCookieUrl: String, languageCookieUrl: String) {
        if ((authenticationFacade.isSessionExpired())) {
            applyOnView { it.resetView() }
        } else {
            cookieManagerHelper.setAuthCookies(
                userAgent,
                authenticationFacade.getSessionToken() ?: "",
                targetCookieUrl,
                languageCookieUrl
            )
        }
    }

    override fun handleParams(params: ElsaToParams) {
        val sport = params.sport
        val type = params.type
        // ALL_GAMES ignores params.matchId; only SINGLE_GAME passes it on.
        when (type) {
            ElsaToLoadType.ALL_GAMES -> loadAllGames(sport)
            ElsaToLoadType.SINGLE_GAME -> loadSingleGame(sport, params.matchId)
        }
    }
}
