/*
 * Maps referral rules into rule rows. A share-link rule becomes a fixed title and description. A
 * referee rule starts with an intro that quotes the rule amount, then adds one bullet for each
 * condition whose text can be built. It takes a terms link, normalized through the URL rewriter,
 * from the first rendered condition that has a redirect URL. A referee rule with no amount for the
 * currency gives no row.
 */
package referral.mapper

import android.content.res.Resources
import app.referral.Condition
import app.referral.RuleKey.REFEREE_RULES
import app.referral.RuleKey.SHARE_INVITE_LINK
import app.referral.StepKey.DEPOSIT_TRANSACTIONS
import app.referral.StepKey.KYC_VERIFICATION
import app.referral.StepKey.PPC_MASTERCARD_TRANSACTIONS
import app.referral.StepKey.PPC_VISA_TRANSACTIONS
import app.referral.StepKey.REGISTER_WITH_LINK
import app.referral.StepKey.TRANSFER_FROM_TRANSACTIONS
import app.referral.StepKey.TRANSFER_TO_TRANSACTIONS
import app.referral.model.Link
import app.referral.model.ListItem
import dravavex.getAmount
import dravavex.getDepositAmount
import dravavex.getMastercardTransactionAmount
import dravavex.getRedirectUrl
import dravavex.getTransferFromTransactionAmount
import dravavex.getTransferToTransactionAmount
import dravavex.getVisaTransactionAmount
import referral.R
import welsavik.UrlRewriter

class RuleMapper(
    private val resources: Resources,
    private val appLanguageQueryProvider: UrlRewriter
) {
    /**
     * Because this when is used as an expression, it must cover every rule key, so adding a key
     * requires a case here.
     */
    fun toRuleItem(position: Int, rule: app.referral.Rule, currencyId: String): ListItem.Rule? = when (rule.key) {
        SHARE_INVITE_LINK -> buildShareLinkRule(position)
        REFEREE_RULES -> buildRefereeRule(position, rule, currencyId)
    }

    /**
     * The final argument is the link, left null because share-link rows carry no link.
     */
    private fun buildShareLinkRule(position: Int) = ListItem.Rule(
        position,
        resources.getString(R.string.share_your_link_title),
        resources.getString(R.string.share_your_link_description),
        null
    )

    private fun buildRefereeRule(position: Int, rule: app.referral.Rule, currencyId: String): ListItem.Rule? {
        val intro = resources.getString(R.string.referral_rule_info_message, rule.details.getAmount(currencyId) ?: return null)
        var link: Link? = null

        // Conditions without text are skipped; the first condition with a redirect URL supplies the link.
        val description = intro + rule.conditions.fold("") { acc, condition ->
            val listElement = "\n  \u2022 ${buildConditionText(condition, currencyId) ?: return@fold acc}"
            // The link is only checked after a condition has produced text, so a redirect URL on a
            // skipped condition is never used. Once the link is set, later URLs are ignored.
            if (link == null) {
                link = condition.details.getRedirectUrl()?.let { url ->
                    Link(resources.getString(R.string.terms_and_conditions), appLanguageQueryProvider.normalizeUrl(url))
                }
            }
            // Each bullet starts on a new indented line: for example, two rendered conditions give
            // the intro followed by two lines of the form "  • text".
            return@fold acc + listElement

        }
        // If no condition renders, the description is just the intro and the link stays null.
        return ListItem.Rule(position, resources.getString(R.string.qualification_message_title), description, link)
    }

    /**
     * The sign-up and verification steps use fixed text. Transaction steps insert the amount for
     * the currency, and return null when it is missing, which skips that bullet.
     */
    private fun buildConditionText(condition: Condition, currencyId: String): String? {
        return when (condition.key) {
            KYC_VERIFICATION -> resources.getString(R.string.verify_account_step)
            REGISTER_WITH_LINK -> resources.getString(R.string.sign_up_step)
            PPC_VISA_TRANSACTIONS -> resources.getString(
                R.string.ppc_visa_transaction_step,
                condition.details.getVisaTransactionAmount(currencyId) ?: return null
            )
            PPC_MASTERCARD_TRANSACTIONS -> resources.getString(
                R.string.ppc_mastercard_transaction_step,
                condition.details.getMastercardTransactionAmount(currencyId) ?: return null
            )
            DEPOSIT_TRANSACTIONS -> resources.getString(
                R.string.deposit_transaction_step,
                condition.details.getDepositAmount(currencyId) ?: return null
            )
            TRANSFER_TO_TRANSACTIONS -> resources.getString(
                R.string.transfer_to_transaction_step,
                condition.details.getTransferToTransactionAmount(currencyId) ?: return null
            )
            TRANSFER_FROM_TRANSACTIONS -> resources.getString(
                R.string.transfer_from_transaction_step,
                condition.details.getTransferFromTransactionAmount(currencyId) ?: return null
            )
        }
    }
}
