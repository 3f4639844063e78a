/*
 * Watches each player's network traffic on a server built on the v1_12_R1 classes and republishes
 * it as the plugin's own packet and game events. On join, a Netty duplex handler is inserted into
 * the player's channel pipeline just ahead of the server's "packet_handler". Its read side turns
 * incoming server packet objects into C-prefixed wrappers and fires them through OUtil.callEvent.
 * Its write side inspects outgoing block and chunk packets so that the player's DataPlayer.blocks
 * list follows what the client is told. The join handler also creates the DataPlayer, delays three
 * plugin-channel messages and, when viaVersion is set, records the client version; the quit
 * handler removes the list entry and the pipeline handler. Reflection helpers at the end read
 * private packet fields and return a fixed fallback instead of throwing.
 */
package com.melrivo.packet;

import com.melrivo.OUtil;
import com.melrivo.block.Chunk;
import com.melrivo.block.type.BlockFlower;
import com.melrivo.block.type.BlockLava;
import com.melrivo.block.type.BlockNormal;
import com.melrivo.block.type.BlockTallGrass;
import com.melrivo.block.type.BlockWater;
import com.melrivo.data.DataPlayer;
import com.melrivo.enums.ClientVersion;
import com.melrivo.enums.EntityUseAction;
import com.melrivo.enums.EnumFacing;
import com.melrivo.enums.PacketDirection;
import com.melrivo.enums.PlayerDigType;
import com.melrivo.event.events.ChunkLoadEvent;
import com.melrivo.event.events.HitEvent;
import com.melrivo.event.events.MoveEvent;
import com.melrivo.event.events.PacketEvent;
import com.melrivo.location.Vec3D;
import com.melrivo.packet.type.C01PacketChatMessage;
import com.melrivo.packet.type.C02PacketUseEntity;
import com.melrivo.packet.type.C03PacketPlayer;
import com.melrivo.packet.type.C07PacketPlayerDigging;
import com.melrivo.packet.type.C08PacketPlayerBlockPlacement;
import com.melrivo.packet.type.C09PacketHeldItemChange;
import com.melrivo.packet.type.C0APacketAnimation;
import com.melrivo.packet.type.C0CPacketInput;
import com.melrivo.packet.type.C0DPacketCloseWindow;
import com.melrivo.packet.type.C0FPacketConfirmTransaction;
import com.melrivo.packet.type.C10PacketCreativeInventoryAction;
import com.melrivo.packet.type.C13PacketPlayerAbilities;
import com.melrivo.packet.type.C17PacketCustomPayload;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;

import java.lang.reflect.Field;
import java.util.Objects;

import net.minecraft.server.v1_12_R1.Block;
import net.minecraft.server.v1_12_R1.BlockAir;
import net.minecraft.server.v1_12_R1.BlockPosition;
import net.minecraft.server.v1_12_R1.PacketPlayInAbilities;
import net.minecraft.server.v1_12_R1.PacketPlayInArmAnimation;
import net.minecraft.server.v1_12_R1.PacketPlayInBlockDig;
import net.minecraft.server.v1_12_R1.PacketPlayInChat;
import net.minecraft.server.v1_12_R1.PacketPlayInCloseWindow;
import net.minecraft.server.v1_12_R1.PacketPlayInCustomPayload;
import net.minecraft.server.v1_12_R1.PacketPlayInFlying;
import net.minecraft.server.v1_12_R1.PacketPlayInHeldItemSlot;
import net.minecraft.server.v1_12_R1.PacketPlayInSetCreativeSlot;
import net.minecraft.server.v1_12_R1.PacketPlayInSteerVehicle;
import net.minecraft.server.v1_12_R1.PacketPlayInTransaction;
import net.minecraft.server.v1_12_R1.PacketPlayInUseEntity;
import net.minecraft.server.v1_12_R1.PacketPlayInUseItem;
import net.minecraft.server.v1_12_R1.PacketPlayOutBlockChange;
import net.minecraft.server.v1_12_R1.PacketPlayOutMapChunk;
import net.minecraft.server.v1_12_R1.PacketPlayOutMultiBlockChange;

import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import us.myles.ViaVersion.ViaVersionPlugin;

/**
 * Registered as a Bukkit Listener, so onJoin and onLeave run on player join and quit. All
 * per-player packet work happens in the handler that injectPlayer builds and attaches to that
 * player's channel.
 */
public class PacketListener112 implements Listener {
    /**
     * When true, onJoin asks the ViaVersion API for each joining player's protocol number and
     * stores the mapped ClientVersion. When false, the whole version step is skipped and the
     * DataPlayer keeps whatever version it was constructed with.
     */
    public boolean viaVersion = false;

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Injection happens before any other join work, so the player's traffic is observed from
        // this point on, ahead of the DataPlayer being created further down.
        injectPlayer(event.getPlayer());

