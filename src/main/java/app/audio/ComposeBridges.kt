/*
 * Wraps Compose calls whose parameters are inline value classes (Color, TextUnit, Dp, TextOverflow
 * and others), so Java can call them with plain longs, floats, ints and Any. Each wrapper unpacks
 * its primitives through toColor, toTextUnit, dp or a small when, then calls the Material 3 or
 * foundation function. Omitted arguments fall back to the same defaults the library would use. set
 * forwards to Updater.set, which layout code uses to push values into a node.
 */
@file:JvmName("ComposeBridges")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.audio

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Compose calls that Java cannot make by name (value-class parameters): colours travel as packed
// longs, text units as (unit type << 32 | float bits), dps as floats.

fun colorBits(c: Color): Long = c.value.toLong()
/**
 * Color(ULong) reinterprets the raw bits without any conversion, so colorBits followed by toColor
 * gives back the same colour.
 */
private fun toColor(bits: Long) = Color(bits.toULong())
/**
 * The high 32 bits choose the unit and the low 32 bits hold the float. For example, (1L << 32) |
 * the bits of 16f gives 16.sp. 0L has unit 0, so it gives Unspecified, which is why the Text
 * defaults of 0L leave size, spacing and line height unspecified.
 */
private fun toTextUnit(bits: Long) = when (bits ushr 32) {
    1L -> Float.fromBits(bits.toInt()).sp
    2L -> Float.fromBits(bits.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * fontStyle and textAlign arrive as Any? and are cast back to their value classes. overflow codes
 * are 2 for Ellipsis and 3 for Visible; every other code, including the default 1, gives Clip.
 */
@Composable
fun Text(
    text: String, modifier: Modifier = Modifier, color: Long = colorBits(Color.Unspecified), fontSize: Long = 0L,
    fontStyle: Any? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, toColor(color), toTextUnit(fontSize), fontStyle as FontStyle?, fontWeight, fontFamily, toTextUnit(letterSpacing),
    textDecoration, textAlign as TextAlign?, toTextUnit(lineHeight),
    when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
    softWrap, maxLines, minLines, onTextLayout, style,
)

/**
 * The contentColor default is worked out from the color argument as passed, not from the theme
 * surface, so a custom colour gets its matching content colour.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Long = colorBits(MaterialTheme.colorScheme.surface),
    contentColor: Long = colorBits(contentColorFor(toColor(color))), tonalElevation: Float = 0f, shadowElevation: Float = 0f,
    border: BorderStroke? = null, content: @Composable () -> Unit,
) = androidx.compose.material3.Surface(
    modifier, shape, toColor(color), toColor(contentColor), tonalElevation.dp, shadowElevation.dp, border, content,
)

/**
 * gapSize is taken as the float value of the library's default gap and turned back into dp at the
 * call below.
 */
@Composable
fun LinearProgressIndicator(
    progress: () -> Float, modifier: Modifier = Modifier, color: Long = colorBits(ProgressIndicatorDefaults.linearColor),
    trackColor: Long = colorBits(ProgressIndicatorDefaults.linearTrackColor), strokeCap: Int = -1,
    gapSize: Float = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize.value, drawStopIndicator: (DrawScope.() -> Unit)? = null,
) {
    // -1, or any code other than 0, 1 and 2, keeps the library's default linear stroke cap.
    val cap = when (strokeCap) {
        0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> ProgressIndicatorDefaults.LinearStrokeCap
    }
    // The library's drawStopIndicator parameter is not nullable. null therefore picks the overload
    // without it, so the library's default stop indicator is drawn.
    if (drawStopIndicator == null) {
        LinearProgressIndicator(progress, modifier, toColor(color), toColor(trackColor), cap, gapSize.dp)
    } else {
        LinearProgressIndicator(progress, modifier, toColor(color), toColor(trackColor), cap, gapSize.dp, drawStopIndicator)
    }
}

fun lightScheme(): ColorScheme = lightColorScheme()
fun background(cs: ColorScheme): Long = colorBits(cs.background)
fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)
fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
fun height(m: Modifier, h: Float): Modifier = m.height(h.dp)
fun size(m: Modifier, s: Float): Modifier = m.size(s.dp)
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
/**
 * Codes other than 1, 3, 5, 6 and 9 give Unspecified.
 */
fun keyboardOptions(keyboardType: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) {
        1 -> KeyboardType.Text; 3 -> KeyboardType.Number; 5 -> KeyboardType.Uri; 6 -> KeyboardType.Email
        9 -> KeyboardType.Decimal; else -> KeyboardType.Unspecified
    },
)
/**
 * Updater.set runs block only when the node is being inserted or value differs from the one
 * remembered last time, so unchanged values cost no node update.
 */
fun <T, V> set(value: V, composer: Composer, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
