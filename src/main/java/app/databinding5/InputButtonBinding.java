/*
 * Binds a ConstraintLayout-rooted layout with an input view, a button, a message text and an
 * included toolbar. The toolbar is wrapped in its own ToolbarLayoutBinding. bind casts the root,
 * finds the four children by id in order, and builds the binding only when all are present;
 * inflate loads the layout and delegates to bind.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

public final class InputButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Same object as root: bind assigns the cast rootView to both fields.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final InputView input;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView messageText;

    /**
     * A nested binding built from the included toolbar's view, not a plain view reference.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarBinding;

    private InputButtonBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentRoot,
                               @NonNull InputView input, @NonNull Button button,
                               @NonNull TextView messageText, @NonNull ToolbarLayoutBinding toolbarBinding) {
        this.root = root;
        this.contentRoot = contentRoot;
        this.input = input;
        this.button = button;
        this.messageText = messageText;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputButtonBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters without attaching the root; if attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(LayoutIds.inputButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputButtonBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        ConstraintLayout contentRoot = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
            id = ViewIds.input;
            InputView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ViewIds.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ViewIds.inputToolbarLayout;
            // Looked up as a plain View and then passed to ToolbarLayoutBinding.bind. That call
            // comes after the null check, so it never receives null.
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbarBinding = ToolbarLayoutBinding.bind(toolbarBinding);

            return new InputButtonBinding((ConstraintLayout) rootView, contentRoot, input, button,
                    messageText, binding_toolbarBinding);
        }
        // For example, if the button is absent, id still holds ViewIds.button at the break,
        // messageText and the toolbar are never looked up, and the message names the button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
