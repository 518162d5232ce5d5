/*
 * Base for job tests that drive the whole app under Robolectric against a local config server.
 * Before each test a server starts on a free port from the catalogue's data folder, its address is
 * put in the system property named by RetrofitModule, and cached FileProvider roots are dropped.
 * After each test the server stops, that property and the io scheduler hook are cleared, and Glide
 * is torn down. Helpers launch MainActivity, store a consent answer, and find the list, the nav
 * host and the current fragment.
 */
package cards.davno.app

import android.content.SharedPreferences
import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cards.davno.R
import cards.davno.TestCatalogue
import cards.davno.di.module.RetrofitModule
import cards.davno.ui.main.MainActivity
import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpServer
import configserver.ConfigServer
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main thread and the app's background work run until the condition holds.
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    // The deadline is wall-clock time, 20 s, so a condition that never holds fails the test with
    // its description instead of hanging.
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/**
 * Runs the app as it is joined: ThisApp's real graph, the real activities and fragments, and the
 * config-server replacement on a free localhost port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppJobTest {
    protected val app get() = RuntimeEnvironment.getApplication() as ThisApp
    protected val preferences: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(app)
    protected lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; the chosen one is read back from the server's
        // address to build the URL.
        server = ConfigServer.start(0, TestCatalogue.data)
        System.setProperty(RetrofitModule.SERVER_URL_PROPERTY, "http://localhost:${server.address.port}/")
        TestCatalogue.forgetFileProviderRoots()
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(RetrofitModule.SERVER_URL_PROPERTY)
        RxJavaPlugins.setIoSchedulerHandler(null)
        Glide.tearDown()
    }

    protected fun restartServer(port: Int) {
        server = ConfigServer.start(port, TestCatalogue.data)
    }

    protected fun answerConsent(agree: Boolean) =
        preferences.edit().putBoolean("gdpr_consent_has_result", true).putBoolean("gdpr_consent", agree).commit()

    protected fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    protected fun MainActivity.openList(): RecyclerView {
        waitUntil("the postcard list") { (findViewById<RecyclerView?>(R.id.rvCards)?.childCount ?: 0) > 1 }
        return findViewById(R.id.rvCards)
    }

    protected fun MainActivity.navHost(): Fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!

    protected fun MainActivity.currentFragment(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment
}
