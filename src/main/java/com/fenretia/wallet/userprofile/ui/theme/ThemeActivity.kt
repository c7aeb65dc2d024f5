/*
 * Lets the user pick a light, dark or system-following theme from three cards. Each tap goes to
 * the presenter, which stores the mode and calls back one of the show methods. Those methods mark
 * the chosen card as ATTENTION and the other two as ACTIVE, then apply the mode app-wide through
 * AppCompatDelegate. The presenter reloads the stored mode on every resume, so the cards match it
 * whenever the screen comes back to the foreground.
 */
package com.fenretia.wallet.userprofile.ui.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import annotations.MethodMarker
import app.auth3.NextStep
import app.ui.binding.ThreeCardLayoutBinding
import com.fenretia.wallet.components.card.CardView.CardType.ACTIVE
import com.fenretia.wallet.components.card.CardView.CardType.ATTENTION
import com.fenretia.wallet.gui.components.R

internal class ThemeActivity : ThemeBaseActivity<ThemeView, ThemePresenterContract>(), ThemeView {

    override val presenterClass: Class<ThemePresenterContract> = ThemePresenterContract::class.java
    override fun getLockType(): NextStep = NextStep.PIN

    private lateinit var binding: ThreeCardLayoutBinding

    /**
     * The second card stands for light, the first for dark and the third for system, matching
     * setupCardClickListeners.
     */
    override fun showLightThemeSelected() {
        binding.secondCard.setCardType(ATTENTION)
        binding.firstCard.setCardType(ACTIVE)
        binding.thirdCard.setCardType(ACTIVE)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun showDarkThemeSelected() {
        binding.secondCard.setCardType(ACTIVE)
        binding.firstCard.setCardType(ATTENTION)
        binding.thirdCard.setCardType(ACTIVE)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    override fun showSystemThemeSelected() {
        binding.secondCard.setCardType(ACTIVE)
        binding.firstCard.setCardType(ACTIVE)
        binding.thirdCard.setCardType(ATTENTION)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThreeCardLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        setupCardClickListeners()
    }

    /**
     * Calling init here, not in onCreate, reads the stored theme again after each return to the
     * foreground, not only when the activity is created.
     */
    override fun onResume() {
        super.onResume()
        presenter.init()
    }

    private fun onLightCardClicked(view: View) {
        presenter.selectLightTheme()
    }

    private fun onDarkCardClicked(view: View) {
        presenter.selectDarkTheme()
    }

    private fun onSystemCardClicked(view: View) {
        presenter.selectSystemTheme()
    }

    /**
     * The listeners need binding, so this can only run after onCreate has inflated it.
     */
    private fun setupCardClickListeners() {
        binding.secondCard.setOnClickListener(::onLightCardClicked)
        binding.firstCard.setOnClickListener(::onDarkCardClicked)
        binding.thirdCard.setOnClickListener(::onSystemCardClicked)
    }

    companion object {
        @MethodMarker
        fun start(from: Context) = from.startActivity(Intent(from, ThemeActivity::class.java))
    }
}
