/*
 * Declares an empty class with no state or behaviour of its own.
 */
package com.quatatec.plus.statistic;

public class StatisticPlaceholderB {
}
