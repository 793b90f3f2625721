package app.audio;

import Z.J_2;
import Z.L_2;
import Z.M_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import d0.T_2;

import d1.H_2;

import discovery.PermissionRequest;

import j0.F0_2;
import j0.K0_2;
import j0.L0_2;

import java.util.Iterator;
import java.util.List;

import m0.I0_2;
import m0.Q_2;
import m0.W_2;
import m0.g0_2;

/**
 * Draws the pairing screen: a title, the scan button, the pairing text field, discovered devices,
 * and the host and port row. Every input is disabled while running holds true.
 */
public final class PairingScreenContent2 implements y3.e_2 {

    public final Context context;

    public final c.f_2 launcher;

    public final W_2 running;

    public final W_2 qrScanState;

    public final W_2 pairingKey;

    public final W_2 pairingText;

    public final W_2 host;

    public final W_2 port;

    public final W_2 discovered;

    public PairingScreenContent2(Context context, c.f_2 launcher, W_2 running, W_2 qrScanState, W_2 pairingKey, W_2 pairingText, W_2 host, W_2 port, W_2 discovered) {
        this.context = context;
        this.launcher = launcher;
        this.running = running;
        this.qrScanState = qrScanState;
        this.pairingKey = pairingKey;
        this.pairingText = pairingText;
        this.host = host;
        this.port = port;
        this.discovered = discovered;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        m0.q_2 composer = (m0.q_2) obj;
        // Skip when the inputs are unchanged and skipping is allowed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            I0_2 typography = L0_2.a;
            H_2 titleStyle = ((K0_2) composer.k(typography)).i;
            F0_2.b("Connect to your PC", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65534);
            W_2 mutableState = this.running;
            boolean scanEnabled = !((Boolean) mutableState.getValue()).booleanValue();
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // Each Q(...) is closed by a q(false) below. Remembered objects are read with H() and
            // stored with Z() inside that bracket.
            composer.Q(986582841);
            boolean contextChanged = composer.h(this.context);
            c.f_2 permissionLauncher = this.launcher;
            boolean invalid = contextChanged | composer.h(permissionLauncher);
            Object cached = composer.H();
            Q_2 empty = m0.m_2.a;
            // Rebuilt only when the context or launcher changes, or on first draw. Otherwise the
            // same click object is reused across redraws.
            if (invalid || cached == empty) {
                PairingClickHandler scanHandler = new PairingClickHandler(this.context, permissionLauncher, this.qrScanState);
                cached = scanHandler;
                composer.Z(scanHandler);
            }
            y3.a_2 dismiss = (y3.a_2) cached;
            composer.q(false);
            j0.U_2.c(dismiss, fillElement, scanEnabled, null, null, null, null, null, null, u0.f_2.b(1648167488, new ButtonLabelContent2(this.pairingKey, 0), composer), composer, 805306416);
            String value = (String) this.pairingText.getValue();
            boolean textEnabled = !((Boolean) mutableState.getValue()).booleanValue();
            composer.Q(986593376);
            Object cached2 = composer.H();
            // Built once with no change check. It holds the state holders themselves, so later
            // edits still reach the current values.
            if (cached2 == empty) {
                cached2 = new ScanResultHandler(this.pairingText, this.host, this.port, this.pairingKey);
                composer.Z(cached2);
            }
            y3.c_2 selectedPairingResult = (y3.c_2) cached2;
            composer.q(false);
            j0.H_2.a(value, selectedPairingResult, fillElement, textEnabled, false, null, ComposableLambdas.pairingFieldLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257456);
            // This group is closed after the loop whether or not the list is empty.
            composer.Q(986601809);
            // The header and items appear only when the list is non-empty.
            if (!((List) this.discovered.getValue()).isEmpty()) {
                H_2 selectedPairingResult2 = ((K0_2) composer.k(typography)).n;
                F0_2.b("On your network", null, PairingActions.hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, selectedPairingResult2, composer, 390, 0, 65530);
                Iterator it = ((List) this.discovered.getValue()).iterator();
                while (it.hasNext()) {
                    PermissionRequest permissionRequest = (PermissionRequest) it.next();
                    boolean itemEnabled = !((Boolean) mutableState.getValue()).booleanValue();
                    FillElement fillElement2 = androidx.compose.foundation.layout.c_2.a;
                    // Every item uses the same group key. The f(permissionRequest) check rebuilds
                    // a handler when the item at that position changes.
                    composer.Q(1877816971);
                    boolean itemChanged = composer.f(permissionRequest);
                    Object cached3 = composer.H();
                    if (itemChanged || cached3 == empty) {
                        PairingClickHandler selectHandler = new PairingClickHandler(permissionRequest, this.host, this.port);
                        cached3 = selectHandler;
                        composer.Z(selectHandler);
                    }
                    y3.a_2 onSelect = (y3.a_2) cached3;
                    composer.q(false);
                    u0.a_2 itemLabel = u0.f_2.b(-1256060972, new DeviceCardContent(0, permissionRequest), composer);
                    j0.U_2.d(onSelect, fillElement2, itemEnabled, null, null, null, null, null, null, itemLabel, composer, 805306416, 504);
                }
            }
            composer.q(false);
            // Row holding the host and port fields
            Z.b_2 arrangement = Z.j_2.a;
            Z.f_2 spacing = new Z.f_2(12);
            y0.l_2 baseModifier = y0.l_2.a;
            L_2 rowPolicy = J_2.a(spacing, y0.b_2.S, composer, 6);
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
                G2.U_2.p(compositeKey, composer, compositeKey, setKey);
            }
            m0.d_2.N(materialized, composer, U0.i_2.c);
            String value2 = (String) this.host.getValue();
            boolean hostEnabled = !((Boolean) mutableState.getValue()).booleanValue();
            // Host and port differ only in the first keyboard argument, the weight factor, and the
            // updater kind (1 for host, 2 for port).
            T_2 hostKeyboard = new T_2(5, 123);
            y0.o_2 hostWeight = M_2.a(2.0f);
            composer.Q(1877834740);
            Object cached4 = composer.H();
            if (cached4 == empty) {
                cached4 = new TextFieldUpdater(this.host, 1);
                composer.Z(cached4);
            }
            y3.c_2 hostUpdater = (y3.c_2) cached4;
            composer.q(false);
            j0.H_2.a(value2, hostUpdater, hostWeight, hostEnabled, false, null, ComposableLambdas.hostFieldLabel, null, null, null, null, null, null, false, null, hostKeyboard, null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8224688);
            String value3 = (String) this.port.getValue();
            boolean portEnabled = !((Boolean) mutableState.getValue()).booleanValue();
            T_2 portKeyboard = new T_2(3, 123);
            y0.o_2 portWeight = M_2.a(1.0f);
            composer.Q(1877847892);
            Object cached5 = composer.H();
            if (cached5 == empty) {
                cached5 = new TextFieldUpdater(this.port, 2);
                composer.Z(cached5);
            }
            y3.c_2 portUpdater = (y3.c_2) cached5;
            composer.q(false);
            j0.H_2.a(value3, portUpdater, portWeight, portEnabled, false, null, ComposableLambdas.portFieldLabel, null, null, null, null, null, null, false, null, portKeyboard, null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8224688);
            // Closes the row node opened before the host field.
            composer.q(true);
        }
        return m3.m_2.a;
    }
}
