/*
 * Checks the bottom bar's highlight two ways: through App, where a click must feed the chosen
 * route back into the tab state App holds, and directly with a tab value that matches no item,
 * where all five items stay selectable and none is selected.
 */
package com.selretro.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretro.app.ui.components.AppBottomNavBar
import org.junit.Rule
import org.junit.Test

class NavigationTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickMovesTheHighlight() {
        rule.setContent { App() }
        rule.onNodeWithText("Home").assertIsSelected()
        // The highlight only moves because App's callback writes the clicked route into
        // currentTab, which recomposes the bar.
        rule.onNodeWithText("UPI QR").performClick()
        rule.onNodeWithText("UPI QR").assertIsSelected()
        rule.onNodeWithText("Home").assertIsNotSelected()
    }

    @Test
    fun unknownTabSelectsNothing() {
        rule.setContent { AppBottomNavBar(currentTab = 7) {} }
        rule.onAllNodes(isSelectable()).assertCountEquals(5)
        rule.onAllNodes(isSelected()).assertCountEquals(0)
    }
}
