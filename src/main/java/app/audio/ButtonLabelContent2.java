package app.audio;

import j0.F0_2;

import m0.W_2;

// kind 0: pairing button label; any other kind: mute toggle label
public final class ButtonLabelContent2 implements y3.f_2 {

    public final int kind;

    public final W_2 state;

    /**
     * Kind 0 expects the state to hold a byte array or null. Any other kind expects a non-null
     * Boolean, or unboxing throws.
     */
    public ButtonLabelContent2(W_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        m3.m_2 unit = m3.m_2.a;
        W_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                m0.q_2 composer = (m0.q_2) obj2;
                // Skipping needs bit 16 set and bit 1 clear. For example, 16 may skip, while 17 or
                // 0 always redraws.
                int changed = ((Number) obj3).intValue();
                // Skip when the inputs are unchanged and skipping is allowed
                if ((changed & 17) != 16 || !composer.y()) {
                    // Only null counts as unpaired. A zero-length key still shows the paired
                    // label.
                    String str = ((byte[]) mutableState.getValue()) != null ? "🔒 Paired — rescan" : "Scan pairing QR";
                    j0.n_2 colors = PairingActions.colorScheme;
                    F0_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                return unit;
            default:
                m0.q_2 composer2 = (m0.q_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                if ((changed2 & 17) != 16 || !composer2.y()) {
                    j0.n_2 colors2 = PairingActions.colorScheme;
                    // True means the microphone is muted, so the button offers the opposite
                    // action.
                    F0_2.b(((Boolean) mutableState.getValue()).booleanValue() ? "Unmute" : "Mute", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.L();
                }
                return unit;
        }
    }
}
