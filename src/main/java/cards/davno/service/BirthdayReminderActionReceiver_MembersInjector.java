/*
 * Sets the analytics field on a BirthdayReminderActionReceiver that was already constructed,
 * taking the value from a Provider each time injectMembers runs.
 */
package cards.davno.service;

import cards.davno.data.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdayReminderActionReceiver_MembersInjector implements MembersInjector<BirthdayReminderActionReceiver> {
  private final Provider<Analytics> analyticsProvider;

  public BirthdayReminderActionReceiver_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BirthdayReminderActionReceiver> create(
      Provider<Analytics> analyticsProvider) {
    return new BirthdayReminderActionReceiver_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BirthdayReminderActionReceiver instance) {
    // get() is called again on every injection, so each receiver gets whatever the binding yields
    // at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BirthdayReminderActionReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
