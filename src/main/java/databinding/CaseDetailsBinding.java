/*
 * Gives field access to a case details screen: a list item view, a bottom sheet, a RecyclerView of
 * details, an overlay view and an action button, all under a LinearLayout root. The inflate
 * overloads create the tree and defer to bind. bind searches for the five views by id in order and
 * builds the binding only when every one is present; otherwise it throws with the name of the
 * first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.contactus.ui.mycases.widget.MyCasesBottomSheet;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for case_details.xml: the views the callers use, looked up by id.
 */
public final class CaseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View caseListItemView;

  @NonNull
  public final MyCasesBottomSheet myCasesBottomSheet;

  @NonNull
  public final RecyclerView rvCaseDetails;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final Button btnAction;

  private CaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull View caseListItemView, @NonNull MyCasesBottomSheet myCasesBottomSheet, @NonNull RecyclerView rvCaseDetails, @NonNull View vOverlay, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.caseListItemView = caseListItemView;
    this.myCasesBottomSheet = myCasesBottomSheet;
    this.rvCaseDetails = rvCaseDetails;
    this.vOverlay = vOverlay;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.case_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caseListItemView;
      // caseListItemView and vOverlay are kept as plain View, so any view class with these ids
      // satisfies the lookup.
      View caseListItemView = ViewBindings.findChildViewById(rootView, id);
      if (caseListItemView == null) {
        break missingId;
      }

      id = R.id.myCasesBottomSheet;
      MyCasesBottomSheet myCasesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (myCasesBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvCaseDetails;
      RecyclerView rvCaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseDetails == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      id = R.id.btnAction;
      // btnAction is the framework Button; a layout element whose class is not a Button subclass
      // fails the cast on assignment.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new CaseDetailsBinding((LinearLayout) rootView, caseListItemView, myCasesBottomSheet, rvCaseDetails, vOverlay, btnAction);
    }
    // For example, a layout without rvCaseDetails leaves id = R.id.rvCaseDetails, and the message
    // ends in that id's package:id/rvCaseDetails resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
