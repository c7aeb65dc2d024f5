/*
 * Model holding two strings, both final and set only at construction.
 */
package model;

public class StringPair extends Model {
  private final String first;
  private final String second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }
}
