package com.welredor.android.engine

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

internal class EngineFactory : EngineImplementationFactory {

    companion object {
        private const val STACK_SIZE = 65536L
    }

    private val scheduler by lazy {
        // One thread runs all engine work in order, with a 64 KiB stack (65536 bytes) requested
        // for the deep native recursion the engine can need.
        Schedulers.from(Executors.newSingleThreadExecutor { r ->
            Thread(null, r, "JSToolsThread", STACK_SIZE)
        })
    }

    override fun create(): EngineImplementation = RhinoEngineImplementation()

    override fun scheduler(): Scheduler = scheduler
}
