/*
 * Gives typed access to the views of the divider item layout. The layout is a constraint layout
 * with sixteen required children and a nested toolbar binding. The children include amount inputs,
 * detail items, a divider, an image, a list container, two links labels, a live rate view, a Group
 * and two section headers. inflate produces the view tree and passes its root to bind. bind checks
 * each child by id in a fixed order and returns an instance only when all are present. Otherwise
 * bind throws, naming the first id that was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.calculator.LiveRateView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DividerItem implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AcknowledgeButton acknowledgeButton;

    @NonNull
    public final AmountInputView amountInput;

    @NonNull
    public final AmountInputView secondAmountInput;

    @NonNull
    public final DetailsListItemView firstDetailsItem;

    @NonNull
    public final DetailsListItemView secondDetailsItem;

    @NonNull
    public final DividerView divider;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ListItemContainerView listContainer;

    /**
     * Filled from the lookup of ViewIds.linksLabel, while the second label uses
     * ViewIds.secondLinksLabel.
     */
    @NonNull
    public final LinksLabelView firstLinksLabel;

    @NonNull
    public final LinksLabelView secondLinksLabel;

    @NonNull
    public final LiveRateView liveRate;

    /**
     * A ConstraintLayout Group; its visibility applies to the views it references rather than to
     * anything it draws.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final SectionHeaderView firstSectionHeader;

    @NonNull
    public final SectionHeaderView secondSectionHeader;

    /**
     * A binding for the included toolbar layout, not a view; the toolbar's children are reached
     * through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Private, so instances exist only after bind has found every argument.
     */
    private DividerItem(@NonNull ConstraintLayout rootView, @NonNull AcknowledgeButton acknowledgeButton,
                        @NonNull AmountInputView amountInput,
                        @NonNull AmountInputView secondAmountInput,
                        @NonNull DetailsListItemView firstDetailsItem,
                        @NonNull DetailsListItemView secondDetailsItem, @NonNull DividerView divider,
                        @NonNull View separatorView, @NonNull ImageView image,
                        @NonNull ListItemContainerView listContainer,
                        @NonNull LinksLabelView firstLinksLabel,
                        @NonNull LinksLabelView secondLinksLabel, @NonNull LiveRateView liveRate,
                        @NonNull Group group, @NonNull SectionHeaderView firstSectionHeader,
                        @NonNull SectionHeaderView secondSectionHeader, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.acknowledgeButton = acknowledgeButton;
        this.amountInput = amountInput;
        this.secondAmountInput = secondAmountInput;
        this.firstDetailsItem = firstDetailsItem;
        this.secondDetailsItem = secondDetailsItem;
        this.divider = divider;
        this.separatorView = separatorView;
        this.image = image;
        this.listContainer = listContainer;
        this.firstLinksLabel = firstLinksLabel;
        this.secondLinksLabel = secondLinksLabel;
        this.liveRate = liveRate;
        this.group = group;
        this.firstSectionHeader = firstSectionHeader;
        this.secondSectionHeader = secondSectionHeader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerItem inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent; the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The parent lets the inflater compute the root's layout params while attach stays false.
        // When attachToParent is true, addView is called on parent directly, so parent must not be
        // null then.
        View root = inflater.inflate(LayoutIds2.dividerItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerItem bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step sets id before searching, so after any break id still names the view that
            // was not found.
            id = ViewIds.acknowledgeButton;
            AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
            if (acknowledgeButton == null) {
                break missingId;
            }

            id = ViewIds.amountInput;
            AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = ViewIds.secondAmountInput;
            AmountInputView secondAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (secondAmountInput == null) {
                break missingId;
            }

            id = ViewIds.dividerItemFirstDetailsItem;
            DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (firstDetailsItem == null) {
                break missingId;
            }

            id = ViewIds.dividerItemSecondDetailsItem;
            DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (secondDetailsItem == null) {
                break missingId;
            }

            id = ViewIds.dividerItemDivider;
            DividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ViewIds.dividerItemImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.dividerItemListContainer;
            ListItemContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            // The first links label is found by the unprefixed linksLabel id, which
            // DepositOptionType also uses for its single links label.
            id = ViewIds.linksLabel;
            LinksLabelView firstLinksLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLinksLabel == null) {
                break missingId;
            }

            id = ViewIds.secondLinksLabel;
            LinksLabelView secondLinksLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLinksLabel == null) {
                break missingId;
            }

            id = ViewIds.liveRate;
            LiveRateView liveRate = ViewBindings.findChildViewById(rootView, id);
            if (liveRate == null) {
                break missingId;
            }

            // A Group is a child of the constraint layout, so findChildViewById finds it like any
            // drawn view.
            id = ViewIds.dividerItemGroup;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ViewIds.firstSectionHeader;
            SectionHeaderView firstSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (firstSectionHeader == null) {
                break missingId;
            }

            id = ViewIds.secondSectionHeader;
            SectionHeaderView secondSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (secondSectionHeader == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Found as a plain View because it is the root of an included layout; it is wrapped in
            // a binding once this lookup succeeds.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built only after the toolbar view is confirmed non-null, as the last step before the
            // instance is created.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // The cast requires the layout root to be a ConstraintLayout; any other type raises a
            // ClassCastException here.
            return new DividerItem((ConstraintLayout) rootView, acknowledgeButton, amountInput,
                    secondAmountInput, firstDetailsItem, secondDetailsItem, divider, separatorView,
                    image, listContainer, firstLinksLabel, secondLinksLabel, liveRate, group,
                    firstSectionHeader, secondSectionHeader, binding_toolbar);
        }
        // id holds the lookup that failed. For example, if every view up to the live rate view is
        // found but the Group is not, id is ViewIds.dividerItemGroup, and its resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
