package com.fenretia.wallet.deposit.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import com.fenretia.wallet.components.card.PaymentOptionView
import com.fenretia.wallet.deposit.ui.addcard.DepositAddCardFragment
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountFragment
import com.fenretia.wallet.deposit.ui.addbankaccount.RapidCountrySearchActivity
import com.fenretia.wallet.commons.domain.repository.CountryNameRepositoryImpl
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.input.CreditCardInputView
import com.fenretia.wallet.gui.legacycomponents.input.ExpiryDateInputView
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.carddetails.DepositCardDetailsFragment
import com.fenretia.wallet.alvivo.ui.carddetails.EditCardLabelBottomSheet
import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.success.DepositSuccessActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Year
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import walletstub.WalletStubServer

/**
 * The deposit, choosing the option: the amount screen opens on the saved card of the last deposit; tapping the card opens
 * the list of the server's deposit options (the cards, the bank transfer) for the amount typed, each with what is
 * left of the month's limit; the bank transfer picked from the list goes on to its transfer details for that amount.
 * The card group lists the customer's stored cards with the server's card limit: one picked goes back to the amount
 * screen on it, and the deposit is charged to that card on the server; the list's button opens the add-card step, whose
 * new card is stored on the server and taken to the amount screen. A card's edit button opens its details: a
 * nickname longer than 20 characters is refused, one typed renames the card on the server and in the list; the card
 * deleted after the confirmation is gone from the server and from the list. A German customer's instant bank transfer
 * adds a bank account from its country search, checked and added on the server.
 */
