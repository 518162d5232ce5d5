/*
 * Wraps FirebaseAnalytics with one method per app event, so callers never handle event names or
 * parameter keys themselves. Each method builds a fresh Bundle, either empty or carrying one value
 * (a postcard id as Int or a download time as Long), and logs it under a fixed event name.
 * Instances can only be made through with(), which fetches the FirebaseAnalytics instance for the
 * given context. Event names and parameter keys are held as private string fields, so the strings
 * reported to Firebase are defined in one place.
 */
package cards.davno.data

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The constructor is private so with() is the only way in; firebase is a public var, so any holder
 * can swap the instance used for logging.
 */
class Analytics private constructor(var firebase: FirebaseAnalytics) {

    companion object {

        /**
         * The context must be non-null: the !! throws NullPointerException before any Firebase
         * call is made.
         */
        fun with(context: Context?) : Analytics
                = Analytics(FirebaseAnalytics.getInstance(context!!))
    }

    /**
     * These strings are the event names Firebase reports; changing one logs under a new name
     * instead of renaming the existing event.
     */
    private val EVENT_CARD_CLICK = "card_click"
    private val EVENT_CARD_SWIPE = "card_swipe_left"
    private val EVENT_CARD_SEND = "card_send"
    private val EVENT_OPEN_SCREEN_WITH_POST_LINK = "open_screen_with_post_link"
    private val EVENT_ON_SCREEN_WITH_POST_LINK_CLICK = "screen_with_post_link_click"
    private val EVENT_REMOVE_ADS_CLICK = "remove_ads_click"
    private val EVENT_TRY_SEND_PREMIUM_POSTCARD = "try_send_premium_postcard"
    private val EVENT_RATE_APP_DIALOG_DISPLAYED = "rate_app_dialog_displayed"
    private val EVENT_RATE_APP_NOT_NOW = "rate_app_not_now"
    private val EVENT_RATE_APP_FIVE = "rate_app_5"
    private val EVENT_RATE_APP_MSG_TO_DEV = "rate_app_message_to_devs"
    private val EVENT_DATA_DOWNLOAD_TIME = "data_download_time"
    private val EVENT_BIRTHDAY_REMINDER_ALLOW = "birthday_reminder_allow"
    private val EVENT_BIRTHDAY_REMINDER_DECLINE = "birthday_reminder_decline"
    private val EVENT_BIRTHDAY_REMINDER_NOTIFICATION_RECEIVER = "birthday_reminder_notification_received"
    private val EVENT_BIRTHDAY_REMINDER_NOTIFICATION_CLICKED = "birthday_reminder_notification_clicked"

    /**
     * Parameter keys: card events put the id with putInt, so it is reported as an integer, and the
     * download time with putLong.
     */
    private val POSTCARD_ID = "postcard_id"
    private val TIME_IN_MILLIS = "time_in_millis"

    /**
     * Each expression body returns whatever logEvent returns; every card event carries the single
     * postcard id parameter.
     */
    fun postcardClick(cardId: Int) = firebase.logEvent(EVENT_CARD_CLICK, Bundle().apply { putInt(POSTCARD_ID, cardId) })

    fun postcardSwipe(cardId: Int) = firebase.logEvent(EVENT_CARD_SWIPE, Bundle().apply { putInt(POSTCARD_ID, cardId) })

    fun postcardSend(cardId: Int) = firebase.logEvent(EVENT_CARD_SEND, Bundle().apply { putInt(POSTCARD_ID, cardId) })

    fun openScreenWithPostLink(cardId: Int) = firebase.logEvent(EVENT_OPEN_SCREEN_WITH_POST_LINK, Bundle().apply { putInt(POSTCARD_ID, cardId) })

    fun screenWithPostLinkClick(cardId: Int) = firebase.logEvent(EVENT_ON_SCREEN_WITH_POST_LINK_CLICK, Bundle().apply { putInt(POSTCARD_ID, cardId)})

    /**
     * Events without parameters still pass an empty Bundle rather than null.
     */
    fun removeAdsClick(){
        firebase.logEvent(EVENT_REMOVE_ADS_CLICK,Bundle())
    }

    fun trySendPremiumPostcard(cardId: Int){
        firebase.logEvent(EVENT_TRY_SEND_PREMIUM_POSTCARD,Bundle().apply { putInt(POSTCARD_ID, cardId)})
    }

    fun rateAppDisplayed(){
        firebase.logEvent(EVENT_RATE_APP_DIALOG_DISPLAYED,Bundle())
    }

    fun rateAppNotNow(){
        firebase.logEvent(EVENT_RATE_APP_NOT_NOW,Bundle())
    }

    fun rateAppFive(){
        firebase.logEvent(EVENT_RATE_APP_FIVE,Bundle())
    }

    fun rateAppMsgToDev(){
        firebase.logEvent(EVENT_RATE_APP_MSG_TO_DEV, Bundle())
    }

    /**
     * The value is logged exactly as passed; the method does not measure or convert time itself.
     */
    fun dataDownloadTime(timeInMillis: Long){
        firebase.logEvent(EVENT_DATA_DOWNLOAD_TIME, Bundle().apply {putLong(TIME_IN_MILLIS, timeInMillis)})
    }

    fun allowBirthdayReminder(){
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_ALLOW,Bundle())
    }

    fun declineBirthdayReminder(){
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_DECLINE,Bundle())
    }

    fun birthdayReminderNotificationReceived(){
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_NOTIFICATION_RECEIVER,Bundle())
    }

    fun birthdayReminderNotificationClicked(){
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_NOTIFICATION_CLICKED,Bundle())
    }


}
