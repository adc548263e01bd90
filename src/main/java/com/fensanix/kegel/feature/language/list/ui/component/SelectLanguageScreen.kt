/*
 * Renders a stateless language-selection screen from a SelectLanguageViewState and reports taps
 * through the two callbacks it is given. SelectLanguageScreen lays a toolbar over a stretched
 * background and lists state.languageList inside a rounded panel. Each entry is drawn by
 * LanguageRow. The selected entry shows a checkmark and cannot be clicked, so the caller only
 * hears about taps on other languages.
 */
package com.fensanix.kegel.feature.language.list.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.language.list.presentation.model.LanguageOptionUI
import com.fensanix.kegel.feature.language.list.presentation.model.SelectLanguageViewState
import com.fensanix.kegel.views.compose.texttoolbar.TextToolbar
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarActionsParams
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarAutoSizeParams

/**
 * Holds no state of its own, so the list is redrawn only when a new state is passed in; the caller
 * decides what a back press or a language tap does.
 */
@Composable
fun SelectLanguageScreen(
    state: SelectLanguageViewState,
    onBackClicked: () -> Unit,
    onLanguageClicked: (LanguageOptionUI) -> Unit,
) {
    Column(
        modifier = Modifier
            .paint(
                painter = painterResource(id = R.drawable.bg_temp),
                contentScale = ContentScale.FillBounds
            )
            .fillMaxSize()
    ) {
        TextToolbar(
            title = stringResource(id = R.string.app_language),
            actionParams = TextToolbarActionsParams.Default.copy(),
            autoSizeParams = TextToolbarAutoSizeParams.Enabled(Dimens.sp24),
            onLeftButtonClick = onBackClicked,
        )
        // The bottom padding keeps the rounded panel clear of the screen's lower edge.
        Surface(
            shape = RoundedCornerShape(Dimens.radius16),
            color = AppColors.dark45,
            modifier = Modifier.padding(
                top = Dimens.space22,
                start = Dimens.space16,
                end = Dimens.space16,
                bottom = Dimens.space32
            ),
        ) {
            LazyColumn(
                modifier = Modifier.padding(top = Dimens.space10, bottom = Dimens.space10),
            ) {
                // languageCode is the lazy-list key, so codes must be unique; Compose throws on
                // duplicate keys. An empty list emits no rows and no dividers.
                itemsIndexed(
                    items = state.languageList,
                    key = { _, item -> item.languageCode },
                ) { index, item ->
                    LanguageRow(item, onLanguageClicked)
                    // Divider between rows, none after the last one
                    if (index != state.languageList.lastIndex) {
                        // With three languages, lastIndex is 2, so dividers appear under rows 0
                        // and 1.
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = Dimens.space24),
                            color = AppColors.darkTwo
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one language entry: a native display name, a translated name below it, and a checkmark
 * when it is the current choice.
 */
@Composable
private fun LanguageRow(
    item: LanguageOptionUI,
    onClicked: (LanguageOptionUI) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !item.isSelected) { onClicked(item) }
            .padding(horizontal = Dimens.space24, vertical = Dimens.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                modifier = Modifier.padding(top = Dimens.space3),
                text = item.displayName,
                color = AppColors.white,
                fontWeight = FontWeight.Medium,
                fontSize = Dimens.sp17,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.02).sp
            )
            Text(
                modifier = Modifier.padding(top = Dimens.space3),
                text = stringResource(item.translatedName),
                color = AppColors.white70,
                fontWeight = FontWeight.Normal,
                fontSize = Dimens.sp16,
                fontFamily = AppTypography.roboto
            )
        }
        // The icon is drawn only on the selected row. Unselected rows have no placeholder, so
        // their text column fills the full width.
        if (item.isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_checkmark),
                contentDescription = stringResource(R.string.selected),
                modifier = Modifier
                    .padding(end = Dimens.space8)
                    .size(Dimens.size16),
                tint = AppColors.green
            )
        }
    }
}
