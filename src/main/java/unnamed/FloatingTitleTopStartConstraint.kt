/*
 * As a constrainAs block, it pins an element to the parent's top-start corner at its content
 * width, with no end or bottom link.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FloatingTitleTopStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.width = Dimension.wrapContent
    }
}
