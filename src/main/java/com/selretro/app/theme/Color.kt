/*
 * The app's palette: the Tailwind colours that the bottom bar uses.
 */
package com.selretro.app.theme

import androidx.compose.ui.graphics.Color

val emerald50 = Color(0xFFECFDF5)
val emerald600 = Color(0xFF059669)
val slate400 = Color(0xFF94A3B8)
