/*
 * Data-binding wrapper that holds five required views of a card layout: a bonus card, two
 * disclaimer card views of different classes, a redirection select view and a touch target. The
 * constructor resolves each view through requireView, which throws naming the first missing id.
 * Only then does it tag the root, so that bind can return the same binding for the same view
 * later. It declares no variables or observed fields, so rebind requests end in an empty
 * executeBindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CryptoBonusCardView;
import com.fenretia.wallet.gui.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for card_with_disclaimer.xml: the views the callers use, looked up by id.
 */
public class CardWithDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final CryptoBonusCardView card;

  @NonNull
  public final CardWithDisclaimerView cardDisclaimer;

  /**
   * Fully qualified because cardDisclaimer already uses the imported CardWithDisclaimerView from
   * another package; the two fields are distinct classes.
   */
  @NonNull
  public final com.fenretia.wallet.components.card.CardWithDisclaimerView cardWithDisclaimer;

  @NonNull
  public final RedirectionSelectView event;

  @NonNull
  public final View touchTarget;

  public CardWithDisclaimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Views are resolved in this order, and the first absent one throws before setRootTag runs. A
    // failed construction therefore never stores this binding on the root.
    this.card = requireView(root, R.id.card);
    this.cardDisclaimer = requireView(root, R.id.cardDisclaimer);
    this.cardWithDisclaimer = requireView(root, R.id.cardWithDisclaimer);
    this.event = requireView(root, R.id.event);
    this.touchTarget = requireView(root, R.id.touchTarget);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The unchecked cast takes its type from the call site, so each field's declared type decides
    // it. A layout element of the wrong class throws ClassCastException at the assignment.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static CardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_with_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithDisclaimerBinding bind(@NonNull View view) {
    // Returns the binding already tagged on this view, if any, so repeated calls share one
    // instance and skip the lookups.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof CardWithDisclaimerBinding) {
      return (CardWithDisclaimerBinding) existing;
    }
    return new CardWithDisclaimerBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
