/*
 * Declares an empty public class in this package, with no members.
 */
package cards.davno;

public class DataBindingInfo {}
