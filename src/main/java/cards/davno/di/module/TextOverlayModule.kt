/*
 * Dagger module that supplies one app-wide TextOverlayMaker, built by TextOverlayMakerFactory from
 * the Context bound under "AppContext"; @Singleton keeps that instance per component.
 */
package cards.davno.di.module

import android.content.Context
import cards.davno.domain.gif_maker.TextOverlayMaker
import cards.davno.gif_maker.TextOverlayMakerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class TextOverlayModule {

    @Provides
    @Singleton
    fun provideTextOverlayMaker(@Named("AppContext") context: Context): TextOverlayMaker =
        TextOverlayMakerFactory(context).createTextOverlayMaker()

}
