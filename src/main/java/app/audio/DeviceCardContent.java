package app.audio;

import G2.U_2;

import discovery.PermissionRequest;

import j0.F0_2;

import m0.g0_2;

// kind 0: label of a discovered device button; any other kind: card body column
public final class DeviceCardContent implements y3.f_2 {

    public final int kind;

    public final Object payload;

    /**
     * The payload must be a PermissionRequest for kind 0 and a u0.a_2 otherwise. A mismatch throws
     * ClassCastException when drawn.
     */
    public DeviceCardContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        m3.m_2 unit = m3.m_2.a;
        Object obj4 = this.payload;
        switch (this.kind) {
            case 0:
                m0.q_2 composer = (m0.q_2) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 17) != 16 || !composer.y()) {
                    PermissionRequest permissionRequest = (PermissionRequest) obj4;
                    // A null name or address is printed as the text "null" by string
                    // concatenation.
                    F0_2.b(permissionRequest.name + " \u00b7 " + permissionRequest.address, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                return unit;
            default:
                m0.q_2 composer2 = (m0.q_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                if ((changed2 & 17) != 16 || !composer2.y()) {
                    // There is 16 padding around the card body and 12 spacing between its
                    // children.
                    y0.o_2 padded = androidx.compose.foundation.layout.b_2.d(y0.l_2.a, 16);
                    Z.b_2 arrangement = Z.j_2.a;
                    Z.t_2 columnPolicy = Z.r_2.a(new Z.f_2(12), composer2, 6);
                    int compositeKey = composer2.N;
                    g0_2 locals = composer2.m();
                    y0.o_2 materialized = y0.a_2.d(composer2, padded);
                    U0.j_2.f.getClass();
                    U0.n_2 factory = U0.i_2.b;
                    composer2.T();
                    // When M is true the node is created with the factory. Otherwise the existing
                    // node is reused.
                    if (composer2.M) {
                        composer2.l(factory);
                    } else {
                        composer2.c0();
                    }
                    m0.d_2.N(columnPolicy, composer2, U0.i_2.e);
                    m0.d_2.N(locals, composer2, U0.i_2.d);
                    U0.h setKey = U0.i_2.f;
                    // The composite key is written only on insert or when the stored key differs,
                    // which avoids a write on every redraw.
                    if (composer2.M || !z3.i_2.a(composer2.H(), Integer.valueOf(compositeKey))) {
                        U_2.p(compositeKey, composer2, compositeKey, setKey);
                    }
                    m0.d_2.N(materialized, composer2, U0.i_2.c);
                    ((u0.a_2) obj4).i(composer2, 0);
                    composer2.q(true);
                } else {
                    composer2.L();
                }
                return unit;
        }
    }
}
