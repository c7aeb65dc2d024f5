/*
 * Binds the guided-input layout to typed references for its six required children. One of them,
 * the toolbar, is kept as its own ToolbarLayoutBinding rather than as a plain view. inflate
 * inflates the layout, attaches it to the given parent if asked, then hands the root to bind. bind
 * checks the IDs in a fixed order and builds the instance only when every one resolves; otherwise
 * it throws, naming the first ID that was not found.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class GuidedInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final InputView firstInput;

    @NonNull
    public final InputView secondInput;

    /**
     * Holds the nested binding built from the view with the toolbar ID, not that view itself.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView captionText;

    private GuidedInputBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
            @NonNull Guideline guideline, @NonNull InputView firstInput,
            @NonNull InputView secondInput, @NonNull ToolbarLayoutBinding toolbarLayout,
            @NonNull TextView captionText) {
        this.root = root;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.toolbarLayout = toolbarLayout;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidedInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidedInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view; the parent only supplies the root's
        // layout params. When attachment is requested, addView does it, and parent must then be
        // non-null.
        View root = inflater.inflate(LayoutIds.guidedInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidedInputBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves id at the ID that failed and breaks out to the throw; success
        // returns from the innermost branch.
        missingId: {
            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = ViewIds.guidedFirstInput;
                    InputView firstInput = ViewBindings.findChildViewById(rootView, id);
                    if (firstInput != null) {
                        id = ViewIds.guidedSecondInput;
                        InputView secondInput = ViewBindings.findChildViewById(rootView, id);
                        if (secondInput != null) {
                            id = ViewIds.toolbar;
                            // Fetched as a plain View, because its only use is as the root handed
                            // to ToolbarLayoutBinding.bind.
                            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarLayout != null) {
                                // The nested layout is bound before captionText is looked up. Any
                                // exception thrown inside this call propagates from here and does
                                // not become this method's missing-view message.
                                ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);
                                id = ViewIds.captionText;
                                TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                if (captionText != null) {
                                    return new GuidedInputBinding((ConstraintLayout) rootView, actionButton, guideline, firstInput, secondInput, binding_toolbarLayout, captionText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the last ID tried into its resource name. For example, if the caption is missing
        // and everything else is present, the message names the captionText ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
