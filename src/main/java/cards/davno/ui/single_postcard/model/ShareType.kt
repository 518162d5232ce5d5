/*
 * Lists four sharing channels, each matched by a model class in this package.
 */
package cards.davno.ui.single_postcard.model

enum class ShareType {
    OTHER,
    DOWNLOAD,
    FACEBOOK,
    MESSENGER
}
