/*
 * Defines the fixed set of bottom bar destinations, each pairing an integer route with a label and
 * an icon.
 */
package com.selretro.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The bar compares route with currentTab and passes it to onTabSelected, so each route must be
 * unique. The sealed class keeps the set of destinations closed.
 */
sealed class NavItem(val route: Int, val title: String, val icon: ImageVector) {
    object Home : NavItem(0, "Home", Icons.Default.Home)
    object QrStudio : NavItem(1, "QR Studio", Icons.Default.QrCodeScanner)
    object UpiSplit : NavItem(2, "UPI QR", Icons.Default.QrCode)
    object RcFinder : NavItem(3, "RC Lookup", Icons.Default.DirectionsCar)
    object Studio : NavItem(4, "Studio", Icons.Default.AutoAwesome)
}
