package app.audio;

import j0.ThemeColors;

import java.util.List;

import m0.MutableState;

import m3.TaskResult;

import y3.OneArgLambda;

import z3.ArgChecks;

/**
 * Writes its argument into one state: kind 0 takes a list, 1 and 2 a string, and 3 or above a
 * boolean.
 */
public final class StateSetterLambda implements OneArgLambda {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        TaskResult done = TaskResult.DONE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0: {
                List list = (List) object;
                // A null list throws before the state changes; an empty list is stored as is.
                ArgChecks.checkNotNullParameter(list, "it");
                mutableState.setValue(list);
                return done;
            }
            case 1: {
                String value = (String) object;
                ArgChecks.checkNotNullParameter(value, "it");
                ThemeColors theme = PairingActions.pairingTheme;
                mutableState.setValue(value);
                return done;
            }
            case 2: {
                String value = (String) object;
                ArgChecks.checkNotNullParameter(value, "it");
                ThemeColors theme = PairingActions.pairingTheme;
                mutableState.setValue(value);
                return done;
            }
            case 3: {
                Boolean value = (Boolean) object;
                // Unboxing throws on null, so a null value never reaches the state.
                value.booleanValue();
                ThemeColors theme = PairingActions.pairingTheme;
                mutableState.setValue(value);
                return done;
            }
            default: {
                Boolean value = (Boolean) object;
                value.booleanValue();
                ThemeColors theme = PairingActions.pairingTheme;
                mutableState.setValue(value);
                return done;
            }
        }
    }
}
