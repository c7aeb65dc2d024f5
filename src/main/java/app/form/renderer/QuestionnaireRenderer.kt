/*
 * Builds Android views for a list of form items inside a given LinearLayout and reports user input
 * through the constructor callbacks. renderFields maps each item to a view: disclaimers become
 * styled TextViews and dividers become DividerViews. Each question goes through
 * createQuestionView, which picks a builder by the question's type and wraps the result in an
 * inflated label layout. Amount, input and text area fields and checkboxes send string values
 * through onValueChanged, while radio groups, select fields and tooltip icons have their own
 * callbacks. Every view is appended hidden, with a 24dp top margin.
 */
package app.form.renderer

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import activityresult.DecimalInputFilter
import app.binding2.LabelLayoutBinding
import app.fxrate.ViewIds
import app.resources2.ColorResources
import app.ui.util.DimensionUtils
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import app.ui.util2.MaxValueInputFilter
import com.fenretia.wallet.gui.components.input.TextAreaView
import com.fenretia.wallet.components.radiobutton.RadioGroupView
import com.fenretia.wallet.components.radiobutton.RadioLabelView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.divider.DividerView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.crypto.ui.regulatory.model.Checkbox
import form.ui.Amount as AmountQuestion
import form.ui.DisclaimerUiModel
import form.ui.DividerUiModel
import form.ui.Input as InputQuestion
import form.ui.Question
import form.ui.RadioGroup
import form.ui.Select
import form.ui.TextArea
import form.ui.UiItem
import com.fenretia.wallet.gui.components.ComponentResources.drawable

/**
 * Each builder below wires its view straight to these callbacks, and values arrive as raw strings,
 * so any parsing is left to the caller.
 */
