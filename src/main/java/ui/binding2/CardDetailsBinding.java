/*
 * Holds typed references to every required view of the card-details layout inflated from
 * LayoutIds.cardDetails. Either inflate overload produces the view tree and passes its root to
 * bind, which resolves 25 child views by id one after another. bind constructs the binding only
 * when all of them are present. A missing view ends the chain with a NullPointerException naming
 * the id that failed, while a view of the wrong class throws ClassCastException at its assignment.
 * Once built, the binding holds only final references and exposes the root through getRoot.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.message.MessageBoxView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class CardDetailsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only when the binding is constructed; every
     * other field is a descendant found by id.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final StatusImageView statusImage;
    /**
     * Found under the thirdButton id; secondButton below is found under the fourthButton id.
     */
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final DividerView topDivider;
    @NonNull
    public final DividerView bottomDivider;
    /**
     * The seven details items map, in order, to the second, third, fifth, sixth, seventh, eighth
     * and ninth details-item ids; bind makes no lookup with the fourthDetailsItem id.
     */
    @NonNull
    public final DetailsListItemView detailsItem1;
    @NonNull
    public final DetailsListItemView detailsItem2;
    @NonNull
    public final DetailsListItemView detailsItem3;
    @NonNull
    public final DetailsListItemView detailsItem4;
    @NonNull
    public final DetailsListItemView detailsItem5;
    @NonNull
    public final DetailsListItemView detailsItem6;
    @NonNull
    public final DetailsListItemView detailsItem7;
    /**
     * Resolved under the fragmentContainer id; secondFragmentContainer uses its own id, so each of
     * the two must be a distinct view in the layout.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * A plain View, so any view class under the spacer id satisfies the lookup.
     */
    @NonNull
    public final View spacer;
    /**
     * Guidelines are resolved like any other child; both must exist in the layout or bind fails.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final FragmentContainerView secondFragmentContainer;
    @NonNull
    public final MessageBoxView messageBox;
    @NonNull
    public final PaymentOptionView paymentOption;
    /**
     * sectionHeader1 comes from the secondSectionHeader id and sectionHeader2 from the
     * fourthSectionHeader id.
     */
    @NonNull
    public final SectionHeaderView sectionHeader1;
    @NonNull
    public final SectionHeaderView sectionHeader2;
    /**
     * Typed as the appcompat Toolbar, so the view under the toolbar id must be that class or a
     * subclass, otherwise its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Typed as TextView, so any TextView subclass under the titleText id passes; the same holds
     * for subtitleText.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Private, so instances come only from bind, after each of the 25 views has been found
     * non-null.
     */
    private CardDetailsBinding(@NonNull ConstraintLayout root, @NonNull StatusImageView statusImage,
                               @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Barrier barrier,
                               @NonNull DividerView topDivider, @NonNull DividerView bottomDivider,
                               @NonNull DetailsListItemView detailsItem1, @NonNull DetailsListItemView detailsItem2,
                               @NonNull DetailsListItemView detailsItem3, @NonNull DetailsListItemView detailsItem4,
                               @NonNull DetailsListItemView detailsItem5, @NonNull DetailsListItemView detailsItem6,
                               @NonNull DetailsListItemView detailsItem7, @NonNull FragmentContainerView fragmentContainer,
                               @NonNull View spacer, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
                               @NonNull FragmentContainerView secondFragmentContainer, @NonNull MessageBoxView messageBox,
                               @NonNull PaymentOptionView paymentOption, @NonNull SectionHeaderView sectionHeader1,
                               @NonNull SectionHeaderView sectionHeader2, @NonNull Toolbar toolbar,
                               @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.statusImage = statusImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.barrier = barrier;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.detailsItem1 = detailsItem1;
        this.detailsItem2 = detailsItem2;
        this.detailsItem3 = detailsItem3;
        this.detailsItem4 = detailsItem4;
        this.detailsItem5 = detailsItem5;
        this.detailsItem6 = detailsItem6;
        this.detailsItem7 = detailsItem7;
        this.fragmentContainer = fragmentContainer;
        this.spacer = spacer;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.secondFragmentContainer = secondFragmentContainer;
        this.messageBox = messageBox;
        this.paymentOption = paymentOption;
        this.sectionHeader1 = sectionHeader1;
        this.sectionHeader2 = sectionHeader2;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the view passed to bind; for bindings created by inflate, that is the top of the
     * inflated tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Overload with no parent: the root gets no layout params from a container, and because
     * attachToParent is false, no addView is attempted on the null parent.
     */
    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the card-details layout and binds it. Requires a non-null parent when
     * attachToParent is true, because parent.addView is called directly.
     */
    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflation alone never adds the view; passing
        // parent still lets the inflater build matching layout params.
        View root = inflater.inflate(LayoutIds.cardDetails, parent, false);
        // Attaching happens before bind, so a missing child throws after the view is already
        // inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and never after it, so at the throw it names the lookup
        // that just returned null.
        int id = ResourceIdsPrimary.statusImage;
        // findChildViewById scans rootView's children and their subtrees, not rootView itself, and
        // returns null if nothing matches or rootView is not a ViewGroup. The result is cast to
        // the declared type on assignment.
        StatusImageView statusImage = ViewBindings.findChildViewById(rootView, id);
        if (statusImage != null) {
            id = ResourceIdsPrimary.thirdButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = ResourceIdsPrimary.fourthButton;
                Button secondButton = ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = ResourceIdsPrimary.barrier;
                    Barrier barrier = ViewBindings.findChildViewById(rootView, id);
                    if (barrier != null) {
                        id = ResourceIdsPrimary.topDivider;
                        DividerView topDivider = ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            id = ResourceIdsPrimary.bottomDivider;
                            DividerView bottomDivider = ViewBindings.findChildViewById(rootView, id);
                            if (bottomDivider != null) {
                                // Trace: if both dividers are found but nothing matches the
                                // secondDetailsItem id, detailsItem1 is null. Control then drops
                                // out of every enclosing if, and the exception message ends with
                                // the resource name of secondDetailsItem.
                                id = ResourceIdsPrimary.secondDetailsItem;
                                DetailsListItemView detailsItem1 = ViewBindings.findChildViewById(rootView, id);
                                if (detailsItem1 != null) {
                                    id = ResourceIdsPrimary.thirdDetailsItem;
                                    DetailsListItemView detailsItem2 = ViewBindings.findChildViewById(rootView, id);
                                    if (detailsItem2 != null) {
                                        id = ResourceIdsPrimary.fifthDetailsItem;
                                        DetailsListItemView detailsItem3 = ViewBindings.findChildViewById(rootView, id);
                                        if (detailsItem3 != null) {
                                            id = ResourceIdsPrimary.sixthDetailsItem;
                                            DetailsListItemView detailsItem4 = ViewBindings.findChildViewById(rootView, id);
                                            if (detailsItem4 != null) {
                                                id = ResourceIdsPrimary.seventhDetailsItem;
                                                DetailsListItemView detailsItem5 = ViewBindings.findChildViewById(rootView, id);
                                                if (detailsItem5 != null) {
                                                    id = ResourceIdsPrimary.eighthDetailsItem;
                                                    DetailsListItemView detailsItem6 = ViewBindings.findChildViewById(rootView, id);
                                                    if (detailsItem6 != null) {
                                                        id = ResourceIdsPrimary.ninthDetailsItem;
                                                        DetailsListItemView detailsItem7 = ViewBindings.findChildViewById(rootView, id);
                                                        if (detailsItem7 != null) {
                                                            id = ResourceIdsPrimary.fragmentContainer;
                                                            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (fragmentContainer != null) {
                                                                // The same spacer id that the amount-input binding
                                                                // reads for its divider field; here it fills the
                                                                // spacer field.
                                                                id = ResourceIdsPrimary.spacer;
                                                                View spacer = ViewBindings.findChildViewById(rootView, id);
                                                                if (spacer != null) {
                                                                    id = ResourceIdsPrimary.startGuideline;
                                                                    Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                                                    if (startGuideline != null) {
                                                                        id = ResourceIdsPrimary.endGuideline;
                                                                        Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                                                                        if (endGuideline != null) {
                                                                            id = ResourceIdsPrimary.secondFragmentContainer;
                                                                            FragmentContainerView secondFragmentContainer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondFragmentContainer != null) {
                                                                                id = ResourceIdsPrimary.messageBox;
                                                                                MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
                                                                                if (messageBox != null) {
                                                                                    id = ResourceIdsPrimary.paymentOption;
                                                                                    PaymentOptionView paymentOption = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (paymentOption != null) {
                                                                                        id = ResourceIdsPrimary.secondSectionHeader;
                                                                                        SectionHeaderView sectionHeader1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sectionHeader1 != null) {
                                                                                            id = ResourceIdsPrimary.fourthSectionHeader;
                                                                                            SectionHeaderView sectionHeader2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (sectionHeader2 != null) {
                                                                                                id = ResourceIdsPrimary.toolbar;
                                                                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toolbar != null) {
                                                                                                    id = ResourceIdsPrimary.titleText;
                                                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (titleText != null) {
                                                                                                        id = ResourceIdsPrimary.subtitleText;
                                                                                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (subtitleText != null) {
                                                                                                            // Reached only when all 25 lookups returned
                                                                                                            // non-null. A root that is a ViewGroup but not a
                                                                                                            // ConstraintLayout passes every lookup and fails
                                                                                                            // only here, with ClassCastException.
                                                                                                            return new CardDetailsBinding((ConstraintLayout) rootView,
                                                                                                                    statusImage, firstButton, secondButton,
                                                                                                                    barrier, topDivider, bottomDivider, detailsItem1, detailsItem2,
                                                                                                                    detailsItem3, detailsItem4, detailsItem5, detailsItem6, detailsItem7,
                                                                                                                    fragmentContainer, spacer, startGuideline, endGuideline,
                                                                                                                    secondFragmentContainer, messageBox, paymentOption, sectionHeader1,
                                                                                                                    sectionHeader2, toolbar, titleText, subtitleText);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each null leaves its if and every enclosing one, ending here. getResourceName turns id
        // into its package:type/entry name, and itself throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that name; every path through bind either
        // returns above or throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
