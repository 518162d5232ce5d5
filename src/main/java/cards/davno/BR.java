/*
 * Holds one bindable-property id constant, _all, whose value is zero.
 */
package cards.davno;

public class BR {
  public static final int _all = 0;
}
