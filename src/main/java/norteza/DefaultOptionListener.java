/*
 * Supplies one shared callback that accepts an OutcomeOption and does nothing except return Unit.
 * NorteZaSheet starts with it, so the sheet has a callback even when none is assigned.
 */
package norteza;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;

import kotlin.jvm.internal.Lambda;

public final class DefaultOptionListener extends Lambda<Unit> implements kotlin.jvm.functions.Function1<OutcomeOption, Unit> {
        public static final DefaultOptionListener INSTANCE = new DefaultOptionListener();

        public DefaultOptionListener() {
            super(1);
        }

        @Override
        public Unit invoke(OutcomeOption outcomeOption) {
            return Unit.INSTANCE;
        }
    }
