/*
 * Binds a PIN entry layout: six PinHolderView slots, six PinPlaceholderView slots, a title and a
 * subtitle. inflate attaches the layout's views to the given parent and binds against that parent,
 * making the parent the root. bind looks up all fourteen children by ID in a fixed order and
 * either returns a binding with every field set or throws naming the first ID not found. tvTitle
 * is kept as a second name for titleText.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.input.pinentry.PinHolderView;
import com.fenretia.wallet.components.input.pinentry.PinPlaceholderView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class PinEntryBinding implements ViewBinding {
    /**
     * The view bind received; after inflate it is the parent.
     */
    @NonNull private final View rootView;
    /**
     * Holder fields 1 to 6 come from pin_holder_1 to pin_holder_6 in the same order.
     */
    @NonNull public final PinHolderView pinHolder1;
    @NonNull public final PinHolderView pinHolder2;
    @NonNull public final PinHolderView pinHolder3;
    @NonNull public final PinHolderView pinHolder4;
    @NonNull public final PinHolderView pinHolder5;
    @NonNull public final PinHolderView pinHolder6;
    /**
     * Placeholder fields 1 to 6 come from pin_placeholder_1 to pin_placeholder_6 in the same
     * order.
     */
    @NonNull public final PinPlaceholderView pinPlaceholder1;
    @NonNull public final PinPlaceholderView pinPlaceholder2;
    @NonNull public final PinPlaceholderView pinPlaceholder3;
    @NonNull public final PinPlaceholderView pinPlaceholder4;
    @NonNull public final PinPlaceholderView pinPlaceholder5;
    @NonNull public final PinPlaceholderView pinPlaceholder6;
    /**
     * Filled from the header_text ID, not from title_text.
     */
    @NonNull public final TextView titleText;

  /** Same view as {@link #titleText}, under the name the view code uses. */
  @NonNull
  public final TextView tvTitle;
    /**
     * Filled from the title_text ID, so the view whose ID says title is held here as the subtitle,
     * while titleText holds header_text.
     */
    @NonNull public final TextView subtitleText;

    private PinEntryBinding(@NonNull View rootView,
                @NonNull PinHolderView pinHolder1,
                @NonNull PinHolderView pinHolder2,
                @NonNull PinHolderView pinHolder3,
                @NonNull PinHolderView pinHolder4,
                @NonNull PinHolderView pinHolder5,
                @NonNull PinHolderView pinHolder6,
                @NonNull PinPlaceholderView pinPlaceholder1,
                @NonNull PinPlaceholderView pinPlaceholder2,
                @NonNull PinPlaceholderView pinPlaceholder3,
                @NonNull PinPlaceholderView pinPlaceholder4,
                @NonNull PinPlaceholderView pinPlaceholder5,
                @NonNull PinPlaceholderView pinPlaceholder6,
                @NonNull TextView titleText,
                @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.pinHolder1 = pinHolder1;
        this.pinHolder2 = pinHolder2;
        this.pinHolder3 = pinHolder3;
        this.pinHolder4 = pinHolder4;
        this.pinHolder5 = pinHolder5;
        this.pinHolder6 = pinHolder6;
        this.pinPlaceholder1 = pinPlaceholder1;
        this.pinPlaceholder2 = pinPlaceholder2;
        this.pinPlaceholder3 = pinPlaceholder3;
        this.pinPlaceholder4 = pinPlaceholder4;
        this.pinPlaceholder5 = pinPlaceholder5;
        this.pinPlaceholder6 = pinPlaceholder6;
        this.titleText = titleText;
        // tvTitle and titleText are assigned the same object, so a change made through either
        // shows in both.
        this.tvTitle = titleText;
        this.subtitleText = subtitleText;
    }

    @Override @NonNull public View getRoot() { return rootView; }

    /**
     * The two-argument inflate attaches the views to parent, so bind runs on parent and getRoot
     * returns parent.
     */
    @NonNull public static PinEntryBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Fails fast with the parameter name, since the views are attached to and searched under
        // parent.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(LayoutIds.pin_entry, parent);
        return bind(parent);
    }

    /**
     * Fourteen nested checks run in order: six holders, six placeholders, then header and title.
     * If pin_holder_4 is missing, the first three are found, id becomes pin_holder_4, the
     * exception names it, and no later view is looked up.
     */
    @NonNull public static PinEntryBinding bind(@NonNull View rootView) {
        int id;
        id = IdResources.pin_holder_1;
        PinHolderView pinHolder1 = ViewBindings.findChildViewById(rootView, id);
        if (pinHolder1 != null) {
        id = IdResources.pin_holder_2;
        PinHolderView pinHolder2 = ViewBindings.findChildViewById(rootView, id);
        if (pinHolder2 != null) {
        id = IdResources.pin_holder_3;
        PinHolderView pinHolder3 = ViewBindings.findChildViewById(rootView, id);
        if (pinHolder3 != null) {
        id = IdResources.pin_holder_4;
        PinHolderView pinHolder4 = ViewBindings.findChildViewById(rootView, id);
        if (pinHolder4 != null) {
        id = IdResources.pin_holder_5;
        PinHolderView pinHolder5 = ViewBindings.findChildViewById(rootView, id);
        if (pinHolder5 != null) {
        id = IdResources.pin_holder_6;
        PinHolderView pinHolder6 = ViewBindings.findChildViewById(rootView, id);
        if (pinHolder6 != null) {
        id = IdResources.pin_placeholder_1;
        PinPlaceholderView pinPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
        if (pinPlaceholder1 != null) {
        id = IdResources.pin_placeholder_2;
        PinPlaceholderView pinPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
        if (pinPlaceholder2 != null) {
        id = IdResources.pin_placeholder_3;
        PinPlaceholderView pinPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
        if (pinPlaceholder3 != null) {
        id = IdResources.pin_placeholder_4;
        PinPlaceholderView pinPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
        if (pinPlaceholder4 != null) {
        id = IdResources.pin_placeholder_5;
        PinPlaceholderView pinPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
        if (pinPlaceholder5 != null) {
        id = IdResources.pin_placeholder_6;
        PinPlaceholderView pinPlaceholder6 = ViewBindings.findChildViewById(rootView, id);
        if (pinPlaceholder6 != null) {
        // header_text goes into titleText.
        id = IdResources.header_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
        // title_text goes into subtitleText; keep this crossing in mind when renaming either the
        // IDs or the fields.
        id = IdResources.title_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
            return new PinEntryBinding(rootView, pinHolder1, pinHolder2, pinHolder3, pinHolder4, pinHolder5, pinHolder6, pinPlaceholder1, pinPlaceholder2, pinPlaceholder3, pinPlaceholder4, pinPlaceholder5, pinPlaceholder6, titleText, subtitleText);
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
        // id still holds the lookup that returned null, so the message names the first missing
        // view.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
