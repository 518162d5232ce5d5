/*
 * Holds a postcard list and a position, both reassignable after construction.
 */
package cards.davno.ui.single_postcard.model

import cards.davno.domain.model.Postcard

class Data(
    var position: Int,
    var postcards: List<Postcard>
)
