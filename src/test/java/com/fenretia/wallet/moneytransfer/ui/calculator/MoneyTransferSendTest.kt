package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.gui.legacycomponents.input.ExpiryDateInputView
import com.fenretia.wallet.gui.legacycomponents.input.CreditCardInputView
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.os.Looper
import java.net.URLEncoder
import java.net.URL
import java.net.HttpURLConnection
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransfer3dsActivity
import com.fenretia.threedsecure.ui.v2.CardinalChallengeActivity
import app.moneytransfer.model.SendDirectResult
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.content.IntentCompat
import android.widget.TextView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.recipients.MoneyTransferRecipientListFragment
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusActivity
import com.fenretia.wallet.moneytransfer.ui.summary.MoneyTransferTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start, on from the quote: the calculator's Send fetches the corridor's recipients and opens the
 * transfer's steps on the recipient list, with the customer's saved recipient to Poland (one in another corridor not
 * listed). "New recipient" then asks the corridor's fields from the server; an account that is no Polish IBAN is refused
 * on its field, and the corrected one is stored on the server. The summary it goes on to shows the server's price of
 * the transfer to her and the rate; its Confirm lists the customer's saved card for the card payment, already selected.
 * Continue asks the card's CVV (paying off until one is typed, two digits refused), and paying opens the payment step with the transfer
 * charged to that card; it sends the transfer (no 3-D Secure), the server creates it and charges the card, and the
 * status screen shows the success for the new recipient (what she gets, the transfer's reference); its second button
 * opens the transfer's details (the recipient, the total). A promo code applied on the summary takes its bonus off the
 * total the card is charged, so the status screen's Ok offers the customer's own referral (her key, each friend's bonus).
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferSendTest {

    private lateinit var server: WalletStubServer
    private lateinit var cardId: String

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
        server.addSmtRecipient("demo@wallet.test", "POL", "PLN", "Ana", "Nowak", "PL61109010140000071219812874")
        server.addSmtRecipient("demo@wallet.test", "USA", "USD", "John", "Smith", "026009593000123")
        cardId = server.saveCard("demo@wallet.test", "4111111111111111", 12, 2030)["id"].toString()
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })
    }

    /** Waits (up to ~20 s: the app works on background threads) until [view] shows [text]. */
    private fun waitForText(view: View, text: String) = repeat(100) { if (texts(view).none { text in it }) waitForScreens(1) }

    @Test
    fun sendFromTheQuoteStoresANewRecipientSummarisesTheTransferAndPaysWithTheSavedCard() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(calculator.window.decorView, "PLN")
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<EditText>(R.id.amountInput).setText("100") // you send
        waitForText(calculator.window.decorView, "434.78")
        calculator.findViewById<View>(R.id.button).performClick() // Send

        val opened = waitForScreens().single()
        assertEquals(MoneyTransferDetailsActivity::class.java.name, opened.component!!.className)
        assertTrue(server.requests().toString(),
            "GET /smt/v2/recipients?country=POL&recipientCurrency=PLN&deliveryMethodType=BANK&paymentOption=DEBIT_CARD" in server.requests())
        val details = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, opened).setup().get()
        waitForText(details.window.decorView, "Ana Nowak")
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.any { "Ana Nowak" in it })
        assertTrue(shown.toString(), shown.none { "John Smith" in it }) // a recipient in dollars is not for this corridor


        // "New recipient": the corridor's fields from the server, an account that is no Polish IBAN refused on its field
        details.findViewById<View>(R.id.list_section_second_item).performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /smt/v1/recipient-fields/POL/BANK?") })
        val inputs = mutableListOf<EditText>()
        fun collect(view: View) {
            if (view is EditText && view.isShown) inputs += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(details.findViewById(R.id.linearLayout))
        assertEquals(3, inputs.size) // first name, last name, account
        inputs[0].setText("Maria")
        inputs[1].setText("Kowalska")
        inputs[2].setText("12345")
        waitForScreens(5)
        val fieldError = details.getString(R.string.wallet_commons_08_209)
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).any { fieldError in it })
        inputs[2].setText("PL27114020040000300201355387")
        waitForScreens(5)
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).none { fieldError in it })

        // Continue stores the recipient on the server and goes on to the summary: the server's price of the quote (100 EUR
        // sent, the debit card's fee, the total) for the new recipient, her account masked
        details.findViewById<View>(R.id.button).performClick()
        waitForText(details.window.decorView, "••5387")
        val stored = server.customer("demo@wallet.test").smtRecipients.map { it["recipientDetails"] as Map<*, *> }
        assertTrue(stored.toString(), stored.any {
            it["firstName"] == "Maria" && it["lastName"] == "Kowalska" && it["accountNumber"] == "PL27114020040000300201355387"
                && it["recipientCountry"] == "POL" && it["recipientCurrency"] == "PLN"
        })
        assertTrue(server.requests().toString(), "POST /smt/v1/summary" in server.requests())
        val summary = texts(details.window.decorView)
        fun row(label: Int) = summary.getOrNull(summary.indexOfFirst { details.getString(label) in it } + 1)
        assertEquals(summary.toString(), "€100", row(R.string.money_transfer_summary_amount_to_recipient_label))
        assertEquals(summary.toString(), "€1.99", row(R.string.money_transfer_summary_with_fees_label))
        assertEquals(summary.toString(), "€101.99", row(R.string.money_transfer_summary_total_amount_label))
        assertEquals(summary.toString(), "PLN434.78", row(R.string.money_transfer_summary_amount_to_receive_label))
        assertEquals(summary.toString(), "Maria Kowalska", row(R.string.money_transfer_summary_mobile_money_provider_label))
        assertEquals(summary.toString(), "1 EUR = 4.347826 PLN", row(R.string.money_transfer_summary_fx_rate_label))

        // A promo code: the summary's promo button opens its sheet, and WELCOME5, applied on the server, takes its 5.00
        // bonus off the total, with no error shown
        details.findViewById<View>(R.id.includedLayout).findViewById<View>(R.id.button).performClick()
        waitForScreens(5)
        val summaryStep = details.supportFragmentManager.findFragmentById(R.id.container)!!
        val promo = summaryStep.childFragmentManager.findFragmentByTag("PROMO_CODE_BOTTOM_SHEET")!!.requireView()
        promo.findViewById<EditText>(R.id.search_input).setText("WELCOME5")
        promo.findViewById<View>(R.id.voice_button).performClick()
        waitForText(details.window.decorView, "€96.99")
        assertTrue(server.requests().toString(), "POST /smt/v1/discounts" in server.requests())
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).any { "€96.99" in it })
        val error = details.getString(R.string.money_transfer_summary_account_pin_error_generic_message)
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).none { error in it })

        // Confirm fetches the card payment's instruments from the server and goes on to the step that lists the saved card
        (details.findViewById<View>(R.id.linksLabelView).parent as ViewGroup).getChildAt(0).performClick() // Confirm
        waitForText(details.window.decorView, "Visa *1111")
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /smt/v2/payment-options/DEBIT_CARD/instruments?senderAmount=100&senderCurrency=EUR&") })
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).any { "Visa *1111" in it })

        // The saved card comes selected: Continue goes on to the card step, which shows the card and asks its CVV
        fun step() = details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        step().findViewById<View>(R.id.recycler_list_button).performClick() // Continue
        waitForText(details.window.decorView, "411111******1111")
        assertTrue(texts(step()).toString(), texts(step()).any { "411111******1111" in it })
        val pay = step().findViewById<View>(R.id.b)
        assertFalse(pay.isEnabled) // no CVV yet
        // A Visa's CVV has 3 digits: "12" is refused on its field (once the form has checked it) and paying stays off
        step().findViewById<InputView>(R.id.g).setText("12")
        val cvvError = details.getString(R.string.add_card_cvv_error, 3)
        waitForText(step(), cvvError)
        assertTrue(texts(step()).toString(), texts(step()).any { cvvError in it })
        repeat(50) { if (pay.isEnabled) waitForScreens(1) }
        assertFalse(pay.isEnabled)
        step().findViewById<InputView>(R.id.g).setText("123")
        repeat(50) { if (!pay.isEnabled) waitForScreens(1) }
        assertTrue(pay.isEnabled)

        // Paying with it opens the payment step with the transfer charged to that card and its CVV
        pay.performClick()
        val payment = waitForScreens().single()
        assertEquals(MoneyTransferPaymentActivity::class.java.name, payment.component!!.className)
        val data = IntentCompat.getParcelableExtra(payment, "EXTRA_MONEY_TRANSFER_DATA", MoneyTransferData::class.java)!!
        assertEquals(cardId, data.getParam("paymentInstrument"))
        assertEquals("123", data.getParam("cvv"))
        assertEquals("411111", data.getCardBin())
        assertEquals("VISA", data.getParam("paymentOption"))

        // The payment step sends the transfer (the stand-in's cards need no 3-D Secure): the server creates it for the new
        // recipient and charges the card its total; the status screen opens with the success for that transfer
        Robolectric.buildActivity(MoneyTransferPaymentActivity::class.java, payment).setup()
        val status = waitForScreens(150).single()
        assertEquals(MoneyTransferStatusActivity::class.java.name, status.component!!.className)
        assertEquals(server.requests().toString(), "EXTRA_STATUS_SUCCESSFUL", status.getStringExtra("EXTRA_STATUS"))
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /smt/fenretia-3ds-credentials?") })
        assertTrue(server.requests().toString(), "POST /smt/v2/send-direct" in server.requests())
        val sent = server.smtTransfers("demo@wallet.test").single()
        val maria = server.customer("demo@wallet.test").smtRecipients.single { (it["recipientDetails"] as Map<*, *>)["firstName"] == "Maria" }
        assertEquals(sent.toString(), maria["recipientId"], sent["recipientId"])
        assertEquals(sent.toString(), listOf("IN_PROGRESS", "100", "EUR", "96.99", cardId),
            listOf(sent["status"], sent["senderAmount"].toString(), sent["senderCurrency"], sent["totalAmount"].toString(), sent["paymentInstrument"].toString()))
        val charges = server.customer("demo@wallet.test").paymentCards.single()["charges"] as List<*>
        assertEquals(charges.toString(), "96.99", (charges.single() as Map<*, *>)["amount"].toString())
        val paid = IntentCompat.getParcelableExtra(status, "EXTRA_MONEY_TRANSFER_DATA", MoneyTransferData::class.java)!!
        assertEquals(sent["id"], paid.getTransactionId())

        // The status screen it opens shows the success: the new recipient, what she gets and the transfer's reference
        val statusScreen = Robolectric.buildActivity(MoneyTransferStatusActivity::class.java, status).setup().get()
        waitForText(statusScreen.window.decorView, "Maria Kowalska")
        val outcome = texts(statusScreen.window.decorView)
        assertTrue(outcome.toString(), statusScreen.getString(R.string.success_title) in outcome)
        val received = statusScreen.getString(R.string.success_message_details, "Maria Kowalska", "PLN434.78")
        val reference = statusScreen.getString(R.string.transfer_reference, sent["id"].toString())
        assertTrue(outcome.toString(), outcome.any { received in it && reference in it })
        // its second button opens the transfer's details: the recipient from the server, what was sent and the total
        statusScreen.findViewById<View>(R.id.secondaryButton).performClick()
        val detailsIntent = waitForScreens().single()
        assertEquals(MoneyTransferTransferDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val transferDetails = Robolectric.buildActivity(MoneyTransferTransferDetailsActivity::class.java, detailsIntent).setup().get()
        waitForText(transferDetails.window.decorView, "Maria Kowalska")
        val detailed = texts(transferDetails.window.decorView)
        assertTrue(detailed.toString(), detailed.any { "Maria Kowalska" in it } && detailed.any { "96.99" in it })
        // Ok offers her own referral, which the promo-code transfer earned: her key and what each friend earns her
        statusScreen.findViewById<View>(R.id.primaryButton).performClick()
        val referralIntent = waitForScreens().single()
        assertEquals(MoneyTransferReferralActivity::class.java.name, referralIntent.component!!.className)
        val referral = Robolectric.buildActivity(MoneyTransferReferralActivity::class.java, referralIntent).setup().get()
        val offered = texts(referral.window.decorView)
        val key = "RAF" + server.customer("demo@wallet.test").id
        assertTrue(offered.toString(), key in offered && offered.any { "€20" in it })
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * 100 EUR to the saved recipient paid with the saved card, whose issuer challenges: the transfer's steps (under the
     * payment step) and the payment step, built.
     */
    private fun payTheSavedRecipientWithAChallengedCard(): Pair<ActivityController<MoneyTransferDetailsActivity>, MoneyTransferPaymentActivity> {
        server.customer("demo@wallet.test").paymentCards.single()["threeDsChallenge"] = true
        val steps = confirmTheSavedRecipient()
        val details = steps.get()
        fun step() = details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        step().findViewById<View>(R.id.recycler_list_button).performClick() // Continue
        waitForText(details.window.decorView, "411111******1111")
        step().findViewById<InputView>(R.id.g).setText("123")
        val pay = step().findViewById<View>(R.id.b)
        repeat(50) { if (!pay.isEnabled) waitForScreens(1) }
        pay.performClick()
        val paymentIntent = waitForScreens().single()
        steps.pause().stop() // the payment step covers it
        return steps to Robolectric.buildActivity(MoneyTransferPaymentActivity::class.java, paymentIntent).setup().get()
    }

    /** 100 EUR to the saved recipient, the summary confirmed: the transfer's steps on the card payment's saved cards. */
    private fun confirmTheSavedRecipient(): ActivityController<MoneyTransferDetailsActivity> {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(calculator.window.decorView, "PLN")
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<EditText>(R.id.amountInput).setText("100") // you send
        waitForText(calculator.window.decorView, "434.78")
        calculator.findViewById<View>(R.id.button).performClick() // Send
        // the saved recipient and the summary's Confirm, as in MoneyTransferDateOfBirthTest
        val steps = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, waitForScreens().single()).setup()
        val details = steps.get()
        waitForText(details.window.decorView, "Ana Nowak")
        all(details.window.decorView).first { it is TextView && "Ana Nowak" in it.text }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        repeat(100) { if (details.findViewById<View>(R.id.linksLabelView) == null) waitForScreens(1) } // the summary, not the list row
        waitForText(details.window.decorView, "••2874")
        (details.findViewById<View>(R.id.linksLabelView).parent as ViewGroup).getChildAt(0).performClick() // Confirm
        waitForText(details.window.decorView, "Visa *1111")
        return steps
    }

    /**
     * A new card typed on the card step (its instruments' "add" row): saved on the server with the customer's cards, and
     * the payment step opens with the transfer charged to it (its id, CVV and BIN).
     */
    @Test
    fun aNewCardTypedOnTheCardStepIsSavedForThePayment() {
        val details = confirmTheSavedRecipient().get()
        val list = all(details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()).filterIsInstance<RecyclerView>()
            .last { texts(it).any { text -> "Visa *1111" in text } } // the card payment's instruments: header, the saved card, the add row
        list.getChildAt(list.childCount - 1).performClick() // add a card
        waitForScreens(20)
        val step = details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        step.findViewById<CreditCardInputView>(R.id.j).setText("5555555555554444")
        step.findViewById<ExpiryDateInputView>(R.id.h).setText("1230")
        step.findViewById<InputView>(R.id.g).setText("123")
        val add = step.findViewById<View>(R.id.b)
        repeat(50) { if (!add.isEnabled) waitForScreens(1) }
        add.performClick()
        val payment = waitForScreens(30).single()
        assertEquals(server.requests().toString(), MoneyTransferPaymentActivity::class.java.name, payment.component!!.className)
        assertTrue("POST /smt/v1/payment-instruments" in server.requests())
        val saved = server.customer("demo@wallet.test").paymentCards.single { it["number"] == "555555******4444" }
        val data = IntentCompat.getParcelableExtra(payment, "EXTRA_MONEY_TRANSFER_DATA", MoneyTransferData::class.java)!!
        assertEquals(listOf(saved["id"].toString(), "123", "555555", "MASTERCARD"),
            listOf(data.getParam("paymentInstrument"), data.getParam("cvv"), data.getCardBin(), data.getParam("paymentOption")))
    }

    /**
     * The 3-D Secure screen [payment] opens: the issuer's page as its web view posts to it (PaReq, TermUrl, MD), [otp]
     * typed there, the browser sent on to the term URL, which closes the screen; its result handed back. Returns the
     * screen the payment step opens then.
     */
    private fun answerTheIssuer(payment: MoneyTransferPaymentActivity, otp: String): Intent {
        val challenge = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransfer3dsActivity::class.java.name, challenge.component!!.className)
        assertEquals("S3D_AUTH_REQUIRED", server.smtTransfers("demo@wallet.test").single()["status"])
        assertTrue(server.customer("demo@wallet.test").paymentCards.single()["charges"] == null)
        val threeDs = Robolectric.buildActivity(MoneyTransfer3dsActivity::class.java, challenge).setup().get()
        waitForScreens(5)
        val redirection = IntentCompat.getParcelableExtra(challenge, "EXTRA_SEND_DIRECT_RESULT", SendDirectResult::class.java)!!.redirection!!
        val page = (URL(redirection.link.href).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { out -> out.write(redirection.parameters.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        assertTrue(page, "101.99 EUR" in page)
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val answer = URL("http://127.0.0.1:${server.port()}$action?otp=$otp").readText()
        val term = Regex("url=([^\"]+)\"").find(answer)!!.groupValues[1]
        assertEquals(redirection.parameters["TermUrl"], term)
        URL(term).readText() // the browser follows the issuer on to the term URL
        val web = all(threeDs.window.decorView).filterIsInstance<WebView>().single()
        shadowOf(web).webViewClient.onPageStarted(web, term, null)
        assertTrue(threeDs.isFinishing)
        shadowOf(payment).receiveResult(challenge, shadowOf(threeDs).resultCode, shadowOf(threeDs).resultIntent)
        return waitForScreens(150).single()
    }

    /**
     * A card whose issuer challenges (the saved recipient, 100 EUR): the payment step opens the 3-D Secure screen on the
     * issuer's page, nothing charged yet; the right code on the page sends the browser to the transfer's term URL, the
     * screen closes and the payment step asks the transfer's status: paid, the card charged, the success shown.
     */
    @Test
    fun aCardWhoseIssuerChallengesPaysAfter3dSecure() {
        val status = answerTheIssuer(payTheSavedRecipientWithAChallengedCard().second, WalletStubServer.ISSUER_OTP)
        assertEquals(MoneyTransferStatusActivity::class.java.name, status.component!!.className)
        assertEquals(server.requests().toString(), "EXTRA_STATUS_SUCCESSFUL", status.getStringExtra("EXTRA_STATUS"))
        assertEquals("IN_PROGRESS", server.smtTransfers("demo@wallet.test").single()["status"])
        val charges = server.customer("demo@wallet.test").paymentCards.single()["charges"] as List<*>
        assertEquals(charges.toString(), "101.99", (charges.single() as Map<*, *>)["amount"].toString())
    }

    /**
     * The same card authenticated in the app's 3-D Secure SDK (its stand-in): the payment step takes the SDK's credentials
     * and the device's fingerprint for the card's BIN, the transfer goes with it and waits; the SDK's challenge screen,
     * answered with the issuer's code, hands its result to the payment step, which authenticates the transfer with it:
     * paid, the card charged, the success shown.
     */
    @Test
    fun aCardChallengedInThe3dSecureSdkPaysAfterItsChallenge() {
        server.customer("demo@wallet.test").paymentCards.single()["threeDsSdk"] = true
        val payment = payTheSavedRecipientWithAChallengedCard().second
        val challenge = waitForScreens(150).single()
        assertEquals(server.requests().toString(), CardinalChallengeActivity::class.java.name, challenge.component!!.className)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /threedsecure/v2/accounts/${WalletStubServer.THREE_DS_ACCOUNT}/device-fingerprints") })
        assertEquals("S3D_AUTH_REQUIRED", server.smtTransfers("demo@wallet.test").single()["status"])
        val screen = Robolectric.buildActivity(CardinalChallengeActivity::class.java, challenge).setup().get()
        assertTrue(texts(screen.window.decorView).toString(), "101.99 EUR" in texts(screen.window.decorView))
        all(screen.window.decorView).filterIsInstance<EditText>().single().setText(WalletStubServer.ISSUER_OTP)
        all(screen.window.decorView).filterIsInstance<Button>().single().performClick()
        repeat(50) { if (!screen.isFinishing) waitForScreens(1) }
        shadowOf(payment).receiveResult(challenge, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val status = waitForScreens(150).single()
        assertEquals(server.requests().toString(), "EXTRA_STATUS_SUCCESSFUL", status.getStringExtra("EXTRA_STATUS"))
        assertTrue(server.requests().toString(), server.requests().any { it.matches(Regex("POST /smt/v2/s3d-auth/\\d+")) })
        assertEquals("IN_PROGRESS", server.smtTransfers("demo@wallet.test").single()["status"])
        val charges = server.customer("demo@wallet.test").paymentCards.single()["charges"] as List<*>
        assertEquals(charges.toString(), "101.99", (charges.single() as Map<*, *>)["amount"].toString())
    }

    /**
     * A wrong code on the issuer's page: the card declined, nothing charged; the declined status offers a bank transfer
     * instead, which brings the transfer's steps back on the sender's details the server lacks for it (the address):
     * stored on the server, the steps go on to the recipients for the bank transfer.
     */
    @Test
    fun aCardTheIssuerDeclinesIsPaidByBankTransferWithTheSendersDetails() {
        val (steps, payment) = payTheSavedRecipientWithAChallengedCard()
        val opened = answerTheIssuer(payment, "0000")
        assertEquals(MoneyTransferStatusActivity::class.java.name, opened.component!!.className)
        assertEquals("EXTRA_STATUS_DECLINED_BY_CARD_ISSUER", opened.getStringExtra("EXTRA_STATUS"))
        assertEquals("FAILED", server.smtTransfers("demo@wallet.test").single()["status"])
        assertTrue(server.customer("demo@wallet.test").paymentCards.single()["charges"] == null)
        val declined = Robolectric.buildActivity(MoneyTransferStatusActivity::class.java, opened).setup().get()
        waitForScreens(10)
        declined.findViewById<View>(R.id.primaryButton).performClick() // pay by bank transfer
        val senderStep = waitForScreens(100).single()
        assertEquals(server.requests().toString(), MoneyTransferDetailsActivity::class.java.name, senderStep.component!!.className)
        // the transfer's steps, under the payment and status screens, come back on the sender step (single top)
        val details = steps.newIntent(senderStep).restart().resume().get()
        waitForScreens(20)
        val inputs = all(details.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
        assertEquals(texts(details.window.decorView).toString(), 3, inputs.size) // address, city, post code
        inputs[0].setText("1 High Street")
        inputs[1].setText("London")
        inputs[2].setText("N1 9GU")
        waitForScreens(5)
        details.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        assertEquals(mapOf("addressLine1" to "1 High Street", "city" to "London", "postCode" to "N1 9GU"),
            server.customer("demo@wallet.test").smtSenderDetails)
        waitForText(details.window.decorView, "Ana Nowak")
        assertTrue(details.supportFragmentManager.findFragmentById(R.id.container) is MoneyTransferRecipientListFragment)
    }
}
