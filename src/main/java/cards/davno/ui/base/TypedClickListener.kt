/*
 * Reports a click on a Postcard, passing the item and its position.
 */
package cards.davno.ui.base

import cards.davno.domain.model.Postcard

interface TypedClickListener {
    fun onClick(postcard: Postcard, position: Int)
}
