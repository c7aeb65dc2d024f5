/*
 * Binds a detail block made of a tag and four text views: title, subtitle, value and footer.
 * inflate adds the layout's views into the given parent and binds parent, which becomes the root.
 * bind looks up five ids in order and throws naming the first one missing, so the binding is built
 * only when all five exist.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.tag.TagView;

public final class TagDetailBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TagView tag;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    private TagDetailBinding(@NonNull View rootView, @NonNull TagView tag, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView footerText
    ) {
        this.root = rootView;
        this.tag = tag;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TagDetailBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; a break out of missingId leaves it on the failed id for the
        // message.
        int id;
        missingId: {
            id = IdResources.detail_tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = IdResources.detail_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdResources.detail_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // valueText is found under value_text, the same id that TextTripleBinding looks up for
            // its primaryText.
            id = IdResources.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = IdResources.detail_footer;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new TagDetailBinding(rootView, tag, titleText, subtitleText, valueText, footerText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static TagDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the views are inflated into it and it is then bound as the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. The returned view is ignored, and the
        // children are read back from parent instead.
        inflater.inflate(LayoutIds.tag_detail, parent);
        return bind(parent);
    }
}
