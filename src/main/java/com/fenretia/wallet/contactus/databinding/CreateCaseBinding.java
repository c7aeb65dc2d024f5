/*
 * Binds the create-case layout through the data-binding base class rather than plain view binding.
 * The constructor looks up every required view and throws on the first missing id, then stores
 * itself on the root so a later bind on the same view returns the same instance. A case draft and
 * a presenter are kept through typed setters only, since setVariable accepts no id.
 * executeBindings has no body, so views are reached only through the public fields.
 */
package com.fenretia.wallet.contactus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.message.MessageBoxView;
import com.fenretia.wallet.contactus.ui.mycases.CreateCaseContract.CreateCasePresenter;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.snowflakes.AmountInputView;
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView;
import com.fenretia.wallet.gui.legacycomponents.input.ExpiryDateInputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;
import com.solvibex.skrillpayments.R;
import mycase.MyCaseDraft;

/**
 * Generated binding for activity_create_case.xml: the views the callers use, looked up by id.
 */
public class CreateCaseBinding extends ViewDataBinding {
  @NonNull
  public final AmountInputView aivAmount;

  @NonNull
  public final SelectView categorySelect;

  @NonNull
  public final ExpiryDateInputView dateInput;

  @NonNull
  public final SelectView depositOptionSelect;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FilePickerView filePicker;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final View groupTransactionDetails;

  @NonNull
  public final InputView inputAmount;

  @NonNull
  public final ExpiryDateInputView inputDate;

  @NonNull
  public final InputView inputDescription;

  @NonNull
  public final InputView inputDetails;

  @NonNull
  public final SelectView issueSelect;

  @NonNull
  public final FrameLayout layoutNotice;

  @NonNull
  public final MessageBoxView messageInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rsvCurrencies;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectedTransaction;

  @NonNull
  public final ContentSwitcherView svCategories;

  @NonNull
  public final ContentSwitcherView svDepositOptions;

  @NonNull
  public final ContentSwitcherView svSubCategories;

  @NonNull
  public final InputView transactionIdInput;

  @NonNull
  public final FilePickerView transactionPicker;

  @NonNull
  public final TextView transactionSelect;

  @NonNull
  public final SelectView transactionSelectOverlay;

  @NonNull
  public final TextView tvAttachmentLimit;

  @NonNull
  public final TextView tvMaxDaysHint;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button primaryButton;

  /**
   * Set and read only through setMyCase and getMyCase; no method here passes it to a view.
   */
  @Nullable
  protected MyCaseDraft mMyCase;

  /**
   * Same for the presenter: it is stored by setPresenter and returned by getPresenter.
   */
  @Nullable
  protected CreateCasePresenter mPresenter;

  public CreateCaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument is the count of observable local fields; 0 matches onFieldChange, which
    // never reports a change.
    super(bindingComponent, root, 0);
    // The lookups run in declaration order, so a layout missing several ids reports the first one
    // in this list. For example, a layout lacking both filePicker and scrollView fails on
    // filePicker.
    this.aivAmount = requireView(root, R.id.aivAmount);
    this.categorySelect = requireView(root, R.id.categorySelect);
    this.dateInput = requireView(root, R.id.dateInput);
    this.depositOptionSelect = requireView(root, R.id.depositOptionSelect);
    this.detailsContainer = requireView(root, R.id.detailsContainer);
    this.errorContainer = requireView(root, R.id.errorContainer);
    this.filePicker = requireView(root, R.id.filePicker);
    this.formContainer = requireView(root, R.id.formContainer);
    this.groupTransactionDetails = requireView(root, R.id.groupTransactionDetails);
    this.inputAmount = requireView(root, R.id.inputAmount);
    this.inputDate = requireView(root, R.id.inputDate);
    this.inputDescription = requireView(root, R.id.inputDescription);
    this.inputDetails = requireView(root, R.id.inputDetails);
    this.issueSelect = requireView(root, R.id.issueSelect);
    this.layoutNotice = requireView(root, R.id.layoutNotice);
    this.messageInput = requireView(root, R.id.messageInput);
    this.progress = requireView(root, R.id.progress);
    this.progressBar = requireView(root, R.id.progressBar);
    this.rsvCurrencies = requireView(root, R.id.rsvCurrencies);
    this.scrollView = requireView(root, R.id.scrollView);
    this.selectedTransaction = requireView(root, R.id.selectedTransaction);
    this.svCategories = requireView(root, R.id.svCategories);
    this.svDepositOptions = requireView(root, R.id.svDepositOptions);
    this.svSubCategories = requireView(root, R.id.svSubCategories);
    this.transactionIdInput = requireView(root, R.id.transactionIdInput);
    this.transactionPicker = requireView(root, R.id.transactionPicker);
    this.transactionSelect = requireView(root, R.id.transactionSelect);
    this.transactionSelectOverlay = requireView(root, R.id.transactionSelectOverlay);
    this.tvAttachmentLimit = requireView(root, R.id.tvAttachmentLimit);
    this.tvMaxDaysHint = requireView(root, R.id.tvMaxDaysHint);
    this.tvMessageLabel = requireView(root, R.id.tvMessageLabel);
    this.btnPrimary = requireView(root, R.id.btnPrimary);
    this.primaryButton = requireView(root, R.id.primaryButton);
    // Clearing the layout tag and then calling setRootTag stores this binding on the root, which
    // is what DataBindingUtil.getBinding finds in bind. Without it, every bind on the same view
    // would build a fresh binding.
    root.setTag(null);
    setRootTag(root);
    // Schedules a rebind; since executeBindings is empty, the scheduled pass leaves the views as
    // they are.
    invalidateAll();
  }

  /**
   * The unchecked cast lets each call return the field's type. If the view with that id has
   * another type, the ClassCastException comes at the assignment in the constructor.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Turns the id into its full resource name for the message.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static CreateCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the plain LayoutInflater, then bound by bind. Detached inflation keeps the
    // return value the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCaseBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the view by an earlier construction; any other stored
    // binding type, or none, leads to a new instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof CreateCaseBinding) {
      return (CreateCaseBinding) existing;
    }
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return new CreateCaseBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setMyCase(@Nullable MyCaseDraft myCase) {
    this.mMyCase = myCase;
  }

  @Nullable
  public MyCaseDraft getMyCase() {
    return mMyCase;
  }

  public void setPresenter(@Nullable CreateCasePresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public CreateCasePresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so variables set by id through the data-binding API are refused;
    // setMyCase and setPresenter are the only way in.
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
    // Always false, so the binding reports no outstanding work.
    return false;
  }
}
