package app.billing

import app.billing.model.RegisterSubsRequest

/**
 * Builds the purchase registration with the argument names BillingManager uses; the app name is
 * the token the subscription server checks.
 */
internal fun RegisterSubsRequest(
    appName: String?,
    appId: String?,
    mobileId: String?,
    purchaseToken: String?,
    pkgName: String?,
    productId: String?,
    account: String?
): RegisterSubsRequest = app.billing.model.RegisterSubsRequest(appName, appId, mobileId, purchaseToken, pkgName, productId, account)
