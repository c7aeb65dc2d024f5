/*
 * Binds fourteen views of fragment_prepaid_card_manage to final fields: a card view, two list
 * containers, a status row, two generic rows, two texts, four square label buttons, a button and
 * an included layout. The included layout is exposed through its own AddToWalletButtonBinding
 * rather than as a plain view. inflate inflates the layout and hands the root to bind. bind reuses
 * a binding already tagged on that view or builds a new one. The constructor looks up every id in
 * turn, and no variables or observed fields exist, so rebinding does no work.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_prepaid_card_manage.xml: the views the callers use, looked up by id.
 */
public class FragmentPrepaidCardManageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ListItemContainerView containerSecond;

  @NonNull
  public final ListItemContainerView containerFirst;

  @NonNull
  public final StatusActionListItemView statusItem;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final GenericListItemView itemFirst;

  @NonNull
  public final GenericListItemView itemSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SquareLabelButtonView actionButtonFour;

  @NonNull
  public final SquareLabelButtonView actionButtonOne;

  @NonNull
  public final SquareLabelButtonView actionButtonThree;

  @NonNull
  public final SquareLabelButtonView actionButtonTwo;

  @NonNull
  public final AddToWalletButtonBinding addToWalletButton;

  @NonNull
  public final Button firstButton;

  public FragmentPrepaidCardManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed local fields, in line with onFieldChange returning false and executeBindings
    // doing nothing.
    super(bindingComponent, root, 0);
    // The lookup order decides which id the error names: if card and firstButton were both absent,
    // only card is reported, because the first failing requireView throws.
    this.card = requireView(root, R.id.card);
    this.containerSecond = requireView(root, R.id.containerSecond);
    this.containerFirst = requireView(root, R.id.containerFirst);
    this.statusItem = requireView(root, R.id.statusItem);
    this.infoText = requireView(root, R.id.infoText);
    this.itemFirst = requireView(root, R.id.itemFirst);
    this.itemSecond = requireView(root, R.id.itemSecond);
    this.titleText = requireView(root, R.id.titleText);
    this.actionButtonFour = requireView(root, R.id.actionButtonFour);
    this.actionButtonOne = requireView(root, R.id.actionButtonOne);
    this.actionButtonThree = requireView(root, R.id.actionButtonThree);
    this.actionButtonTwo = requireView(root, R.id.actionButtonTwo);
    // The include's root is found like any other view and then wrapped by
    // AddToWalletButtonBinding.bind; if the include is absent, requireView throws before that bind
    // is reached.
    this.addToWalletButton = AddToWalletButtonBinding.bind(requireView(root, R.id.addToWalletButton));
    this.firstButton = requireView(root, R.id.firstButton);
    // The tag is reset, then setRootTag attaches this binding to the root; that is what bind later
    // finds through DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Looks up id under root and throws with the id's resource name when nothing is found. The
   * unchecked cast defers any type mismatch to a ClassCastException at the assignment in the
   * constructor.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentPrepaidCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaidCardManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached with parent used only for layout parameters; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_prepaid_card_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaidCardManageBinding bind(@NonNull View view) {
    // Returns the stored binding only when it is of this class; otherwise a fresh one is built and
    // takes over the root's tag.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentPrepaidCardManageBinding) {
      return (FragmentPrepaidCardManageBinding) existing;
    }
    return new FragmentPrepaidCardManageBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * The layout declares no variables, so every variable id is refused with false.
   */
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
