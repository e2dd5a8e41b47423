/*
 * Fifteen empty top-level functions that do nothing when called; each carries only a SinceKotlin
 * version, 1.1 for thirteen of them and 1.3 for two.
 */
package com.quatatec.plus.statistic.h6

/**
 * SinceKotlin hides the declaration from code compiled against a Kotlin API version older than the
 * one given.
 */
@SinceKotlin("1.3")
fun markerSince13First() {}

@SinceKotlin("1.1")
fun markerSince11First() {}

@SinceKotlin("1.1")
fun markerSince11Second() {}

@SinceKotlin("1.1")
fun markerSince11Third() {}

@SinceKotlin("1.3")
fun markerSince13Second() {}

@SinceKotlin("1.1")
fun markerSince11Fourth() {}

@SinceKotlin("1.1")
fun markerSince11Fifth() {}

@SinceKotlin("1.1")
fun markerSince11Sixth() {}

@SinceKotlin("1.1")
fun markerSince11Seventh() {}

@SinceKotlin("1.1")
fun markerSince11Eighth() {}

@SinceKotlin("1.1")
fun markerSince11Ninth() {}

@SinceKotlin("1.1")
fun markerSince11Tenth() {}

@SinceKotlin("1.1")
fun markerSince11Eleventh() {}

@SinceKotlin("1.1")
fun markerSince11Twelfth() {}

@SinceKotlin("1.1")
fun markerSince11Thirteenth() {}
