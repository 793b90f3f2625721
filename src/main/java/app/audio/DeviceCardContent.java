/*
 * Supplies composable content for device cards in two shapes, chosen by kind. Kind 0 draws one
 * line of text naming a discovered PermissionRequest. Any other kind builds a padded column layout
 * node and runs the stored composable lambda inside it, so that lambda's output becomes the
 * column's children. Both branches return Unit and skip drawing when Compose reports the inputs
 * unchanged.
 */
package app.audio;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import discovery.PermissionRequest;

// kind 0: label of a discovered device button; any other kind: card body column
public final class DeviceCardContent implements Function3 {

    public final int kind;

    public final Object payload;

    /**
     * The payload must be a PermissionRequest for kind 0 and a ComposableLambda otherwise. A mismatch throws
     * ClassCastException when drawn.
     */
    public DeviceCardContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Masking with 17 keeps two bits, and skipping needs them to read exactly 16. For
                // example, changed 16 gives 16 and may skip, while changed 17 gives 17 and always
                // draws.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    PermissionRequest pc = (PermissionRequest) payload;
                    // Name and address are joined by a middle dot, so name Studio and address
                    // host1 show as Studio · host1.
                    ComposeBridges.Text(pc.name + " \u00b7 " + pc.address, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                if ((changed2 & 17) != 16 || !composer2.getSkipping()) {
                    // Column content is inset by 16 on every side, and children are placed 12
                    // apart and aligned to the start edge.
                    Modifier padded = ComposeBridges.padding(Modifier.Companion, 16f);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(12f), Alignment.Companion.getStart(), composer2, 6);
                    // The key hash and the local map are read before the node is started, then
                    // written into that node below.
                    int compositeKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, padded);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Opens the layout node. Every call up to endNode belongs to it, and the
                    // payload's content becomes the column's children.
                    composer2.startReusableNode();
                    // While inserting, the node is created with the factory. Otherwise the existing
                    // node is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeBridges.set(columnPolicy, composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeBridges.set(locals, composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key is written on first insertion and again only when the remembered
                    // hash differs, so an unchanged key costs no node update.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKey))) {
                        composer2.updateRememberedValue(Integer.valueOf(compositeKey));
                    composer2.apply(Integer.valueOf(compositeKey), setKey);
                    }
                    ComposeBridges.set(materialized, composer2, ComposeUiNode.Companion.getSetModifier());
                    ((ComposableLambda) payload).invoke(composer2, 0);
                    // Must come after the payload runs, so the children it emits end up inside
                    // this column.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
