/*
 * Stores app errors in a local table under a rolling quota read from the SDK configuration. report
 * combines the first user id, the first configuration and a short header taken from the script. It
 * then counts stored errors from the start of the quota window and inserts a new entry only while
 * that count is below the limit. Finally it asks the DAO to drop errors relative to that same
 * window start. A flag stops report from running again while a report is still being set up.
 */
package com.welredor.android.errorreporting

import com.welredor.android.common.Logger
import com.welredor.android.common.UserAgentProvider
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.errorreporting.db.ErrorDao
import com.welredor.android.errorreporting.db.model.ErrorEntity
import com.welredor.android.identify.UserIdProvider
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * currentTimeFunc is read as epoch milliseconds, once for the window start and once for the entry
 * date.
 */
internal class ErrorReporterImpl(
    private val configProvider: ConfigProvider,
    private val scriptProvider: ScriptProvider,
    private val dao: ErrorDao,
    private val userIdProvider: UserIdProvider,
    private val userAgentProvider: UserAgentProvider,
    private val manufacturer: String,
    private val osVersion: String,
    private val appId: String,
    private val appVersion: String,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long
) : ErrorReporter {

    /**
     * Set while report builds and subscribes the chain; a call arriving in that span is logged as
     * a loop and dropped.
     */
    private val reportingError = AtomicBoolean()

    @Synchronized
    override fun report(message: String, throwable: Throwable?) {
        if (throwable is HttpException) return // network errors are not reported
        if (reportingError.get()) {
            logger.e(IllegalStateException("Loop detected")) { "Error reporting loop detected" }
            return
        }
        try {
            // Set inside try so the finally clears it even if building the chain throws.
            reportingError.set(true)

            Singles
                .zip(
                    userIdProvider.userIdObservable().firstOrError(),
                    configProvider.configuration.firstOrError(),
                    scriptProvider.script
                        .firstOrError()
                        .map { script -> SCRIPT_HEADER_REGEX.matchEntire(script)?.let(LastGroupTruncator) ?: "" }
                        .onErrorReturn { "" }
                )
                .flatMapCompletable { (userId: String?, sdkConfig: SdkConfiguration, script: String) ->
                    // start of the current quota period
                    val before = Date(currentTimeFunc() - (sdkConfig.errorQuotaPeriodInSeconds * 1000L))

                    // Example: a 3600-second period at time T gives before = T − 3,600,000 ms;
                    // with a limit of 50 and 50 errors counted, nothing is inserted.
                    dao.countErrors(before)
                        .firstOrError()
                        .doOnSuccess { errorCount ->
                            if (errorCount < sdkConfig.errorQuotaLimit) {
                                // The message is capped at MAX_SIZE characters, while the stack
                                // trace is stored at full length.
                                dao.reportError(
                                    ErrorEntity(
                                        date = Date(currentTimeFunc()),
                                        sent = false,
                                        clientUserId = userId,
                                        clientApplicationId = "$appId ($appVersion)",
                                        clientDeviceModel = "$manufacturer ($osVersion)",
                                        clientScriptLoadId = script,
                                        errorMessage = message.take(MAX_SIZE),
                                        errorStackStrace = throwable?.stackTraceToString(),
                                        clientSDKVersion = "Android SDK v1.5.3 (28)",
                                        clientUserAgent = userAgentProvider.getUserAgent()
                                    )
                                )
                            }
                            // Runs after every successful count, whether or not an entry was
                            // inserted.
                            dao.dropErrors(before)
                        }
                        .ignoreElement()
                }
                .subscribeBy(
                    onError = { logger.e(it) { "Error reporting error" } },
                    onComplete = { }
                )
        } catch (t: Throwable) {
            // Only throws from building or subscribing the chain reach here; failures inside it go
            // to onError.
            logger.e(t) { "Error reporting error" }
        } finally {
            reportingError.set(false)
        }
    }

    /**
     * Prints the trace, causes included, into an in-memory buffer and decodes it as UTF-8.
     */
    private fun Throwable.stackTraceToString(): String =
        ByteArrayOutputStream().let { outputStream ->
            printStackTrace(PrintStream(outputStream))
            outputStream.toString("UTF-8")
        }

    companion object {
        /**
         * Upper bound in characters on the header text kept as clientScriptLoadId.
         */
        const val MAX_EXTRACTED_HEADER_SIZE = 100
        /**
         * 10,240 characters, applied to the error message only.
         */
        private const val MAX_SIZE = 10 * 1024
        internal val SCRIPT_HEADER_REGEX = Regex("/\\*\\! (.*) \\*/.*", RegexOption.DOT_MATCHES_ALL)
    }
}
