/*
 * Checks that ProcessingPerformanceHint reports the calling thread and Effect's pool workers to a
 * single hint session. It also checks that each beginFrame and endFrame pair reports one duration,
 * that a new worker is added to the same session, and that close closes it. The shadow keeps
 * sessions in a static list, which is cleared before each test.
 */
package com.solvatra.vectorcamera

import android.os.Process
import com.solvatra.vectorcamera.effect.Effect
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Effect's pool lives as long as the test process, so the second test starts a worker beyond
// those the first one started.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPerformanceHintManager::class])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ProcessingPerformanceHintTest {
    /**
     * This is the shadow's static list, so it is shared by both tests.
     */
    private val sessions = ShadowPerformanceHintManager.sessions
    private val hint = ProcessingPerformanceHint(RuntimeEnvironment.getApplication())

    @Before
    fun clearSessions() = sessions.clear()

    /**
     * Submits an empty task and waits for it. A fixed pool starts a new thread for each submit
     * until it reaches its core size, so each call can add one worker id.
     */
    private fun startWorker() = Effect.pool.submit {}.get()

    /**
     * The expected order is the caller's thread id first, then the workers in the order they
     * started.
     */
    private fun expectedThreads() = intArrayOf(Process.myTid()) + Effect.workerThreadIds()

    @Test
    fun a_frameReportsCallerAndWorkersToOneSession() {
        startWorker()
        hint.beginFrame()
        hint.endFrame()

        assertTrue(Effect.workerThreadIds().isNotEmpty())
        assertEquals(1, sessions.size)
        assertArrayEquals(expectedThreads(), sessions[0].threadIds)
        assertEquals(1, sessions[0].durations.size)
    }

    @Test
    fun b_sessionIsKeptUpdatedWithNewWorkersAndClosed() {
        hint.beginFrame()
        hint.endFrame()
        hint.beginFrame()
        hint.endFrame()
        assertEquals(1, sessions.size)
        assertEquals(2, sessions[0].durations.size)

        val workers = Effect.workerThreadIds().size
        startWorker()
        assertEquals(workers + 1, Effect.workerThreadIds().size)
        // The new worker is picked up at the next beginFrame by updating the session's threads,
        // not by opening a second session.
        hint.beginFrame()
        assertEquals(1, sessions.size)
        assertArrayEquals(expectedThreads(), sessions[0].threadIds)

        assertFalse(sessions[0].closed)
        hint.close()
        assertTrue(sessions[0].closed)
    }
}
