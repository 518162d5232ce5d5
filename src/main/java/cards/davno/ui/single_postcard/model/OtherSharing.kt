/*
 * Mutable pair of a position and a file path.
 */
package cards.davno.ui.single_postcard.model

class OtherSharing(var position: Int,
                   var filePath: String)