@RunWith(RobolectricTestRunner::class)
class DepositOptionsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun viewWithText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun chooseTheBankTransferFromTheOptions() {
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)

        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.depositInstrumentView).findViewById<View>(R.id.payment_option_action_button).performClick()
        waitForScreens(30)

        val options = deposit.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DepositOptionsGroupFragment>().single().requireView()
        val shown = texts(options)
        // the server's options for the amount typed, in the balance's currency, each with what is left of the month's limit
        assertTrue(server.requests().toString(), server.requests().any {
            it.startsWith("GET /v3/payment-options-decorated?limitsCurrency=EUR&") && "amount=120&" in it
        })
        val bankTransfer = deposit.getString(R.string.DepositBankwire)
        assertTrue(shown.toString(), deposit.getString(R.string.AddCardHeaderText) in shown && bankTransfer in shown)
        assertTrue(shown.toString(), shown.any { it.endsWith("4,950.00") })

        // the bank transfer picked from the list goes on to its details with the amount
        viewWithText(options, bankTransfer)!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        val transfer = waitForScreens(30).single()
        assertEquals(ManualBankTransferActivity::class.java.name, transfer.component!!.className)
        assertEquals("120", transfer.getStringExtra("EXTRA_DEPOSIT_AMOUNT"))
        val details = Robolectric.buildActivity(ManualBankTransferActivity::class.java, transfer).setup().get()
        waitForScreens(30)
        val page = texts(details.supportFragmentManager.fragments.filterIsInstance<ManualBankTransferFragment>().single().requireView())
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /me/bank-transfer-details") })
        assertTrue(page.toString(), page.any { Regex("EUR\\W120\\.00").containsMatchIn(it) })
    }

    /**
     * A German customer's instant bank transfer (Rapid) with no bank account yet: its group opens the add-bank-account
     * step on the customer's country; the country search offers the server's countries, Austria picked; an IBAN whose
     * check digits fail is refused by the server's check, a right one is added on the server and picked for the deposit.
     */
    @Test
    fun addABankAccountForAnInstantBankTransfer() {
        server.customer("demo@wallet.test").countryId = "DEU"
        server.deposit("demo@wallet.test", "EUR", BigDecimal("50.00"), "BANKWIRE")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
            .findViewById<View>(R.id.depositInstrumentView).findViewById<View>(R.id.payment_option_action_button).performClick()
        waitForScreens(30)
        val selection = deposit.supportFragmentManager.fragments.filterIsInstance<DepositOptionSelectionFragment>().single()
        val options = selection.childFragmentManager.fragments.filterIsInstance<DepositOptionsGroupFragment>().single().requireView()
        listOf(R.id.recyclerView, R.id.secondRecyclerView).map { options.findViewById<RecyclerView>(it) }
            .forEach { r -> r.adapter?.let { r.scrollToPosition(it.itemCount - 1) } }
        waitForScreens(10)
        viewWithText(options, deposit.getString(R.string.GlobalbankEurRapydInstantBankTransfer))!!
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        waitForScreens(30)

        // the add-bank-account step on the customer's country; its country search: the server's countries, Austria picked
        val form = generateSequence(deposit.supportFragmentManager.fragments) { f -> f.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<AddBankAccountFragment>().single().requireView()
        val names = CountryNameRepositoryImpl(deposit.resources)
        assertEquals(names.getCountryName("DEU"), form.findViewById<TextView>(R.id.spnCountries).text.toString())
        form.findViewById<View>(R.id.spnCountries).performClick()
        val searchScreen = waitForScreens().single()
        assertEquals(RapidCountrySearchActivity::class.java.name, searchScreen.component!!.className)
        val search = Robolectric.buildActivity(RapidCountrySearchActivity::class.java, searchScreen).setup().get()
        waitForScreens(10)
        assertTrue(texts(search.window.decorView).toString(), names.getCountryName("DEU") in texts(search.window.decorView))
        viewWithText(search.window.decorView, names.getCountryName("AUT"))!!
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        shadowOf(deposit).receiveResult(searchScreen, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitForScreens(10)
        assertEquals(names.getCountryName("AUT"), form.findViewById<TextView>(R.id.spnCountries).text.toString())

        // the IBAN and the consent: a wrong one refused by the server's check, the right one added and picked
        val iban = form.findViewById<InputView>(R.id.ivFirstBankField)
        form.findViewById<CheckboxView>(R.id.checkbox).setChecked(true)
        iban.setText("AT611904300234573202")
        waitForScreens(10)
        form.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /v1/payment-instruments/check-status/rapid-transfer" in server.requests())
        assertTrue(server.customer("demo@wallet.test").bankAccounts.none { it["country"] == "AUT" })
        form.findViewById<CheckboxView>(R.id.checkbox).setChecked(true)
        iban.setText("AT611904300234573201")
        waitForScreens(10)
        form.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        val added = server.customer("demo@wallet.test").bankAccounts.single { it["country"] == "AUT" }
        assertEquals("AT611904300234573201", added["iban"])
        val onAmount = amountScreenTexts(deposit)
        assertTrue(onAmount.toString(), onAmount.any { it.startsWith(added["name"] as String) })
    }

    /** The amount screen on the saved VISA of the last deposit, 120 typed, Change tapped, then the options' card group. */
    private fun openCardGroup(): DepositActivity {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.depositInstrumentView).findViewById<View>(R.id.payment_option_action_button).performClick()
        waitForScreens(30)
        val options = deposit.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DepositOptionsGroupFragment>().single().requireView()
        viewWithText(options, deposit.getString(R.string.AddCardHeaderText))!!
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        waitForScreens(30)
        return deposit
    }

    private fun amountScreenTexts(deposit: DepositActivity) =
        texts(deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView())

    @Test
    fun pickAStoredCardFromTheCardGroup() {
        val visa = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        val mastercard = server.saveCard("demo@wallet.test", "5555555555554444", 10, Year.now().value + 3)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), visa["id"])
        val before = server.balance("demo@wallet.test", "EUR")
        val deposit = openCardGroup()

        // the card group opens the list of the customer's stored cards
        val instruments = deposit.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DepositInstrumentsFragment>().single().requireView()
        val cards = texts(instruments)
        assertTrue(cards.toString(), cards.any { it.endsWith("*1111") } && cards.any { it.endsWith("*4444") })
        // the group's card limit from the server: 2 of the 10 a verified customer may keep
        assertTrue(cards.toString(), cards.any { " 2 " in "$it " && it.endsWith(" 10") })

        // the Mastercard picked: the deposit goes on with it
        viewWithText(instruments, cards.single { it.endsWith("*4444") })!!
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v is PaymentOptionView } }
            .findViewById<View>(R.id.payment_option_card).performClick()
        waitForScreens(30)
        val onAmount = amountScreenTexts(deposit)
        assertTrue(onAmount.toString(), "120" in onAmount && onAmount.any { it.endsWith("*4444") } && onAmount.none { it.endsWith("*1111") })
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
            .findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        val preview = deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
        assertTrue(server.requests().any { it.startsWith("POST /v4/me/fund-uploads/preview") })
        preview.findViewById<View>(R.id.button).performClick()
        val success = waitForScreens(30).single()
        assertEquals(DepositSuccessActivity::class.java.name, success.component!!.className)
        assertEquals("MASTERCARD", success.getStringExtra("EXTRA_PAYMENT_OPTION"))
        // the server charged the card picked: the balance up by the amount
        assertEquals(mastercard["id"], server.lastDepositCard("demo@wallet.test"))
        assertEquals(before.add(BigDecimal("120")).compareTo(server.balance("demo@wallet.test", "EUR")), 0)
        // a plain deposit sets up no automatic top-up
        assertEquals(emptyList<Any>(), server.customer("demo@wallet.test").autoTopUps)
    }

    @Test
    fun addANewCardFromTheCardGroup() {
        val visa = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), visa["id"])
        val deposit = openCardGroup()

        // the list's button goes on to the add-card step, whose card form takes a new card
        val selection = deposit.supportFragmentManager.fragments.filterIsInstance<DepositOptionSelectionFragment>().single()
        selection.childFragmentManager.fragments.filterIsInstance<DepositInstrumentsFragment>().single().requireView()
            .findViewById<View>(R.id.llButtonContainer).findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        val addCard = selection.childFragmentManager.fragments.filterIsInstance<DepositAddCardFragment>().single().requireView()
        addCard.findViewById<CreditCardInputView>(R.id.j).setText("5555555555554444")
        addCard.findViewById<ExpiryDateInputView>(R.id.h).setText("1230")
        addCard.findViewById<InputView>(R.id.g).setText("123")
        waitForScreens(20)
        addCard.findViewById<View>(R.id.b).performClick()
        waitForScreens(30)

        // the card stored on the server, and the amount screen goes on with it
        assertTrue(server.requests().toString(), "POST /v1/payment-instruments" in server.requests())
        assertEquals(listOf("VISA", "MASTERCARD"), server.customer("demo@wallet.test").paymentCards.map { it["brand"] })
        val onAmount = amountScreenTexts(deposit)
        assertTrue(onAmount.toString(), "120" in onAmount && onAmount.any { it.endsWith("*4444") })
    }

    /** Idles the app until [what] holds (at least 60 s on a slow machine). */
    private fun waitFor(what: () -> Boolean) {
        repeat(300) { if (what()) return; waitForScreens(1) }
        assertTrue(what())
    }

    @Test
    fun renameAndRemoveAStoredCardFromItsDetails() {
        val visa = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        val mastercard = server.saveCard("demo@wallet.test", "5555555555554444", 10, Year.now().value + 3)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), visa["id"])
        val deposit = openCardGroup()
        val selection = deposit.supportFragmentManager.fragments.filterIsInstance<DepositOptionSelectionFragment>().single()
        fun list() = selection.childFragmentManager.fragments.filterIsInstance<DepositInstrumentsFragment>().singleOrNull()?.view
        val nicknameLabel = deposit.getString(R.string.card_nickname_label)
        fun openDetails(): View {
            val row = list()!!.let { l -> viewWithText(l, texts(l).single { it.endsWith("*4444") })!! }
            generateSequence(row) { v -> v.parent as? View }.first { v -> v is PaymentOptionView }
                .findViewById<View>(R.id.payment_option_action_button).performClick()
            waitFor { selection.childFragmentManager.fragments.lastOrNull() is DepositCardDetailsFragment }
            val details = selection.childFragmentManager.fragments.last() as DepositCardDetailsFragment
            waitFor { details.childFragmentManager.fragments.singleOrNull()?.view?.let { nicknameLabel in texts(it) } == true }
            return details.childFragmentManager.fragments.single().requireView()
        }

        // the Mastercard's edit button: its details; its nickname row opens the nickname sheet
        val card = openDetails()
        viewWithText(card, nicknameLabel)!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        fun sheet() = generateSequence(deposit.supportFragmentManager.fragments) { f -> f.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<EditCardLabelBottomSheet>().singleOrNull()?.dialog?.window?.decorView
        waitFor { sheet()?.findViewById<View>(R.id.search_input) != null }
        val sheet = sheet()!!
        val input = sheet.findViewById<EditText>(R.id.search_input)
        input.setText("My very long card nickname")
        assertTrue(!sheet.findViewById<View>(R.id.voice_button).isEnabled)
        input.setText("Travel")
        sheet.findViewById<View>(R.id.voice_button).performClick()
        // the details confirm the rename once the server has answered (not only stored: leaving earlier drops the answer)
        waitFor { ShadowToast.getTextOfLatestToast() == deposit.getString(R.string.refresh_message) }
        assertTrue(server.requests().toString(), "PUT /v1/payment-instruments/card/${mastercard["id"]}" in server.requests())
        assertEquals("Travel", server.customer("demo@wallet.test").paymentCards.single { it["id"] == mastercard["id"] }["nickname"])

        // back on the list (the details closed), the card under its new name
        deposit.onBackPressedDispatcher.onBackPressed()
        waitFor { selection.childFragmentManager.fragments.none { it is DepositCardDetailsFragment } && list()?.let { l -> texts(l).any { "Travel" in it } } == true }

        // the card deleted after the confirmation: gone from the server and from the list
        openDetails().findViewById<View>(R.id.cvDeleteCard).performClick()
        fun confirmation() = (deposit.supportFragmentManager.findFragmentByTag("TAG_DELETE_CARD_DIALOG") as DialogFragment?)?.dialog as AlertDialog?
        waitFor { confirmation()?.isShowing == true }
        confirmation()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // back on the list: the VISA shown (not the list still empty while it comes back), the Mastercard gone
        waitFor { list()?.takeIf { it.isShown }?.let { l -> texts(l).any { it.endsWith("*1111") } && texts(l).none { it.endsWith("*4444") } } == true }
        assertTrue(server.requests().toString(), "DELETE /v1/payment-instruments/card/${mastercard["id"]}" in server.requests())
        assertEquals(listOf(visa["id"]), server.customer("demo@wallet.test").paymentCards.map { it["id"] })
    }

    @Test
    fun renamedCardDetailsShowTheNicknameWithTheCardsLastFourDigits() {
        val visa = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.saveCard("demo@wallet.test", "5555555555554444", 10, Year.now().value + 3)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), visa["id"])
        val deposit = openCardGroup()
        val selection = deposit.supportFragmentManager.fragments.filterIsInstance<DepositOptionSelectionFragment>().single()
        val list = selection.childFragmentManager.fragments.filterIsInstance<DepositInstrumentsFragment>().single().requireView()
        val nicknameLabel = deposit.getString(R.string.card_nickname_label)
        val row = viewWithText(list, texts(list).single { it.endsWith("*4444") })!!
        generateSequence(row) { v -> v.parent as? View }.first { v -> v is PaymentOptionView }
            .findViewById<View>(R.id.payment_option_action_button).performClick()
        waitFor { selection.childFragmentManager.fragments.lastOrNull() is DepositCardDetailsFragment }
        val details = selection.childFragmentManager.fragments.last() as DepositCardDetailsFragment
        waitFor { details.childFragmentManager.fragments.singleOrNull()?.view?.let { nicknameLabel in texts(it) } == true }
        val card = details.childFragmentManager.fragments.single().requireView()
        viewWithText(card, nicknameLabel)!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        fun sheet() = generateSequence(deposit.supportFragmentManager.fragments) { f -> f.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<EditCardLabelBottomSheet>().singleOrNull()?.dialog?.window?.decorView
        waitFor { sheet()?.findViewById<View>(R.id.search_input) != null }
        sheet()!!.findViewById<EditText>(R.id.search_input).setText("Travel")
        assertTrue(sheet()!!.findViewById<View>(R.id.voice_button).isEnabled)
        sheet()!!.findViewById<View>(R.id.voice_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == deposit.getString(R.string.refresh_message) }
        // the details' nickname row: the new nickname with the card's last four digits (not the card's number)
        waitFor { "Travel *4444" in texts(card) }
    }
}
