package cards.davno.ui.single_postcard.extension

object ShopExtensionFactory {
    /** Uses the interface's default behaviour. */
    private val shopExtension = object : ShopExtension{
    }

    /**
     * Always returns the same single instance, whose members all keep the defaults.
     */
    fun get(): ShopExtension {
        return shopExtension
    }
}
