/*
 * Maps ISO-8601 period strings for one to four weeks and one to seven days to day counts, such as
 * "P2W" to 14 and "P7D" to 7; any other string gives null from the map.
 */
package app.common;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class IsoPeriodDays {
    public static final IsoPeriodDays instance = new IsoPeriodDays();

    public static final Map<String, Integer> daysByPeriod = MapsKt.mapOf(new Pair[]{
            new Pair("P1W", 7),
            new Pair("P2W", 14),
            new Pair("P3W", 21),
            new Pair("P4W", 28),
            new Pair("P7D", 7),
            new Pair("P6D", 6),
            new Pair("P5D", 5),
            new Pair("P4D", 4),
            new Pair("P3D", 3),
            new Pair("P2D", 2),
            new Pair("P1D", 1)
    });
}
