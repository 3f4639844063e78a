/*
 * Implementers must supply all five handlers, since OUtil.callEvent calls the matching one on each
 * registered global listener for every event kind.
 */
package com.melrivo.event;

import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.HitEvent;
import com.melrivo.event.events.ModEvent;
import com.melrivo.event.events.MoveEvent;
import com.melrivo.event.events.PacketEvent;

public interface OListener {

    void onPacket(PacketEvent event);

    void onMod(ModEvent event);

    void onMove(MoveEvent event);

    void onHit(HitEvent event);

    void onChunkLoad(ChunkLoadEvent event);
}
