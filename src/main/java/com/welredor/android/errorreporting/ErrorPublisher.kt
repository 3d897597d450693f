/*
 * Sends stored error records to the error API whenever the device is online. Each switch to online
 * starts a publish pass over unpublished errors, and going offline disposes that pass and waits.
 * Every error is posted on its own and retried through the network error handler. It is marked
 * reported on success or on an HTTP client error. Other failures are swallowed, so one error
 * cannot stop the rest.
 */
package com.welredor.android.errorreporting

import android.database.sqlite.SQLiteBlobTooBigException
import com.welredor.android.common.Logger
import com.welredor.android.common.isClientError
import com.welredor.android.common.log
import com.welredor.android.errorreporting.api.ErrorApi
import com.welredor.android.errorreporting.api.model.ReportErrorBody
import com.welredor.android.errorreporting.db.ErrorDao
import com.welredor.android.errorreporting.db.model.ErrorEntity
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.HttpException

internal class ErrorPublisher(
    private val api: ErrorApi,
    private val dao: ErrorDao,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {

    internal fun publish(): Completable =
        networkConnectivityProvider.observable
            .map(ConnectivityToBoolean)
            .distinctUntilChanged()
            .switchMapCompletable { online ->
                when (online) {
                    false -> Completable.never()
                    true -> doPublishErrors()
                }
            }

    private fun doPublishErrors(): Completable =
        dao.unpublishedErrors()
            // Stored errors too large to be read are dropped
            .doOnError { throwable -> if (throwable is SQLiteBlobTooBigException) dao.deleteAllErrors() }
            .onErrorResumeNext(ErrorsFallback)
            .filter(NonEmptyErrors)
            .log(logger, "Attempting to publish errors")
            .flatMapCompletable { events ->
                Observable.fromIterable(events)
                    .flatMapCompletable {
                        publishError(it)
                    }
            }

    /**
     * Because onErrorComplete ends the chain, this Completable never fails, and an error that is
     * not marked reported stays unpublished in the store.
     */
    private fun publishError(error: ErrorEntity): Completable =
        api.reportError(error.toReportErrorBody())
            .toSingleDefault(true)
            .compose(networkErrorHandler.retryWhenConnected())
            .ignoreElement()
            // A client error is also treated as reported
            .doOnError { if (it is HttpException && isClientError(it.code())) dao.setReported(error.id) }
            .doOnComplete { dao.setReported(error.id) }
            .onErrorComplete()

    private fun ErrorEntity.toReportErrorBody() =
        ReportErrorBody(userId, domain, url, referrer, errorMessage, stackTrace, additionalDetails, userAgent)
}
