/*
 * The three states an ApiResult can carry: success, error or loading.
 */
package app.billing.model;

public enum ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
