/*
 * Empty marker interface; the navigation extensions work only on implementers that are also a
 * FragmentActivity or a Fragment.
 */
package com.quatatec.plus.statistic.navigation

interface NavigationHost
