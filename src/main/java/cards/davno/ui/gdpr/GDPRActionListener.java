/*
 * Callbacks for closing the GDPR screen and for reporting whether consent was given.
 */
package cards.davno.ui.gdpr;

public interface GDPRActionListener {

	void onCloseClick();

	void onConsentResult(boolean agreed);
}
