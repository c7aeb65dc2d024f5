/*
 * A view binding for a screen rooted at a ConstraintLayout. The inflate methods load the
 * LayoutIds.cardConfigScreen layout and pass the root to bind. bind looks up each required child
 * by its ViewIds id and stores it in a public final field. The lookups run in a fixed order and
 * stop at the first missing child, which ends in a NullPointerException naming that child's
 * resource. The toolbar child is wrapped in its own ToolbarLayoutBinding instead of being stored
 * as a plain view.
 */
package si;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import ni.ViewIds;
import ni.LayoutIds;

public final class AccountRow implements ViewBinding {

    /**
     * getRoot returns this root. bind casts the given view to ConstraintLayout only after every
     * child is found, so a root of another type fails with ClassCastException only then.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final RoundedListView cardList;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final DetailsListItemView detailsItem;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final InputView firstInput;

    @NonNull
    public final InputView secondInput;

    @NonNull
    public final PrepaidCardConfigurableView cardConfig;

    /**
     * This is a nested binding built by ToolbarLayoutBinding.bind from the toolbar child view.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor is private, so instances come only from bind, which passes only views it has
     * already checked are non-null.
     */
    private AccountRow(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
            @NonNull RoundedListView cardList, @NonNull ScrollView scrollView, @NonNull DetailsListItemView detailsItem,
            @NonNull Guideline guideline, @NonNull InputView firstInput, @NonNull InputView secondInput,
            @NonNull PrepaidCardConfigurableView cardConfig, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cardList = cardList;
        this.scrollView = scrollView;
        this.detailsItem = detailsItem;
        this.guideline = guideline;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.cardConfig = cardConfig;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater cannot build LayoutParams for the root from a parent, and
     * nothing is attached.
     */
    @NonNull
    public static AccountRow inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountRow inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root's
        // LayoutParams against the parent while leaving the add to the step below.
        View root = inflater.inflate(LayoutIds.cardConfigScreen, parent, false);
        // parent must be non-null when attachToParent is true, or the addView call below throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountRow bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in `id` for the exception below.
        int id;
        missingId: {
            // The lookup order decides which id the exception reports when several views are
            // missing. For example, with both submitButton and titleText absent, the message names
            // submitButton.
            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.cardList;
            RoundedListView cardList = ViewBindings.findChildViewById(rootView, id);
            if (cardList == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.detailsItem;
            DetailsListItemView detailsItem = ViewBindings.findChildViewById(rootView, id);
            if (detailsItem == null) {
                break missingId;
            }

            id = ViewIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.firstInput;
            InputView firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.secondInput;
            InputView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.cardConfig;
            PrepaidCardConfigurableView cardConfig = ViewBindings.findChildViewById(rootView, id);
            if (cardConfig == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built here, before titleText is checked, so a missing
            // titleText still ends in the exception after this binding exists.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This is the only exit that returns normally, reached only when all ten lookups found
            // a view.
            return new AccountRow((ConstraintLayout) rootView, submitButton, cardList, scrollView, detailsItem,
                    guideline, firstInput, secondInput, cardConfig, binding_toolbar, titleText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException instead if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
