/*
 * Binds a ConstraintLayout-rooted tabbed screen made up of two app bars, a status action item,
 * tabs, a toolbar with a title and a ViewPager2. inflate inflates LayoutIds.statusTabs and hands
 * the root to bind. bind resolves the children one at a time in a fixed order inside a labeled
 * block, so the first missing view stops the search. Only a fully resolved tree produces a
 * binding; otherwise it throws an exception naming the missing ID.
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
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

public final class StatusTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppBarLayout appBarSecondary;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final StatusActionListItemView statusActionItem;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 viewPager;

    private StatusTabsBinding(@NonNull final ConstraintLayout rootView,
                              @NonNull final AppBarLayout appBar, @NonNull final AppBarLayout appBarSecondary,
                              @NonNull final ConstraintLayout contentLayout,
                              @NonNull final StatusActionListItemView statusActionItem,
                              @NonNull final TabLayout tabLayout, @NonNull final Toolbar toolbar,
                              @NonNull final TextView title, @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarSecondary = appBarSecondary;
        this.contentLayout = contentLayout;
        this.statusActionItem = statusActionItem;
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
    public static StatusTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating against parent without attaching keeps bind working on the inflated root;
        // attaching afterwards with addView needs a non-null parent.
        View root = inflater.inflate(LayoutIds.statusTabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusTabsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then searches below the root; a null result falls through the
        // nested ifs to the error path with id unchanged. For example, if the tab layout is
        // absent, the message names viewIdP0, and the toolbar, title and pager are never looked
        // up.
        missingId: {
            id = ViewResourceIds.viewIdLowerB;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = ViewResourceIds.viewIdLowerC;
                AppBarLayout appBarSecondary = ViewBindings.findChildViewById(rootView, id);
                if (appBarSecondary != null) {
                    // contentLayout is the root itself, not a looked-up child, so it can never be
                    // missing and the cast happens before the remaining lookups.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = ViewResourceIds.viewIdB0;
                    StatusActionListItemView statusActionItem = ViewBindings.findChildViewById(rootView, id);
                    if (statusActionItem != null) {
                        id = ViewResourceIds.viewIdP0;
                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            id = ViewResourceIds.viewIdQ0;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = ViewResourceIds.viewIdR0;
                                // This lookup is typed as TextView, so whatever view carries
                                // viewIdR0 must be a TextView or a subclass.
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = ViewResourceIds.viewIdB1;
                                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // rootView is cast again here; it is the same object as
                                        // contentLayout.
                                        return new StatusTabsBinding((ConstraintLayout) rootView, appBar, appBarSecondary,
                                                contentLayout, statusActionItem, tabLayout, toolbar, title, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID to its resource name for the message, so only the first missing
        // view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
