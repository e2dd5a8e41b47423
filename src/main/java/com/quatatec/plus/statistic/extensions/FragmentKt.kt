/*
 * Replaces a fragment's arguments with a Bundle built from the pairs and returns the same
 * fragment.
 */
package com.quatatec.plus.statistic.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun <T : Fragment> T.putArg(vararg params: Pair<String, Any?>) = this.apply {
    arguments = bundleOf(*params)
}
