/*
 * Binds a ConstraintLayout-rooted layout with an action Button, an icon, a LinksLabelView, a label
 * and two divider views. inflate creates the layout detached, optionally adds it to the parent,
 * and passes the created root to bind, so getRoot returns the layout's own top view rather than
 * the parent. bind looks up the six children by id in order and throws, naming the first missing
 * id, if any is absent. It also casts the root to ConstraintLayout, so a root of another type
 * fails with ClassCastException.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class ButtonLinksBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so that getRoot can return that narrower type to callers.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinksLabelView links;

    @NonNull
    public final TextView label;

    @NonNull
    public final View topDivider;

    private ButtonLinksBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ImageView icon, @NonNull LinksLabelView links, @NonNull TextView label,
            @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.links = links;
        this.label = label;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonLinksBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id keeps the id last tried, so a break leaves it at the first child not found. For
        // example, it is IdResources.linksLabel when button and icon exist but the links view does
        // not, and that is the only id reported.
        missingId: {
            id = IdResources.actionButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdResources.linksIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.linksLabel;
            LinksLabelView links = ViewBindings.findChildViewById(rootView, id);
            if (links == null) {
                break missingId;
            }

            id = IdResources.labelText;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = IdResources.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = IdResources.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Every lookup passed; the cast requires the bound root itself to be a
            // ConstraintLayout.
            return new ButtonLinksBinding((ConstraintLayout) rootView, button, icon, links, label,
                    topDivider, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters for the new root while the flag below
        // decides whether it is attached.
        View root = inflater.inflate(LayoutIds.buttonLinks, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so the lookups are confined to this
        // layout's own views.
        return ButtonLinksBinding.bind(root);
    }
}
