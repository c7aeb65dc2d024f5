/*
 * Holds typed references to the dashboard layout's cards, a send card view, an embedded fragment
 * container, a constraint group and a two-way skeleton view, all found by id when the binding is
 * constructed. inflate builds the view tree and hands its root to bind. bind returns the binding
 * already stored on that root, or builds a new one. Construction looks up the ten views in
 * declaration order and throws on the first one that is absent. It then stores the binding on the
 * root so later bind calls reuse it. Nothing is bound from data, so invalidation only schedules an
 * empty pass.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.CryptoBonusCardView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.send.view.SendCardView;

/**
 * Generated binding for fragment_lite_dashboard.xml: the views the callers use, looked up by id.
 */
public class FragmentLiteDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CryptoBonusCardView cardViewBuyCrypto;

  @NonNull
  public final CardView cardViewFollowTheGame;

  @NonNull
  public final CardView cardViewPayOnline;

  @NonNull
  public final CardView cardViewSendMoney;

  @NonNull
  public final SendCardView cardViewSendGetCard;

  @NonNull
  public final CardView cardViewTransferInternationally;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final Group group;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final CardView thirdCard;

  public FragmentLiteDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observable local fields, so the base class registers no field listeners
    // for this binding.
    super(bindingComponent, root, 0);
    this.cardViewBuyCrypto = requireView(root, R.id.cardViewBuyCrypto);
    this.cardViewFollowTheGame = requireView(root, R.id.cardViewFollowTheGame);
    this.cardViewPayOnline = requireView(root, R.id.cardViewPayOnline);
    this.cardViewSendMoney = requireView(root, R.id.cardViewSendMoney);
    this.cardViewSendGetCard = requireView(root, R.id.cardViewSendGetCard);
    this.cardViewTransferInternationally = requireView(root, R.id.cardViewTransferInternationally);
    // This binding only holds the container view and puts no fragment into it.
    this.firstFragment = requireView(root, R.id.firstFragment);
    // A ConstraintLayout Group applies its own visibility to the views it references. Changing it
    // can therefore show or hide several views at once, even though it is found like any other
    // view.
    this.group = requireView(root, R.id.group);
    this.skeleton = requireView(root, R.id.skeleton);
    this.thirdCard = requireView(root, R.id.thirdCard);
    // Clearing the plain tag before setRootTag leaves this binding as what
    // DataBindingUtil.getBinding finds on the root.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches the root's descendants for the id. A null result aborts construction with the id's
    // resource name, so no instance is ever left with a null field.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentLiteDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the root is attached afterwards, and
    // only when attachToParent is true, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_lite_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteDashboardBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // A view tagged with a binding of another class falls through to construction here, and the
    // new instance's constructor then overwrites that tag.
    if (existing instanceof FragmentLiteDashboardBinding) {
      return (FragmentLiteDashboardBinding) existing;
    }
    return new FragmentLiteDashboardBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // requestRebind schedules executeBindings. That body is empty and hasPendingBindings returns
    // false, so the scheduled pass leaves every view unchanged.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
