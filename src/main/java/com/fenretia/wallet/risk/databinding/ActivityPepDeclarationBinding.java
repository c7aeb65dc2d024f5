/*
 * Binds the activity_pep_declaration form and gives callers typed references to its text inputs,
 * radio groups, text views, image-with-description block and acknowledge-style submit button. It
 * also exposes four nested bindings for included sections. The constructor resolves every id in
 * field order and wraps each include's root in that section's own binding, so the whole tree is
 * validated at once and the first missing id aborts construction. bind reuses a binding of this
 * class already recorded on the view, and no variables or observed fields are declared, so the
 * class holds references only.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_pep_declaration.xml: the views the callers use, looked up by id.
 */
public class ActivityPepDeclarationBinding extends ViewDataBinding {
  /**
   * This field holds the binding that DescriptionSectionBinding.bind returns for the included
   * section, not the view itself, so callers reach the section's children through it.
   */
  @NonNull
  public final DescriptionSectionBinding descriptionSection;

  @NonNull
  public final InputView ivAdditionalInfo;

  @NonNull
  public final InputView ivBusinessSector;

  @NonNull
  public final InputView ivDetailFirst;

  @NonNull
  public final InputView ivDetailSecond;

  @NonNull
  public final InputView ivEmploymentStatus;

  @NonNull
  public final InputView ivFirstEntry;

  @NonNull
  public final InputView ivFourthEntry;

  @NonNull
  public final InputView ivSecondEntry;

  @NonNull
  public final InputView ivSecondaryFirst;

  @NonNull
  public final InputView ivSecondarySecond;

  @NonNull
  public final InputView ivThirdEntry;

  /**
   * This is the nested binding for the included questions section, obtained in the constructor
   * from the view found under the questionsSection id.
   */
  @NonNull
  public final QuestionsSectionBinding questionsSection;

  /**
   * The six RadioGroups are separate views with their own ids; this binding only exposes them and
   * does not read or store their checked state.
   */
  @NonNull
  public final RadioGroup rgDeclaration;

  @NonNull
  public final RadioGroup rgDescription;

  @NonNull
  public final RadioGroup rgFirstQuestion;

  @NonNull
  public final RadioGroup rgSecondQuestion;

  @NonNull
  public final RadioGroup rgSectionThree;

  @NonNull
  public final RadioGroup rgSectionTwo;

  /**
   * sectionThree and sectionTwo are nested bindings like descriptionSection, each built from the
   * view found under its own id.
   */
  @NonNull
  public final SectionThreeBinding sectionThree;

  @NonNull
  public final SectionTwoBinding sectionTwo;

  @NonNull
  public final ImageWithDescriptionView taDescription;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeclarationTitle;

  @NonNull
  public final TextView tvName;

  /**
   * The submit control is an AcknowledgeButton rather than the core Button used in the other
   * layouts.
   */
  @NonNull
  public final AcknowledgeButton btnSubmit;

  public ActivityPepDeclarationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // requireView finds the include's root by its id before the nested bind runs, so a missing
    // include fails with this binding's message and id before the section binding is ever asked.
    this.descriptionSection = DescriptionSectionBinding.bind(requireView(root, R.id.descriptionSection));
    this.ivAdditionalInfo = requireView(root, R.id.ivAdditionalInfo);
    this.ivBusinessSector = requireView(root, R.id.ivBusinessSector);
    this.ivDetailFirst = requireView(root, R.id.ivDetailFirst);
    this.ivDetailSecond = requireView(root, R.id.ivDetailSecond);
    this.ivEmploymentStatus = requireView(root, R.id.ivEmploymentStatus);
    this.ivFirstEntry = requireView(root, R.id.ivFirstEntry);
    this.ivFourthEntry = requireView(root, R.id.ivFourthEntry);
    this.ivSecondEntry = requireView(root, R.id.ivSecondEntry);
    this.ivSecondaryFirst = requireView(root, R.id.ivSecondaryFirst);
    this.ivSecondarySecond = requireView(root, R.id.ivSecondarySecond);
    this.ivThirdEntry = requireView(root, R.id.ivThirdEntry);
    // Lookups run in this fixed order, so when several ids are missing, the exception names the
    // first one reached here.
    this.questionsSection = QuestionsSectionBinding.bind(requireView(root, R.id.questionsSection));
    this.rgDeclaration = requireView(root, R.id.rgDeclaration);
    this.rgDescription = requireView(root, R.id.rgDescription);
    this.rgFirstQuestion = requireView(root, R.id.rgFirstQuestion);
    this.rgSecondQuestion = requireView(root, R.id.rgSecondQuestion);
    this.rgSectionThree = requireView(root, R.id.rgSectionThree);
    this.rgSectionTwo = requireView(root, R.id.rgSectionTwo);
    // Nested sections are bound as they are reached during construction, and any failure inside a
    // section's bind happens before the remaining fields of this binding are resolved.
    this.sectionThree = SectionThreeBinding.bind(requireView(root, R.id.sectionThree));
    this.sectionTwo = SectionTwoBinding.bind(requireView(root, R.id.sectionTwo));
    this.taDescription = requireView(root, R.id.taDescription);
    this.tvAddress = requireView(root, R.id.tvAddress);
    this.tvDeclarationTitle = requireView(root, R.id.tvDeclarationTitle);
    this.tvName = requireView(root, R.id.tvName);
    this.btnSubmit = requireView(root, R.id.btnSubmit);
    root.setTag(null);
    // The binding is recorded on the root only after every lookup and nested bind has succeeded,
    // so a failed construction leaves nothing for a later bind to return.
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
  public static ActivityPepDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPepDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the view is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.activity_pep_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPepDeclarationBinding bind(@NonNull View view) {
    // A binding of this class already recorded on the view is returned as is, so nested section
    // bindings are not rebuilt for the same root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPepDeclarationBinding) {
      return (ActivityPepDeclarationBinding) existing;
    }
    return new ActivityPepDeclarationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are handled; all data reaches the form through the exposed view fields.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false matches the 0 observed fields declared to the superclass constructor.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // The rebind scheduled here runs the empty executeBindings, leaving the form's inputs and
    // radio groups untouched.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because there is no bound variable whose update could be pending.
    return false;
  }
}
