/*
 * Wraps a layout whose root view is itself a TradeListItemView, exposing it as both the root and
 * the item field. inflate builds the view from LayoutIds2.fxRateListItem, attaches it only on
 * request, and returns it through bind.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;

import com.fenretia.wallet.components.listitem.TradeListItemView;

public final class FxRateListItemBinding2 implements ViewBinding {
    @NonNull
    private final TradeListItemView rootView;

    @NonNull
    public final TradeListItemView item;

    private FxRateListItemBinding2(
        @NonNull TradeListItemView rootView,
        @NonNull TradeListItemView item
    ) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public TradeListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static FxRateListItemBinding2 bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException, so rootView and item always end up
        // as the same object.
        TradeListItemView tradeListItemView = (TradeListItemView) rootView;

        return new FxRateListItemBinding2((TradeListItemView) rootView, tradeListItemView);
    }

    @NonNull
    public static FxRateListItemBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is used only for layout params here, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds2.fxRateListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
