/*
 * Keeps a FIFO of tasks that is created lazily and runs the tasks one at a time, while a packed
 * use counter decides when the shutdown hook is called.
 */
package eventloop

import queue.ArrayQueue

internal abstract class EventLoop : EventLoopBase() {
    public companion object Companion {
        public val IDLE: Int = 0
    }
    internal var useCount: Long = 0
    private var shutdownRequested: Boolean = false
    private var taskQueue: ArrayQueue<Task<*>>? = null

    open fun nextTaskTime(): Long {
        // Running one task is a side effect of this call: 0 means a task just ran, and
        // Long.MAX_VALUE means the queue was empty or never created.
        if (!processNextTask()) {
            return Long.MAX_VALUE
        }
        return 0
    }

    fun enqueue(task: Task<*>) {
        val queue: ArrayQueue<Task<*>> = this.taskQueue ?: run {
            val newQueue: ArrayQueue<Task<*>> = ArrayQueue<Task<*>>()
            this.taskQueue = newQueue
            return@run newQueue
        }
        queue.addLast(task)
    }

    fun processNextTask(): Boolean {
        val queue: ArrayQueue<Task<*>> = this.taskQueue ?: return false
        val task: Task<*> = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    fun incrementUseCount(unconfined: Boolean) {
        // Unconfined users add 2^32 and others add 1, so the low 32 bits count ordinary users and
        // the high bits count unconfined ones; one of each gives 0x100000001.
        this.useCount += if (unconfined) 0x100000000L else 1L
        if (!unconfined) {
            this.shutdownRequested = true
        }
    }

    fun decrementUseCount(unconfined: Boolean) {
        this.useCount -= if (unconfined) 0x100000000L else 1L
        if (this.useCount > 0) {
            return
        }
        // shutdown runs only when the count has dropped to zero or below and at least one ordinary
        // increment has happened.
        if (this.shutdownRequested) {
            shutdown()
        }
    }

    open fun shutdown() {
    }

}
