/*
 * Bundles premium-status and GDPR-consent flags for initializing ad display.
 */
package cards.davno.ui.main

class AdsInitializer(
        var isPremiumActive: Boolean,
        var isGDPRAgree: Boolean
)
