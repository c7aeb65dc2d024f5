/*
 * Gives typed access to the views of the deposit option layout. The layout is a constraint layout
 * with twenty-one required children: amount inputs, detail items, disclaimers, images, list
 * containers, headers, text views, two constraint Groups and a nested toolbar binding. inflate
 * builds the view tree and hands its root to bind. bind looks up every child by id in a fixed
 * order and returns a complete instance only when all are present. On the first missing child,
 * bind throws with that child's resource name. All fields are final and set once in the private
 * constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DepositOptionType implements ViewBinding {
    /**
     * Private and returned only by getRoot; callers reach child views through the public fields.
     */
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
    public final DisclaimerView firstDisclaimer;

    @NonNull
    public final DisclaimerView secondDisclaimer;

    @NonNull
    public final DividerView divider;

    @NonNull
    public final View separatorView;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view. Setting its visibility
     * applies to every view it references, so toggling it shows or hides a set of children at
     * once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ListItemContainerView firstListContainer;

    @NonNull
    public final ListItemContainerView secondListContainer;

    @NonNull
    public final LinksLabelView linksLabel;

    /**
     * Like group, changing this helper's visibility changes the views it references, not a view of
     * its own.
     */
    @NonNull
    public final Group secondGroup;

    @NonNull
    public final SectionHeaderView firstSectionHeader;

    @NonNull
    public final SectionHeaderView secondSectionHeader;

    /**
     * A binding for the included toolbar layout rather than a view; it exposes the toolbar's own
     * children.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Private, so every instance comes from bind, and every argument has been checked for null
     * before this runs.
     */
    private DepositOptionType(@NonNull ConstraintLayout rootView,
                              @NonNull AcknowledgeButton acknowledgeButton,
                              @NonNull AmountInputView amountInput,
                              @NonNull AmountInputView secondAmountInput,
                              @NonNull DetailsListItemView firstDetailsItem,
                              @NonNull DetailsListItemView secondDetailsItem,
                              @NonNull DisclaimerView firstDisclaimer,
                              @NonNull DisclaimerView secondDisclaimer, @NonNull DividerView divider, @NonNull View separatorView,
                              @NonNull Group group, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                              @NonNull ListItemContainerView firstListContainer,
                              @NonNull ListItemContainerView secondListContainer,
                              @NonNull LinksLabelView linksLabel, @NonNull Group secondGroup,
                              @NonNull SectionHeaderView firstSectionHeader,
                              @NonNull SectionHeaderView secondSectionHeader, @NonNull ToolbarLayoutBinding toolbar,
                              @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.acknowledgeButton = acknowledgeButton;
        this.amountInput = amountInput;
        this.secondAmountInput = secondAmountInput;
        this.firstDetailsItem = firstDetailsItem;
        this.secondDetailsItem = secondDetailsItem;
        this.firstDisclaimer = firstDisclaimer;
        this.secondDisclaimer = secondDisclaimer;
        this.divider = divider;
        this.separatorView = separatorView;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstListContainer = firstListContainer;
        this.secondListContainer = secondListContainer;
        this.linksLabel = linksLabel;
        this.secondGroup = secondGroup;
        this.firstSectionHeader = firstSectionHeader;
        this.secondSectionHeader = secondSectionHeader;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositOptionType inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets default layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositOptionType inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params. Attaching is left to
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds2.depositOptionType, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositOptionType bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Unprefixed ids such as this one are also looked up by DividerItem. Each search is
            // confined to this rootView's descendants, so the same id in another layout does not
            // interfere.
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

            id = ViewIds.depositOptionFirstDetailsItem;
            DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (firstDetailsItem == null) {
                break missingId;
            }

            id = ViewIds.depositOptionSecondDetailsItem;
            DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (secondDetailsItem == null) {
                break missingId;
            }

            id = ViewIds.firstDisclaimer;
            DisclaimerView firstDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (firstDisclaimer == null) {
                break missingId;
            }

            id = ViewIds.secondDisclaimer;
            DisclaimerView secondDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (secondDisclaimer == null) {
                break missingId;
            }

            id = ViewIds.depositOptionDivider;
            DividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // A Group is a child of the constraint layout like any other view, so it is found and
            // null-checked the same way.
            id = ViewIds.depositOptionGroup;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ViewIds.depositOptionFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.depositOptionSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.depositOptionFirstListContainer;
            ListItemContainerView firstListContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstListContainer == null) {
                break missingId;
            }

            id = ViewIds.depositOptionSecondListContainer;
            ListItemContainerView secondListContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondListContainer == null) {
                break missingId;
            }

            id = ViewIds.linksLabel;
            LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
            if (linksLabel == null) {
                break missingId;
            }

            id = ViewIds.depositOptionSecondGroup;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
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

            // The toolbar is an included layout, so it is found as a plain View and then wrapped
            // in its own binding.
            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built before the two text lookups. If either text view is
            // missing, this binding has already been created and is discarded when the exception
            // below is thrown.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ViewIds.depositOptionFirstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.depositOptionSecondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; another root type fails
            // here with a ClassCastException.
            return new DepositOptionType((ConstraintLayout) rootView, acknowledgeButton, amountInput,
                    secondAmountInput, firstDetailsItem, secondDetailsItem, firstDisclaimer,
                    secondDisclaimer, divider, separatorView, group, firstImage, secondImage,
                    firstListContainer, secondListContainer, linksLabel, secondGroup,
                    firstSectionHeader, secondSectionHeader, binding_toolbar, firstText, secondText);
        }
        // id was set just before the lookup that broke out. For example, suppose every view
        // through the toolbar is found but the first text view is not. Then id is
        // ViewIds.depositOptionFirstText, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
