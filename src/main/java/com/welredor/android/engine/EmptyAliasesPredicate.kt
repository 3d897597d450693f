/*
 * An RxJava Predicate that passes only when the given alias list is empty.
 */
package com.welredor.android.engine

import com.welredor.android.identify.db.model.AliasEntity
import io.reactivex.functions.Predicate

private object EmptyAliasesPredicate : Predicate<List<AliasEntity>> {
    override fun test(it: List<AliasEntity>): Boolean {
        return it.isEmpty()
    }
}
