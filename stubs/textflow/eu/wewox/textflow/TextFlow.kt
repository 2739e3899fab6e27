// Stand-in for the TextFlow library (not served by any registry here): only what this app calls.
package eu.wewox.textflow

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/**
 * Shows [text] flowing around [obstacle], which sits in the corner given by [obstacleAlignment].
 *
 * The obstacle is measured first; the text is then laid out in the width left beside it, and the
 * lines that start above the obstacle's bottom stay there. The rest of the text is laid out again
 * at the full width, below them. The text is drawn (in the Material [LocalTextStyle] and
 * [LocalContentColor], as a Material Text would be) and exposed whole as this node's semantics text.
 */
@Composable
fun TextFlow(
    text: String,
    modifier: Modifier = Modifier,
    obstacleAlignment: TextFlowObstacleAlignment = TextFlowObstacleAlignment.TopStart,
    obstacle: @Composable () -> Unit,
) {
    val baseStyle = LocalTextStyle.current
    val style = baseStyle.copy(color = baseStyle.color.takeOrElse { LocalContentColor.current })
    val measurer = rememberTextMeasurer()
    // Written by the measure pass below, read by the draw pass.
    var flow by remember { mutableStateOf<FlowedText?>(null) }

    Layout(
        content = obstacle,
        modifier = modifier
            .semantics { this.text = AnnotatedString(text) }
            .drawBehind {
                flow?.let {
                    drawText(it.beside, topLeft = Offset(it.besideX.toFloat(), 0f))
                    it.below?.let { below -> drawText(below, topLeft = Offset(0f, it.belowY.toFloat())) }
                }
            },
    ) { measurables, constraints ->
        val obstaclePlaceable = measurables.firstOrNull()?.measure(constraints.copy(minWidth = 0, minHeight = 0))
        val obstacleWidth = obstaclePlaceable?.width ?: 0
        val obstacleHeight = obstaclePlaceable?.height ?: 0
        val fullWidth = constraints.maxWidth

        val besideWidth = if (constraints.hasBoundedWidth) (fullWidth - obstacleWidth).coerceAtLeast(0) else fullWidth
        val beside = measurer.measure(text, style, constraints = Constraints(maxWidth = besideWidth))
        // The last line beside the obstacle is the last one that starts above its bottom.
        var lastBesideLine = 0
        while (lastBesideLine + 1 < beside.lineCount && beside.getLineTop(lastBesideLine + 1) < obstacleHeight) {
            lastBesideLine++
        }
        val splitAt = beside.getLineEnd(lastBesideLine)
        val besideResult: TextLayoutResult
        val below: TextLayoutResult?
        if (splitAt < text.length) {
            besideResult = measurer.measure(text.substring(0, splitAt), style, constraints = Constraints(maxWidth = besideWidth))
            below = measurer.measure(text.substring(splitAt).trimStart(), style, constraints = Constraints(maxWidth = fullWidth))
        } else {
            besideResult = beside
            below = null
        }

        val besideX = if (obstacleAlignment == TextFlowObstacleAlignment.TopStart) obstacleWidth else 0
        val belowY = maxOf(besideResult.size.height, obstacleHeight)
        val width = if (constraints.hasBoundedWidth) {
            fullWidth
        } else {
            maxOf(obstacleWidth + besideResult.size.width, below?.size?.width ?: 0)
        }
        val layoutWidth = constraints.constrainWidth(width)
        val height = belowY + (below?.size?.height ?: 0)
        flow = FlowedText(besideResult, besideX, below, belowY)

        layout(layoutWidth, constraints.constrainHeight(height)) {
            obstaclePlaceable?.place(
                x = if (obstacleAlignment == TextFlowObstacleAlignment.TopStart) 0 else layoutWidth - obstacleWidth,
                y = 0,
            )
        }
    }
}

/** The text beside the obstacle (at [besideX]) and the rest below it (at [belowY]), both laid out. */
private class FlowedText(
    val beside: TextLayoutResult,
    val besideX: Int,
    val below: TextLayoutResult?,
    val belowY: Int,
)
