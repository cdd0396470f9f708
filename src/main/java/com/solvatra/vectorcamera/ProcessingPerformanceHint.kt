package com.solvatra.vectorcamera

import android.content.Context
import android.os.Build
import android.os.PerformanceHintManager
import android.util.Log
import com.solvatra.vectorcamera.effect.Effect

/**
 * Reports our image-processing worker threads to the system's performance hint API.
 *
 * No-op below Android 12 (PerformanceHintManager API level) and on devices where the
 * power HAL does not support hint sessions.
 */
class ProcessingPerformanceHint(context: Context) {

    private val manager: PerformanceHintManager? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(PerformanceHintManager::class.java)
        } else {
            null
        }

    init {
        if (manager == null) {
            Log.w(TAG, "PerformanceHintManager not available (SDK ${Build.VERSION.SDK_INT})")
        }
    }

    private var session: PerformanceHintManager.Session? = null
    private var sessionThreadIds: IntArray = IntArray(0)
    private var frameStartNanos = 0L

    /** Call at the start of each frame's processing. */
    fun beginFrame() {
        if (manager == null) return

        updateThreads()
        frameStartNanos = System.nanoTime()
    }

    /** Call when all effect work for the frame has completed. */
    fun endFrame() {
        val session = this.session
        // The session is only ever set on Android 12+, but the version check is still needed for
        // the API call.
        if (session != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            session.reportActualWorkDuration(System.nanoTime() - frameStartNanos)
        }
    }

    /** Call when the app is paused or processing stops. */
    fun close() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            session?.close()
        }
        session = null
        sessionThreadIds = IntArray(0)
    }

    /**
     * Updates or recreates the session when the set of processing thread ids changes.
     */
    private fun updateThreads() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager == null) return

        // The calling thread's id always comes first, followed by the worker ids, so the same set
        // of threads yields an identical array from frame to frame.
        val threadIds = intArrayOf(android.os.Process.myTid()) + Effect.workerThreadIds()
        // The comparison is order-sensitive, so worker ids returned in a different order also
        // count as a change.
        if (!threadIds.contentEquals(sessionThreadIds)) {
            // The ids are recorded before the attempt, so a failed or unavailable session is not
            // retried until the set of ids changes again.
            sessionThreadIds = threadIds
            try {
                // Android 14 supports updating threads in a session, but Android 12/13
                // require destroying and recreating.
                session?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        it.setThreads(threadIds)
                        Log.i(TAG, "Updated hint session threads to ${threadIds.toList()}")
                        // The existing session is kept, which skips creating a new one below.
                        return
                    } else {
                        it.close()
                    }
                }
                session = manager.createHintSession(
                    threadIds, TARGET_FRAME_NANOS
                )
                if (session == null) {
                    Log.w(TAG, "Performance hint session unavailable; the power HAL doesn't support it")
                } else {
                    Log.i(
                        TAG,
                        "Created hint session for threads ${threadIds.toList()}"
                    )
                }
            } catch (e: Exception) {
                Log.w( TAG, "Failed to update performance hint session: ${e.message}")
            }
        }
    }

    companion object {
        const val TAG = "PerformanceHint"

        /**
         * This is about one frame at 60 fps: 1,000,000,000 / 60 ≈ 16,666,667 ns.
         */
        const val TARGET_FRAME_NANOS = 16_600_000L
    }
}
