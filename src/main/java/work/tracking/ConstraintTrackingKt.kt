package work.tracking

import androidx.work.Logger
import androidx.work.p_2
import androidx.work.impl.utils.futures.c_2

val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * The two checks differ only in which p_2.a_2 value is passed to o.
 */
fun checkFirstConstraint(future: c_2<p_2.a_2>): Boolean =
    future.o(p_2.a_2.a())

fun checkSecondConstraint(future: c_2<p_2.a_2>): Boolean =
    future.o(p_2.a_2.b())
