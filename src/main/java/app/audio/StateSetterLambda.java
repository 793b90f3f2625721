/*
 * Generic setter callback that writes its argument into one `MutableState`. The `kind` selects
 * which type is expected: 0 a list, 1 and 2 a string, and 3 or any other kind a Boolean.
 * `DiscoveryLambda` uses kind 0 to receive discovered service lists.
 */
package app.audio;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        Unit done = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Kinds 1 and 2 behave the same, as do kind 3 and the default.
        switch (this.kind) {
            case 0: {
                List list = (List) object;
                // For kinds 0–2 a null argument throws here, before the state changes.
                Intrinsics.checkNotNullParameter(list, "it");
                mutableState.setValue(list);
                return done;
            }
            case 1: {
                String value = (String) object;
                Intrinsics.checkNotNullParameter(value, "it");
                mutableState.setValue(value);
                return done;
            }
            case 2: {
                String value = (String) object;
                Intrinsics.checkNotNullParameter(value, "it");
                mutableState.setValue(value);
                return done;
            }
            case 3: {
                Boolean value = (Boolean) object;
                // Unboxing makes a null `Boolean` throw `NullPointerException`, so null never
                // reaches the state.
                value.booleanValue();
                mutableState.setValue(value);
                return done;
            }
            default: {
                Boolean value = (Boolean) object;
                value.booleanValue();
                mutableState.setValue(value);
                return done;
            }
        }
    }
}
