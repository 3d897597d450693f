/*
 * Turns each upstream string into one Boolean telling whether it is an acceptable birthday, judged
 * with the view model's birthdayFormat and today's date.
 */
package com.renvevik.viewmodel

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthdayValidFlow(
    private val upstream: Flow<String>,
    private val viewModel: AgentViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // An empty birthday counts as valid; otherwise it must parse to a date before today.
            val emit = if (it.isEmpty()) { true }
            else {
                // Any length other than 14 is rejected without trying to parse.
                if (it.length != 14) { false }
                else {
                    // A parse exception is caught below and gives false, so a bad entry does not
                    // end collection.
                    try {
                        LocalDate.parse(it, viewModel.birthdayFormat)
                            .isBefore(LocalDate.now())
                    }
                    catch (e: Exception) { false }
                }
            }
            collector.emit(emit)
        }
    }
}
