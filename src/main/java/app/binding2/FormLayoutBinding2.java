/*
 * Gives typed access to a form screen's views: an action button, an image with description, nine
 * input fields, the scroll and content containers, a nested toolbar binding and a title. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * binding only if all fifteen are present; otherwise it throws, naming the first absent id. The
 * root must be a LinearLayoutCompat, and the toolbar subtree is wrapped by
 * ToolbarLayoutBinding.bind so its inner views are reached through that object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FormLayoutBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageWithDescriptionView imageDescription;
    @NonNull
    public final InputView firstInput;
    @NonNull
    public final InputView secondInput;
    @NonNull
    public final InputView thirdInput;
    @NonNull
    public final InputView fourthInput;
    @NonNull
    public final InputView fifthInput;
    @NonNull
    public final InputView sixthInput;
    @NonNull
    public final InputView seventhInput;
    @NonNull
    public final InputView eighthInput;
    @NonNull
    public final InputView ninthInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    /**
     * A nested binding over the toolbar subtree rather than a single view.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * Called only by bind, after every lookup has succeeded. The arguments are stored as given,
     * with no checks of their own.
     */
    private FormLayoutBinding2(@NonNull LinearLayoutCompat rootView, @NonNull Button actionButton,
            @NonNull ImageWithDescriptionView imageDescription,
            @NonNull InputView firstInput, @NonNull InputView secondInput,
            @NonNull InputView thirdInput, @NonNull InputView fourthInput,
            @NonNull InputView fifthInput, @NonNull InputView sixthInput,
            @NonNull InputView seventhInput, @NonNull InputView eighthInput,
            @NonNull InputView ninthInput, @NonNull LinearLayout contentLayout,
            @NonNull ScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageDescription = imageDescription;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FormLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // Attaching is done by hand below, so the returned root is always the inflated layout and
        // never the parent.
        // Its own layout: form_layout is the other FormLayoutBinding's (a ConstraintLayout root).
        View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.form_layout_compat, parent, false);
        // If attachToParent is true but parent is null, addView throws NullPointerException, so
        // the two arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormLayoutBinding2 bind(@NonNull View rootView) {
        // Kept outside the labelled block so the failing id survives the break and can be named in
        // the error.
        int id;
        // Any missing child breaks out and is reported by its resource id.
        missingId: {
            id = ViewIds.actionButton;
            // findChildViewById searches below rootView, not rootView itself, and yields null when
            // the id is absent.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.formImageDescription;
            ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageDescription == null) {
                break missingId;
            }

            // The nine inputs are checked first to ninth and the search stops at the first miss.
            // For example, with fourthInput and seventhInput both absent, the message names
            // fourthInput's resource.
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

            id = ViewIds.thirdInput;
            InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.fourthInput;
            InputView fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = ViewIds.fifthInput;
            InputView fifthInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = ViewIds.sixthInput;
            InputView sixthInput = ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingId;
            }

            id = ViewIds.seventhInput;
            InputView seventhInput = ViewBindings.findChildViewById(rootView, id);
            if (seventhInput == null) {
                break missingId;
            }

            id = ViewIds.eighthInput;
            InputView eighthInput = ViewBindings.findChildViewById(rootView, id);
            if (eighthInput == null) {
                break missingId;
            }

            id = ViewIds.ninthInput;
            InputView ninthInput = ViewBindings.findChildViewById(rootView, id);
            if (ninthInput == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Looked up as a plain View and converted below. The null check must come first so
            // that ToolbarLayoutBinding.bind receives a real view.
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarRoot);

            id = ViewIds.formTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a LinearLayoutCompat; otherwise
            // ClassCastException is thrown here instead of the missing-view error.
            return new FormLayoutBinding2((LinearLayoutCompat) rootView, actionButton,
                    imageDescription, firstInput, secondInput, thirdInput, fourthInput, fifthInput,
                    sixthInput, seventhInput, eighthInput, ninthInput, contentLayout, scrollView,
                    toolbar, titleText);
        }
        // Reached only through a break. At that point id still holds the failed lookup's value,
        // and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
