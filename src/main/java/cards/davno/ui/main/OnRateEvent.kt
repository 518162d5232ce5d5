package cards.davno.ui.main

/**
 * Each subtype is a single rating-flow action; the parameterless steps are singletons, and the
 * ones that carry input are data classes, so equal values compare equal.
 */
sealed class OnRateEvent {
    /**
     * Показать диалог оценка приложения
     */
    object ShowRateAppDialog : OnRateEvent()

    /**
     * Открыть страницу оценки приложения в Google Play
     */
    object OpenGooglePlayRate : OnRateEvent()

    /**
     * Показать форму ввода обратной связи
     */
    data class ShowFeedbackDialog(val rate: Int) : OnRateEvent()

    /**
     * Отправить обратную связь
     * @param title заголовок
     * @param message текст сообщения
     * @param email адрес для ответа
     */
    data class SendFeedback(
      val title: String,
      val message: String,
      val email: String
    ) : OnRateEvent()
}
