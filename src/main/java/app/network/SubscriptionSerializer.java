/*
 * Function object mapping a UserSubscription to SubscriptionStatus: invoke casts the argument, so
 * another type throws ClassCastException, and delegates to fromUserSubscription; super(1) declares
 * one parameter.
 */
package app.network;

import app.billing.model.SubscriptionStatus;
import app.billing.model.UserSubscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionSerializer extends Lambda implements Function1 {
	
	public static final SubscriptionSerializer INSTANCE = new SubscriptionSerializer();
	
	public SubscriptionSerializer() {
		super(1);
	}
	
	@Override
	public Object invoke(Object o) {
		UserSubscription it = (UserSubscription) o;
		return SubscriptionStatus.fromUserSubscription(it);
	}
}
