/*
 * Sets the Compose content: the theme choice in MainActivityViewModel's uiState picks dark or
 * light colours, and everything below is the navigation host for RootNavGraph. The state is
 * collected only while the activity is at least started, and each new theme value recomposes the
 * tree.
 */
package com.calnolor.eventide

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnolor.eventide.core.ui.theme.AppTheme
import com.calnolor.eventide.core.utils.AppTheme.Dark
import com.calnolor.eventide.core.utils.AppTheme.FollowSystem
import com.calnolor.eventide.core.utils.AppTheme.Light
import com.calnolor.eventide.ui.navigation.RootNavGraph
import com.ramcosta.composedestinations.DestinationsNavHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * viewModels() asks getDefaultViewModelProviderFactory, which Hilt_MainActivity overrides, so
     * this model is built by Hilt.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Until the preferences arrive the system's mode is used, as FollowSystem does.
            val darkTheme = when ((uiState as? MainActivityUiState.Success)?.userPreferences?.theme) {
                Light -> false
                Dark -> true
                FollowSystem, null -> isSystemInDarkTheme()
            }
            AppTheme(darkTheme = darkTheme) {
                DestinationsNavHost(navGraph = RootNavGraph)
            }
        }
    }
}
