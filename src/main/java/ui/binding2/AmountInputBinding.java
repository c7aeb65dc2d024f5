/*
 * Wraps one inflated amount-entry layout and keeps direct references to its required child views,
 * so callers need no repeated id lookups. inflate builds the view tree from LayoutIds.amountInput,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child by id in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * id it could not find. Every field is final and set once by the private constructor, and getRoot
 * returns the root ConstraintLayout that the other views sit beneath.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.message.MessageBoxView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
public final class AmountInputBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; contentLayout refers to this same object,
     * not to a separate child.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final AmountInputView amountInput;
    @NonNull
    public final StatusImageView statusImage;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final Barrier barrier;
    /**
     * Not looked up by id: bind assigns the root view itself here, so this is always the same
     * object as root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final DisclaimerView disclaimer;
    /**
     * A plain View filled from the view found under the spacer id, so any view class under that id
     * satisfies the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final InputView inputField;
    @NonNull
    public final MessageBoxView messageBox;
    /**
     * Filled from the view under the secondImageItem id; secondImageItem below is likewise filled
     * from the thirdImageItem id.
     */
    @NonNull
    public final ImageWithDescriptionView firstImageItem;
    @NonNull
    public final ImageWithDescriptionView secondImageItem;

    private AmountInputBinding(@NonNull ConstraintLayout root, @NonNull AmountInputView amountInput,
                               @NonNull StatusImageView statusImage, @NonNull Button firstButton,
                               @NonNull Button secondButton, @NonNull Button thirdButton,
                               @NonNull Button fourthButton, @NonNull Button fifthButton,
                               @NonNull Barrier barrier, @NonNull ConstraintLayout contentLayout,
                               @NonNull ConstraintLayout innerLayout, @NonNull ConstraintLayout footerLayout,
                               @NonNull DisclaimerView disclaimer, @NonNull View divider, @NonNull InputView inputField,
                               @NonNull MessageBoxView messageBox, @NonNull ImageWithDescriptionView firstImageItem,
                               @NonNull ImageWithDescriptionView secondImageItem) {
        this.root = root;
        this.amountInput = amountInput;
        this.statusImage = statusImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.footerLayout = footerLayout;
        this.disclaimer = disclaimer;
        this.divider = divider;
        this.inputField = inputField;
        this.messageBox = messageBox;
        this.firstImageItem = firstImageItem;
        this.secondImageItem = secondImageItem;
    }

    /**
     * Returns the same view given to bind, so a binding made by inflate returns the freshly
     * inflated tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null, since parent.addView is called on it directly.
     */
    @NonNull
    public static AmountInputBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from the
        // parent without adding the view; the add, if wanted, happens on the next lines.
        View root = inflater.inflate(LayoutIds.amountInput, parent, false);
        // The view is added before bind runs, so if a required child is missing, the exception is
        // thrown with the view already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountInputBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when any step yields null, the
        // error path at the end can report exactly that id.
        int id = ResourceIdsPrimary.amountInput;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when nothing matches or rootView is not a ViewGroup. Its result
        // is cast to the declared type on assignment, so a view of another class under this id
        // throws ClassCastException instead of reaching the missing-view path.
        AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
        if (amountInput != null) {
            id = ResourceIdsPrimary.statusImage;
            StatusImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage != null) {
                id = ResourceIdsPrimary.firstButton;
                Button firstButton = ViewBindings.findChildViewById(rootView, id);
                if (firstButton != null) {
                    id = ResourceIdsPrimary.secondButton;
                    Button secondButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        // Field names and id names are offset from here on: thirdButton takes the
                        // fourthButton id, fourthButton takes the fifthButton id, and fifthButton
                        // takes the sixthButton id.
                        id = ResourceIdsPrimary.fourthButton;
                        Button thirdButton = ViewBindings.findChildViewById(rootView, id);
                        if (thirdButton != null) {
                            id = ResourceIdsPrimary.fifthButton;
                            Button fourthButton = ViewBindings.findChildViewById(rootView, id);
                            if (fourthButton != null) {
                                id = ResourceIdsPrimary.sixthButton;
                                Button fifthButton = ViewBindings.findChildViewById(rootView, id);
                                if (fifthButton != null) {
                                    id = ResourceIdsPrimary.barrier;
                                    Barrier barrier = ViewBindings.findChildViewById(rootView, id);
                                    if (barrier != null) {
                                        // No lookup happens here: contentLayout is the root
                                        // itself, so id still holds the barrier id, and a root
                                        // that is not a ConstraintLayout throws ClassCastException
                                        // at this cast rather than the NullPointerException at the
                                        // end.
                                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                        id = ResourceIdsPrimary.innerLayout;
                                        ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (innerLayout != null) {
                                            id = ResourceIdsPrimary.footerLayout;
                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (footerLayout != null) {
                                                id = ResourceIdsPrimary.disclaimer;
                                                DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
                                                if (disclaimer != null) {
                                                    id = ResourceIdsPrimary.spacer;
                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                    if (divider != null) {
                                                        id = ResourceIdsPrimary.inputField;
                                                        InputView inputField = ViewBindings.findChildViewById(rootView, id);
                                                        if (inputField != null) {
                                                            id = ResourceIdsPrimary.messageBox;
                                                            MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
                                                            if (messageBox != null) {
                                                                id = ResourceIdsPrimary.secondImageItem;
                                                                ImageWithDescriptionView firstImageItem = ViewBindings.findChildViewById(rootView, id);
                                                                if (firstImageItem != null) {
                                                                    id = ResourceIdsPrimary.thirdImageItem;
                                                                    ImageWithDescriptionView secondImageItem = ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondImageItem != null) {
                                                                        // Reached only when all 16 lookups succeed; any null
                                                                        // leaves the nested ifs and falls through to the
                                                                        // throw.
                                                                        return new AmountInputBinding((ConstraintLayout) rootView, amountInput, statusImage, firstButton, secondButton,
                                                                                thirdButton, fourthButton, fifthButton, barrier, contentLayout, innerLayout, footerLayout, disclaimer,
                                                                                divider, inputField, messageBox, firstImageItem, secondImageItem);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trace: if amountInput and statusImage are found but the firstButton lookup returns null,
        // id still holds ResourceIdsPrimary.firstButton, and its full package:type/entry resource
        // name goes into the message. getResourceName itself throws Resources.NotFoundException if
        // the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name; every path through bind
        // either returns above or throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
