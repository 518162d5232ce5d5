/*
 * Writes an Analytics object into an existing BirthdayReminderBroadcastReceiver: injectMembers
 * asks the stored Provider for a value and passes it to the static setter, which assigns the
 * field.
 */
package cards.davno.service;

import cards.davno.data.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdayReminderBroadcastReceiver_MembersInjector implements MembersInjector<BirthdayReminderBroadcastReceiver> {
  private final Provider<Analytics> analyticsProvider;

  public BirthdayReminderBroadcastReceiver_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BirthdayReminderBroadcastReceiver> create(
      Provider<Analytics> analyticsProvider) {
    return new BirthdayReminderBroadcastReceiver_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BirthdayReminderBroadcastReceiver instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BirthdayReminderBroadcastReceiver instance,
      Analytics analytics) {
    // Direct assignment from another class means the field cannot be private, and a second call
    // just overwrites the previous value.
    instance.analytics = analytics;
  }
}
