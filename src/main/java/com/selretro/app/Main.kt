/*
 * Starts the app in a desktop window: the bottom bar over the destinations, with the selected tab
 * held here.
 */
package com.selretro.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.selretro.app.ui.components.AppBottomNavBar
import com.selretro.app.ui.components.NavItem

@Composable
fun App() {
    var currentTab by remember { mutableIntStateOf(NavItem.Home.route) }
    MaterialTheme {
        Scaffold(bottomBar = { AppBottomNavBar(currentTab) { currentTab = it } }) { }
    }
}

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "4QRCode") { App() }
}
