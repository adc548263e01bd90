/*
 * Renders a full-screen agreement page: a toolbar with a back action above a scrolling body whose
 * email addresses become tappable. AgreementsScreen reports its launch once, draws the stretched
 * background and passes body and onEmailClick down to AgreementsBody, which builds the styled,
 * linked text. The preview feeds it string resources and no-op callbacks.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.ui.component

import android.net.Uri
import android.text.util.Linkify
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.extensions.linkify
import com.fensanix.kegel.views.compose.texttoolbar.TextToolbar
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarActionsParams
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarAutoSizeParams

@Composable
fun AgreementsScreen(
    title: String,
    body: String,
    onBackClicked: () -> Unit,
    onScreenLaunched: () -> Unit,
    onEmailClick: (Uri) -> Unit,
) {
    // Keyed on Unit, so onScreenLaunched runs once when the screen enters composition, not on each
    // recomposition, and a new callback passed later is not invoked.
    LaunchedEffect(Unit) {
        onScreenLaunched.invoke()
    }

    Column(
        modifier = Modifier
            .paint(
                painterResource(id = R.drawable.bg_temp),
                contentScale = ContentScale.FillBounds
            )
            .fillMaxSize()
    ) {
        TextToolbar(
            title = title,
            actionParams = TextToolbarActionsParams.Default.copy(),
            autoSizeParams = TextToolbarAutoSizeParams.Enabled(),
            onLeftButtonClick = onBackClicked
        )

        // Padding is applied before verticalScroll, so the margins stay fixed while only the
        // content inside them scrolls.
        Column(
            modifier = Modifier
                .padding(start = Dimens.space32, top = Dimens.space24, end = Dimens.space32)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
        ) {
            AgreementsBody(
                body = body,
                onEmailClick = onEmailClick
            )
        }
    }
}

@Composable
private fun AgreementsBody(
    body: String,
    onEmailClick: (Uri) -> Unit,
) {
    val emailLinkStyle = SpanStyle(
        color = AppColors.white,
        textDecoration = TextDecoration.Underline
    )
    // The linked text is rebuilt only when body changes; since onEmailClick is not a key, a
    // different click lambda passed later is not picked up until body changes too.
    val bodyWithEmails = remember(body) {
        // Linkify.EMAIL_ADDRESSES is the only mask passed, so only email addresses are matched.
        body.linkify(mask = Linkify.EMAIL_ADDRESSES,
            linkStyle = emailLinkStyle,
            onClick = onEmailClick)
    }
    Text(
        modifier = Modifier.navigationBarsPadding(),
        text = bodyWithEmails,
        color = AppColors.white,
        fontSize = Dimens.sp16,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.roboto,
        lineHeight = Dimens.sp24,
    )
}

@Preview
@Composable
fun AgreementsScreenPreview() {
    AgreementsScreen(
        title = stringResource(R.string.privacy_policy),
        body = stringResource(R.string.privacy_policy_text),
        onBackClicked = {},
        onScreenLaunched = {},
        onEmailClick = {},
    )
}
