package cards.davno.ui.single_postcard.extension

object UIExtensionFactory {
    /** Uses the interface's default behaviour. */
    private val uiExtension = object : UIExtension{
    }

    /**
     * Always returns the same shared instance, so extend never alters the view.
     */
    fun get(): UIExtension {
        return uiExtension
    }
}
