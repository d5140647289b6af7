package com.norvirex.featherfallingprotectfarmland.hooks;

import unnamed.aci;
import unnamed.ack;
import unnamed.pr;
import unnamed.zx;

public final class FarmlandHooks {

    private FarmlandHooks() { }

    /**
     * Takes Object to fit the injected descriptor; a non-pr argument returns false, so the
     * original fall handling runs.
     */
    public static boolean isProtected(Object entityObject) {
        // True when the entity wears boots (equipment slot 1) that carry
        // at least one level of feather falling.
        if (!(entityObject instanceof pr)) {
            return false;
        }
        pr entity = (pr) entityObject;
        zx boots = entity.p(1);
        return boots != null
                && ack.a(
                        aci.e.B, boots) > 0;
    }
}
