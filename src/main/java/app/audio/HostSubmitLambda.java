package app.audio;

import m0.MutableState;

import m3.TaskResult;

import y3.OneArgLambda;

import z3.ArgChecks;

/**
 * Handles a submitted host value and then clears the busy flag.
 */
public final class HostSubmitLambda implements OneArgLambda {
    public final MutableState hostState;
    public final MutableState portState;
    public final MutableState opusState;
    public final MutableState usbState;
    public final MutableState busyState;

    public HostSubmitLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.hostState = mutableState;
        this.portState = mutableState2;
        this.opusState = mutableState3;
        this.usbState = mutableState4;
        this.busyState = mutableState5;
    }

    @Override
    public final Object invoke(Object object) {
        String value = (String) object;
        // A null value throws before any state changes.
        ArgChecks.checkNotNullParameter(value, "value");
        MutableState mutableState = this.portState;
        MutableState mutableState2 = this.opusState;
        MutableState mutableState3 = this.usbState;
        PairingActions.submitHost(this.hostState, mutableState, mutableState2, mutableState3, value);
        // The flag is cleared only after submitHost returns; if submitHost throws, the busy flag
        // stays set.
        this.busyState.setValue(Boolean.FALSE);
        return TaskResult.DONE;
    }
}
