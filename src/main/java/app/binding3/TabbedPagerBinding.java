/*
 * Binds a ConstraintLayout-rooted tabbed screen that combines two app bars, a button group, a
 * card, an inner container, an image with description, a leagues info card, tabs, a toolbar with
 * title and a ViewPager2. inflate inflates LayoutIds.leagueTabbedPager and hands the root to bind.
 * bind checks the children one after another inside a labeled block, nesting each step inside the
 * success of the previous one. Any missing child aborts the chain, and the exception names only
 * that child's ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.snowflakes.leagesinfocard.LeaguesInfoCardView;

/**
 * Thirteen views are exposed as public final fields; all are resolved once in bind and never
 * change afterwards.
 */
public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppBarLayout appBarSecondary;

    @NonNull
    public final ButtonGroupView buttonGroup;

    @NonNull
    public final CardView card;

    /**
     * container is a separately looked-up child ConstraintLayout, unlike contentLayout, which is
     * the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    @NonNull
    public final LeaguesInfoCardView leaguesInfoCard;

    /**
     * Refers to the same object as rootView; the getter and this field are interchangeable.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 viewPager;

    private TabbedPagerBinding(@NonNull final ConstraintLayout rootView,
                               @NonNull final AppBarLayout appBar, @NonNull final AppBarLayout appBarSecondary,
                               @NonNull final ButtonGroupView buttonGroup, @NonNull final CardView card,
                               @NonNull final ConstraintLayout container,
                               @NonNull final ImageWithDescriptionView imageWithDescription,
                               @NonNull final LeaguesInfoCardView leaguesInfoCard,
                               @NonNull final ConstraintLayout contentLayout, @NonNull final TabLayout tabLayout,
                               @NonNull final Toolbar toolbar, @NonNull final TextView title,
                               @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarSecondary = appBarSecondary;
        this.buttonGroup = buttonGroup;
        this.card = card;
        this.container = container;
        this.imageWithDescription = imageWithDescription;
        this.leaguesInfoCard = leaguesInfoCard;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent supplies layout params during inflation only; the view joins parent only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(LayoutIds.leagueTabbedPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order: app bars, button group, card, container, image,
            // info card, tabs, toolbar, title, pager.
            id = ViewResourceIds.viewIdLowerB;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = ViewResourceIds.viewIdLowerC;
                AppBarLayout appBarSecondary = ViewBindings.findChildViewById(rootView, id);
                if (appBarSecondary != null) {
                    // Each assignment to id comes before its search, so a null result leaves id
                    // pointing at the view that was not found.
                    id = ViewResourceIds.viewIdLowerI;
                    ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
                    if (buttonGroup != null) {
                        id = ViewResourceIds.viewIdLowerM;
                        CardView card = ViewBindings.findChildViewById(rootView, id);
                        if (card != null) {
                            id = ViewResourceIds.viewIdLowerN;
                            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                            if (container != null) {
                                id = ViewResourceIds.viewIdL;
                                ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
                                if (imageWithDescription != null) {
                                    id = ViewResourceIds.viewIdX;
                                    LeaguesInfoCardView leaguesInfoCard = ViewBindings.findChildViewById(rootView, id);
                                    if (leaguesInfoCard != null) {
                                        // The root is cast here, between the info card and tab
                                        // lookups; it needs no search, because it is the view
                                        // passed in.
                                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                        id = ViewResourceIds.viewIdP0;
                                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (tabLayout != null) {
                                            id = ViewResourceIds.viewIdQ0;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                id = ViewResourceIds.viewIdR0;
                                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    // For example, if only the pager is missing, the ten
                                                    // earlier lookups succeed and the message names
                                                    // viewIdLowerZ1.
                                                    id = ViewResourceIds.viewIdLowerZ1;
                                                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewPager != null) {
                                                        // Built only after all eleven child lookups have
                                                        // returned non-null; the root cast can still throw
                                                        // ClassCastException.
                                                        return new TabbedPagerBinding((ConstraintLayout) rootView, appBar,
                                                                appBarSecondary, buttonGroup, card, container,
                                                                imageWithDescription, leaguesInfoCard, contentLayout,
                                                                tabLayout, toolbar, title, viewPager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A lookup failure at any depth of the nested ifs exits the labeled block and lands here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
