/*
 * Declares a runtime-visible class annotation whose element getters are renamed for the JVM to bv,
 * d1, d2, k, mv, pn, xi and xs. Every default is empty or zero except kind, which defaults to 1.
 */
package com.quatatec.plus.statistic.h6

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@SinceKotlin("1.3")
annotation class ClassMetadata(
    @get:JvmName("bv")
    val bytecodeVersion: IntArray = [],

    @get:JvmName("d1")
    val dataStrings: Array<String> = [],

    @get:JvmName("d2")
    val dataNames: Array<String> = [],

    @get:JvmName("k")
    val kind: Int = 1,

    @get:JvmName("mv")
    val metadataVersion: IntArray = [],

    @get:JvmName("pn")
    val packageName: String = "",

    @get:JvmName("xi")
    val extraInt: Int = 0,

    @get:JvmName("xs")
    val extraString: String = ""
)
