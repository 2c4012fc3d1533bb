package norteza;

import ck.z_2;

import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;

import qk.l_2;

/**
 * Placeholder selection listener that ignores the option; it keeps no state, so one shared
 * instance serves every sheet.
 */
public final class DefaultOptionListener extends l_2 implements pk.l_2<OutcomeOption, z_2> {
        public static final DefaultOptionListener INSTANCE = new DefaultOptionListener();

        public DefaultOptionListener() {
            super(1);
        }

        @Override
        public z_2 invoke(OutcomeOption outcomeOption) {
            return z_2.a;
        }
    }
