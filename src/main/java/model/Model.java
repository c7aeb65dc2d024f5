/*
 * Empty base class extended by the label and pair models.
 */
package model;

public class Model {
}
