/*
 * Turns network response items into domain models. Padding strings become pixel counts and colour
 * strings become colour ints. Nullable fields either get empty defaults or cause the whole item to
 * be dropped. The Context is the only state held, and it is used only for display metrics when
 * converting padding. MainRepository calls these methods one at a time while it handles a config
 * response.
 */
package cards.davno.data.converter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import cards.davno.data.api.response.AdsConfigItem
import cards.davno.data.api.response.AppInfoItem
import cards.davno.data.api.response.GreetingCardItem
import cards.davno.data.api.response.OtherAppItem
import cards.davno.data.api.response.StickersItem
import cards.davno.data.api.response.TextPosition
import cards.davno.data.api.response.VisualAttributesItem
import cards.davno.domain.model.AdsConfig
import cards.davno.domain.model.OtherApp
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.PostcardAttributes
import cards.davno.domain.model.Tag
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.domain.model.VisualConfig

internal class MainConverter(private val context: Context) {

    /**
     * Every non-digit character is stripped from padding and the rest is read as dp. That value is
     * scaled to pixels with the screen density and truncated, so "8dp" on a 2.0-density screen
     * gives 16 px. padding must be non-null and contain digits, and actionBarColor must be a
     * format Color.parseColor accepts, or this throws.
     */
    fun convertVisualConfig(item: VisualAttributesItem): VisualConfig {
        return VisualConfig(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                          item.padding!!.replace(Regex("[^\\d]"), "").toInt().toFloat(),
                                          context.resources.displayMetrics).toInt(),
                Color.parseColor(item.actionBarColor)
                           )
    }

    fun convertPostCards(
            greetingCards: Array<GreetingCardItem>,
            stickers: StickersItem?
                        ): List<Postcard> {
        // Maps each card one to one, keeping order. A missing name or image URI becomes an empty
        // string, missing tags become an empty list, and null tag entries are dropped. isAnimated
        // is true for any non-null value other than the string "0", such as "1". The same stickers
        // animatedIcon is attached to every card.
        return greetingCards.map {
            Postcard(
                    it.id,
                    it.name ?: "",
                    it.prevURI ?: "",
                    it.imgURI ?: "",
                    it.isPremium,
                    it.isAnimated != null && it.isAnimated != "0",
                    it.tags?.filterNotNull() ?: emptyList(),
                    it.sticker,
                    stickers?.animatedIcon,
                    convertTextOverlay(it.font, it.size, it.color, it.textPosition)
                    )
        }.toList()
    }

    /**
     * Each key is parsed as an Int id and paired with its value as the name, so {"3": "Birthday"}
     * gives Tag(3, "Birthday"). A key that is not a decimal integer throws NumberFormatException.
     * The result follows the map's key iteration order.
     */
    fun convertTags(tagsMap: Map<String, String>): List<Tag> {
        return tagsMap.keys.map { Tag(it.toInt(), checkNotNull(tagsMap[it]) { "" }) }.toList()
    }

    private fun convertTextOverlay(
            font: String?,
            size: Int?,
            color: String?,
            textPosition: TextPosition?
                                  ): TextOverlayProperties? {
        // All four fields are required; if any one is null, the card gets no overlay.
        if (font != null && size != null && color != null && textPosition != null) {

            // todo add other fonts to enum. assets and to downloadConfig too
            val overlayFont = when (font) {
                "Mazurka script" -> TextOverlayProperties.Font.MAZURKA_SCRIPT
                "Autumn in November" -> TextOverlayProperties.Font.AUTUMN_IN_NOVEMBER
                "Liar Script" -> TextOverlayProperties.Font.LIAR_SCRIPT
                "Lobster" -> TextOverlayProperties.Font.LOBSTER
                else -> TextOverlayProperties.Font.LIAR_SCRIPT
            }

            return TextOverlayProperties(
                    overlayFont,
                    size,
                    if (!color.startsWith("#")) "#$color" else color, // todo i think not safe
                    textPosition.x,
                    textPosition.y
                                        )
        } else {
            return null
        }
    }

    /**
     * Returns the elements, in order, as a non-null list when none of them is null. Otherwise it
     * runs closure, which must throw or return non-locally because its type is Nothing. With zero
     * elements it returns an empty list.
     */
    fun <T> guardLet(
            vararg elements: T?,
            closure: () -> Nothing
                    ): List<T> {
        return if (elements.any { it == null }) {
            closure()
        } else {
            elements.filterNotNull()
        }
    }

    /**
     * closure runs with the elements only when every one is non-null. With zero elements all() is
     * true, so closure runs with an empty list.
     */
    fun <T> ifLet(
            vararg elements: T?,
            closure: (List<T>) -> Unit
                 ) {
        if (elements.all { it != null }) {
            closure(elements.filterNotNull())
        }
    }

    /**
     * Copies every field across unchanged and adds the separately passed appodealId; nothing is
     * defaulted or checked here.
     */
    fun convertAdsConfig(appodealId: String?, item: AdsConfigItem): AdsConfig {
        return AdsConfig(
                appodealId,
                item.adAppId,
                item.listBottomBanner,
                item.cardBottomBanner,
                item.afterShowBanner,
                item.afterSendBanner,
                item.listBottomBannerId,
                item.cardBottomBannerId,
                item.afterShowBannerId,
                item.afterSendBannerId
                        )
    }

    /**
     * Keeps, in order, only the items whose name, imgURI and link are all non-null. Any other item
     * is dropped without notice.
     */
    fun convertOtherApps(otherAppItems: Array<OtherAppItem>): List<OtherApp> {
        return otherAppItems
                .map { otherAppItem ->
                    if (otherAppItem.name != null
                            && otherAppItem.imgURI != null
                            && otherAppItem.link != null
                    ) {
                        OtherApp(otherAppItem.name!!, otherAppItem.imgURI!!, otherAppItem.link!!)
                    } else {
                        null
                    }
                }
                .filterNotNull()
                .toList()
    }

    /**
     * A null celebration name or signature becomes an empty string, matching the empty defaults
     * MainRepository starts with.
     */
    fun convertPostcardAttributes(appInfo: AppInfoItem): PostcardAttributes {
        return PostcardAttributes(appInfo.celebrationName ?: "", appInfo.appSignature ?: "")
    }
}
