package com.welredor.android.engine

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

internal class EngineFactory : EngineImplementationFactory {

    companion object {
        private const val STACK_SIZE = 0L
    }

    private val scheduler by lazy {
        // One thread runs all engine work in order, with the platform's default thread stack size
        // (a stack size of 0 is ignored) for the deep native recursion the engine can need.
        Schedulers.from(Executors.newSingleThreadExecutor { r ->
            Thread(null, r, "JSToolsThread", STACK_SIZE)
        })
    }

    override fun create(): EngineImplementation = RhinoEngineImplementation()

    override fun scheduler(): Scheduler = scheduler
}
