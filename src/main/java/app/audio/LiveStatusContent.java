package app.audio;

import checks.ArgChecks;

import core.TaskResult;

import functions.TwoArgLambda;

import material.ButtonComponents;
import material.TextComponents;
import material.TextTheme;
import material.ThemeLocals;

import node.LayoutNodes;
import node.NodeConstructor;
import node.NodeOps;
import node.NodeSetter;

import rows.FixedSpacing;
import rows.HorizontalSpacing;
import rows.RowPolicies;
import rows.RowPolicy;
import rows.Spacings;

import runtime.Composer;
import runtime.LocalsMap;
import runtime.NodeUpdater;

import shape.Outline;
import shape.Outlines;

import support.NodeHelpers;

import ui.Alignments;
import ui.BaseModifier;
import ui.Modifier;
import ui.Modifiers;
import ui.VerticalAlignment;

public final class LiveStatusContent implements TwoArgLambda {
    public final boolean live;
    public final long level;

    public LiveStatusContent(long level, boolean live) {
        this.live = live;
        this.level = level;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as other content lambdas: flags with low bits 2 and a skipping composer
        // leave this group as it is.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            BaseModifier base = BaseModifier.INSTANCE;
            // This single value of 6 is passed to the padded modifier, the row spacing and the dot
            // modifier, so changing it changes all three.
            float f = 6;
            Modifier padded = androidx.compose.foundation.layout.b_2.e(base, 12, f);
            VerticalAlignment alignment = Alignments.vertical;
            HorizontalSpacing spacing = Spacings.DEFAULT;
            RowPolicy policy = RowPolicies.create(new FixedSpacing(f), alignment, composer, 54);
            int keyHash = composer.keyHash;
            LocalsMap locals = composer.currentLocals();
            Modifier modifier = Modifiers.materialize(composer, padded);
            LayoutNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeOps.constructor;
            // Must be matched by endGroup(true) at the end of the branch.
            composer.startNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(policy, composer, NodeOps.setPolicy);
            NodeUpdater.update(locals, composer, NodeOps.setLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs
            // from the current one.
            if (composer.inserting || !ArgChecks.areEqual(composer.rememberedValue(), keyHash)) {
                NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.update(modifier, composer, NodeOps.setModifier);
            Modifier dotModifier = androidx.compose.foundation.layout.c_2.f(f);
            Outline outline = Outlines.DEFAULT;
            // The dot's colour follows the live flag: liveColor when live, otherwise idleColor.
            ButtonComponents.surface(dotModifier, outline, this.live ? PairingActions.liveColor : PairingActions.idleColor, 0L, 0.0f, null, ComposableLambdas.indicatorContent, composer, 12582918, 120);
            // The label follows the same flag; level goes in the argument slot where other calls
            // pass a colour.
            TextComponents.text(this.live ? "Live" : "Idle", null, this.level, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextTheme) composer.consume(ThemeLocals.textTheme)).labelStyle, composer, 0, 0, 65530);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return TaskResult.INSTANCE;
    }
}
