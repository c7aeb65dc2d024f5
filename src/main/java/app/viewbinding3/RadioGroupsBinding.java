/*
 * Wraps an already-inflated LinearLayoutCompat tree and exposes typed references to four radio
 * labels, two radio groups and three text views inside it, plus the root again as content. bind is
 * the only factory. It checks nine ids in a fixed order: labels first, then groups, then texts. It
 * either returns a binding holding all of them or throws with the name of the first id not found.
 */
package app.viewbinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;

public final class RadioGroupsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * Refers to the same object as root; it comes from casting rootView, not from an id lookup.
     */
    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final RadioLabelView radioLabelOne;

    @NonNull
    public final RadioLabelView radioLabelTwo;

    @NonNull
    public final RadioLabelView radioLabelThree;

    @NonNull
    public final RadioLabelView radioLabelFour;

    @NonNull
    public final RadioGroupView radioGroupOne;

    @NonNull
    public final RadioGroupView radioGroupTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    private RadioGroupsBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat content,
            @NonNull RadioLabelView radioLabelOne, @NonNull RadioLabelView radioLabelTwo,
            @NonNull RadioLabelView radioLabelThree, @NonNull RadioLabelView radioLabelFour,
            @NonNull RadioGroupView radioGroupOne, @NonNull RadioGroupView radioGroupTwo,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree) {
        this.root = root;
        this.content = content;
        this.radioLabelOne = radioLabelOne;
        this.radioLabelTwo = radioLabelTwo;
        this.radioLabelThree = radioLabelThree;
        this.radioLabelFour = radioLabelFour;
        this.radioGroupOne = radioGroupOne;
        this.radioGroupTwo = radioGroupTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Each findChildViewById call searches the descendants of rootView and returns null for an id
     * with no view. A view found under the right id but of another type throws ClassCastException
     * at its assignment.
     */
    @NonNull
    public static RadioGroupsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before any id is checked and never reaches the missing-id
            // message.
            LinearLayoutCompat content = (LinearLayoutCompat) rootView;

            // Each step sets id first, so a break leaves the block with id naming the view that
            // was not found.
            id = R.id.radio_label_one;
            RadioLabelView radioLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (radioLabelOne == null) {
                break missingId;
            }

            id = R.id.radio_label_two;
            RadioLabelView radioLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioLabelTwo == null) {
                break missingId;
            }

            id = R.id.radio_label_three;
            RadioLabelView radioLabelThree = ViewBindings.findChildViewById(rootView, id);
            if (radioLabelThree == null) {
                break missingId;
            }

            id = R.id.radio_label_four;
            RadioLabelView radioLabelFour = ViewBindings.findChildViewById(rootView, id);
            if (radioLabelFour == null) {
                break missingId;
            }

            // Trace: if all four labels exist but radio_group_one does not, id is
            // R.id.radio_group_one at this break and the message names it. The second group and
            // the texts are never looked up.
            id = R.id.radio_group_one;
            RadioGroupView radioGroupOne = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupOne == null) {
                break missingId;
            }

            id = R.id.radio_group_two;
            RadioGroupView radioGroupTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupTwo == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; rootView is passed again as the
            // binding's root alongside content.
            return new RadioGroupsBinding((LinearLayoutCompat) rootView, content, radioLabelOne,
                    radioLabelTwo, radioLabelThree, radioLabelFour, radioGroupOne, radioGroupTwo,
                    textOne, textTwo, textThree);
        }
        // Resolves the failing id into its full resource name; the throw means no binding is built
        // with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
