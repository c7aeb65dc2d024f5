/*
 * Data-binding wrapper for the recipient-selection layout, holding eleven views. They are the root
 * container, the search field, the recipient list, a progress bar, the send-to label, the hint,
 * info and permission texts, an empty-state view, and the add and send buttons. Construction
 * resolves every one of them or throws, then stores the binding on the root. The presenter and
 * search hint are plain holders: their setters neither reach the views nor request a rebind.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.legacycomponents.sexy.SexySearchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_send_money_select_recipient.xml: the views the callers use, looked up by id.
 */
public class ActivitySendMoneySelectRecipientBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers can set visibility or listeners but get no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView permissionHint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recipientList;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SexySearchView searchView;

  @NonNull
  public final TextView sendToLabel;

  /**
   * This is the platform android.widget.Button, not the custom Button type that the other bindings
   * here use for their continue buttons.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final AppCompatImageButton sendButton;

  /**
   * Typed Object, so any presenter can be stored; nothing in this class reads it except
   * getPresenter.
   */
  @Nullable
  protected Object mPresenter;

  @Nullable
  protected Object mSearchHint;

  public ActivitySendMoneySelectRecipientBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in field order, so if several ids are absent the exception names the earliest
    // one, for example emptyView before hintText.
    this.emptyView = requireView(root, R.id.emptyView);
    this.hintText = requireView(root, R.id.hintText);
    this.infoText = requireView(root, R.id.infoText);
    this.permissionHint = requireView(root, R.id.permissionHint);
    this.progressBar = requireView(root, R.id.progressBar);
    this.recipientList = requireView(root, R.id.recipientList);
    this.rootContainer = requireView(root, R.id.rootContainer);
    this.searchView = requireView(root, R.id.searchView);
    this.sendToLabel = requireView(root, R.id.sendToLabel);
    this.addButton = requireView(root, R.id.addButton);
    this.sendButton = requireView(root, R.id.sendButton);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
  public static ActivitySendMoneySelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneySelectRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here, but bind never checks which layout a view came from.
    // Binding a root from another layout fails only when one of the eleven ids is absent.
    View root = inflater.inflate(R.layout.activity_send_money_select_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneySelectRecipientBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySendMoneySelectRecipientBinding) {
      return (ActivitySendMoneySelectRecipientBinding) existing;
    }
    return new ActivitySendMoneySelectRecipientBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  public void setSearchHint(@Nullable Object searchHint) {
    this.mSearchHint = searchHint;
  }

  @Nullable
  public Object getSearchHint() {
    return mSearchHint;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every variable id, so the presenter and search hint can be set only through their
    // typed setters.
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
