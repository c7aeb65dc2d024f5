/*
 * Builds the home dashboard as a fragment whose presenter, HomeContract, drives it through the
 * WidgetView callbacks. Each dashboard widget becomes a child fragment placed in its own
 * FrameLayout, which is appended to contentLayout. onViewCreated first sets up the toolbar menu,
 * then calls expandWidgets, which removes all containers and child fragments before calling
 * presenter().init(). The toolbar's progress menu item holds a Lottie animation that several
 * callbacks play, reset or reveal. Several callbacks open other screens or flows, and the
 * edit-widgets activity sends its result back to presenter().showResult.
 */
package com.fenretia.wallet.dashboard.ui.home

import app.analytics.shared.FragmentLauncher
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.launch
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import annotations.MethodMarker
import com.airbnb.lottie.LottieAnimationView
import com.fenretia.wallet.dashboard.databinding.FragmentHomeBinding
import com.fenretia.wallet.dashboard.ui.elroza.ElroZaFragment
import com.fenretia.wallet.dashboard.ui.editwidgets.EditWidgetsActivity
import com.fenretia.wallet.gui.components.ComponentResources
import app.dashboard.widgets2.DashboardWidget
import app.dashboard.widgets2.WidgetFragmentFactory
import app.resources2.ColorResources
import javax.inject.Inject
import app.messages3.MessageNavigator
import navigation.UserProfileFlow
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
import app.widget.HiltHomeFragment
import app.widget.HomeContract
import app.widget.WidgetView

class HomeFragment : HiltHomeFragment<WidgetView, HomeContract, FragmentHomeBinding>(), WidgetView {
    /**
     * Injected fields are lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var homeWidgetFactory: WidgetFragmentFactory

    @Inject
    lateinit var userProfileFlow: UserProfileFlow

    @Inject
    lateinit var messageCenterFlow: MessageNavigator

    @Inject
    lateinit var belvoLioFlow: FragmentLauncher

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
        get() = FragmentHomeBinding::inflate
    override val presenterClass: Class<HomeContract>
        get() = HomeContract::class.java

    /**
     * Registered in a property initializer, so it runs during construction, before the fragment is
     * created, as AndroidX requires for registerForActivityResult.
     */
    private val editWidgetsLauncher =
        registerForActivityResult(EditWidgetsActivity.StartContract()) { result ->
            presenter().showResult(result)
        }

    /**
     * Appends to contentLayout and never clears it, so calling this twice without expandWidgets in
     * between duplicates every widget. For example, three widgets give three containers and three
     * separate commits.
     */
    override fun showWidgets(widgets: List<DashboardWidget>) {
        val contentLayout = viewBinding().contentLayout
        widgets.forEach { widget ->
            val view = FrameLayout(contentLayout.context)
            // add() finds its container by id, so each FrameLayout needs a unique id. It is
            // attached before commit so the FragmentManager can find it when the asynchronous
            // transaction runs.
            view.id = View.generateViewId()
            contentLayout.addView(view)
            childFragmentManager.beginTransaction()
                .add(
                    view.id,
                    homeWidgetFactory.createWidget(widget),
                    widget.name
                )
                .commit()
        }
    }

    override fun scrollToTop() {
        viewBinding().toolbar.toolbar.menu.findItem(dashboardres.ViewIds.actionMenuItem).isVisible = true
    }

    override fun hideDetails() {
        belvoLioFlow.launch(requireActivity())
    }

    override fun showDetails() {
        viewBinding().toolbar.toolbar.menu.findItem(dashboardres.ViewIds.actionMenuItem).isVisible = false
    }

    override fun showEmpty() {
        userProfileFlow.startUserProfile(requireActivity())
    }

    override fun showRetry() {
        messageCenterFlow.openMessage(requireActivity(), null)
    }

    override fun hideRetry() {
        // Calls onResume directly on each current child fragment. The transaction has no
        // operations, and commitNow runs it synchronously.
        childFragmentManager.beginTransaction().run {
            childFragmentManager.fragments.forEach { it.onResume() }
            commitNow()
        }
    }

    override fun expandWidgets() {
        // Views are removed first, and then commitNow removes every child fragment synchronously.
        // This leaves the FragmentManager empty before presenter().init() runs, so nothing stale
        // remains when widgets are added again.
        viewBinding().contentLayout.removeAllViews()
        childFragmentManager.beginTransaction().run {
            childFragmentManager.fragments.forEach { fragment ->
                remove(fragment)
            }
            commitNow()
        }
        presenter().init()
    }

