/*
 * Tracks whether the birthday reminder is on and whether its dialog was declined. Both flags are
 * kept in SharedPreferences and exposed as Flowables. The init block loads both stored flags into
 * BehaviorSubjects, so each subscriber first gets the current value and then every change made
 * through turnOnReminder or onDeclineDialog. With no stored value, both flags start as false.
 */
package cards.davno.controller

import android.content.SharedPreferences

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class BirthdayReminderController(private val sharedPreferences: SharedPreferences) {
    companion object {
        val PREF_BIRTHDAY_REMINDER_ON = "birthday_reminder_on"
        val PREF_DIALOG_DECLINED_ON = "birthday_dialog_declined_on"
    }

    /**
     * The lazy subjects are first accessed in the init block, so each already holds a value before
     * anyone can subscribe.
     */
    private val onReminderStatusSubject: Subject<Boolean> by lazy { BehaviorSubject.create() }
    private val onReminderDialogDeclinedSubject: Subject<Boolean> by lazy { BehaviorSubject.create() }

    init {
        checkIfHasReminderDialog()
        checkReminderStatus()
    }

    /**
     * LATEST keeps only the newest status when a subscriber falls behind.
     */
    fun subscribeReminderStatus(): Flowable<Boolean> =
        onReminderStatusSubject.toFlowable(BackpressureStrategy.LATEST)

    fun subscribeReminderDialogDeclined(): Flowable<Boolean> =
        onReminderDialogDeclinedSubject.toFlowable(BackpressureStrategy.LATEST)


    /**
     * Emits the stored decline flag, which is false if it was never written.
     */
    private fun checkIfHasReminderDialog() {
        onReminderDialogDeclinedSubject.onNext(
            sharedPreferences.getBoolean(PREF_DIALOG_DECLINED_ON, false)
        )
    }

    private fun checkReminderStatus() {
        onReminderStatusSubject.onNext(
            sharedPreferences.getBoolean(PREF_BIRTHDAY_REMINDER_ON, false)
        )
    }

    fun turnOnReminder(turnOn: Boolean) {
        // Persisted both ways, so a restart or a reboot reads the last choice.
        sharedPreferences.edit().putBoolean(PREF_BIRTHDAY_REMINDER_ON, turnOn).apply()
        onReminderStatusSubject.onNext(turnOn)
    }

    fun onDeclineDialog(decline: Boolean) {
        // A false decline is emitted but never written, so a stored decline is never
        // cleared here.
        if (decline)
            sharedPreferences.edit().putBoolean(PREF_DIALOG_DECLINED_ON, true).apply()
        // The stream can show false while the stored flag stays true, so the next instance reads
        // true again.
        onReminderDialogDeclinedSubject.onNext(decline)
    }
}
