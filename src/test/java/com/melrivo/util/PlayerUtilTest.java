/*
 * Checks PlayerUtil against a harness server whose world, chunks and blocks each test sets up
 * itself. The tests cover ray traces from an eye location, sight lines past solid blocks, the
 * chest search over loaded chunks, ground and ceiling checks that read both the world and the
 * blocks h.outil caches for the player, and the speed and friction values. join runs before each
 * test and gives it a new harness, world and connected player.
 */
package com.melrivo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrivo.Harness;
import com.melrivo.block.type.BlockNormal;
import com.melrivo.location.Loc;
import com.melrivo.location.Vec3D;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInWorld;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerUtilTest {

    private Harness h;
    private StandInWorld world;
    private StandInPlayer player;

    @BeforeEach
    void join() throws Exception {
        // A new harness for every test, so no test reads the world or player another test built.
        this.h = new Harness("1.12", false);
        this.world = this.h.server.world;
        this.player = this.h.server.connect("Steve", 340);
    }

    @Test
    void lookingAtWhatTheRayTraceMeets() {
        Loc eye = new Loc(0.5, 64, 0.5, 0, 0); //Yaw 0 looks along +z.
        // The entity 3 blocks ahead along +z is hit; the one 3 blocks behind the eye is not.
        assertTrue(PlayerUtil.lookingAtEntity(eye, new Loc(0.5, 64, 3.5, 0, 0)));
        assertFalse(PlayerUtil.lookingAtEntity(eye, new Loc(0.5, 64, -3.5, 0, 0)));
        assertTrue(PlayerUtil.lookingAtBlock(eye, new Loc(0, 65, 3, 0, 0)));
        assertFalse(PlayerUtil.lookingAtBlock(eye, new Loc(0, 65, -4, 0, 0)));
    }

    @Test
    void lookingAtEntityRoughTakesHalfOfFiftyDegreesStraightAheadIncluded() {
        Loc ahead = new Loc(0, 0, 5, 0, 0);
        // The target lies straight along +z: yaw 10 is inside 25 degrees of it and passes, yaw 30
        // is outside and fails, and a target behind fails even at yaw 0.
        assertTrue(PlayerUtil.lookingAtEntityRough(new Loc(0, 0, 0, 0, 0), ahead));
        assertTrue(PlayerUtil.lookingAtEntityRough(new Loc(0, 0, 0, 10, 0), ahead));
        assertFalse(PlayerUtil.lookingAtEntityRough(new Loc(0, 0, 0, 30, 0), ahead));
        assertFalse(PlayerUtil.lookingAtEntityRough(new Loc(0, 0, 0, 0, 0), new Loc(0, 0, -5, 0, 0)));
    }

    @Test
    void canSeeBlockOverOneSolidBlockButNotTwo() {
        // Chunk 0 holds x 0 to 15, so the stones at x 5 are in it.
        this.world.loadChunk(0, 0);
        Loc eye = new Loc(0.5, 64, 0.5, 0, 0);
        Loc chest = new Loc(10.5, 64, 0.5, 0, 0);
        this.world.getBlockAt(5, 64, 0).setType(Material.STONE);
        // One stone at eye height does not hide the target, but the second stone on top of it
        // does.
        assertTrue(PlayerUtil.canSeeBlock(this.player, eye, chest));
        this.world.getBlockAt(5, 65, 0).setType(Material.STONE);
        assertFalse(PlayerUtil.canSeeBlock(this.player, eye, chest));
        // From 2.5 blocks away, the two-high stones at x 5 do not hide the target.
        assertTrue(PlayerUtil.canSeeBlock(this.player, new Loc(3.5, 64, 0.5, 0, 0), new Loc(6, 64, 0.5, 0, 0))); //Close by.
        // x 21 lies in chunk 1, which is never loaded, so the wall there does not block the sight
        // line.
        this.world.getBlockAt(21, 64, 0).setType(Material.STONE);
        this.world.getBlockAt(21, 65, 0).setType(Material.STONE);
        assertTrue(PlayerUtil.canSeeBlock(this.player, new Loc(16.5, 64, 0.5, 0, 0), new Loc(26.5, 64, 0.5, 0, 0))); //Not loaded.
        assertFalse(this.world.isChunkLoaded(1, 0)); //Nor loaded by the walk.
    }

    @Test
    void getChestsFindsTheChestsOfLoadedChunksInRange() {
        // A chunk spans 16 blocks, so x 5, 40, 70 and 100 fall in chunks 0, 2, 4 and 6.
        for (int x : new int[] {5, 40, 70, 100}) { //In chunks 0, 2, 4 and 6.
            this.world.getBlockAt(x, 64, 5).setType(Material.CHEST);
        }
        this.world.loadChunk(0, 0);
        this.world.loadChunk(6, 0);
        Loc loc = new Loc(0.5, 64, 0.5, 0, 0);
        List<Block> chests = PlayerUtil.getChests(this.player, loc);
        // Chunk 6 is loaded but out of range, and chunks 2 and 4 are not loaded, so only the chest
        // at x 5 is found.
        assertEquals(1, chests.size());
        assertEquals(Arrays.asList(5, 64, 5), Arrays.asList(chests.get(0).getX(), chests.get(0).getY(), chests.get(0).getZ()));
        assertFalse(this.world.isChunkLoaded(4, 0)); //Nor loaded by the search.
        this.world.loadChunk(2, 0);
        assertEquals(2, PlayerUtil.getChests(this.player, loc).size());
        this.world.loadChunk(4, 0); //The last chunk in range.
        assertEquals(3, PlayerUtil.getChests(this.player, loc).size());
        // With a range of 1, chunk 2 is too far, so only chunk 0 counts.
        assertEquals(1, PlayerUtil.getChests(this.player, loc, 1).size());
        assertEquals(1, PlayerUtil.getChests(this.player, loc, 0).size()); //The player's own chunk.
    }

    @Test
    void nearGroundAndUnderBlockFromTheWorldAndFromCachedSolidBlocks() {
        Loc feet = new Loc(0.5, 65, 0.5, 0, 0);
        // The feet are at y 65, so the block below is at y 64.
        assertFalse(PlayerUtil.nearGround(this.player, feet));
        this.world.getBlockAt(0, 64, 0).setType(Material.WATER);
        // Water below does not count as ground.
        assertFalse(PlayerUtil.nearGround(this.player, feet));
        this.world.getBlockAt(0, 63, 0).setType(Material.COBBLE_WALL); //A wall stands higher than its block.
        assertTrue(PlayerUtil.nearGround(this.player, feet));
        this.world.getBlockAt(0, 63, 0).setType(Material.AIR);
        this.world.getBlockAt(0, 64, 0).setType(Material.STONE);
        assertTrue(PlayerUtil.nearGround(this.player, feet));
        this.world.getBlockAt(0, 64, 0).setType(Material.AIR);
        // The world block is air again, so only the block cached for the player can make this
        // pass.
        this.h.outil.getBlocks(this.player).add(new BlockNormal(new Vec3D(0, 64, 0), 0.6F));
        assertTrue(PlayerUtil.nearGround(this.player, feet));

        assertFalse(PlayerUtil.underBlock(this.player, feet));
        this.world.getBlockAt(0, 66, 0).setType(Material.STONE);
        // A stone at y 66, one block above the feet block, counts as overhead.
        assertTrue(PlayerUtil.underBlock(this.player, feet));
        this.world.getBlockAt(0, 66, 0).setType(Material.AIR);
        // A cached block one block higher, at y 67, also counts.
        this.h.outil.getBlocks(this.player).add(new BlockNormal(new Vec3D(0, 67, 0), 0.6F));
        assertTrue(PlayerUtil.underBlock(this.player, feet));
    }

    @Test
    void normalSpeedAndFrictionOnTheGroundAndInTheAir() {
        // 0.1 when the boolean is true, 0.02 when it is false.
        assertEquals(0.1F, PlayerUtil.getNormalSpeed(this.player, true));
        assertEquals(0.02F, PlayerUtil.getNormalSpeed(this.player, false));
        // 0.54600006F is the float product of 0.6F and 0.91F.
        assertEquals(0.54600006F, PlayerUtil.getFriction(this.player, new Loc(), true));
        assertEquals(0.6F, PlayerUtil.getFriction(this.player, new Loc(), false));
    }
}
