package app.common;

import c.j_2;
import c.s.h_2;

import java.util.Map;

public final class IsoPeriodDays {
    public static final IsoPeriodDays instance = new IsoPeriodDays();

    /**
     * ISO 8601 period to days; weeks count 7 days, so "P3W" gives 21. Periods not listed, such as
     * months, have no entry.
     */
    public static final Map<String, Integer> daysByPeriod = h_2.B(new j_2[]{
            new j_2("P1W", 7),
            new j_2("P2W", 14),
            new j_2("P3W", 21),
            new j_2("P4W", 28),
            new j_2("P7D", 7),
            new j_2("P6D", 6),
            new j_2("P5D", 5),
            new j_2("P4D", 4),
            new j_2("P3D", 3),
            new j_2("P2D", 2),
            new j_2("P1D", 1)
    });
}
