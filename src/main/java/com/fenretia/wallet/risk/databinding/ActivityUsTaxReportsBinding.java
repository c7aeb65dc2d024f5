/*
 * Inflates or wraps the activity_us_tax_reports layout and exposes its LinearLayout root, a nested
 * ToolbarLayoutBinding for the toolbar, and six other views. bind looks each id up in turn inside
 * a labelled block; the first one not found breaks out and becomes a NullPointerException naming
 * that id. The toolbar is handled differently: its view is found first and then wrapped by
 * ToolbarLayoutBinding.bind, and the field holds that binding rather than the raw view. Three
 * fields are typed only as View.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_us_tax_reports.xml: the views the callers use, looked up by id.
 */
public final class ActivityUsTaxReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view; it is built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final InputView ivReportYearDropdown;

  /**
   * iwdvNoReports, licvTaxReportEnrollment and llvDisclaimer are plain View fields, so callers
   * must cast to reach any narrower type.
   */
  @NonNull
  public final View iwdvNoReports;

  @NonNull
  public final View licvTaxReportEnrollment;

  @NonNull
  public final View llvDisclaimer;

  @NonNull
  public final SwitchView toggle;

  /**
   * This is android.widget.Button, unlike the corecomponents Button that sibling bindings such as
   * the escalation layout use.
   */
  @NonNull
  public final Button btnDownload;

  private ActivityUsTaxReportsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar, @NonNull InputView ivReportYearDropdown, @NonNull View iwdvNoReports, @NonNull View licvTaxReportEnrollment, @NonNull View llvDisclaimer, @NonNull SwitchView toggle, @NonNull Button btnDownload) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivReportYearDropdown = ivReportYearDropdown;
    this.iwdvNoReports = iwdvNoReports;
    this.licvTaxReportEnrollment = licvTaxReportEnrollment;
    this.llvDisclaimer = llvDisclaimer;
    this.toggle = toggle;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsTaxReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsTaxReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_us_tax_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsTaxReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, before the remaining ids are
      // checked, and its result, not the raw view, is what the constructor receives.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.ivReportYearDropdown;
      InputView ivReportYearDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivReportYearDropdown == null) {
        break missingId;
      }

      id = R.id.iwdvNoReports;
      View iwdvNoReports = ViewBindings.findChildViewById(rootView, id);
      if (iwdvNoReports == null) {
        break missingId;
      }

      id = R.id.licvTaxReportEnrollment;
      View licvTaxReportEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (licvTaxReportEnrollment == null) {
        break missingId;
      }

      id = R.id.llvDisclaimer;
      View llvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llvDisclaimer == null) {
        break missingId;
      }

      // Example: with the toolbar and the four views before it present but toggle missing, id is
      // R.id.toggle at the break, btnDownload is never searched, and the message names toggle's
      // resource.
      id = R.id.toggle;
      SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root is cast to LinearLayout, the type
      // getRoot returns.
      return new ActivityUsTaxReportsBinding((LinearLayout) rootView, binding_toolbar, ivReportYearDropdown, iwdvNoReports, licvTaxReportEnrollment, llvDisclaimer, toggle, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
