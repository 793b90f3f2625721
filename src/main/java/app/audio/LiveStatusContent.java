/*
 * Composable body of a status chip: a horizontal row, padded by 12 and 6, with children spaced 6
 * apart and centred vertically, holding a 6-unit circular dot and a "Live" or "Idle" label. The
 * row's layout node is emitted by hand. It starts a reusable node, creates it on first insertion
 * or reuses the existing one, then pushes measure policy, composition locals, key hash and
 * modifier into it. Only then are the children composed, and endNode closes the node. The dot
 * colour depends only on the live flag, while the label uses the colour given to the constructor.
 */
package app.audio;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStatusContent implements Function2 {
    public final boolean live;
    public final long color;

    public LiveStatusContent(long color, boolean live) {
        this.live = live;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier base = Modifier.Companion;
            // One value serves as the second padding amount, the gap between children and the
            // dot's size.
            float spacing = 6;
            Modifier padded = ComposeBridges.padding(base, 12f, spacing);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy policy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(spacing), alignment, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Must be matched by endNode() at the end of the branch.
            composer.startReusableNode();
            // While inserting, no node exists yet at this position, so one is built from the
            // constructor; on recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeBridges.set(policy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeBridges.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one, avoiding a repeated apply on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            ComposeBridges.set(modifier, composer, ComposeUiNode.Companion.getSetModifier());
            Modifier dotModifier = ComposeBridges.size(Modifier.Companion, spacing);
            Shape outline = RoundedCornerShapeKt.getCircleShape();
            // A true live flag selects liveColor for the dot, otherwise idleColor.
            ComposeBridges.Surface(dotModifier, outline, this.live ? PairingActions.liveColor : PairingActions.idleColor, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdas.emptyContent, composer, 12582918, 120);
            // The label follows the same flag, in the same colour as the dot.
            ComposeBridges.Text(this.live ? "Live" : "Idle", null, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 0, 0, 65530);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
