/*
 * Pairs a fixed file name with a postcard file path that can be reassigned.
 */
package cards.davno.ui.single_postcard.model

class DownloadSharing(val fileName: String,
                      var postcardFilePath : String)
