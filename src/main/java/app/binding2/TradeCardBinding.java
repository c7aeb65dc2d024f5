/*
 * Binds a trade card whose root is a CardView holding a fast chart, a trade list item, a label and
 * a value change view. inflate builds the tree and calls bind. bind casts the root first and then
 * looks up the four children in order, stopping at the first one that is missing. Because the root
 * doubles as the card field, getRoot and card return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.freeatoms.FastChartView;
import com.fenretia.wallet.components.freeatoms.ValueChangeView;
import com.fenretia.wallet.components.listitem.TradeListItemView;

public final class TradeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  /**
   * The same object as the root; bind fills both from one cast.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final FastChartView fastChart;

  @NonNull
  public final TradeListItemView tradeListItem;

  @NonNull
  public final TextView label;

  @NonNull
  public final ValueChangeView valueChange;

  private TradeCardBinding(@NonNull CardView rootCard, @NonNull CardView card,
      @NonNull FastChartView fastChart, @NonNull TradeListItemView tradeListItem,
      @NonNull TextView label, @NonNull ValueChangeView valueChange) {
    this.rootCard = rootCard;
    this.card = card;
    this.fastChart = fastChart;
    this.tradeListItem = tradeListItem;
    this.label = label;
    this.valueChange = valueChange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static TradeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply only layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.tradeCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Unlike the other bindings, the root is cast before any lookup. A root that is not a
      // CardView throws ClassCastException before any missing child could be reported.
      CardView card = (CardView) rootView;

      // Setting id before each lookup lets a break pass the failing id to the error path. The
      // first missing view in this order is the one reported.
      id = ViewIds.fastChart;
      FastChartView fastChart = ViewBindings.findChildViewById(rootView, id);
      if (fastChart == null) {
        break missingId;
      }

      id = ViewIds.tradeListItem;
      TradeListItemView tradeListItem = ViewBindings.findChildViewById(rootView, id);
      if (tradeListItem == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.valueChange;
      ValueChangeView valueChange = ViewBindings.findChildViewById(rootView, id);
      if (valueChange == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object as card.
      return new TradeCardBinding((CardView) rootView, card, fastChart, tradeListItem, label,
          valueChange);
    }
    // Reached only through a break. The failing id becomes a resource name so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
