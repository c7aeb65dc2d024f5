/*
 * Binds a ConstraintLayout-rooted settings-style screen with an app bar, list items, two included
 * sub-layouts, a switch, a toolbar and a title. inflate inflates LayoutIds.switchList and passes
 * the root to bind. bind works through eight lookups in a fixed order, wrapping each include in
 * its own binding the moment it is found. The first view that cannot be found ends the search, and
 * the exception names its ID.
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

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
/**
 * The root type is not checked until the constructor call, so a wrong root type surfaces only
 * after every child lookup has succeeded.
 */
public final class SwitchListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final GenericListItemView listItem;

    /**
     * Holds a binding for an included layout rather than a raw view, so its children are reached
     * through this object.
     */
    @NonNull
    public final ListItemContainerBinding firstItem;

    @NonNull
    public final ListItemContainerView listItemContainer;

    /**
     * Also a nested binding for an included layout; the include is found under viewIdK0.
     */
    @NonNull
    public final ImageDescriptionGroupBinding secondItem;

    @NonNull
    public final SwitchView switchView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    private SwitchListBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppBarLayout appBar,
                              @NonNull final GenericListItemView listItem,
                              @NonNull final ListItemContainerBinding firstItem,
                              @NonNull final ListItemContainerView listItemContainer,
                              @NonNull final ImageDescriptionGroupBinding secondItem,
                              @NonNull final SwitchView switchView, @NonNull final Toolbar toolbar,
                              @NonNull final TextView title) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.listItem = listItem;
        this.firstItem = firstItem;
        this.listItemContainer = listItemContainer;
        this.secondItem = secondItem;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated without attaching so the caller controls attachment; attachToParent true with a
        // null parent throws from addView.
        View root = inflater.inflate(LayoutIds.switchList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // In this layout the app bar is found under viewIdLowerC; every later step depends on
            // it, so its absence is always the reported error.
            id = ViewResourceIds.viewIdLowerC;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = ViewResourceIds.viewIdH;
                GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
                if (listItem != null) {
                    id = ViewResourceIds.viewIdM;
                    View firstItem = ViewBindings.findChildViewById(rootView, id);
                    if (firstItem != null) {
                        // Binding the include immediately means a problem inside it is raised
                        // before the list item container, the second include, the switch, the
                        // toolbar or the title is checked.
                        ListItemContainerBinding firstItemBinding = ListItemContainerBinding.bind(firstItem);
                        id = ViewResourceIds.viewIdY;
                        ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
                        if (listItemContainer != null) {
                            id = ViewResourceIds.viewIdK0;
                            View secondItem = ViewBindings.findChildViewById(rootView, id);
                            if (secondItem != null) {
                                // The second include is bound at the same point in the chain,
                                // before the switch lookup.
                                ImageDescriptionGroupBinding secondItemBinding = ImageDescriptionGroupBinding.bind(secondItem);
                                id = ViewResourceIds.viewIdM0;
                                SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
                                if (switchView != null) {
                                    id = ViewResourceIds.viewIdQ0;
                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        id = ViewResourceIds.viewIdR0;
                                        TextView title = ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            // Reached only when all eight lookups succeed; the
                                            // cast to ConstraintLayout throws ClassCastException
                                            // for any other root type.
                                            return new SwitchListBinding((ConstraintLayout) rootView, appBar, listItem,
                                                    firstItemBinding, listItemContainer, secondItemBinding, switchView,
                                                    toolbar, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID assigned, which is the one whose lookup returned null; for
        // example, a missing switch reports viewIdM0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
