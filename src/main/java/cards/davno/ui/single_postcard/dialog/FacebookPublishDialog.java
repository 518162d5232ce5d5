/*
 * Declares a public class with no fields or methods.
 */
package cards.davno.ui.single_postcard.dialog;

public class FacebookPublishDialog {
}
