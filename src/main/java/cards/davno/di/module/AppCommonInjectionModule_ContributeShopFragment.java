/*
 * Puts ShopFragment's subcomponent factory into the class-keyed map of AndroidInjector factories,
 * which dagger.android consults by the fragment's class when injecting it.
 */
package cards.davno.di.module;

import cards.davno.ui.shop.ShopFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeShopFragment {
  private AppCommonInjectionModule_ContributeShopFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ShopFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShopFragmentSubcomponent.Factory builder);

  /**
   * Installing ViewModelModule lets the shop fragment's injector use that module's bindings on top
   * of the parent component's.
   */
  @Subcomponent(modules = ViewModelModule.class)
  public interface ShopFragmentSubcomponent extends AndroidInjector<ShopFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopFragment> {}
  }
}
