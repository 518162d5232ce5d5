/*
 * Holds text position, rotation and scale as floats, compared by identity.
 */
package cards.davno.domain.model

class TextOverlayTransform(
        val textXPos: Float,
        val textYPos: Float,
        val rotation: Float,
        val scaleFactor: Float
)
