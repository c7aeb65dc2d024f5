/*
 * Inflates or wraps the amount-input form layout and holds typed references to its four required
 * child views under a ConstraintLayout root. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by resource id in a fixed order and constructs the instance
 * only when every lookup succeeds; otherwise it throws, naming the first id it could not find. The
 * toolbar is kept as its own nested binding rather than as a plain view.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ResourceIdsPrimary;
import app.resource.LayoutIds;

import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class AmountInputFormBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, which returns it already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AmountInputView amountInput;

    @NonNull
    public final StatusImageView statusImage;

    @NonNull
    public final Button actionButton;

    /**
     * Nested binding for the included toolbar layout; the toolbar's inner views are reached
     * through this object, not through fields of this class.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private AmountInputFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AmountInputView amountInput, @NonNull StatusImageView statusImage,
            @NonNull Button actionButton, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.statusImage = statusImage;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountInputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root has no parent and the caller
        // must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountInputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives one path for both flag
        // values, while a non-null parent still supplies layout params. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.amount_input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountInputFormBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the error code below, with id still
        // holding the id being searched for. For example, if amount_input and status_image are
        // found but amount_button is not, id equals amount_button when the message is built.
        missingId: {
            id = ResourceIdsPrimary.amount_input;
            AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.status_image;
            StatusImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.amount_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view was found, so the nested binding never receives
            // null from here.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new AmountInputFormBinding((ConstraintLayout) rootView, amountInput, statusImage,
                    actionButton, binding_toolbar);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
