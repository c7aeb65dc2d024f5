/*
 * Shows one form group on its own screen and returns whatever the presenter produces from it. The
 * caller starts it through GroupActivityContract with the group model, and onCreate passes that
 * model to the presenter. The presenter answers through the view methods, such as setTitle and
 * setFields, and setFields mounts a dynamic-fields fragment. That fragment reports its input
 * fields via onFieldsReady, and leaving by back or up hands them to the presenter. showResult
 * returns the result and closes the screen.
 */
package com.fenretia.wallet.obrovia.ui.group

import obrovia.di.ObroViaInjector
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.commitNow
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsFragment
import com.fenretia.wallet.obrovia.ui.group.model.GroupResultParser
import com.fenretia.wallet.obrovia.ui.group.model.GroupSelectionResult
import app.factory.ParsedActivityResultContract
import app.factory.preventScreenshots
import app.factory.setupToolbar
import databinding.FragmentWithToolbarBinding
import app.attestation.FormElement
import app.form2.FormItem
import groupresult.GroupResult
import app.action.model.PrefillValue
import app.di.providers.GroupFieldsContract
import app.di.providers.GroupFieldsView
import resource.ids.IdResources

class ObroViaGroupActivity : BaseMvpActivity<GroupFieldsView, GroupFieldsContract>(), GroupFieldsView,
    ObroViaDynamicFieldsFragment.DynamicFieldsListener {

  private lateinit var binding: FragmentWithToolbarBinding

  override val presenterClass: Class<GroupFieldsContract> = GroupFieldsContract::class.java

  companion object {
    private const val EXTRA_GROUP_UI_MODEL = "EXTRA_GROUP_UI_MODEL"
  }

  /**
   * Read once on first access. GroupActivityContract.createIntent puts this extra, and a launch
   * without it throws rather than showing an empty group.
   */
  private val groupUiModel: FormItem.VisibleFormItem.Group by lazy {
    intent.extras?.let {
      BundleCompat.getParcelable(
        it,
        EXTRA_GROUP_UI_MODEL,
        FormItem.VisibleFormItem.Group::class.java
      )
    } ?: throw IllegalStateException("Missing mandatory extra!")
  }

  /**
   * Holds the fragment's latest field list, which is what the presenter receives on back or up.
   */
  private lateinit var dynamicFields: List<FormElement.InputField<*>>

  override fun onBackRequested() {
    // Nothing to do here
  }

  override fun showResult(result: GroupResult) {
    // The key is the one GroupResultParser reads, so the caller sees Success carrying this result.
    setResult(Activity.RESULT_OK, Intent().putExtra(GroupResultParser.EXTRA_GROUP_RESULT, result))
    finish()
  }

  override fun setLoading(isLoading: Boolean) {
    if (isLoading) {
      showLoading()
    } else {
      hideLoading()
    }
  }

  override fun setFormValid(isEnabled: Boolean) {
    // Nothing to do here
  }

  override fun onFieldsReady(fields: List<FormElement.InputField<*>>) {
    dynamicFields = fields
  }

  override fun onErrors(map: Map<String, String>) {
    // Nothing to do here
  }

  override fun onPrefillLoaded(prefillValues: List<PrefillValue>) {
    // Nothing to do here
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so the injected members exist when the base class sets
    // itself up.
    ObroViaInjector.injectActivity(this)
    super.onCreate(savedInstanceState)
    preventScreenshots()
    binding = FragmentWithToolbarBinding.inflate(layoutInflater)
    setContentView(binding.root)

    presenter.showGroup(groupUiModel)

    // An enabled callback replaces the default back handling, so back does not close the screen by
    // itself; the current fields go to the presenter instead.
    onBackPressedDispatcher.addCallback(this) {
      presenter.setGroupFields(groupUiModel, dynamicFields)
    }
  }

  override fun setFields(fields: List<FormElement.InputField<*>>) {
    // commitNow mounts the fragment synchronously, and replace drops any fields fragment shown
    // before.
    supportFragmentManager.commitNow {
      replace(binding.fragmentContainer.id, ObroViaDynamicFieldsFragment.newInstance(fields, listOf()))
    }
  }

  override fun setTitle(title: String) {
    setToolbarTitle(title)
  }

  override fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
    showTimeout()
  }

  override fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
    showNoNetwork()
  }

  override fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
    showGeneralError()
  }

  private fun setToolbarTitle(title: String) {
    setupToolbar(IdResources.toolbar, true, title)
    binding.toolbarLayout.toolbar.setTitleCentered(false)
  }

  /**
   * The up arrow takes the same path as back and reports the event as handled.
   */
  override fun onSupportNavigateUp(): Boolean {
    presenter.setGroupFields(groupUiModel, dynamicFields)
    return true
  }

  class GroupActivityContract :
    ParsedActivityResultContract<FormItem.VisibleFormItem.Group, GroupSelectionResult>(GroupResultParser()) {

    override fun createIntent(context: Context, input: FormItem.VisibleFormItem.Group): Intent {
      return Intent(context, ObroViaGroupActivity::class.java)
        .putExtra(EXTRA_GROUP_UI_MODEL, input)
    }
  }
}