class QuestionnaireRenderer(
    layout: LinearLayout,
    private val onValueChanged: (key: String, value: String?) -> Unit,
    private val onRadioButtonSelected: (key: RadioGroup, position: Int) -> Unit,
    private val onSelectFieldClicked: (key: Select) -> Unit,
    private val onToolTipClicked: (title: String, text: String) -> Unit,
) {

  private val container = layout
  private val context = layout.context
  private val inflater = LayoutInflater.from(context)

  /**
   * This layout is never added to the screen; it only serves as the parent when label layouts are
   * inflated, so their roots get LinearLayout layout params.
   */
  private val contentLayout = LinearLayout(context)

  private fun createTextInput(field: AmountQuestion): View {
    val container = InputView(context)
    container.id = ViewIds.fieldId
    container.setEnabledState(field.isOptional)
    container.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    container.setContainerHint(field.description.toString())
    container.setHelperText(field.hint)

    val integerLimit = field.integerLimit
    val decimalLimit = field.decimalLimit
    container.addInputFilter(DecimalInputFilter(integerLimit, decimalLimit))

    val maxValue = field.max
    container.addInputFilter(MaxValueInputFilter(maxValue.toDouble()))
    container.setText(field.defaultValue)

    // The whole current text is sent unparsed under the question's key.
    container.afterTextChanged {
      onTextInputChanged(field, it)
    }
    return container
  }

  private fun onTextInputChanged(field: AmountQuestion, s: String) {
    onValueChanged(field.key, s)
  }

  private fun createCheckbox(checkbox: Checkbox): View {
    val container = CheckboxLabelView(context)
    container.isEnabled = checkbox.isAnswered
    container.setText(checkbox.description)
    container.setChecked(checkbox.isChecked)
    container.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
      override fun onCheckedChanged(isChecked: Boolean) {
        // The checked state is sent as the string "true" or "false" to fit the string-valued
        // callback.
        onValueChanged(checkbox.key, if (isChecked) "true" else "false")
      }
    })
    return container
  }

  private fun createLabel(field: DisclaimerUiModel): View {
    val container = TextView(context)
    container.setTextAppearance(context.getThemeStyleResId(ColorResources.questionTextStyle))
    container.setTextColor(context.getThemeColor(ColorResources.questionTextColor))
    container.text = field.text
    return container
  }

  private fun createLengthLimitedInput(field: InputQuestion): View {
    val container = InputView(context)
    container.id = ViewIds.fieldId
    container.setEnabledState(field.isOptional)
    container.setContainerHint(field.description.toString())
    container.setHelperText(field.hint)

    container.addInputFilter(InputFilter.LengthFilter(field.maxLength))
    container.setText(field.defaultValue)

    container.afterTextChanged {
      onLengthLimitedInputChanged(field, it)
    }

    // The info icon and its click handler are set up only when the question has a tooltip; a click
    // reports the question's description as the title and the tooltip as the text.
    field.tooltip?.let { tooltip ->
      // -1: custom end icon
      container.setEndIconMode(-1)
      container.setImageEnd(drawable.ic_ui_info)
      container.setOnImageEndClickListener {
        onInfoIconClicked(field, tooltip, it)
      }
    }

    return container
  }

  private fun onLengthLimitedInputChanged(field: InputQuestion, s: String) {
    onValueChanged(field.key, s)
  }

  private fun onInfoIconClicked(field: InputQuestion, tooltip: String, it: View) {
    onToolTipClicked(field.description.toString(), tooltip)
  }

  private fun createQuestionView(question: Question): View {
    // The builder is picked by the question's runtime type, and the first matching branch wins.
    val container: View = when (question) {
      is AmountQuestion -> createTextInput(question)
      is InputQuestion -> createLengthLimitedInput(question)
      is TextArea -> createTextArea(question)
      is RadioGroup -> createRadioGroup(question)
      is Select -> createSelectField(question)
      is Checkbox -> createCheckbox(question)
      // Question is not sealed (Checkbox lives in another package), so other types are rejected.
      else -> throw IllegalArgumentException("Unsupported question type: ${question::class.java.name}")
    }
    // The field view goes inside an inflated label layout, and that layout's root is what gets
    // returned, so the inner field keeps its own view id.
    val layout = LabelLayoutBinding.inflate(inflater, this.contentLayout, false)
    layout.container.addView(container)
    // A blank label, including one that is only whitespace, is hidden so it takes no space.
    layout.label.visibility = if (question.text.isBlank()) View.GONE else View.VISIBLE
    layout.label.text = question.text
    return layout.root
  }

  private fun createRadioGroup(field: RadioGroup): View {
    val container = RadioGroupView(context)
    container.id = ViewIds.fieldId
    container.isEnabled = field.isEnabled
    for (option in field.options) {
      val radioButton = RadioLabelView(container.context)
      radioButton.id = option.id
      radioButton.isEnabled = field.isEnabled
      radioButton.isChecked = option.isDefaultOption
      radioButton.setText(option.label)
      container.addView(radioButton)
    }
    // The listener reports the option's position in the group, not the option's id.
    container.setOnCheckedChangeListener { position ->
      onRadioSelected(field, position)
    }
    return container
  }

  private fun onRadioSelected(field: RadioGroup, position: Int) {
    onRadioButtonSelected(field, position)
  }

  private fun createSelectField(field: Select): View {
    // Only an index inside the options list selects a label: with three options, null, -1 or 3
    // leave the field empty, while 1 shows the second option's label.
    val selected = field.selectedValueIndex.takeIf {
      it != null && it >= 0 && it < field.options.size
    }?.let {
      field.options[it]
    }
    val container = InputView(context)
    container.id = ViewIds.selectFieldId
    container.setEnabledState(field.isEnabled)
    container.setContainerHint(field.description.toString())
    container.setHelperText(field.hint)
    container.setText(selected?.label)
    // Typing is disabled, and a click on the field starts the selection through
    // onSelectFieldClicked.
    container.setInputFocusable(false)
    // -1: custom end icon
    container.setEndIconMode(-1)
    container.setImageEnd(drawable.ic_ui_arrow_down_indicative)
    container.setInputFieldClickListener {
      onSelectItemClicked(field, container, it)
    }
    return container
  }

  // The selected index is resolved from the text currently shown in the field
  private fun onSelectItemClicked(field: Select, container: InputView, it: View) {
    // indexOfFirst returns the first option whose label equals the shown text, or -1 when none
    // does, for example when the field is empty; duplicate labels resolve to the first of them.
    val index = field.options.indexOfFirst { it.label == container.getText() }
    // The resolved index is carried by a copy, so the Select passed in is left as it was.
    val selectedItem = field.copy(selectedValueIndex = index)
    onSelectFieldClicked(selectedItem)
  }

  private fun createTextArea(field: TextArea): View {
    val container = TextAreaView(context)
    container.id = ViewIds.fieldId
    if (field.isEnabled) container.enableArea() else container.disableArea()
    container.setContainerHint(field.description.toString())
    container.setHelperText(
        field.hint
    )
    container.setTextLengthLimit(field.maxLength)
    container.setText(field.defaultValue)
    container.afterTextChanged {
      onTextAreaChanged(field, it)
    }
    return container
  }

  private fun onTextAreaChanged(field: TextArea, it: Editable?) {
    // A null Editable is passed on as a null value, not as an empty string.
    onValueChanged(field.key, it?.toString())
  }

  fun renderFields(fields: List<UiItem>) {
    // The when has no else branch, so it must cover every UiItem subtype for this expression to
    // compile.
    val views = fields.map {
      when (it) {
        is DisclaimerUiModel -> createLabel(it)
        is DividerUiModel -> DividerView(context)
        is Question -> createQuestionView(it)
      }.apply {
        // Questions get this id on their label wrapper, while labels and dividers get it on the
        // view itself.
        id = it.id
      }
    }

    views.forEach { field ->
      container.addView(field)
      // Each view is added hidden, so after this call nothing rendered here is visible.
      field.visibility = View.GONE
      // The cast holds because container is a LinearLayout, and addView gives a view LinearLayout
      // params when it has none; question roots already carry such params from the inflate.
      val params = field.layoutParams as LinearLayout.LayoutParams
      params.topMargin = DimensionUtils.dpToPx(24)
      field.layoutParams = params
    }
  }

}
