/*
 * Builds the app's start screen: a scaffold with a primary-colored top bar, a floating add button
 * that opens the editor with NEW_EVENT, and a two-tab body that switches between EventScreen and
 * HistoryScreen. A boolean state created in HomeScreen is passed into HomeContent, which writes it
 * while composing the selected tab; the floating-button slot reads it to decide whether to show
 * the button. On first composition the screen also asks Play for in-app review info, and once that
 * arrives, a launched effect starts the review flow on the hosting activity.
 */
package com.calnolor.eventide.ui.home

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnolor.eventide.R
import com.calnolor.eventide.core.domain.model.NEW_EVENT
import com.calnolor.eventide.core.ui.theme.AppTheme
import com.calnolor.eventide.ui.destinations.EditorScreenDestination
import com.calnolor.eventide.ui.event.EventScreen
import com.calnolor.eventide.ui.history.HistoryScreen
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(ExperimentalMaterial3Api::class)
@RootNavGraph(start = true)
@Destination
@Composable
fun HomeScreen(navigator: DestinationsNavigator) {

    val context = LocalContext.current
    // Remembered so recompositions reuse one manager; rememberReviewTask keys its request on this
    // instance, so a new manager would mean a new request.
    val reviewManager = remember { ReviewManagerFactory.create(context) }
    // HomeScreen owns this state but never writes it; HomeContent sets it from the selected tab,
    // and the floatingActionButton slot reads it.
    val hideFloatingActionButton = remember { mutableStateOf(false) }

    // Handle In-App Review Flow
    val reviewInfo = rememberReviewTask(reviewManager)
    // Keyed on reviewInfo, so it runs first with null and does nothing, then runs again when the
    // listener stores a result, launching the flow once for each distinct ReviewInfo.
    LaunchedEffect(reviewInfo) {
        if (reviewInfo != null) {
            // Requires the composition context to be an Activity, because launchReviewFlow takes
            // one; any other context makes this cast throw.
            reviewManager.launchReviewFlow(context as Activity, reviewInfo)
        }
    }


    Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            stringResource(id = R.string.home_screen_app_bar_title),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.app_bar_padding))
                        )
                    },
                    actions = {
                        TopBarActions(navigator)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary,
                        actionIconContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            },
            floatingActionButton = {
                if (!hideFloatingActionButton.value) {
                    FloatingActionButton(
                        onClick = {
                            navigator.navigate(EditorScreenDestination(NEW_EVENT)) // Navigate to the editor
                        },
                        modifier = Modifier.padding(16.dp)
                    ) {
                        Icon(Icons.Filled.Add, contentDescription = "Add Event")
                    }
                }
            }
        ) { innerPadding ->
            Box(
                modifier = Modifier.padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The MutableState itself is passed, not its value, so the tab content can change
                // what the scaffold's button slot shows.
                HomeContent(
                    hideFloatingActionButton = hideFloatingActionButton,
                    navigator = navigator,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }

@Composable
fun HomeContent(hideFloatingActionButton: MutableState<Boolean>, navigator: DestinationsNavigator, modifier: Modifier = Modifier) {
    val tabs = remember { listOf("My Events", "Historical Events") } // Define the tabs
    // Held with remember rather than rememberSaveable, so the selection resets to the first tab
    // whenever this composition is recreated.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Layout
    Column(modifier = modifier) {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.background(MaterialTheme.colorScheme.primary)
        ) { // Use your primary color here
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = index == selectedTabIndex,
                    onClick = { selectedTabIndex = tabs.indexOf(title) },
                    // Use your primary color as the background here
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary)
                        .fillMaxWidth(),
                    text = { TabLabel(title) }
                )
            }
        }
        Surface(modifier = Modifier.fillMaxSize()) {
            // Content for each tab
            when (selectedTabIndex) {
                // The flag is written during composition: choosing tab 1 sets selectedTabIndex to
                // 1, this when runs branch 1 and writes true, and the button slot in HomeScreen
                // recomposes without the button. Returning to tab 0 writes false and the button
                // reappears.
                0 -> {
                    hideFloatingActionButton.value = false
                    EventScreen(navigator)
                } // Content for "My Events"
                1 -> {
                    hideFloatingActionButton.value = true
                    HistoryScreen()
                } // Content for "Historical Events"
            }
        }
    }
}

// Composable to fetch the review task
@Composable
fun rememberReviewTask(reviewManager: ReviewManager): ReviewInfo? {
    // Starts as null, which is what HomeScreen's effect treats as "nothing to launch yet".
    val state = remember { mutableStateOf<ReviewInfo?>(null) }
    // The task is remembered so recompositions start no new request.
    val reviewTask = remember(reviewManager) { reviewManager.requestReviewFlow() }
    // The listener is remembered and registered once, and it writes into the same state holder.
    val listener = remember {
        // Only a successful task writes the state; a failed request leaves it null, so no review
        // flow is ever started.
        OnCompleteListener<ReviewInfo> { task ->
            if (task.isSuccessful) {
                state.value = task.result
            }
        }
    }
    // Keyed on the task, so the listener is attached once per request instead of on every
    // recomposition.
    remember(reviewTask) { reviewTask.addOnCompleteListener(listener) }
    // Reading value here subscribes the caller, so HomeScreen recomposes and receives the
    // ReviewInfo once the listener stores it.
    return state.value
}

@Preview
@Composable
fun MainScreenPreview() {
    // The preview renders only an empty AppTheme and shows none of the home screen.
    AppTheme {
    }
}
