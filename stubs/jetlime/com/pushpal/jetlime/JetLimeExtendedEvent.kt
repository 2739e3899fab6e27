// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Space on each side of the point, and how far down the row the point's centre sits.
private val PointGap = 8.dp
private val PointCenterY = 12.dp

/**
 * One row of the timeline, laid out left to right: [additionalContent] in a slot
 * [additionalContentMaxWidth] wide (end-aligned in it, so every row's point lines up), the point
 * with the vertical line through it, then [content] in the remaining width. Below the row, unless
 * it is the last one, the column style's contentDistance is left empty but for the line.
 * Must be used inside a [JetLimeColumn].
 */
@Composable
fun JetLimeExtendedEvent(
    style: JetLimeEventStyle,
    additionalContent: @Composable () -> Unit,
    additionalContentMaxWidth: Dp,
    content: @Composable () -> Unit,
) {
    val columnStyle = LocalJetLimeStyle.current
    val position = style.position
    val fill = style.pointType.fill
    val animation = style.pointAnimation
    // Read only while drawing, so the pulse redraws the row without recomposing or relaying it out.
    val scale: State<Float> = if (animation != null) {
        rememberInfiniteTransition(label = "JetLimePoint").animateFloat(
            initialValue = animation.initialValue,
            targetValue = animation.targetValue,
            animationSpec = animation.animationSpec,
            label = "JetLimePointScale",
        )
    } else {
        rememberUpdatedState(1f)
    }

    Layout(
        content = {
            Box { additionalContent() }
            Box { content() }
        },
        modifier = Modifier.drawBehind {
            val radius = columnStyle.pointRadius.toPx()
            val slotWidth = minOf(additionalContentMaxWidth.roundToPx(), size.width.toInt())
            val center = Offset(
                x = slotWidth + PointGap.roundToPx() + radius,
                y = PointCenterY.toPx(),
            )
            val lineWidth = columnStyle.lineThickness.toPx()
            if (!position.isFirst) {
                drawLine(
                    color = columnStyle.lineColor,
                    start = Offset(center.x, 0f),
                    end = Offset(center.x, center.y - radius),
                    strokeWidth = lineWidth,
                )
            }
            if (!position.isLast) {
                drawLine(
                    color = columnStyle.lineColor,
                    start = Offset(center.x, center.y + radius),
                    end = Offset(center.x, size.height),
                    strokeWidth = lineWidth,
                )
            }
            val pointRadius = radius * scale.value
            drawCircle(
                color = columnStyle.pointColor,
                radius = pointRadius,
                center = center,
                style = Stroke(width = columnStyle.pointStrokeWidth.toPx()),
            )
            if (fill > 0f) {
                drawCircle(
                    color = columnStyle.pointColor,
                    radius = pointRadius * fill,
                    center = center,
                )
            }
        },
    ) { measurables, constraints ->
        val slotWidth = minOf(additionalContentMaxWidth.roundToPx(), constraints.maxWidth)
        val contentX = slotWidth + 2 * PointGap.roundToPx() + (columnStyle.pointRadius * 2).roundToPx()
        val contentMaxWidth = if (constraints.hasBoundedWidth) {
            (constraints.maxWidth - contentX).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        val additional = measurables[0].measure(Constraints(maxWidth = slotWidth))
        val main = measurables[1].measure(Constraints(maxWidth = contentMaxWidth))

        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else contentX + main.width
        val pointBottom = (PointCenterY + columnStyle.pointRadius).roundToPx()
        val spacing = if (position.isLast) 0 else columnStyle.contentDistance.roundToPx()
        val height = maxOf(additional.height, main.height, pointBottom) + spacing
        layout(constraints.constrainWidth(width), constraints.constrainHeight(height)) {
            additional.place(slotWidth - additional.width, 0)
            main.place(contentX, 0)
        }
    }
}
