package app.audio;

import G2.U_2;
import G2.Y_2;

import Z.J_2;
import Z.L_2;
import Z.M_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import d1.H_2;

import j0.F0_2;
import j0.K0_2;
import j0.L0_2;
import j0.S_2;

import m0.Q_2;
import m0.W_2;
import m0.Z_2;
import m0.g0_2;

/**
 * Draws the main controls: the level indicator, then either the mute and stop row while running or
 * the start button, then the status message.
 */
public final class MainScreenContent implements y3.e_2 {

    public final Context context;

    public final c.f_2 launcher;

    public final Z_2 level;

    public final W_2 running;

    public final W_2 muted;

    public final W_2 statusMessage;

    public final W_2 permissionsGranted;

    public final W_2 firstState;

    public final W_2 secondState;

    public final W_2 thirdState;

    public final W_2 fourthState;

    public final W_2 fifthState;

    public MainScreenContent(Context context, c.f_2 launcher, Z_2 level, W_2 running, W_2 muted, W_2 statusMessage, W_2 permissionsGranted, W_2 firstState, W_2 secondState, W_2 thirdState, W_2 fourthState, W_2 fifthState) {
        this.context = context;
        this.launcher = launcher;
        this.level = level;
        this.running = running;
        this.muted = muted;
        this.statusMessage = statusMessage;
        this.permissionsGranted = permissionsGranted;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        m0.q_2 composer = (m0.q_2) obj;
        // Skip when the inputs are unchanged and skipping is allowed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            composer.Q(986656625);
            Object cached = composer.H();
            Q_2 empty = m0.m_2.a;
            // The level lambda is cached once, because it holds the state holder rather than a
            // value.
            if (cached == empty) {
                StateLambda levelLambda = new StateLambda(this.level, 2);
                cached = levelLambda;
                composer.Z(levelLambda);
            }
            y3.a_2 onReject = (y3.a_2) cached;
            composer.q(false);
            y0.l_2 baseModifier = y0.l_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // The indicator spans the full width and is 8 tall.
            S_2.a(onReject, Y_2.a(androidx.compose.foundation.layout.c_2.b(fillElement, 8), c0.e_2.a), 0L, 0L, 0, 0.0f, null, composer, 6);
            W_2 mutableState = this.running;
            boolean isRunning = ((Boolean) mutableState.getValue()).booleanValue();
            W_2 mutableState2 = this.statusMessage;
            Context context = this.context;
            W_2 messageState;
            // The two branches open groups with different keys, so remembered handlers are never
            // mixed between the running and idle layouts.
            if (isRunning) {
                // Mute toggle and stop button side by side
                composer.Q(521806575);
                Z.b_2 arrangement = Z.j_2.a;
                L_2 rowPolicy = J_2.a(new Z.f_2(12), y0.b_2.S, composer, 6);
                int compositeKey = composer.N;
                g0_2 locals = composer.m();
                y0.o_2 materialized = y0.a_2.d(composer, baseModifier);
                U0.j_2.f.getClass();
                U0.n_2 factory = U0.i_2.b;
                composer.T();
                if (composer.M) {
                    composer.l(factory);
                } else {
                    composer.c0();
                }
                m0.d_2.N(rowPolicy, composer, U0.i_2.e);
                m0.d_2.N(locals, composer, U0.i_2.d);
                U0.h setKey = U0.i_2.f;
                if (composer.M || !z3.i_2.a(composer.H(), Integer.valueOf(compositeKey))) {
                    U_2.p(compositeKey, composer, compositeKey, setKey);
                }
                m0.d_2.N(materialized, composer, U0.i_2.c);
                composer.Q(1877872908);
                Object cached2 = composer.H();
                W_2 mutedState = this.muted;
                // Built once, because it only flips the muted holder.
                if (cached2 == empty) {
                    cached2 = new StateLambda(mutedState, 1);
                    composer.Z(cached2);
                }
                y3.a_2 onStart = (y3.a_2) cached2;
                composer.q(false);
                // Both buttons take weight 1 and height 52, so they split the row equally.
                j0.U_2.d(onStart, androidx.compose.foundation.layout.c_2.b(M_2.a(1.0f), 52), false, null, null, null, null, null, null, u0.f_2.b(-305927480, new ButtonLabelContent2(mutedState, 1), composer), composer, 805306374, 508);
                composer.Q(1877886650);
                boolean contextChanged = composer.h(context);
                Object cached3 = composer.H();
                // Rebuilt when the context changes, so the stop action never targets a stale
                // context.
                if (contextChanged || cached3 == empty) {
                    StopMicServiceAction stopAction = new StopMicServiceAction(context, mutedState, mutableState, mutableState2);
                    cached3 = stopAction;
                    composer.Z(stopAction);
                }
                y3.a_2 onDismiss = (y3.a_2) cached3;
                composer.q(false);
                y0.o_2 stopModifier = androidx.compose.foundation.layout.c_2.b(M_2.a(1.0f), 52);
                u0.a_2 stopLabel = ComposableLambdas.stopButtonLabel;
                // Set in both branches so the status text below always reads the same holder.
                messageState = mutableState2;
                j0.U_2.a(onDismiss, stopModifier, false, null, null, null, null, null, null, stopLabel, composer, 805306368, 508);
                // The first call closes the row node and the second closes the running-branch
                // group.
                composer.q(true);
                composer.q(false);
            } else {
                messageState = mutableState2;
                composer.Q(522634182);
                composer.Q(986692021);
                // Rebuilt when the context or launcher changes. The action captures the launcher
                // it must use to request permissions.
                boolean invalid = composer.h(context) | composer.h(this.launcher);
                Object cached4 = composer.H();
                if (invalid || cached4 == empty) {
                    RequestPermissionsAction startAction = new RequestPermissionsAction(this.permissionsGranted, this.context, this.statusMessage, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.muted, mutableState, this.launcher);
                    cached4 = startAction;
                    composer.Z(startAction);
                }
                y3.a_2 onClick = (y3.a_2) cached4;
                composer.q(false);
                j0.U_2.a(onClick, androidx.compose.foundation.layout.c_2.b(fillElement, 52), false, null, null, null, null, null, null, ComposableLambdas.startButtonLabel, composer, 805306416, 508);
                composer.q(false);
            }
            String str = (String) messageState.getValue();
            // A null message draws nothing. Stopping the service sets it to null.
            if (str != null) {
                H_2 subtitleAndBodySmall = ((K0_2) composer.k(L0_2.a)).l;
                F0_2.b(str, fillElement, PairingActions.hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleAndBodySmall, composer, 432, 0, 65528);
            }
        }
        return m3.m_2.a;
    }
}
