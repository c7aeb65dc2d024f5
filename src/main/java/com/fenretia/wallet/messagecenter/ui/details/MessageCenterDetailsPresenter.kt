/*
 * Drives the message details screen. When a message is bound, it picks how to render the media and
 * whether to show the details. A tap on either button records an analytics event, and a chosen
 * destination goes to the matching view call. View calls go through applyOnView. Destinations that
 * need the account currency load it inside launch first, and session customer settings choose
 * between the request-money screen and the loyalty prompt.
 */
package com.fenretia.wallet.messagecenter.ui.details

import actions.MessageAction
import actions.MessageDetailsUiModel as MessageDetails
import actions.MultimediaType
import app.auth3.ModelProvider as PresenterFacade
import app.model5.LoyaltyConfig
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.NotificationInteraction
import com.fenretia.wallet.business.events.model.NotificationInteractionDetails
import com.fenretia.wallet.business.events.model.NotificationInteractionType
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import velnenor.VelneNorConfig
import fragment.host.RafConfig
import session.SessionStorage
import session.WalletAccountRepository

class MessageCenterDetailsPresenter constructor(
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val sessionStorage: SessionStorage,
    private val rafConfig: RafConfig,
    presenterFacade: PresenterFacade,
) : BasePresenter<MessageCenterDetailsView>(presenterFacade),
    MessageCenterDetailsPresenterApi {

    /**
     * Media is rendered before the gate below, so a message whose details are suppressed still
     * shows its promo or image.
     */
    override fun onItemBound(item: MessageDetails) {
        applyOnView {
            when (item.multimedia.type) {
                MultimediaType.PROMO -> showPromo(item)
                MultimediaType.MASCOT -> showImage(item, ImageWithDescriptionView.ImageType.MASCOT)
                // UNKNOWN types fall back to the illustration style rather than being skipped.
                MultimediaType.ILLUSTRATION,
                MultimediaType.UNKNOWN,
                -> showImage(item, ImageWithDescriptionView.ImageType.ILLUSTRATION)
            }

            // A primary button leading to SingletonActionH while rafConfig is disabled returns
            // from the lambda only, so showMessageDetails is skipped but the media shown above
            // stays.
            if (item.actions.primaryButton.destination == MessageAction.SingletonActionH &&
                !rafConfig.isEnabled
            ) {
                return@applyOnView
            }

            showMessageDetails(item)
        }
    }

    /**
     * Both button handlers only track the tap; they pass their own button's label as the chosen
     * CTA while the event still lists both labels.
     */
    override fun onPrimaryActionClicked(
        messageDetailsUiModel: MessageDetails,
        isMessageOpenedFromDeepLink: Boolean,
    ) {
        trackNotificationInteraction(
            messageDetailsUiModel = messageDetailsUiModel,
            cta = messageDetailsUiModel.actions.primaryButton.text,
            isMessageOpenedFromDeepLink = isMessageOpenedFromDeepLink,
        )
    }

    override fun onSecondaryActionClicked(
        messageDetailsUiModel: MessageDetails,
        isMessageOpenedFromDeepLink: Boolean,
    ) {
        trackNotificationInteraction(
            messageDetailsUiModel = messageDetailsUiModel,
            cta = messageDetailsUiModel.actions.secondaryButton.text,
            isMessageOpenedFromDeepLink = isMessageOpenedFromDeepLink,
        )
    }

    /**
     * The when is the function's value and has no else branch, so it must cover every
     * MessageAction case, and a new case will not compile until it gets a branch here.
     */
    override fun onDestinationSelected(
        destination: MessageAction,
    ) = when (destination) {
        MessageAction.SingletonActionA -> applyOnView {
            showActionA()
        }
        MessageAction.SingletonActionB -> applyOnView {
            showActionB()
        }
        MessageAction.SingletonActionC -> applyOnView {
            showActionC()
        }
        MessageAction.SingletonActionD -> applyOnView {
            showActionD()
        }
        MessageAction.SingletonActionF -> handleP2pNavigation()
        MessageAction.SingletonActionG -> applyOnView {
            showActionG()
        }
        MessageAction.SingletonActionI -> handleRequestMoneyNavigation()
        MessageAction.SingletonActionK -> applyOnView {
            showActionK()
        }
        MessageAction.SingletonActionL -> applyOnView {
            showActionL()
        }
        MessageAction.SingletonActionM -> applyOnView {
            showActionM()
        }
        MessageAction.SingletonActionE -> applyOnView {
            openVelneNor(VelneNorConfig(true))
        }
        MessageAction.SingletonActionH -> applyOnView {
            showActionH()
        }
        is MessageAction.NavigateToRewards -> applyOnView {
            handleRewardsNavigation(url = destination.url)
        }
        is MessageAction.OpenBrowser -> applyOnView {
            openBrowser(destination.url)
        }
        is MessageAction.OpenWebView -> applyOnView {
            openWebView(destination.url)
        }
        is MessageAction.OpenWebViewSession -> applyOnView {
            openWebViewSession(destination.url)
        }
    }

    private fun trackNotificationInteraction(
        messageDetailsUiModel: MessageDetails,
        cta: String,
        isMessageOpenedFromDeepLink: Boolean,
    ) {
        // Arguments are positional. The status flags compare case-insensitively: "Unseen" gives
        // true then false, "unread" gives false then false, and "read" gives false then true.
        analyticsTracker().trackEvent(
            NotificationInteraction(
                messageDetailsUiModel.id,
                NotificationInteraction.SourceEnum.ANNOUNCEMENT_SERVICE,
                messageDetailsUiModel.title,
                messageDetailsUiModel.shortText,
                messageDetailsUiModel.type,
                messageDetailsUiModel.subType,
                ctaLabels(messageDetailsUiModel),
                NotificationInteractionType.REDIRECT,
                NotificationInteractionDetails.CTA,
                cta,
                messageDetailsUiModel.creationTime.time,
                messageDetailsUiModel.expirationTime.time,
                messageDetailsUiModel.status.uppercase() == "UNSEEN",
                messageDetailsUiModel.status.uppercase() != "UNREAD" &&
                    messageDetailsUiModel.status.uppercase() != "UNSEEN",
                locationFor(isMessageOpenedFromDeepLink),
            ),
        )
    }

    /**
     * The currency is read inside launch because the repository call suspends, and the view is
     * called only after it returns.
     */
    private fun handleP2pNavigation() {
        launch {
            val currency = getCurrentAccountCurrency()
            applyOnView {
                showP2pNavigation(currency)
            }
        }
    }

    /**
     * When customer, profileSettings or enableRequestMoney is null, isRewardsEnrolled yields
     * false, so the loyalty prompt is shown and no account lookup starts.
     */
    private fun handleRequestMoneyNavigation() {
        if (!isRewardsEnrolled()) {
            applyOnView {
                showLoyaltyPrompt()
            }
        } else {
            launch {
                val currency = getCurrentAccountCurrency()
                applyOnView {
                    showRequestMoney(currency)
                }
            }
        }
    }

    /**
     * A null or empty url opens rewards with the view's default config (null); any other url is
     * wrapped in a LoyaltyConfig.
     */
    private fun handleRewardsNavigation(url: String?) = applyOnView {
        if (url.isNullOrEmpty()) {
            navigateToRewards()
        } else {
            navigateToRewards(LoyaltyConfig(url = url))
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when no wallet account is returned, so
     * callers get a currency or an exception, never null.
     */
    private suspend fun getCurrentAccountCurrency(): Currency {
        return requireNotNull(currentWalletAccountRepository.getWalletAccount()).currency
    }

    /**
     * A deep-link open is reported as PUSH_NOTIFICATION, and every other open as MESSAGE_CENTER.
     */
    private fun locationFor(
        isMessageOpenedFromDeepLink: Boolean,
    ): NotificationInteraction.LocationEnum {
        return if (isMessageOpenedFromDeepLink) {
            NotificationInteraction.LocationEnum.PUSH_NOTIFICATION
        } else {
            NotificationInteraction.LocationEnum.MESSAGE_CENTER
        }
    }

    /**
     * Always two entries, primary label first, whatever text each button holds.
     */
    private fun ctaLabels(
        messageDetailsUiModel: MessageDetails,
    ): List<String> {
        return listOf(
            messageDetailsUiModel.actions.primaryButton.text,
            messageDetailsUiModel.actions.secondaryButton.text,
        )
    }

    private fun isRewardsEnrolled(): Boolean {
        return sessionStorage.customer
            ?.profileSettings
            ?.enableRequestMoney ?: false
    }

    companion object
}
