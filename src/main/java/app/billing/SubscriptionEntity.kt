package app.billing

/** The stored subscription row under the name DatabaseListener gives it. */
typealias SubscriptionEntity = app.billing.model.SubscriptionStatus
