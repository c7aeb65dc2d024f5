/*
 * Binds a details layout under a ConstraintLayout root: a divider, three DetailsListItemView rows,
 * a toolbar, a links label and a title header. bind resolves them in declaration order, wraps the
 * toolbar view in a ToolbarLayoutBinding, and stops at the first missing child with a
 * NullPointerException naming that ID's resource. inflate and inflateAttached inflate the layout
 * resource and pass its root to bind, so callers only ever get a binding whose seven fields are
 * all set.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class DetailsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DividerView divider;

    /**
     * First of three rows of the same class. They differ only by the ID used to find them, so
     * swapping IDs in bind would swap which field points at which row without any error.
     */
    @NonNull
    public final DetailsListItemView detailsItemFirst;

    @NonNull
    public final DetailsListItemView detailsItemSecond;

    @NonNull
    public final DetailsListItemView detailsItemThird;

    /**
     * Nested binding for the view at ViewIds.detailsToolbarLayout.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final LinksLabelView linksLabel;

    @NonNull
    public final TitleHeaderView titleHeader;

    private DetailsListBinding(@NonNull ConstraintLayout rootView, @NonNull DividerView divider,
            @NonNull DetailsListItemView detailsItemFirst, @NonNull DetailsListItemView detailsItemSecond,
            @NonNull DetailsListItemView detailsItemThird, @NonNull ToolbarLayoutBinding toolbarLayout,
            @NonNull LinksLabelView linksLabel, @NonNull TitleHeaderView titleHeader) {
        this.rootView = rootView;
        this.divider = divider;
        this.detailsItemFirst = detailsItemFirst;
        this.detailsItemSecond = detailsItemSecond;
        this.detailsItemThird = detailsItemThird;
        this.toolbarLayout = toolbarLayout;
        this.linksLabel = linksLabel;
        this.titleHeader = titleHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsListBinding bind(@NonNull View rootView) {
        // Carries the ID being looked up out of the labeled block, so the error message can name
        // it.
        int id;
        // Checks run divider, the three rows, toolbar, links label, then title header. If both the
        // links label and the title header are absent, the break happens at ViewIds.linksLabel,
        // and only that name appears in the message.
        missingId: {
            id = ViewIds.divider;
            DividerView divider = (DividerView) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.detailsItemFirst;
            DetailsListItemView detailsItemFirst =
                    (DetailsListItemView) ViewBindings.findChildViewById(rootView, id);
            if (detailsItemFirst == null) {
                break missingId;
            }

            id = ViewIds.detailsItemSecond;
            DetailsListItemView detailsItemSecond =
                    (DetailsListItemView) ViewBindings.findChildViewById(rootView, id);
            if (detailsItemSecond == null) {
                break missingId;
            }

            id = ViewIds.detailsItemThird;
            DetailsListItemView detailsItemThird =
                    (DetailsListItemView) ViewBindings.findChildViewById(rootView, id);
            if (detailsItemThird == null) {
                break missingId;
            }

            id = ViewIds.detailsToolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Reached only with a non-null toolbar view, so the nested bind never receives null.
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            id = ViewIds.linksLabel;
            LinksLabelView linksLabel = (LinksLabelView) ViewBindings.findChildViewById(rootView, id);
            if (linksLabel == null) {
                break missingId;
            }

            id = ViewIds.titleHeader;
            TitleHeaderView titleHeader = (TitleHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (titleHeader == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout at the top of the layout.
            return new DetailsListBinding((ConstraintLayout) rootView, divider, detailsItemFirst,
                    detailsItemSecond, detailsItemThird, binding_toolbarLayout, linksLabel,
                    titleHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DetailsListBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // The parent supplies layout params only. addView below does the attaching and needs a
        // non-null parent when attachToRoot is true.
        View rootView = inflater.inflate(LayoutIds.detailsList, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
