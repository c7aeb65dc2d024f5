/*
 * Model subtype holding a label and a ValueHolder, both fixed at construction.
 */
package model;

import values.ValueHolder;

public class LabeledValue extends Model {

  private final ValueHolder value;
  private final String label;

  public LabeledValue(String label, ValueHolder value) {
    this.value = value;
    this.label = label;
  }

}
