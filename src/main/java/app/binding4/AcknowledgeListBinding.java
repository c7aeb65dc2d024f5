/*
 * Gives typed access to the children of the acknowledge-list layout. inflate and inflateAttached
 * inflate the layout resource and pass its root to bind. bind looks up each required child by its
 * ViewIds constant, in a fixed order, and hands all of them to the private constructor. If a child
 * is missing, bind stops at the first one and throws, naming that view's resource. The toolbar
 * child is stored as its own ToolbarLayoutBinding rather than as a raw view, and every field is
 * final and set once from the one view tree.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class AcknowledgeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AcknowledgeButton acknowledgeButton;

    @NonNull
    public final View separatorView;

    @NonNull
    public final GenericListItemView listItem;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ListItemContainerView listItemContainer;

    /**
     * Found under ViewIds.nestedScrollView, not under a constant named after this field.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Found under ViewIds.acknowledgeRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwitchView switchView;

    /**
     * Nested binding built from the view at ViewIds.acknowledgeToolbarLayout, so the toolbar's own
     * children are reached through this object instead of through a View.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private AcknowledgeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AcknowledgeButton acknowledgeButton, @NonNull View separatorView,
            @NonNull GenericListItemView listItem, @NonNull ImageView icon,
            @NonNull ListItemContainerView listItemContainer, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView recyclerView, @NonNull SwitchView switchView,
            @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.acknowledgeButton = acknowledgeButton;
        this.separatorView = separatorView;
        this.listItem = listItem;
        this.icon = icon;
        this.listItemContainer = listItemContainer;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcknowledgeListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID that
        // failed, and the code after the block can name it.
        int id;
        // Each step stores its ID first and breaks out on null, so reaching the return means every
        // view was found. For example, if listItem is absent, acknowledgeButton and separatorView
        // are found, id is ViewIds.listItem at the break, and the later lookups never run.
        missingId: {
            id = ViewIds.acknowledgeButton;
            AcknowledgeButton acknowledgeButton =
                    (AcknowledgeButton) ViewBindings.findChildViewById(rootView, id);
            if (acknowledgeButton == null) {
                break missingId;
            }

            id = ViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ViewIds.listItem;
            GenericListItemView listItem = (GenericListItemView) ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.listItemContainer;
            ListItemContainerView listItemContainer =
                    (ListItemContainerView) ViewBindings.findChildViewById(rootView, id);
            if (listItemContainer == null) {
                break missingId;
            }

            id = ViewIds.nestedScrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.acknowledgeRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.switchView;
            SwitchView switchView = (SwitchView) ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = ViewIds.acknowledgeToolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Built only after the null check, so ToolbarLayoutBinding.bind always receives the
            // found toolbar view.
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top-level view is not a
            // ConstraintLayout. The child casts above likewise require each ID to sit on a view of
            // the matching class.
            return new AcknowledgeListBinding((ConstraintLayout) rootView, acknowledgeButton,
                    separatorView, listItem, icon, listItemContainer, scrollView, recyclerView,
                    switchView, binding_toolbarLayout, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        // Only the first missing view in lookup order is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AcknowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static AcknowledgeListBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches, so the parent only supplies layout params, and the returned
        // view is always the layout root. The explicit addView below does the attaching.
        View rootView = inflater.inflate(LayoutIds.acknowledgeList, parent, false);
        // attachToRoot true needs a non-null parent, because parent.addView is called directly.
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // bind runs after attaching, so a missing view is reported after the root has already been
        // added to the parent.
        return bind(rootView);
    }
}
