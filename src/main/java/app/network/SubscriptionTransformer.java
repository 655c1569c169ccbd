/*
 * Same mapping again as a reusable singleton: INSTANCE.invoke takes a UserSubscription, throwing
 * ClassCastException for anything else, and returns SubscriptionStatus.fromUserSubscription of it,
 * with super(1) giving arity one.
 */
package app.network;

import app.billing.model.SubscriptionStatus;
import app.billing.model.UserSubscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionTransformer extends Lambda implements Function1 {
	
	public static final SubscriptionTransformer INSTANCE = new SubscriptionTransformer();
	
	public SubscriptionTransformer() {
		super(1);
	}
	
	@Override
	public Object invoke(Object o) {
		UserSubscription it = (UserSubscription) o;
		return SubscriptionStatus.fromUserSubscription(it);
	}
}
