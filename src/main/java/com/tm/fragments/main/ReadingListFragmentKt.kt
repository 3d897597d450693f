/*
 * File-private constants: one title length count and two Compose dp sizes.
 */
package com.tm.fragments.main

import androidx.compose.ui.unit.dp

private const val TITLE_LENGTH_SHORT = 9

private val SHORT_LINE_TITLE = 36.dp

private val LONG_LINE_TITLE = 104.dp
