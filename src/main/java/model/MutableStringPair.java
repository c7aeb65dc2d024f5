/*
 * Model holding two strings in fields that are not final.
 */
package model;

public class MutableStringPair extends Model {
  private String first;
  private String second;

  public MutableStringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }
}
