/*
 * Wraps the inflated activity_create_my_case layout in a data-binding object that holds direct
 * references to seventeen of its views, each found once by id in the constructor. Callers get one
 * through inflate, which inflates the layout and passes the root to bind, or through bind
 * directly, which returns the binding already registered on that view or builds a new one. Any
 * missing id stops construction with a NullPointerException naming it. The form, model and
 * presenter variables are only stored and returned by their accessors, and the binding hooks are
 * empty, so no view is ever updated from them.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.mycases.forms.MyCaseForm;

/**
 * Generated binding for activity_create_my_case.xml: the views the callers use, looked up by id.
 */
public class ActivityCreateMyCaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText currencyInput;

  @NonNull
  public final ContentSwitcherView currencySpinner;

  @NonNull
  public final EditText dateInput;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FilePickerView filePicker;

  @NonNull
  public final FrameLayout formLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView maxLengthText;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ContentSwitcherView optionSpinner;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ContentSwitcherView requestTypeSpinner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText transactionInput;

  @NonNull
  public final View transactionsLink;

  @NonNull
  public final Button nextButton;

  /**
   * The form is only stored by setForm and returned by getForm; nothing in this class applies it
   * to the views.
   */
  @Nullable
  protected MyCaseForm mForm;

  @Nullable
  protected Object mModel;

  @Nullable
  protected Object mPresenter;

  /**
   * Builds the binding over an already inflated root; bind reaches it only when no binding of this
   * type is registered on that view.
   */
  public ActivityCreateMyCaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observable fields to track, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0);
    // Lookups run in field order, and the first absent id throws, so a partly filled binding is
    // never returned.
    this.contentLayout = requireView(root, R.id.contentLayout);
    this.currencyInput = requireView(root, R.id.currencyInput);
    this.currencySpinner = requireView(root, R.id.currencySpinner);
    this.dateInput = requireView(root, R.id.dateInput);
    this.errorLayout = requireView(root, R.id.errorLayout);
    this.filePicker = requireView(root, R.id.filePicker);
    this.formLayout = requireView(root, R.id.formLayout);
    this.loadingView = requireView(root, R.id.loadingView);
    this.maxLengthText = requireView(root, R.id.maxLengthText);
    this.messageInput = requireView(root, R.id.messageInput);
    this.optionSpinner = requireView(root, R.id.optionSpinner);
    this.progressIndicator = requireView(root, R.id.progressIndicator);
    this.requestTypeSpinner = requireView(root, R.id.requestTypeSpinner);
    this.scrollView = requireView(root, R.id.scrollView);
    this.transactionInput = requireView(root, R.id.transactionInput);
    this.transactionsLink = requireView(root, R.id.transactionsLink);
    this.nextButton = requireView(root, R.id.nextButton);
    root.setTag(null);
    // Registers this binding on the root, so a later DataBindingUtil.getBinding call, and
    // therefore bind, returns this same instance for the view.
    setRootTag(root);
    // Schedules a first rebind; because executeBindings is empty, it changes no view.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // findChildViewById searches the root's descendants, not the root itself, and yields null when
    // none has the id.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Turns the numeric id into its resource name, so a missing nextButton yields a message
      // ending in ":id/nextButton".
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityCreateMyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMyCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_create_my_case, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the one-argument overload passes
      // null with false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMyCaseBinding bind(@NonNull View view) {
    // A view already bound by an earlier bind or inflate returns its existing binding, so the
    // lookups are not repeated.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityCreateMyCaseBinding) {
      return (ActivityCreateMyCaseBinding) existing;
    }
    return new ActivityCreateMyCaseBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the form; it marks nothing dirty and requests no rebind.
   */
  public void setForm(@Nullable MyCaseForm form) {
    this.mForm = form;
  }

  @Nullable
  public MyCaseForm getForm() {
    return mForm;
  }

  public void setModel(@Nullable Object model) {
    this.mModel = model;
  }

  @Nullable
  public Object getModel() {
    return mModel;
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so a rebind maps no variable onto any view.
   */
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
