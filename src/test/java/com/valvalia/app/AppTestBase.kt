package com.valvalia.app

import android.content.Intent
import android.os.Looper
import com.valvalia.app.api.ApiClient
import com.valvalia.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the stub server runs in-process (started once per JVM on a free port,
 * reset to its seed data before each test) and the app is pointed at it via api.base.url.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val server get() = shared

    @Before
    fun resetServer() {
        shared.reset()
        System.setProperty("api.base.url", shared.baseUrl())
        ApiClient.setToken("")
    }

    /** Stores a seeded user's session and token as LoginActivity does after signing in. */
    fun signIn(userId: Int = 1) {
        val u = shared.user(userId)
        val token = "test-token-$userId"
        SessionManager(RuntimeEnvironment.getApplication())
            .saveUser(userId, u["name"].asString, u["email"].asString, u["role"].asString, token)
        ApiClient.setToken(token)
    }

    /** Runs the main looper until cond holds; fails after timeoutMs. */
    fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the screen the app starts next; asserts its class. */
    fun started(cls: Class<*>): Intent {
        var i: Intent? = null
        waitFor { nextStarted()?.also { i = it } != null }
        assertEquals(cls.name, i!!.component!!.className)
        return i!!
    }

    companion object {
        private val shared: StubServer by lazy { StubServer.start(0) }
    }
}
