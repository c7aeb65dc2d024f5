/*
 * Binds a screen layout with an app bar, tabs, a toolbar with its title text and a pager, all
 * under a ConstraintLayout root. inflate creates the layout from LayoutIds.tabbedToolbar and
 * passes its root to bind. bind finds each of the five children in that order and throws on the
 * first absent one. The binding only collects the views; no tab-to-pager linking happens here.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class TabbedToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * appBar, tabs, toolbar and title are all searched from the root, so nesting inside the app
     * bar does not matter as long as the IDs exist somewhere below the root.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 pager;

    private TabbedToolbarBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppBarLayout appBar,
        @NonNull TabLayout tabs,
        @NonNull Toolbar toolbar,
        @NonNull TextView title,
        @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.appBar = appBar;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.title = title;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabbedToolbarBinding bind(@NonNull View rootView) {
        int viewId = ViewResourceIds.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (appBar == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (tabs == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
        if (toolbar == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.toolbarTitle;
        // The title text view is a separate required child, looked up by its own ID after the
        // toolbar.
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (title == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.tabPager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
        if (pager == null) {
            throw createMissingException(rootView, viewId);
        }
        // The root cast runs last, after all five lookups succeed.
        return new TabbedToolbarBinding((ConstraintLayout) rootView, appBar, tabs, toolbar, title, pager);
    }

    @NonNull
    public static TabbedToolbarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with parent but without attaching gives the root layout params that match the
        // parent; attachment then happens through addView only on request.
        View rootView = inflater.inflate(LayoutIds.tabbedToolbar, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        // getResourceName returns the full package:type/name form, which keeps the error message
        // readable.
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
