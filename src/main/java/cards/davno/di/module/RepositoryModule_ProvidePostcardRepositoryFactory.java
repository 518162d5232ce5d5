/*
 * Supplies a PostcardRepository built from MainRepository through
 * RepositoryModule.providePostcardRepository. create() stores the module and provider. get()
 * resolves the MainRepository and delegates to the static providePostcardRepository, which
 * performs the module call and the non-null check.
 */
package cards.davno.di.module;

import cards.davno.data.repository.MainRepository;
import cards.davno.data.repository.PostcardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostcardRepositoryFactory implements Factory<PostcardRepository> {
  private final RepositoryModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public RepositoryModule_ProvidePostcardRepositoryFactory(RepositoryModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public PostcardRepository get() {
    return providePostcardRepository(module, mainRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidePostcardRepositoryFactory create(RepositoryModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new RepositoryModule_ProvidePostcardRepositoryFactory(module, mainRepositoryProvider);
  }

  /**
   * Public and static, so the same module call and null check can be reused with a MainRepository
   * the caller already holds, without going through get().
   */
  public static PostcardRepository providePostcardRepository(RepositoryModule instance,
      MainRepository mainRepository) {
    return Preconditions.checkNotNull(instance.providePostcardRepository(mainRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
