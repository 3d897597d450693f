/*
 * Runs JavaScript through Mozilla Rhino. A context and a standard-object scope are created when
 * the instance is built, and scripts are evaluated in that scope. Kotlin callbacks are exposed to
 * scripts as a global SDK object. After close, evaluate and setCallbacks throw an
 * IllegalStateException.
 */
package com.welredor.android.engine

import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject

class RhinoEngineImplementation : EngineImplementation {
    private var engine: JsEngine? = createEngine()

    private data class JsEngine(
        val context: Context,
        val scope: ScriptableObject
    )

    private fun createEngine(): JsEngine {
        // Context.enter binds the context to the calling thread, so Context.exit in close has to
        // run on that same thread.
        val context = Context.enter()
        // Optimization level -1 makes Rhino interpret scripts instead of compiling them to JVM
        // bytecode.
        context.optimizationLevel = -1
        context.languageVersion = Context.VERSION_1_8
        val scope = context.initStandardObjects()
        return JsEngine(context, scope)
    }

    interface EngineCallbackInterface {
        fun state_change(updatedQueries: String)
        fun errors(errors: String)
    }

    override fun close() {
        if (engine != null) {
            Context.exit()
        }
        engine = null
    }

    override fun evaluate(script: String): Any {
        val engine = engine ?: error("Engine is closed?")
        // A null result is reported as Unit
        return engine.context.evaluateString(engine.scope, script, "<script>", 1, null) ?: Unit
    }

    override fun setCallbacks(stateChange: (String) -> Unit, errors: (String) -> Unit) {
        val engine = engine ?: error("Engine is closed")

        val sdk = Context.javaToJS(object : EngineCallbackInterface {
            override fun state_change(updatedQueries: String) {
                stateChange(updatedQueries)
            }

            override fun errors(error: String) {
                errors.invoke(error)
            }
        }, engine.scope)

        // Scripts reach the callbacks as SDK.state_change(...) and SDK.errors(...), because the
        // interface method names are what Rhino exposes.
        ScriptableObject.putProperty(engine.scope, "SDK", sdk)
    }
}
