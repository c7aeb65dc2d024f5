/*
 * Exposes the bottom sheet, its content view, header, search field, message input, close button
 * and two file pickers from the my-cases bottom sheet layout. Callers reach it through inflate,
 * which builds the tree, or through bind on an existing root; bind reuses a binding already
 * recorded on that root. The constructor resolves all eight views in order and throws on the first
 * one that is missing. It then registers itself on the root and schedules a rebind. No
 * data-binding variables are declared, so the binding hooks do nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.contactus.ui.mycases.widget.MyCasesBottomSheet;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for my_cases_bottom_sheet.xml: the views the callers use, looked up by id.
 */
public class MyCasesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MyCasesBottomSheet bottomSheet;

  @NonNull
  public final View contentView;

  @NonNull
  public final FilePickerView filePicker;

  @NonNull
  public final SectionHeaderView header;

  @NonNull
  public final FilePickerView ivConfirm;

  @NonNull
  public final InputView messageInput;

  @NonNull
  public final TextView searchField;

  @NonNull
  public final ImageButton closeButton;

  public MyCasesBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in field order; if several ids are missing, only the first one appears in the
    // exception.
    this.bottomSheet = requireView(root, R.id.bottomSheet);
    this.contentView = requireView(root, R.id.contentView);
    this.filePicker = requireView(root, R.id.filePicker);
    this.header = requireView(root, R.id.header);
    this.ivConfirm = requireView(root, R.id.ivConfirm);
    this.messageInput = requireView(root, R.id.messageInput);
    this.searchField = requireView(root, R.id.searchField);
    this.closeButton = requireView(root, R.id.closeButton);
    // Clearing the plain tag and then calling setRootTag makes this binding findable later through
    // DataBindingUtil.getBinding on the same root.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The unchecked cast to T is not verified here; a view whose class differs from the field type
    // fails at the assignment in the constructor.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static MyCasesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCasesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding the root to it is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.my_cases_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCasesBottomSheetBinding bind(@NonNull View view) {
    // Reuse keeps one binding per root, so views are not looked up twice for the same tree.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof MyCasesBottomSheetBinding) {
      return (MyCasesBottomSheetBinding) existing;
    }
    return new MyCasesBottomSheetBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is recognised, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is bound, because the layout has no expressions.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // Schedules a rebind through the base class; with an empty executeBindings it has no visible
    // effect.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
