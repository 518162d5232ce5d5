/*
 * Pairs a subject string with a postfix string, compared by value.
 */
package cards.davno.domain.model

data class PostcardAttributes(val subject: String, val postfix: String)
