/*
 * Shows a full-screen connection-error state for the intimate age analysis flow: an illustration
 * takes whatever height is left, followed by a title, a subtitle, a retry button and the user id
 * line, with a close button overlaid in the top-right corner. The composable holds no state of its
 * own. The caller supplies isLoading and both callbacks, so the retry and close behaviour and the
 * loading toggle are all handled by the caller.
 */
package com.fensanix.kegel.feature.intimateage.analyz.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

@Composable
fun IntimateAgeAnalyzingConnectionErrorScreen(
    userId: String,
    isLoading: Boolean,
    onRetryClick: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The background is set before systemBarsPadding, so the dark colour fills the area behind the
    // system bars while the content itself is inset from them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.dark0E1013)
            .systemBarsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this box all the height left after the fixed-height texts, spacers
            // and button. On short screens the illustration shrinks instead of pushing the button
            // off screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // With no contentScale given, Image uses ContentScale.Fit. This keeps the
                // picture's aspect ratio inside the weighted box and centres it there.
                Image(
                    painter = painterResource(R.drawable.img_launch_sync_error),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            Spacer(modifier = Modifier.height(Dimens.space16))

            Text(
                text = stringResource(R.string.сonnection_error),
                color = AppColors.white,
                fontSize = Dimens.sp24,
                fontFamily = AppTypography.roboto,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = Dimens.space32),
            )

            Spacer(modifier = Modifier.height(Dimens.space16))

            Text(
                text = stringResource(R.string.connectionError_subtitle_SubInfo),
                color = AppColors.white70,
                fontSize = Dimens.sp16,
                fontFamily = AppTypography.roboto,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = Dimens.space32),
            )

            Spacer(modifier = Modifier.height(Dimens.space24))

            // Padding comes after fillMaxWidth and height, so it insets the drawn button rather
            // than adding to its size. On a 360dp-wide screen, for example, the visible button is
            // 360 - 2*32 = 296dp wide and stays 56dp tall.
            Button(
                onClick = onRetryClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.size56)
                    .padding(horizontal = Dimens.space32),
                shape = RoundedCornerShape(Dimens.radius38),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.orangeRed),
            ) {
                // isLoading only swaps the label for a 32dp spinner. The button keeps its fixed
                // 56dp height in both states, so the layout below it does not shift when loading
                // starts or ends.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(Dimens.size32),
                        color = AppColors.white,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.try_again),
                        color = AppColors.white,
                        fontSize = Dimens.sp18,
                        fontFamily = AppTypography.roboto,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            Spacer(modifier = Modifier.height(Dimens.space24))

            // userId is passed as the format argument of user_id_arg, so where it appears in the
            // text depends on that resource's placeholder.
            Text(
                text = stringResource(R.string.user_id_arg, userId),
                color = AppColors.white30,
                fontSize = Dimens.sp13,
                fontFamily = AppTypography.roboto,
                modifier = Modifier.padding(horizontal = Dimens.space32),
            )

            Spacer(modifier = Modifier.height(Dimens.space8))
        }

        // The close button is declared after the Column inside the Box, so it draws on top of the
        // illustration. Padding comes before size, which gives a 48dp touch target offset 16dp
        // from the top and end edges.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Dimens.space16, end = Dimens.space16)
                .size(Dimens.size48),
        ) {
            closeIcon()
        }
    }
}

/**
 * The preview is wrapped in AppTheme so it renders with the same theme the app applies at runtime.
 */
@Preview(name = "English")
@Composable
private fun IntimateAgeAnalyzingConnectionErrorScreenPreview() {
    AppTheme {
        connectionErrorScreenPreview()
    }
}
