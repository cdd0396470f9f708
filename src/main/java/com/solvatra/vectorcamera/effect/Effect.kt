package com.solvatra.vectorcamera.effect

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * An image effect.
 */
interface Effect {
    companion object {
        // Linux thread ids of the pool's workers, in the order they started.
        private val workerIds = CopyOnWriteArrayList<Int>()

        /** The worker threads that effects hand their per-frame work to, one per core. */
        val pool: ExecutorService =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()) { work ->
                Thread {
                    workerIds.add(android.os.Process.myTid())
                    work.run()
                }.apply { isDaemon = true }
            }

        fun workerThreadIds(): IntArray = workerIds.toIntArray()
    }
}
