package app.audio;

import core.TaskResult;

import functions.OneArgLambda;

import material.ThemeToken;

import runtime.FloatState;

public final class FloatSetterLambda implements OneArgLambda {
    public final int index;
    public final FloatState target;

    public FloatSetterLambda(FloatState floatState, int index) {
        this.index = index;
        this.target = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        TaskResult taskResult = TaskResult.INSTANCE;
        FloatState floatState = this.target;
        // The argument must be a Float; anything else fails the cast.
        float value = (Float) obj;
        // Both branches store the value in target unchanged, so index does not alter the effect.
        switch (this.index) {
            case 0:
                ThemeToken token = PairingActions.token;
                floatState.setValue(value);
                return taskResult;
            default:
                ThemeToken token2 = PairingActions.token;
                floatState.setValue(value);
                return taskResult;
        }
    }
}
