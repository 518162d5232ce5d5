/*
 * Provides a singleton birthday reminder controller backed by the default shared preferences from
 * AppModule.
 */
package cards.davno.di.module

import android.content.SharedPreferences
import cards.davno.controller.BirthdayReminderController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ReminderModule {

    @Provides
    @Singleton
    fun provideReminderController(sharedPreferences: SharedPreferences) = BirthdayReminderController(sharedPreferences)
}
