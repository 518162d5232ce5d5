/*
 * Supplies a TextOverlayMaker by giving a Context from contextProvider to
 * TextOverlayModule.provideTextOverlayMaker. The Context is looked up on each get() rather than at
 * construction. The static provideTextOverlayMaker holds the module call and its null check, so
 * the same path is used with or without a Provider.
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.domain.gif_maker.TextOverlayMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextOverlayModule_ProvideTextOverlayMakerFactory implements Factory<TextOverlayMaker> {
  private final TextOverlayModule module;

  private final Provider<Context> contextProvider;

  public TextOverlayModule_ProvideTextOverlayMakerFactory(TextOverlayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextOverlayMaker get() {
    return provideTextOverlayMaker(module, contextProvider.get());
  }

  public static TextOverlayModule_ProvideTextOverlayMakerFactory create(TextOverlayModule module,
      Provider<Context> contextProvider) {
    return new TextOverlayModule_ProvideTextOverlayMakerFactory(module, contextProvider);
  }

  public static TextOverlayMaker provideTextOverlayMaker(TextOverlayModule instance,
      Context context) {
    // Null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTextOverlayMaker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
