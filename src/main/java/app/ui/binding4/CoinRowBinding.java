/*
 * Holds typed references to a coin row: a container, a coin network image, a name text, a tag and
 * an amount text. inflate adds the layout's views into the given parent and binds that parent, so
 * parent is the root. bind resolves each id in the order the fields are declared and throws on the
 * first absent view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.imageview.CoinNetworkImageView;
import com.fenretia.wallet.components.tag.TagView;

public final class CoinRowBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CoinNetworkImageView coinImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TagView tag;

    @NonNull
    public final TextView amountText;

    private CoinRowBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
            @NonNull CoinNetworkImageView coinImage, @NonNull TextView nameText,
            @NonNull TagView tag, @NonNull TextView amountText) {
        this.root = rootView;
        this.container = container;
        this.coinImage = coinImage;
        this.nameText = nameText;
        this.tag = tag;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CoinRowBinding bind(@NonNull View rootView) {
        // Remembers the current id so the exception after the labeled block can report which
        // lookup came back null.
        int id;
        missingId: {
            id = IdResources.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = IdResources.coin_image;
            CoinNetworkImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = IdResources.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The tag is found under coin_tag, not under a generic tag id.
            id = IdResources.coin_tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // amountText is bound to the view with id label, so a root lacking label throws even
            // though no field has that name.
            id = IdResources.label;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            return new CoinRowBinding(rootView, container, coinImage, nameText, tag, amountText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static CoinRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected because the views are inflated into it and it becomes the
        // bound root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. Its return value is not used, because bind
        // then reads the children back from parent.
        inflater.inflate(LayoutIds.coin_row, parent);
        return bind(parent);
    }
}
