/*
 * Draws a Material 3 bottom navigation bar with one item per NavItem and highlights the item whose
 * route equals currentTab. The caller owns the selected tab. A click only reports that item's
 * route through onTabSelected, so the highlight moves only after the caller passes a new
 * currentTab.
 */
package com.selretro.app.ui.components

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretro.app.theme.emerald50
import com.selretro.app.theme.emerald600
import com.selretro.app.theme.slate400

@Composable
fun AppBottomNavBar(
    currentTab: Int,
    onTabSelected: (Int) -> Unit
) {
    // The order of this list sets the left-to-right order of the items, whatever their route
    // numbers are.
    val navItems = listOf(
        NavItem.Home,
        NavItem.QrStudio,
        NavItem.UpiSplit,
        NavItem.RcFinder,
        NavItem.Studio
    )

    // navigationBarsPadding keeps the items clear of the system navigation bar inset.
    NavigationBar(
        modifier = Modifier.navigationBarsPadding(),
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp
    ) {
        // If currentTab matches no route, for example 7, no item shows as selected.
        navItems.forEach { item ->
            val selected = currentTab == item.route
            // A selected item gets an emerald icon, emerald text, an emerald indicator and a bold
            // label. Unselected items use slate with medium weight.
            NavigationBarItem(
                selected = selected,
                onClick = { onTabSelected(item.route) },
                icon = { Icon(item.icon, contentDescription = item.title) },
                label = {
                    Text(
                        text = item.title,
                        fontSize = 11.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = emerald600,
                    selectedTextColor = emerald600,
                    indicatorColor = emerald50,
                    unselectedIconColor = slate400,
                    unselectedTextColor = slate400
                )
            )
        }
    }
}