        // The three plugin messages are deferred by 20 server ticks through the Bukkit scheduler
        // rather than sent inside the join event. They later run on the main thread, in the listed
        // order, each as its own message.
        new BukkitRunnable() {
            public void run() {
                sendFmlPacket(event.getPlayer(), (byte) -2, (byte) 0);
                sendFmlPacket(event.getPlayer(), (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
                sendFmlPacket(event.getPlayer(), (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
            }
        }.runTaskLater(OUtil.getInstance(), 20L);

        // initializePlayer runs before the DataPlayer is added to dataPlayerList. The version step
        // below relies on getDataPlayer finding the entry added on the next line, so these two
        // steps must stay ahead of it.
        OUtil.getInstance().initializePlayer(event.getPlayer());
        OUtil.getInstance().dataPlayerList.add(new DataPlayer(event.getPlayer()));

        if (viaVersion) {
            // MC108 is the result for any protocol number that none of the cases below match.
            ClientVersion clientVersion = ClientVersion.MC108;

            // Protocol number reported for this connection. The range checks that follow collapse
            // each band of numbers onto one representative value, so the switch needs only one
            // case per ClientVersion.
            int version = ViaVersionPlugin.getInstance().getApi().getPlayerVersion(event.getPlayer());

            // Each check rewrites a whole range to its upper end. For example, a reported 338
            // falls in 335..340, becomes 340, and the switch then picks MC112. The ranges do not
            // overlap, and each rewritten value lies above every later range, so the order of
            // these checks does not change the result.
            if (version >= 735 && version <= 754) version = 754;
            if (version >= 573 && version <= 578) version = 578;
            if (version >= 477 && version <= 498) version = 498;
            if (version >= 393 && version <= 404) version = 404;
            if (version >= 335 && version <= 340) version = 340;
            if (version == 315) version = 316;
            if (version >= 107 && version <= 110) version = 110;
            if (version == 4) version = 5;

            // A number without a case, such as 500, which sits between two ranges, leaves
            // clientVersion at the MC108 default set above.
            switch (version) {
                case 47: {
                    clientVersion = ClientVersion.MC108;
                    break;
                }

                case 5: {
                    clientVersion = ClientVersion.MC107;
                    break;
                }

                case 110: {
                    clientVersion = ClientVersion.MC109;
                    break;
                }

                case 210: {
                    clientVersion = ClientVersion.MC110;
                    break;
                }

                case 316: {
                    clientVersion = ClientVersion.MC111;
                    break;
                }

                case 340: {
                    clientVersion = ClientVersion.MC112;
                    break;
                }

                case 404: {
                    clientVersion = ClientVersion.MC113;
                    break;
                }

                case 498: {
                    clientVersion = ClientVersion.MC114;
                    break;
                }

                case 578: {
                    clientVersion = ClientVersion.MC115;
                    break;
                }

                case 754: {
                    clientVersion = ClientVersion.MC116;
                    break;
                }
            }

            // Reached only inside the viaVersion branch, and it depends on the DataPlayer added
            // above already being in the list.
            OUtil.getInstance().getDataPlayer(event.getPlayer()).setVersion(clientVersion);
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent event) {
        // Removal finds the stored entry by comparing it with a freshly built DataPlayer for the
        // same player. It therefore removes something only as far as DataPlayer's equality matches
        // entries for that player.
        OUtil.getInstance().dataPlayerList.remove(new DataPlayer(event.getPlayer()));

        // Listener cleanup in OUtil happens before the channel handler is taken out. The handler
        // itself is removed later, as a task on the channel's event loop.
        OUtil.getInstance().removePlayerListeners(event.getPlayer());
        removePlayer(event.getPlayer());
    }

    /**
     * Sends the given bytes unchanged as one plugin message on the "FML|HS" channel, with OUtil's
     * instance as the sending plugin. Each call in onJoin produces a separate message.
     */
    private void sendFmlPacket(Player player, byte... data) {
        player.sendPluginMessage(OUtil.getInstance(), "FML|HS", data);
    }

    /**
     * Undoes injectPlayer by removing the handler that was registered under the player's name.
     */
    private void removePlayer(Player player) {
        Channel channel = ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;

        // The removal is queued on the channel's own event loop, the thread that also runs this
        // player's channelRead and write callbacks. So it cannot run in the middle of one of those
        // calls.
        channel.eventLoop()
                .submit(() -> {
                    channel.pipeline()
                            .remove(player.getName());

                    // Submitted as a Callable, which must return a value; the returned future is
                    // not kept.
                    return null;
                });
    }

    /**
     * Builds one handler per player. The anonymous class captures the player, so every event it
     * fires carries that player without any lookup by channel.
     */
    private void injectPlayer(Player player) {
        ChannelDuplexHandler channelDuplexHandler = new ChannelDuplexHandler() {
            @Override
            public void channelRead(ChannelHandlerContext channelHandlerContext, Object packet) throws Exception {
                // The packet is passed to the next handler first, so the server processes it
                // before any event below fires. By the time any conversion below runs or throws,
                // the packet has already gone on.
                super.channelRead(channelHandlerContext, packet);

                // Each packet type is checked by a separate if. The arm-swing wrapper carries no
                // data from the server packet, only the direction.
                if (packet instanceof PacketPlayInArmAnimation) {
                    C0APacketAnimation c0APacketAnimation = new C0APacketAnimation(PacketDirection.SERVER);

                    OUtil.getInstance().callEvent(new PacketEvent(player, c0APacketAnimation));
                }

                if (packet instanceof PacketPlayInSteerVehicle) {
                    PacketPlayInSteerVehicle packetPlayInSteerVehicle = (PacketPlayInSteerVehicle) packet;

                    // The four getters' values are passed through unchanged, in order, into the
                    // input wrapper.
                    C0CPacketInput c0CPacketInput = new C0CPacketInput(PacketDirection.SERVER,
                            packetPlayInSteerVehicle.a(),
                            packetPlayInSteerVehicle.b(),
                            packetPlayInSteerVehicle.c(),
                            packetPlayInSteerVehicle.d());

                    OUtil.getInstance().callEvent(new PacketEvent(player, c0CPacketInput));
                }

                if (packet instanceof PacketPlayInCloseWindow) {
                    PacketPlayInCloseWindow packetPlayInCloseWindow = (PacketPlayInCloseWindow) packet;

                    // The window id is read from the server packet's private "id" field by
                    // reflection, and the cast unboxes it. If the field is missing,
                    // getDeclaredField throws out of channelRead after the packet has already been
                    // forwarded.
                    Field idField = packetPlayInCloseWindow.getClass().getDeclaredField("id");
                    idField.setAccessible(true);

                    C0DPacketCloseWindow c0DPacketCloseWindow = new C0DPacketCloseWindow(PacketDirection.SERVER,
                            (int) idField.get(packetPlayInCloseWindow));

                    OUtil.getInstance().callEvent(new PacketEvent(player, c0DPacketCloseWindow));
                }

                if (packet instanceof PacketPlayInTransaction) {
                    PacketPlayInTransaction packetPlayInTransaction = (PacketPlayInTransaction) packet;

                    // Both getter values go into the confirm-transaction wrapper as read, with no
                    // conversion.
                    C0FPacketConfirmTransaction c0FPacketConfirmTransaction = new C0FPacketConfirmTransaction(PacketDirection.SERVER,
                            packetPlayInTransaction.a(),
                            packetPlayInTransaction.b());

                    OUtil.getInstance().callEvent(new PacketEvent(player, c0FPacketConfirmTransaction));
                }

                if (packet instanceof PacketPlayInChat) {
                    PacketPlayInChat packetPlayInChat = (PacketPlayInChat) packet;

                    C01PacketChatMessage c01PacketChatMessage = new C01PacketChatMessage(PacketDirection.SERVER,
                            packetPlayInChat.a());

                    OUtil.getInstance().callEvent(new PacketEvent(player, c01PacketChatMessage));
                }

                if (packet instanceof PacketPlayInUseEntity) {
                    PacketPlayInUseEntity useEntity = (PacketPlayInUseEntity) packet;

                    // action stays null if the server's action is none of the three listed values,
                    // and that null is passed on in the wrapper.
                    EntityUseAction action = null;

                    switch (useEntity.a()) {
                        case ATTACK:
                            action = EntityUseAction.ATTACK;
                            break;
                        case INTERACT:
                            action = EntityUseAction.INTERACT;
                            break;
                        case INTERACT_AT:
                            action = EntityUseAction.INTERACT_AT;
                            break;
                    }

                    // The no-argument Vec3D is kept when reading c() throws, so hitVec is always
                    // non-null by the time a wrapper is built.
                    Vec3D hitVec = new Vec3D();
                    try {
                        hitVec = new Vec3D(useEntity.c().x, useEntity.c().y, useEntity.c().z);
                    } catch (Exception ignored) {
                    }

                    try {
                        // requireNonNull turns a failed entity lookup in the player's current
                        // world into an exception. Control then goes to the catch block below
                        // instead of building a wrapper with a real ID.
                        int entityID = Objects.requireNonNull(useEntity.a(((CraftWorld) player.getWorld()).getHandle())).getId();

                        C02PacketUseEntity c02PacketUseEntity = new C02PacketUseEntity(PacketDirection.SERVER,
                                entityID,
                                action,
                                hitVec);
                        OUtil.getInstance().callEvent(new PacketEvent(player, c02PacketUseEntity));

                        // Every entity in the player's world is scanned, and a HitEvent fires for
                        // each one whose ID matches, but only for ATTACK actions. Interactions
                        // produce only the PacketEvent above.
                        for (org.bukkit.entity.Entity e : player.getWorld().getEntities()) {
                            if (e.getEntityId() == c02PacketUseEntity.getEntityID() && action == EntityUseAction.ATTACK) {
                                HitEvent event = new HitEvent(player, e);
                                OUtil.getInstance().callEvent(event);
                            }
                        }
                    } catch (Exception ignored) {
                        // Fallback when the lookup or anything after it throws: a wrapper with
                        // entity ID -25 is fired, keeping the same action and hit vector, and no
                        // HitEvent is sent. The try also covers the first callEvent and the
                        // HitEvent loop, so an exception from an event handler there lands here
                        // too and fires this second PacketEvent.
                        C02PacketUseEntity c02PacketUseEntity = new C02PacketUseEntity(PacketDirection.SERVER, -25, action, hitVec);
                        OUtil.getInstance().callEvent(new PacketEvent(player, c02PacketUseEntity));
                    }
                }

                // The subclass tests run from the position, look and position-look packets down to
                // the plain flying packet. Each branch fires a PacketEvent and then a MoveEvent
                // carrying the same wrapper object, so MoveEvent listeners always see it after the
                // PacketEvent listeners.
                if (packet instanceof PacketPlayInFlying) {
                    if (packet instanceof PacketPlayInFlying.PacketPlayInPosition) {
                        PacketPlayInFlying.PacketPlayInPosition position = (PacketPlayInFlying.PacketPlayInPosition) packet;

                        // The three double getters are each called with 0.0, and a() supplies the
                        // last constructor argument.
                        C03PacketPlayer.C04PacketPlayerPosition c04PacketPlayerPosition = new C03PacketPlayer.C04PacketPlayerPosition(PacketDirection.SERVER,
                                position.a(0.0),
                                position.b(0.0),
                                position.c(0.0),
                                position.a());

                        OUtil.getInstance().callEvent(new PacketEvent(player, c04PacketPlayerPosition));
                        OUtil.getInstance().callEvent(new MoveEvent(player, c04PacketPlayerPosition));
                    } else if (packet instanceof PacketPlayInFlying.PacketPlayInLook) {
                        PacketPlayInFlying.PacketPlayInLook look = (PacketPlayInFlying.PacketPlayInLook) packet;

                        // The look branch passes two values from a(0) and b(0) plus a(), with no
                        // coordinates.
                        C03PacketPlayer.C05PacketPlayerLook c05PacketPlayerLook = new C03PacketPlayer.C05PacketPlayerLook(PacketDirection.SERVER,
                                look.a(0),
                                look.b(0),
                                look.a());

                        OUtil.getInstance().callEvent(new PacketEvent(player, c05PacketPlayerLook));
                        OUtil.getInstance().callEvent(new MoveEvent(player, c05PacketPlayerLook));
                    } else if (packet instanceof PacketPlayInFlying.PacketPlayInPositionLook) {
                        PacketPlayInFlying.PacketPlayInPositionLook poslook = (PacketPlayInFlying.PacketPlayInPositionLook) packet;

                        // Position-look is the only branch that fills all six fields: three
                        // doubles, two floats, then a().
                        C03PacketPlayer.C06PacketPlayerPosLook c06PacketPlayerPosLook = new C03PacketPlayer.C06PacketPlayerPosLook(PacketDirection.SERVER,
                                poslook.a(0.0),
                                poslook.b(0.0),
                                poslook.c(0.0),
                                poslook.a(0.0f),
                                poslook.b(0.0f),
                                poslook.a());

                        OUtil.getInstance().callEvent(new PacketEvent(player, c06PacketPlayerPosLook));
                        OUtil.getInstance().callEvent(new MoveEvent(player, c06PacketPlayerPosLook));
                    } else {
                        // Any other PacketPlayInFlying lands here and is wrapped as the base
                        // C03PacketPlayer carrying only a(). It still raises a MoveEvent like the
                        // other three branches.
                        PacketPlayInFlying flying = (PacketPlayInFlying) packet;

                        C03PacketPlayer c03PacketPlayer = new C03PacketPlayer(PacketDirection.SERVER,
                                flying.a());

                        OUtil.getInstance().callEvent(new PacketEvent(player, c03PacketPlayer));
                        OUtil.getInstance().callEvent(new MoveEvent(player, c03PacketPlayer));
                    }
                }

                if (packet instanceof PacketPlayInBlockDig) {
                    PacketPlayInBlockDig packetPlayInBlockDig = (PacketPlayInBlockDig) packet;

                    // a() is read once per axis, and its components are copied into the plugin's
                    // own Vec3D, so the wrapper holds no server BlockPosition.
                    Vec3D blockPosition = new Vec3D(packetPlayInBlockDig.a().getX(), packetPlayInBlockDig.a().getY(), packetPlayInBlockDig.a().getZ());
                    // NONE is kept for any server direction that the switch below does not list.
                    EnumFacing enumFacing = EnumFacing.NONE;
                    switch (packetPlayInBlockDig.b()) {
                        case DOWN:
                            enumFacing = EnumFacing.DOWN;
                            break;
                        case UP:
                            enumFacing = EnumFacing.UP;
                            break;
                        case NORTH:
                            enumFacing = EnumFacing.NORTH;
                            break;
                        case SOUTH:
                            enumFacing = EnumFacing.SOUTH;
                            break;
                        case EAST:
                            enumFacing = EnumFacing.EAST;
                            break;
                        case WEST:
                            enumFacing = EnumFacing.WEST;
                            break;
                    }

                    // Any dig status not matched in the five cases below is reported as
                    // ABORT_DESTROY_BLOCK.
                    PlayerDigType playerDigType = PlayerDigType.ABORT_DESTROY_BLOCK;
                    switch (packetPlayInBlockDig.c()) {
                        case START_DESTROY_BLOCK:
                            playerDigType = PlayerDigType.START_DESTROY_BLOCK;
                            break;
                        case STOP_DESTROY_BLOCK:
                            playerDigType = PlayerDigType.STOP_DESTROY_BLOCK;
                            break;
                        case RELEASE_USE_ITEM:
                            playerDigType = PlayerDigType.RELEASE_USE_ITEM;
                            break;
                        case DROP_ITEM:
                            playerDigType = PlayerDigType.DROP_ITEM;
                            break;
                        case DROP_ALL_ITEMS:
                            playerDigType = PlayerDigType.DROP_ALL_ITEMS;
                            break;
                    }

                    C07PacketPlayerDigging c07PacketPlayerDigging = new C07PacketPlayerDigging(PacketDirection.SERVER,
                            blockPosition,
                            enumFacing,
                            playerDigType);

                    OUtil.getInstance().callEvent(new PacketEvent(player, c07PacketPlayerDigging));
                }

                if (packet instanceof PacketPlayInUseItem) {
                    PacketPlayInUseItem packetPlayInUseItem = (PacketPlayInUseItem) packet;

                    // Position of the block that was clicked. Any block recorded below is placed
                    // one step away from it, in the direction of the clicked face.
                    Vec3D blockPosition = new Vec3D(packetPlayInUseItem.a().getX(), packetPlayInUseItem.a().getY(), packetPlayInUseItem.a().getZ());
                    EnumFacing enumFacing = EnumFacing.NONE;
                    // Mapped by the ordinal of the server's direction enum
                    switch (packetPlayInUseItem.b().ordinal()) {
                        case 0:
                            enumFacing = EnumFacing.DOWN;
                            break;
                        case 1:
                            enumFacing = EnumFacing.UP;
                            break;
                        case 2:
                            enumFacing = EnumFacing.NORTH;
                            break;
                        case 3:
                            enumFacing = EnumFacing.SOUTH;
                            break;
                        case 4:
                            enumFacing = EnumFacing.WEST;
                            break;
                        case 5:
                            enumFacing = EnumFacing.EAST;
                            break;
                    }
                    // The three float values from d(), e() and f() are passed through unchanged as
                    // the last three fields of the placement wrapper.
                    float facingX = packetPlayInUseItem.d(), facingY = packetPlayInUseItem.e(), facingZ = packetPlayInUseItem.f();

                    // Block tracking runs only when the held item exists, is a block type and the
                    // face was mapped. Otherwise only the placement event below fires, and the
                    // held item is read again inside each switch.
                    if (player.getItemInHand() != null && player.getItemInHand().getType().isBlock() && (enumFacing != EnumFacing.NONE)) {
                        // Each face moves the clicked position by one block. UP adds 1 to y and
                        // DOWN subtracts 1; NORTH subtracts 1 from z and SOUTH adds 1; WEST
                        // subtracts 1 from x and EAST adds 1. For example, a click on the UP face
                        // of (10, 64, -3) records the new block at (10, 65, -3).
                        switch (enumFacing) {
                            case UP: {
                                Vec3D blockPos = blockPosition.add(0, 1, 0);

                                // Only four kinds of item get an entry: slime blocks with friction
                                // 0.8, the three ice types with 0.98, and materials whose name
                                // contains STAIR or STEP with 0.6. Each add is skipped when an
                                // equal BlockNormal is already listed, and every other block type
                                // adds nothing here.
                                switch (player.getItemInHand().getType()) {
                                    case SLIME_BLOCK:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.8f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.8f));
                                        }

                                        break;
                                    case ICE:
                                    case PACKED_ICE:
                                    case FROSTED_ICE:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.98f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.98f));
                                        }

                                        break;
                                    default:
                                        // The STAIR test breaks out before the STEP test, so a
                                        // material name containing both is recorded once, by the
                                        // first test.
                                        if (player.getItemInHand().getType().name().contains("STAIR")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }

                                            break;
                                        }

                                        if (player.getItemInHand().getType().name().contains("STEP")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }
                                        }

                                        break;
                                }

                                break;
                            }

                            case DOWN: {
                                // Same material handling as the UP branch, applied to the block
                                // directly below the clicked one.
                                Vec3D blockPos = blockPosition.add(0, -1, 0);

                                switch (player.getItemInHand().getType()) {
                                    case SLIME_BLOCK:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.8f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.8f));
                                        }

                                        break;
                                    case ICE:
                                    case PACKED_ICE:
                                    case FROSTED_ICE:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.98f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.98f));
                                        }

                                        break;
                                    default:
                                        if (player.getItemInHand().getType().name().contains("STAIR")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }

                                            break;
                                        }

                                        if (player.getItemInHand().getType().name().contains("STEP")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }
                                        }

                                        break;
                                }

                                break;
                            }

                            case NORTH: {
                                // Same material handling, one block toward negative z from the
                                // clicked position.
                                Vec3D blockPos = blockPosition.add(0, 0, -1);

                                switch (player.getItemInHand().getType()) {
                                    case SLIME_BLOCK:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.8f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.8f));
                                        }

                                        break;
                                    case ICE:
                                    case PACKED_ICE:
                                    case FROSTED_ICE:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.98f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.98f));
                                        }

                                        break;
                                    default:
                                        if (player.getItemInHand().getType().name().contains("STAIR")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }

                                            break;
                                        }

                                        if (player.getItemInHand().getType().name().contains("STEP")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }
                                        }

                                        break;
                                }

                                break;
                            }

                            case SOUTH: {
                                // Same material handling, one block toward positive z from the
                                // clicked position.
                                Vec3D blockPos = blockPosition.add(0, 0, 1);

                                switch (player.getItemInHand().getType()) {
                                    case SLIME_BLOCK:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.8f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.8f));
                                        }

                                        break;
                                    case ICE:
                                    case PACKED_ICE:
                                    case FROSTED_ICE:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.98f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.98f));
                                        }

                                        break;
                                    default:
                                        if (player.getItemInHand().getType().name().contains("STAIR")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }

                                            break;
                                        }

                                        if (player.getItemInHand().getType().name().contains("STEP")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }
                                        }

                                        break;
                                }

                                break;
                            }

                            case WEST: {
                                // Same material handling, one block toward negative x from the
                                // clicked position.
                                Vec3D blockPos = blockPosition.add(-1, 0, 0);

                                switch (player.getItemInHand().getType()) {
                                    case SLIME_BLOCK:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.8f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.8f));
                                        }

                                        break;
                                    case ICE:
                                    case PACKED_ICE:
                                    case FROSTED_ICE:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.98f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.98f));
                                        }

                                        break;
                                    default:
                                        if (player.getItemInHand().getType().name().contains("STAIR")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }

                                            break;
                                        }

                                        if (player.getItemInHand().getType().name().contains("STEP")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }
                                        }

                                        break;
                                }

                                break;
                            }

                            case EAST: {
                                // Same material handling, one block toward positive x from the
                                // clicked position.
                                Vec3D blockPos = blockPosition.add(1, 0, 0);

                                switch (player.getItemInHand().getType()) {
                                    case SLIME_BLOCK:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.8f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.8f));
                                        }

                                        break;
                                    case ICE:
                                    case PACKED_ICE:
                                    case FROSTED_ICE:
                                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.98f))) {
                                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.98f));
                                        }

                                        break;
                                    default:
                                        if (player.getItemInHand().getType().name().contains("STAIR")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }

                                            break;
                                        }

                                        if (player.getItemInHand().getType().name().contains("STEP")) {
                                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, 0.6f))) {
                                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, 0.6f));
                                            }
                                        }

                                        break;
                                }

                                break;
                            }
                        }
                    }

                    // The placement event fires for every use-item packet, whether or not a block
                    // was recorded above. It carries the clicked position, not the offset one.
                    C08PacketPlayerBlockPlacement c08PacketPlayerBlockPlacement = new C08PacketPlayerBlockPlacement(PacketDirection.SERVER,
                            blockPosition,
                            enumFacing,
                            facingX,
                            facingY,
                            facingZ);

                    OUtil.getInstance().callEvent(new PacketEvent(player, c08PacketPlayerBlockPlacement));
                }

                if (packet instanceof PacketPlayInHeldItemSlot) {
                    PacketPlayInHeldItemSlot packetPlayInHeldItemSlot = (PacketPlayInHeldItemSlot) packet;

                    // The slot value from a() is wrapped as read, with no range check here.
                    C09PacketHeldItemChange c09PacketHeldItemChange = new C09PacketHeldItemChange(PacketDirection.SERVER,
                            packetPlayInHeldItemSlot.a());

                    OUtil.getInstance().callEvent(new PacketEvent(player, c09PacketHeldItemChange));
                }

                if (packet instanceof PacketPlayInSetCreativeSlot) {
                    PacketPlayInSetCreativeSlot packetPlayInSetCreativeSlot = (PacketPlayInSetCreativeSlot) packet;
                    // The server's item is converted to a Bukkit ItemStack before wrapping, so
                    // listeners receive the Bukkit type alongside the slot from a().
                    ItemStack itemStack = CraftItemStack.asBukkitCopy(packetPlayInSetCreativeSlot.getItemStack());

                    C10PacketCreativeInventoryAction c10PacketCreativeInventoryAction = new C10PacketCreativeInventoryAction(PacketDirection.SERVER,
                            packetPlayInSetCreativeSlot.a(),
                            itemStack);

                    OUtil.getInstance().callEvent(new PacketEvent(player, c10PacketCreativeInventoryAction));
                }

                if (packet instanceof PacketPlayInAbilities) {
                    PacketPlayInAbilities packetPlayInAbilities = (PacketPlayInAbilities) packet;

                    // All six ability values come from private fields a to f, read by reflection:
                    // four booleans followed by two floats. A missing field throws out of
                    // channelRead after the packet has already been forwarded.
                    Field aField = packetPlayInAbilities.getClass().getDeclaredField("a");
                    aField.setAccessible(true);
                    Field bField = packetPlayInAbilities.getClass().getDeclaredField("b");
                    bField.setAccessible(true);
                    Field cField = packetPlayInAbilities.getClass().getDeclaredField("c");
                    cField.setAccessible(true);
                    Field dField = packetPlayInAbilities.getClass().getDeclaredField("d");
                    dField.setAccessible(true);
                    Field eField = packetPlayInAbilities.getClass().getDeclaredField("e");
                    eField.setAccessible(true);
                    Field fField = packetPlayInAbilities.getClass().getDeclaredField("f");
                    fField.setAccessible(true);
                    // The casts unbox the reflected values and succeed only while a to d hold
                    // Booleans and e and f hold Floats. Any other type ends this conversion with a
                    // ClassCastException.
                    boolean invulnerable = (boolean) aField.get(packetPlayInAbilities);
                    boolean flying = (boolean) bField.get(packetPlayInAbilities);
                    boolean allowFlight = (boolean) cField.get(packetPlayInAbilities);
                    boolean instantBuild = (boolean) dField.get(packetPlayInAbilities);
                    float flySpeed = (float) eField.get(packetPlayInAbilities);
                    float walkSpeed = (float) fField.get(packetPlayInAbilities);

                    C13PacketPlayerAbilities c13PacketPlayerAbilities = new C13PacketPlayerAbilities(PacketDirection.SERVER,
                            invulnerable,
                            flying,
                            allowFlight,
                            instantBuild,
                            flySpeed,
                            walkSpeed);

                    OUtil.getInstance().callEvent(new PacketEvent(player, c13PacketPlayerAbilities));
                }

                if (packet instanceof PacketPlayInCustomPayload) {
                    PacketPlayInCustomPayload packetPlayInCustomPayload = (PacketPlayInCustomPayload) packet;

                    // a() and b() are handed straight to the custom-payload wrapper; nothing is
                    // read out of them here.
                    C17PacketCustomPayload c17PacketCustomPayload = new C17PacketCustomPayload(PacketDirection.SERVER,
                            packetPlayInCustomPayload.a(),
                            packetPlayInCustomPayload.b());

                    OUtil.getInstance().callEvent(new PacketEvent(player, c17PacketCustomPayload));
                }
            }

            @Override
            public void write(ChannelHandlerContext channelHandlerContext, Object packet, ChannelPromise channelPromise) throws Exception {
                // The outgoing packet is handed on first, so the inspection below does not change
                // what is sent. The tracked block list is updated as the packet is written, not
                // when the client receives it.
                super.write(channelHandlerContext, packet, channelPromise);

                if (packet instanceof PacketPlayOutBlockChange) {
                    PacketPlayOutBlockChange packetPlayOutBlockChange = (PacketPlayOutBlockChange) packet;

                    // The block comes from the packet's public block field. The position comes
                    // from getBlockPosition, which falls back to BlockPosition.ZERO when the
                    // private field "a" cannot be read, so a failed read records the block at (0,
                    // 0, 0).
                    Block nmsBlock = packetPlayOutBlockChange.block.getBlock();
                    BlockPosition nmsBlockPos = getBlockPosition("a", packetPlayOutBlockChange);
                    Vec3D blockPos = new Vec3D(nmsBlockPos.getX(), nmsBlockPos.getY(), nmsBlockPos.getZ());

                    // The tests run top to bottom and the first match wins: air, tall plant,
                    // plant, web, then block names LAVA or WATER ignoring case, and otherwise a
                    // BlockNormal. Each add is skipped when the list already contains an equal
                    // entry.
                    if (nmsBlock instanceof BlockAir) {
                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new com.melrivo.block.type.BlockAir(blockPos))) {
                            OUtil.getInstance().getDataPlayer(player).blocks.add(new com.melrivo.block.type.BlockAir(blockPos));
                        }
                    } else if (nmsBlock instanceof net.minecraft.server.v1_12_R1.BlockTallPlant) {
                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockTallGrass(blockPos))) {
                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockTallGrass(blockPos));
                        }
                    } else if (nmsBlock instanceof net.minecraft.server.v1_12_R1.BlockPlant) {
                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockFlower(blockPos))) {
                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockFlower(blockPos));
                        }
                    } else if (nmsBlock instanceof net.minecraft.server.v1_12_R1.BlockWeb) {
                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new com.melrivo.block.type.BlockWeb(blockPos))) {
                            OUtil.getInstance().getDataPlayer(player).blocks.add(new com.melrivo.block.type.BlockWeb(blockPos));
                        }
                    } else if (nmsBlock.getName().equalsIgnoreCase("LAVA")) {
                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockLava(blockPos))) {
                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockLava(blockPos));
                        }
                    } else if (nmsBlock.getName().equalsIgnoreCase("WATER")) {
                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockWater(blockPos))) {
                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockWater(blockPos));
                        }
                    } else {
                        // frictionFactor fills the same slot that the use-item path fills with
                        // 0.6, 0.8 or 0.98. So blocks sent by the server and blocks placed by the
                        // player share one representation.
                        if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, nmsBlock.frictionFactor))) {
                            OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, nmsBlock.frictionFactor));
                        }
                    }
                }

                if (packet instanceof PacketPlayOutMapChunk) {
                    PacketPlayOutMapChunk packetPlayOutMapChunk = (PacketPlayOutMapChunk) packet;

                    // All three ints come from private fields read by reflection and are 0 on
                    // failure. A failed read of c therefore takes the zero branch below.
                    int chunkX = getInt("a", packetPlayOutMapChunk),
                            chunkZ = getInt("b", packetPlayOutMapChunk),
                            dataSize = getInt("c", packetPlayOutMapChunk);

                    // A zero value for c clears every tracked block in the chunk at (chunkX,
                    // chunkZ). Any other value fires ChunkLoadEvent with the coordinates and
                    // leaves the list untouched.
                    if (dataSize == 0) {
                        Chunk chunk = new Chunk(chunkX, chunkZ);

                        // removeIf depends on Chunk equality: a stored block is dropped only when
                        // its getChunk() compares equal to this freshly built Chunk.
                        OUtil.getInstance().getDataPlayer(player).blocks.removeIf(b -> b.getChunk().equals(chunk));
                    } else {
                        ChunkLoadEvent chunkLoadEvent = new ChunkLoadEvent(chunkX, chunkZ);
                        OUtil.getInstance().callEvent(chunkLoadEvent);
                    }
                }

                if (packet instanceof PacketPlayOutMultiBlockChange) {
                    PacketPlayOutMultiBlockChange packetPlayOutMultiBlockChange = (PacketPlayOutMultiBlockChange) packet;

                    // On a reflective failure the helper returns an empty array, so the loop below
                    // does nothing for that packet.
                    PacketPlayOutMultiBlockChange.MultiBlockChangeInfo[] infoArray = getMultiBlockChangeInfoArray("b", packetPlayOutMultiBlockChange);

                    for (PacketPlayOutMultiBlockChange.MultiBlockChangeInfo info : infoArray) {
                        // c() supplies each entry's block data and a() its position. The same
                        // classification as for a single block change is then applied to every
                        // entry in turn.
                        Block nmsBlock = info.c().getBlock();

                        BlockPosition nmsBlockPos = info.a();
                        Vec3D blockPos = new Vec3D(nmsBlockPos.getX(), nmsBlockPos.getY(), nmsBlockPos.getZ());

                        if (nmsBlock instanceof BlockAir) {
                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new com.melrivo.block.type.BlockAir(blockPos))) {
                                OUtil.getInstance().getDataPlayer(player).blocks.add(new com.melrivo.block.type.BlockAir(blockPos));
                            }
                        } else if (nmsBlock instanceof net.minecraft.server.v1_12_R1.BlockTallPlant) {
                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockTallGrass(blockPos))) {
                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockTallGrass(blockPos));
                            }
                        } else if (nmsBlock instanceof net.minecraft.server.v1_12_R1.BlockPlant) {
                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockFlower(blockPos))) {
                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockFlower(blockPos));
                            }
                        } else if (nmsBlock instanceof net.minecraft.server.v1_12_R1.BlockWeb) {
                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new com.melrivo.block.type.BlockWeb(blockPos))) {
                                OUtil.getInstance().getDataPlayer(player).blocks.add(new com.melrivo.block.type.BlockWeb(blockPos));
                            }
                        } else if (nmsBlock.getName().equalsIgnoreCase("LAVA")) {
                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockLava(blockPos))) {
                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockLava(blockPos));
                            }
                        } else if (nmsBlock.getName().equalsIgnoreCase("WATER")) {
                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockWater(blockPos))) {
                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockWater(blockPos));
                            }
                        } else {
                            if (!OUtil.getInstance().getDataPlayer(player).blocks.contains(new BlockNormal(blockPos, nmsBlock.frictionFactor))) {
                                OUtil.getInstance().getDataPlayer(player).blocks.add(new BlockNormal(blockPos, nmsBlock.frictionFactor));
                            }
                        }
                    }
                }
            }
        };

        // The handler is added directly before the server's "packet_handler" entry, under the
        // player's name; removePlayer later removes it by that same name. Netty's addBefore throws
        // if a handler with that name is already in the pipeline.
        ChannelPipeline pipeline = ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel.pipeline();
        pipeline.addBefore("packet_handler", player.getName(), channelDuplexHandler);
    }

    /**
     * Reads a private byte[] field declared directly on the object's runtime class.
     * getDeclaredField does not search superclasses, so an inherited field, a missing field or a
     * wrong type all fall into the catch and yield an empty array.
     */
    public byte[] getByteArray(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (byte[]) field.get(classObj);
        } catch (Exception e) {
            return new byte[]{};
        }
    }

    /**
     * Same lookup for an int[] field. Any failure returns a new empty array rather than null, so
     * callers can iterate the result without a null check.
     */
    public int[] getIntArray(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (int[]) field.get(classObj);
        } catch (Exception e) {
            return new int[]{};
        }
    }

    /**
     * Used for the multi-block packet's "b" field. The empty array on failure means no block
     * changes are tracked for that packet.
     */
    public PacketPlayOutMultiBlockChange.MultiBlockChangeInfo[] getMultiBlockChangeInfoArray(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (PacketPlayOutMultiBlockChange.MultiBlockChangeInfo[]) field.get(classObj);
        } catch (Exception e) {
            return new PacketPlayOutMultiBlockChange.MultiBlockChangeInfo[]{};
        }
    }

    /**
     * Failure returns BlockPosition.ZERO instead of null. Callers then build a position of (0, 0,
     * 0) rather than hitting a NullPointerException.
     */
    public BlockPosition getBlockPosition(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (BlockPosition) field.get(classObj);
        } catch (Exception e) {
            return BlockPosition.ZERO;
        }
    }

    /**
     * Field.getBoolean succeeds only for a boolean field. Any other type, a missing field or an
     * access failure returns false.
     */
    public boolean getBoolean(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getBoolean(classObj);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Field.getInt also accepts byte, short and char fields by widening, and fails on long, float
     * or double. Every failure returns 0, which callers cannot tell apart from a real zero.
     */
    public int getInt(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(classObj);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Field.getDouble widens any numeric primitive field, including int, long and float. Failures
     * return 0.0.
     */
    public double getDouble(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getDouble(classObj);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Field.getFloat widens byte, short, char, int and long fields but rejects double. Failures
     * return 0.0f.
     */
    public float getFloat(String name, Object classObj) {
        try {
            Field field = classObj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(classObj);
        } catch (Exception e) {
            return 0;
        }
    }
}
