/*
 * Renders the settings screen, which has a back-up card, a restore card and the installed app
 * version at the bottom. Settings reads SettingsViewModel state. Each card's button starts a
 * system activity using an intent built by StorageService, and the Uri that comes back is handed
 * to model.backUp or model.restore. The view model's backingUp, restoring and restored flags flow
 * back into BackUpItem, which shows a progress bar while a job runs. For the restore card only, it
 * also shows RestoreItem, which counts down five seconds and then restarts the process with
 * ProcessPhoenix.
 */
package com.calnolor.eventide.ui.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnolor.eventide.R
import com.calnolor.eventide.core.storage.StorageService
import com.calnolor.eventide.core.ui.theme.AppTheme
import com.jakewharton.processphoenix.ProcessPhoenix
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import kotlinx.coroutines.delay

/**
 * Public entry point that only forwards to Settings. The default argument lets Hilt supply the
 * view model when the caller passes none.
 */
@Composable
fun SettingsScreen(
    navigator: DestinationsNavigator,
    model: SettingsViewModel = hiltViewModel()
) {
    Settings(navigator, model)
}

@Composable
internal fun Settings(
    navigator: DestinationsNavigator,
    model: SettingsViewModel = hiltViewModel()
) {
    // The state is collected only while the lifecycle is at least STARTED, and every change
    // recomposes the cards that read its flags.
    val state by model.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.settings)) },
                navigationIcon = {
                    IconButton(
                        onClick = { navigator.popBackStack() },
                        colors = IconButtonDefaults.iconButtonColors(
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    actionIconContentColor = MaterialTheme.colorScheme.onPrimary
                )
            )
        }
    ) { contentPadding ->
        val context = LocalContext.current
        // The version starts as an empty string, so the first frame formats app_version with ""
        // until the effect below fills it in.
        val appVersion = remember { mutableStateOf("") }

        // Keyed on Unit, so the lookup runs once each time this content enters composition. A null
        // versionName falls back to "" so the text never shows null.
        LaunchedEffect(Unit) {
            appVersion.value =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }
        // The picked file arrives as the Uri in the returned intent's data. When the activity
        // returns no intent or no Uri, for example a cancelled pick, restore is not called.
        val restoreLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data?.data != null) model.restore(it.data?.data!!)
            }
        // Same guard as the restore launcher. Only a non-null Uri returned for
        // StorageService.backUpIntent() reaches model.backUp.
        val backupLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data?.data != null) model.backUp(it.data?.data!!)
            }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            Text(
                text = stringResource(id = R.string.back_up_restore),
                modifier = Modifier.padding(
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                    start = 16.dp
                ),
                style = MaterialTheme.typography.titleMedium
            )
            // restored is fixed to false, so the restart countdown never appears under the back-up
            // card, even after a restore has finished.
            BackUpItem(showProgress = state.backingUp, restored = false,
                title = {
                    Text(
                        text = stringResource(id = R.string.back_up_your_data),
                        modifier =
                        Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleSmall
                    )
                },
                content = {
                    Text(
                        text = stringResource(id = R.string.you_can_back_up_all_your_data_to_a_zip_file),
                        modifier = Modifier
                            .padding(16.dp),
                        style = MaterialTheme.typography.labelMedium
                    )
                },
                actionButton = {
                    Button(
                        onClick = {
                            backupLauncher.launch(
                                StorageService.backUpIntent()
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text(text = stringResource(id = R.string.back_up))
                    }
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This card drives both the progress bar (while restoring) and the countdown (once
            // restored becomes true) from the view model state.
            BackUpItem(showProgress = state.restoring, restored = state.restored,
                title = {
                    Text(
                        text = stringResource(id = R.string.restore_your_data),
                        modifier = Modifier
                            .padding(16.dp),
                        style = MaterialTheme.typography.titleSmall
                    )
                },
                content = {
                    Text(
                        text = stringResource(id = R.string.restore_the_app_from_a_backup_zip_file),
                        modifier = Modifier
                            .padding(16.dp),
                        style = MaterialTheme.typography.labelMedium
                    )
                },
                actionButton = {
                    Button(
                        onClick = {
                            restoreLauncher.launch(
                                StorageService.restoreIntent()
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 8.dp),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text(text = stringResource(id = R.string.restore))
                    }
                }
            )
            // The weighted spacer takes all leftover height in the full-size column, which pushes
            // the version line to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.app_version, appVersion.value),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Card shell shared by both actions. Its slots are stacked in a fixed order: title, description,
 * optional progress bar, optional countdown, then the action button. The default restored = true
 * would show the countdown, so callers that must not restart the app pass false explicitly, as the
 * back-up card does.
 */
@Composable
internal fun BackUpItem(
    showProgress: Boolean = false,
    restored: Boolean = true,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    actionButton: @Composable () -> Unit
) {
    Card(
        modifier = Modifier.padding(16.dp)

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.primaryContainer)
        ) {
            title()
            content()
            // The indeterminate progress bar shows only while the caller reports a running job,
            // and it disappears as soon as the flag turns false.
            if (showProgress) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.onSecondary
                )
            }
            if (restored) {
                RestoreItem()
            }
            actionButton()
        }
    }
}

/**
 * Shows a countdown from five next to a success message, and restarts the whole app process when
 * the count reaches zero.
 */
@Composable
internal fun RestoreItem() {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(
                        android.graphics.Color.parseColor(
                            "#90EE90"
                        )
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembered, so the count survives recomposition. It starts again at 5 if RestoreItem
            // leaves composition and comes back.
            var timeLeft by remember { mutableIntStateOf(5) }

            // Because the effect is keyed on timeLeft, each decrement changes the key, so Compose
            // cancels this coroutine at its next delay and launches a new one. In practice each
            // launch performs one step: 5→4 after about 1 s, then 4→3, and so on down to 0 after
            // about 5 s. With key 0 the loop condition fails at once and counting stops.
            LaunchedEffect(timeLeft) {
                while (timeLeft > 0) {
                    delay(1000L)
                    timeLeft--
                }
            }
            // This branch runs during composition on the frame where timeLeft is 0. The context is
            // the one supplied to this composition.
            if (timeLeft == 0) {
                // Countdown has finished, restart the app
                val context = LocalContext.current
                ProcessPhoenix.triggerRebirth(context)
            }
            // The fixed 32 dp width keeps the message from shifting sideways as the digit changes.
            Text(
                text = timeLeft.toString(),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(32.dp),
                style = MaterialTheme.typography.displayMedium,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = R.string.data_restored_successfully_restarting_your_app_to_complete_the_process),
                modifier = Modifier
                    .padding(16.dp),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Design-time preview inside the app theme. Back navigation goes to an empty navigator, and the
 * view model still comes from the default argument.
 */
@Preview
@Composable
internal fun SettingsScreenPreview() {
    AppTheme {
        Settings(EmptyDestinationsNavigator)
    }
}
