/*
 * Holds the two in-app product identifiers as a SKU array.
 */
package app.common;

public final class ProductIds {
    public static final String[] skus = {
            "com.tp.produce.one_month",
            "com.tp.produce.one_year"
    };
}
