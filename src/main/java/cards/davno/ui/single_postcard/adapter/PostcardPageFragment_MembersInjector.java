/*
 * Dagger members injector for PostcardPageFragment that sets only its userTextKeeper field.
 * injectMembers takes the value from the stored provider at injection time, not at construction.
 * The static setter assigns the field directly and can be called alone.
 */
package cards.davno.ui.single_postcard.adapter;

import cards.davno.domain.model.UserTextKeeper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostcardPageFragment_MembersInjector implements MembersInjector<PostcardPageFragment> {
  private final Provider<UserTextKeeper> userTextKeeperProvider;

  public PostcardPageFragment_MembersInjector(Provider<UserTextKeeper> userTextKeeperProvider) {
    this.userTextKeeperProvider = userTextKeeperProvider;
  }

  public static MembersInjector<PostcardPageFragment> create(
      Provider<UserTextKeeper> userTextKeeperProvider) {
    return new PostcardPageFragment_MembersInjector(userTextKeeperProvider);
  }

  @Override
  public void injectMembers(PostcardPageFragment instance) {
    // A single lookup, so a throwing provider leaves the field unset.
    injectUserTextKeeper(instance, userTextKeeperProvider.get());
  }

  public static void injectUserTextKeeper(PostcardPageFragment instance,
      UserTextKeeper userTextKeeper) {
    instance.userTextKeeper = userTextKeeper;
  }
}
