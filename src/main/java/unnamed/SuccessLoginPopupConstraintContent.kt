/*
 * Constrains an element to fill its parent vertically and to span from the parent's start to the
 * start of mainText, placing it before that text.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SuccessLoginPopupConstraintContent(
    private val mainText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(mainText.start)
        it.bottom.linkTo(it.parent.bottom)
    }
}
