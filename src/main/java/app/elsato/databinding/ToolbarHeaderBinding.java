/*
 * Binds the toolbarHeader layout: a ConstraintLayout root holding a LinearLayout container, a
 * TitleHeaderView and an included toolbar layout with its own binding. bind finds the three
 * children by id in order and wraps the toolbar view through ToolbarLayoutBinding.bind; inflate
 * creates the layout and passes its root to bind.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources2.LayoutIds;
import resources2.ViewIds;

public final class ToolbarHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TitleHeaderView titleHeader;
    /**
     * A nested binding, not a view; the toolbar's views are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private ToolbarHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TitleHeaderView titleHeaderView, @NonNull ToolbarLayoutBinding toolbarLayoutBinding) {
        this.rootView = constraintLayout;
        this.container = linearLayout;
        this.titleHeader = titleHeaderView;
        this.toolbar = toolbarLayoutBinding;
    }

    @NonNull
    public static ToolbarHeaderBinding bind(@NonNull View view) {
        int id = ViewIds.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = ViewIds.titleHeader;
            TitleHeaderView titleHeaderView = (TitleHeaderView) ViewBindings.findChildViewById(view, id);
            if (titleHeaderView != null) {
                id = ViewIds.toolbar;
                // Fetched as a plain View and handed to ToolbarLayoutBinding.bind, which decides
                // its type and children; anything that call throws leaves this method unhandled.
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    // The nested bind runs inside the constructor call, after all three lookups,
                    // and the ConstraintLayout cast happens in the same expression.
                    return new ToolbarHeaderBinding((ConstraintLayout) view, linearLayout, titleHeaderView, ToolbarLayoutBinding.bind(toolbarView));
                }
            }
        }
        // id is the last one tried, so with container and titleHeader found and toolbar missing
        // the message names the toolbar resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.toolbarHeader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
