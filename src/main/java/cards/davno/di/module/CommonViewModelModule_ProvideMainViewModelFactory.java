/*
 * Provides MainViewModel from a MainActivity and a ViewModelInjection, passed to
 * CommonViewModelModule.provideMainViewModel. Unlike the fragment-based view-model factories in
 * this package, its first dependency is the activity. Construction only stores the providers;
 * get() resolves both and delegates to the static provideMainViewModel.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.main.MainActivity;
import cards.davno.ui.main.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideMainViewModelFactory
    implements Factory<MainViewModel> {
  private final CommonViewModelModule module;

  /**
   * Supplies the activity handed to the module; it is read only inside get().
   */
  private final Provider<MainActivity> activityProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideMainViewModelFactory(
      CommonViewModelModule module,
      Provider<MainActivity> activityProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public MainViewModel get() {
    // Activity is resolved before ViewModelInjection on each call, and each call asks the module
    // again.
    return provideMainViewModel(module, activityProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideMainViewModelFactory create(
      CommonViewModelModule module,
      Provider<MainActivity> activityProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideMainViewModelFactory(
        module, activityProvider, viewModelInjectionProvider);
  }

  public static MainViewModel provideMainViewModel(
      CommonViewModelModule instance,
      MainActivity activity,
      ViewModelInjection viewModelInjection) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideMainViewModel(activity, viewModelInjection),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
