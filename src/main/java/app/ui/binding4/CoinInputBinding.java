/*
 * Binds a coin input layout made of a Barrier, a CoinNetworkImageView, three ConstraintLayout
 * sections, an EditText for the amount, two images and three text views. inflate places the
 * layout's views directly inside the given parent and binds against that parent, so the parent is
 * the root. bind resolves all eleven children by id in a fixed sequence and constructs the binding
 * only when every one exists. The first one missing is reported in a NullPointerException. Callers
 * reach the views through public final fields that are set once in the constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.imageview.CoinNetworkImageView;

public final class CoinInputBinding implements ViewBinding {
    /**
     * The container passed to bind; after inflate it is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CoinNetworkImageView coinIcon;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * The field through which callers read and edit the entered amount; this class attaches no
     * listeners or input rules to it.
     */
    @NonNull
    public final EditText amountInput;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final ImageView endImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    private CoinInputBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull CoinNetworkImageView coinIcon, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull EditText amountInput, @NonNull ImageView startImage,
            @NonNull ImageView endImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.coinIcon = coinIcon;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.amountInput = amountInput;
        this.startImage = startImage;
        this.endImage = endImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinInputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id is overwritten before each lookup, so on a break it names the failing view. If the
        // first five are found but amountInput is not, id is IdResources.amountInput and the
        // remaining five are never searched.
        missingId: {
            id = IdResources.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = IdResources.coinIcon;
            CoinNetworkImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = IdResources.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = IdResources.middleLayout;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = IdResources.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = IdResources.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = IdResources.startImage;
            ImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = IdResources.endImage;
            ImageView endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            // The three text fields come from ids coinTitle, coinSubtitle and coinValue, which
            // differ from the field names titleText, subtitleText and valueText.
            id = IdResources.coinTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdResources.coinSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdResources.coinValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            // The final lookup returns from within the block; on null, control drops to the throw
            // with id equal to IdResources.coinValue.
            if (valueText != null) {

                // The argument order must match the constructor's parameter list. Several
                // parameters share a type (three ConstraintLayouts, two ImageViews, three
                // TextViews), so a swap would still compile.
                return new CoinInputBinding(rootView, barrier, coinIcon, topLayout, middleLayout, bottomLayout, amountInput, startImage, endImage, titleText, subtitleText, valueText);
            }
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoinInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent first, since the layout is attached to it and it then becomes the
        // binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.coinInput, parent);
        return CoinInputBinding.bind(parent);
    }
}
