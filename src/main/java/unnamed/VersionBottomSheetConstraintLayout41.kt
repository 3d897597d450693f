@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import kotlin.jvm.functions.Function1

/**
 * A helper class for the ConstraintLayout content in the version bottom sheet.
 * It handles the layout of the measurables within the constraints set by the measurer.
 */
class VersionBottomSheetConstraintLayout41 (
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Placement is handed to the measurer, which positions each measurable using the
        // placeables already measured in placeableMap.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
