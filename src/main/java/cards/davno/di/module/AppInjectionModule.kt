/*
 * Concrete module in AppComponent that reuses the bindings of AppCommonInjectionModule.
 */
package cards.davno.di.module

import dagger.Module

@Module
abstract class AppInjectionModule : AppCommonInjectionModule()
