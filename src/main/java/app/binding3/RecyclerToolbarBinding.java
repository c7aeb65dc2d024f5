/*
 * Binds a LinearLayout-rooted screen with a RecyclerView and two included sub-layouts, each
 * wrapped in its own binding object. inflate inflates LayoutIds.recyclerToolbar and passes the
 * root to bind. bind finds the recycler view, then the toolbar include, then the toolbar-layout
 * include, binding each include as soon as it is found. The first missing ID ends the search and
 * is reported in the exception.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageDescriptionGroupBinding toolbar;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private RecyclerToolbarBinding(@NonNull final LinearLayout rootView,
                                   @NonNull final RecyclerView recyclerView,
                                   @NonNull final ImageDescriptionGroupBinding toolbar,
                                   @NonNull final ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order fixes which ID is reported when several are missing; for example,
            // if both the recycler view and the toolbar include are absent, only viewIdA0 appears
            // in the message.
            id = ViewResourceIds.viewIdA0;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewResourceIds.viewIdK0;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The nested bind runs before the next lookup, so a failure inside the
                    // included layout surfaces before viewIdO0 is checked.
                    ImageDescriptionGroupBinding toolbarBinding = ImageDescriptionGroupBinding.bind(toolbar);
                    id = ViewResourceIds.viewIdO0;
                    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarLayout != null) {
                        // The toolbar-layout include is wrapped by its own binding class, and the
                        // result is stored rather than the raw view.
                        ToolbarLayoutBinding toolbarLayoutBinding = ToolbarLayoutBinding.bind(toolbarLayout);
                        return new RecyclerToolbarBinding((LinearLayout) rootView, recyclerView, toolbarBinding,
                                toolbarLayoutBinding);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that lookup's ID because
        // each branch assigns id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
