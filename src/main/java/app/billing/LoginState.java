/*
 * Models login progress as five state classes; only EmailState carries data, a non-null email
 * address.
 */
package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginState {
    /**
     * Every subclass calls this marker constructor with null; the argument is ignored.
     */
    public LoginState(DefaultConstructorMarker marker) {
    }

    public LoginState() {
    }

    public static final class Idle extends LoginState {
        public Idle() {
            super(null);
        }
    }

    public static final class EmailState extends LoginState {
        public final String email;

        public EmailState(String email) {
            super(null);
            // A null email throws before the field is set.
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }
    }

    public static final class Loading extends LoginState {
        public Loading() {
            super(null);
        }
    }

    public static final class ErrorState extends LoginState {
        /**
         * Rejects a null throwable; the state keeps no reference to it.
         */
        public ErrorState(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "e");
        }
    }

    public static final class Done extends LoginState {
        public Done() {
            super(null);
        }
    }
}
