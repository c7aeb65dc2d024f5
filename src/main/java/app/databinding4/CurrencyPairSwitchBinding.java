/*
 * Binds the currency-pair-switch layout to typed fields. inflate builds the tree from
 * LayoutIds.currencyPairSwitch, and bind then finds six children by their FlowFormField IDs, in
 * order from the currency pair view to the inner content ConstraintLayout. The swipe background is
 * not stored as a plain view. It is wrapped in its own LayoutSwipeableItemBackgroundBinding, so
 * callers reach its children through that nested binding. The private constructor sets every field
 * once, and all of them are final.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ralvilor.FlowFormField;
import app.ralvilor.LayoutIds;

import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.gui.components.databinding.LayoutSwipeableItemBackgroundBinding;
import com.fenretia.wallet.gui.legacycomponents.CurrencyPairView;

public final class CurrencyPairSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyPairView currencyPair;

  @NonNull
  public final LayoutSwipeableItemBackgroundBinding swipeBackground;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout content;

  private CurrencyPairSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyPairView currencyPair,
      @NonNull LayoutSwipeableItemBackgroundBinding swipeBackground,
      @NonNull SwitchView switchView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.currencyPair = currencyPair;
    this.swipeBackground = swipeBackground;
    this.switchView = switchView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPairSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind needs; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.currencyPairSwitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPairSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = FlowFormField.currencyPairId;
      CurrencyPairView currencyPair = ViewBindings.findChildViewById(rootView, id);
      if (currencyPair == null) {
        break missingId;
      }

      id = FlowFormField.swipeBackgroundId;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested binding built on the next step.
      View swipeBackground = ViewBindings.findChildViewById(rootView, id);
      if (swipeBackground == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is given a view that exists.
      LayoutSwipeableItemBackgroundBinding binding_swipeBackground = LayoutSwipeableItemBackgroundBinding.bind(swipeBackground);

      id = FlowFormField.switchViewId;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // firstText and secondText are found by currencyFirstTextId and currencySecondTextId; a
      // change to these IDs changes which views the fields hold.
      id = FlowFormField.currencyFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = FlowFormField.currencySecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = FlowFormField.contentId;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and is a separate object from the content child; a
      // root of any other type throws ClassCastException.
      return new CurrencyPairSwitchBinding((ConstraintLayout) rootView, currencyPair,
          binding_swipeBackground, switchView, firstText, secondText, content);
    }
    // id holds the last ID assigned before the break, which is the first missing child in lookup
    // order. A missing content view is reported only if the five lookups before it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
