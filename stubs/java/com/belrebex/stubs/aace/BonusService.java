/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the data bonus that a member
 * sends to colleagues.
 * - Traffic.sendTraffic(blessing, amount, bonusId, uids): a bonus is bought through billing before
 *   it can be sent; there is no billing here, so no bonus is ever paid for, and each send is kept
 *   as unpaid (by the bonus id) and refused with -90008 (the call failed).
 * - Traffic.giveTraffic(giveId, month) and checkTrafficExpired(giveId): a receiver's share is given
 *   only from a paid bonus, and none is, so every share is refused with -90100, which the app shows
 *   as not available.
 */
package com.belrebex.stubs.aace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BonusService {
    /** The sends of each bonus, by its id: the receivers' uids; none is ever paid. */
    final Map<Long, List<String>> unpaidSends = new HashMap<Long, List<String>>();

    static void register(AaceStubServer server) {
        server.on("Traffic", "sendTraffic", call -> {
            call.server.state(BonusService.class).unpaidSends.put(call.num(2), new ArrayList<String>(call.<String>list(3)));
            return Reply.error(-90008);
        });
        server.on("Traffic", "giveTraffic", call -> Reply.error(-90100));
        server.on("Traffic", "checkTrafficExpired", call -> Reply.error(-90100));
    }
}
