/*
 * Binds the amount entry form: a LinearLayout root with fifteen required children, including
 * amount inputs, sourceCurrency and targetCurrency selectors, from and to detail rows, section
 * headers, a Group, a Guideline and a nested toolbar binding. bind fetches each child by id in the
 * same order as the fields, breaks out to a NullPointerException naming the first id it cannot
 * find, and only then casts the root and builds the holder. Both inflate overloads create the view
 * from LayoutIds2.amountEntryForm and route it through bind, so a layout lacking any listed id
 * fails as soon as it is inflated rather than when a field is first used.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;

public final class AmountEntryFormBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AmountInputView amount;

    @NonNull
    public final Button button;

    @NonNull
    public final DividerView divider;

    @NonNull
    public final DetailsListItemView from;

    @NonNull
    public final DetailsListItemView to;

    @NonNull
    public final Group group;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final InputView inputAmount;

    @NonNull
    public final SectionHeaderView sectionAmount;

    @NonNull
    public final SectionHeaderView sectionFrom;

    @NonNull
    public final SectionHeaderView sectionOutput;

    @NonNull
    public final SelectView sourceCurrency;

    @NonNull
    public final SelectView targetCurrency;

    /**
     * This field holds a nested binding rather than a view, so the toolbar's own children are
     * reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * This field is filled from the view with id ViewIds.amountEntryTitle, so renaming the field
     * and renaming the id are separate changes.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this constructor, and it does so after every lookup has succeeded, so each
     * field is non-null once an instance exists.
     */
    private AmountEntryFormBinding2(
        @NonNull LinearLayout rootView,
        @NonNull AmountInputView amount,
        @NonNull Button button,
        @NonNull DividerView divider,
        @NonNull DetailsListItemView from,
        @NonNull DetailsListItemView to,
        @NonNull Group group,
        @NonNull Guideline guideline,
        @NonNull InputView inputAmount,
        @NonNull SectionHeaderView sectionAmount,
        @NonNull SectionHeaderView sectionFrom,
        @NonNull SectionHeaderView sectionOutput,
        @NonNull SelectView sourceCurrency,
        @NonNull SelectView targetCurrency,
        @NonNull ToolbarLayoutBinding toolbar,
        @NonNull TextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.amount = amount;
        this.button = button;
        this.divider = divider;
        this.from = from;
        this.to = to;
        this.group = group;
        this.guideline = guideline;
        this.inputAmount = inputAmount;
        this.sectionAmount = sectionAmount;
        this.sectionFrom = sectionFrom;
        this.sectionOutput = sectionOutput;
        this.sourceCurrency = sourceCurrency;
        this.targetCurrency = targetCurrency;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountEntryFormBinding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Each lookup searches beneath rootView. A child with the right id but the wrong class
            // throws ClassCastException at the assignment instead of reaching the missing-id
            // error.
            id = ViewIds.amount;
            AmountInputView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = ViewIds.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.divider;
            DividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.from;
            DetailsListItemView from = ViewBindings.findChildViewById(rootView, id);
            if (from == null) {
                break missingId;
            }

            id = ViewIds.to;
            DetailsListItemView to = ViewBindings.findChildViewById(rootView, id);
            if (to == null) {
                break missingId;
            }

            id = ViewIds.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ViewIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.inputAmount;
            InputView inputAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputAmount == null) {
                break missingId;
            }

            id = ViewIds.sectionAmount;
            SectionHeaderView sectionAmount = ViewBindings.findChildViewById(rootView, id);
            if (sectionAmount == null) {
                break missingId;
            }

            id = ViewIds.sectionFrom;
            SectionHeaderView sectionFrom = ViewBindings.findChildViewById(rootView, id);
            if (sectionFrom == null) {
                break missingId;
            }

            id = ViewIds.sectionOutput;
            SectionHeaderView sectionOutput = ViewBindings.findChildViewById(rootView, id);
            if (sectionOutput == null) {
                break missingId;
            }

            id = ViewIds.sourceCurrency;
            SelectView sourceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (sourceCurrency == null) {
                break missingId;
            }

            id = ViewIds.targetCurrency;
            SelectView targetCurrency = ViewBindings.findChildViewById(rootView, id);
            if (targetCurrency == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // The toolbar is kept as a plain View because only the binding built from it is
            // stored.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This runs before the title lookup, so any exception raised inside it surfaces ahead
            // of a missing-title error.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ViewIds.amountEntryTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException only after all fifteen children were found.
            return new AmountEntryFormBinding2(
                (LinearLayout) rootView,
                amount,
                button,
                divider,
                from,
                to,
                group,
                guideline,
                inputAmount,
                sectionAmount,
                sectionFrom,
                sectionOutput,
                sourceCurrency,
                targetCurrency,
                binding_toolbar,
                toolbarTitle
            );
        }
        // Example: if sourceCurrency is the first missing view, id holds ViewIds.sourceCurrency
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AmountEntryFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so nothing is attached and the inflater has no
        // parent from which to derive layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountEntryFormBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToParent is never handed to the inflater. The parent only shapes layout params,
        // and attaching is done by hand below.
        View root = inflater.inflate(LayoutIds2.amountEntryForm, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
