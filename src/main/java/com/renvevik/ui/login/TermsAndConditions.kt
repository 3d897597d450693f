package com.renvevik.ui.login

import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.obradex.R
import com.renvevik.AppEndpoint
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * The terms check box of the login forms, shown only when the user still has to accept the
 * terms; its link opens the terms screen. onCheckedChange runs after the state has changed.
 */
@Composable
fun TermsAndConditions(
    navController: NavHostController?,
    isDisplayTermsAndConditions: Boolean,
    checkedState: MutableState<Boolean>,
    onCheckedChange: () -> Unit,
) {
    if (!isDisplayTermsAndConditions) return
    val context = LocalContext.current
    val textStyle = TextStyle(
        color = AppThemeColors(context) {}.loginTextColor,
        fontSize = 14.dp.dpToSp(),
        fontWeight = FontWeight.Normal,
        fontFamily = mainFontFamily
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onCheckedChange()
            }
        )
        // The link is the clickable_terms part of approve_terms, underlined, as the older RegisterFragment marks it
        val terms = stringResource(R.string.approve_terms)
        val link = stringResource(R.string.clickable_terms)
        val start = terms.indexOf(link).coerceAtLeast(0)
        Text(
            text = buildAnnotatedString {
                append(terms)
                if (terms.contains(link)) addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, start + link.length)
            },
            style = textStyle,
            modifier = Modifier.clickable { navController?.navigate(LoginScreenNavigation.TermsAndConditionsScreen.route) }
        )
    }
}

/**
 * The site's terms page under the login header; closing goes back to the form.
 */
@Composable
fun TermsAndConditionsScreen(navController: NavHostController) {
    Column(modifier = Modifier.fillMaxSize()) {
        PageHeader(
            headerText = stringResource(R.string.terms_header),
            isBackButton = true,
            onCloseButton = { navController.popBackStack() }
        )
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { WebView(it).apply { loadUrl(AppEndpoint.TERMS_URL) } }
        )
    }
}
