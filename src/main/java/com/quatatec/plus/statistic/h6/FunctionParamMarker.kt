/*
 * Memberless marker for parameters, functions and properties, kept in bytecode but invisible to
 * reflection.
 */
package com.quatatec.plus.statistic.h6

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
annotation class FunctionParamMarker
