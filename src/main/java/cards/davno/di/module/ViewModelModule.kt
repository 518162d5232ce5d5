/*
 * Dagger module inheriting every binding from CommonViewModelModule and adding none.
 */
package cards.davno.di.module

import dagger.Module

@Module
internal class ViewModelModule : CommonViewModelModule()