    override fun collapseWidgets() {
        // findAnimationView also makes the progress item visible, so the animation is shown while
        // it plays.
        findAnimationView(viewBinding())?.playAnimation()
    }

    override fun showPlaceholder() {
        // Called only for the side effects of findAnimationView: making the progress item visible
        // and setting its background.
        findAnimationView(viewBinding())
    }

    override fun hidePlaceholder() {
        editWidgetsLauncher.launch()
    }

    override fun hideWidgets() {
        // Rewinds the animation to its first frame but leaves the item visible; onWidgetsUpdated
        // is the callback that hides it.
        findAnimationView(viewBinding())?.progress = 0f
    }

    /**
     * Both refresh methods lock the same fragment instance, so their changes to isRefreshing
     * cannot interleave.
     */
    @Synchronized
    override fun showRefreshing() {
        viewBinding().refreshLayout.isRefreshing = true
    }

    @Synchronized
    override fun hideRefreshing() {
        viewBinding().refreshLayout.isRefreshing = false
    }

    override fun onWidgetsUpdated() {
        viewBinding().toolbar.toolbar.menu.findItem(dashboardres.ViewIds.progressMenuItem).isVisible = false
    }

    override fun onResume() {
        super.onResume()
        presenter().showError()
    }

    override fun hideWidgetsLoading() {
        // No tag is given and nothing is removed first, so each call adds another instance to
        // quickActionsContainer.
        childFragmentManager.beginTransaction()
            .add(
                dashboardres.ViewIds.quickActionsContainer,
                ElroZaFragment.newInstance()
            )
            .commit()
    }

    companion object {
        @MethodMarker
        fun newInstance() = HomeFragment()
    }

    /***
     * VIEW SETUP
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar must come first because it inflates the menu that expandWidgets and later
        // callbacks look up by item id.
        setupToolbar()
        viewBinding().button.setOnButtonClickedListener {
            presenter().refreshWidgets()
        }

        expandWidgets()
        bindRefresh()
    }

    private fun setupToolbar() {
        viewBinding().toolbar.toolbar.run {
            setNavigationContentDescription(getString(ComponentResources.string.action_profile))
            setNavigationIcon(createProfileIcon())
            setNavigationOnClickListener {
                presenter().showLoading()
            }
            // The menu is inflated before findActionView. Otherwise findItem returns null and the
            // click listener is never attached.
            inflateMenu(dashboardres.HomeMenuRes.homeToolbarMenu)
            val progressAction = findActionView(viewBinding())
            progressAction?.setOnClickListener {
                presenter().showHeader()
            }
            setOnMenuItemClickListener {
                // Returning true consumes the click on the action item; any other item returns
                // false and is left unhandled here.
                if (it.itemId == dashboardres.ViewIds.actionMenuItem) {
                    presenter().hideOverview()
                    true
                } else false
            }
        }
    }

    /**
     * Returns null if the drawable cannot be loaded; otherwise it is tinted with the theme's icon
     * tint color.
     */
    private fun createProfileIcon(): Drawable? =
        ContextCompat.getDrawable(requireContext(), ComponentResources.drawable.ic_ui_profile)
            ?.apply {
                DrawableCompat.setTint(this, getThemeColor(requireContext(), ColorResources.iconTint))
            }

    private fun bindRefresh() = viewBinding().apply {
        refreshLayout.setOnRefreshListener {
            presenter().showOverview()
        }
    }

    private fun findActionView(binding: FragmentHomeBinding) =
        binding.toolbar.toolbar.menu.findItem(dashboardres.ViewIds.progressMenuItem)?.actionView

    private fun findAnimationView(binding: FragmentHomeBinding): LottieAnimationView? {
        // Unlike findActionView, this assumes the item exists. setVisible returns the MenuItem,
        // which lets the call chain continue.
        val progressAction = binding.toolbar.toolbar.menu.findItem(dashboardres.ViewIds.progressMenuItem)
            .setVisible(true)
        return progressAction.actionView
            ?.findViewById<LottieAnimationView>(dashboardres.ViewIds.progressAnimation)
            ?.apply {
                setBackgroundResource(
                    getThemeResourceId(
                        requireContext(),
                        android.R.attr.actionBarItemBackground
                    )
                )
            }
    }
}
