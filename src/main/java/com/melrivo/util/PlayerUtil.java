/*
 * Static helpers that answer movement and sight questions about a player from a Loc snapshot and
 * the Bukkit world. They give base speed and friction values, test whether a target lies in view,
 * step a straight path toward a block to see if walls block it, collect chests in nearby loaded
 * chunks, and check for blocks just below or above the player. The ground and ceiling checks read
 * both the live world and the per-player block list from OUtil's data player, through getBlock.
 * The chest scans only read chunks that are already loaded.
 */
package com.melrivo.util;

import com.melrivo.OUtil;
import com.melrivo.location.Loc;
import com.melrivo.location.Vec3D;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;

public class PlayerUtil {
  
 /**
  * Gives 0.1 on ground and 0.02 in the air; the player argument is not read.
  */
 public static float getNormalSpeed(Player player, boolean ground) {
  if(ground) {
   float landMovementFactor = 0.1F;
   return landMovementFactor;
  }
  return 0.02f;
 }
 
  public static float getFriction(final Player p, final Loc loc, final boolean ground) {
    // Only ground decides the result (0.54600006 on ground, 0.6 in air); p and loc are not read.
    return ground ? 0.54600006F : 0.6f;
  }

  public static boolean lookingAtEntity(Loc player, Loc other) {
    // A raytrace result whose Y is exactly zero counts as not looking; any other Y counts as
    // looking at the target.
    return (player.raytrace(other).getY() != 0);
  }

  public static boolean lookingAtBlock(Loc player, Loc other) {
    return (player.raytraceBlock(other).getY() != 0);
  }

  public static boolean lookingAtEntityRough(Loc player, Loc other) {
    // A 50-degree cone, so the yaw toward other must be within 25 degrees of the player's yaw.
    return isInFOV(player, other, 50.0);
  }

  // true when the yaw towards other lies within half of the given angle
  private static boolean isInFOV(Loc player, Loc other, double angle) {
    // Halved so that angle bounds each side of the facing direction separately.
    angle *= 0.5;
    double angleDiff = getAngleDifference(player.getYaw(), getRotations(player, other)[0]);
    // With angle 50 halved to 25, a yaw difference of 20 passes and one of 30 fails.
    return (angleDiff >= 0 && angleDiff < angle) || (-angle < angleDiff && angleDiff < 0);
  }

  private static float getAngleDifference(float dir, float yaw) {
    // Takes the absolute gap modulo 360, then folds it into 0..180; e.g. dir 350 and yaw 10 give
    // 340, folded to 20.
    float f = Math.abs(yaw - dir) % 360.0F;
    return f > 180.0F ? 360.0F - f : f;
  }

  // yaw and pitch needed to look from player at other
  private static float[] getRotations(Loc player, Loc other) {
    double diffX = other.getX() - player.getX();
    double diffY = other.getY() - player.getY();
    double diffZ = other.getZ() - player.getZ();
    double dist = Math.sqrt(diffX * diffX + diffZ * diffZ);
    // atan2 measures from +X, and subtracting 90 turns it into a yaw, so a target straight along
    // +Z gives yaw 0.
    float yaw = (float) (Math.atan2(diffZ, diffX) * 180.0 / Math.PI) - 90.0F;
    // Negated so that targets above the player give a negative pitch.
    float pitch = (float) -(Math.atan2(diffY, dist) * 180.0 / Math.PI);
    return new float[] { yaw, pitch };
  }

  public static boolean canSeeBlock(final Player player, Loc loc, final Loc chest) {
    double xCol = chest.getX() - loc.getX();
    double yCol = chest.getY() - loc.getY();
    double zCol = chest.getZ() - loc.getZ();

    // Within 3 blocks on every axis counts as visible without stepping the path.
    if(Math.abs(xCol) < 3.0 && Math.abs(yCol) < 3.0 && Math.abs(zCol) < 3.0)
      return true;

    // Moves loc one block per axis toward the chest until every axis offset is within 1.25; e.g.
    // offsets (5, 0, -2) take four steps, ending at (1, 0, -1).
    while(Math.abs(xCol) > 1.25 || Math.abs(yCol) > 1.25 || Math.abs(zCol) > 1.25)
    {
      double addX = xCol > 1.25 ? 1 : xCol < -1.25 ? -1 : 0;
      double addY = yCol > 1.25 ? 1 : yCol < -1.25 ? -1 : 0;
      double addZ = zCol > 1.25 ? 1 : zCol < -1.25 ? -1 : 0;
      loc = loc.add(addX, addY, addZ);
      int x = (int) Math.floor(loc.getX());
      int y = (int) Math.floor(loc.getY());
      int z = (int) Math.floor(loc.getZ());
      Location location = new Location(player.getWorld(), loc.getX(), loc.getY(), loc.getZ());
      // An unloaded chunk on the path ends the check as visible.
      if(!player.getWorld().isChunkLoaded(location.getBlockX() >> 4, location.getBlockZ() >> 4)) //Getting the chunk would load it.
        return true;
      // A solid, non-transparent block only blocks sight when the block above it is one as well,
      // so a one-high obstacle is looked over.
      if(player.getWorld().getBlockAt(x, y, z).getType().isSolid() 
          && !player.getWorld().getBlockAt(x, y, z).getType().isTransparent())
      {
        y++;
        if (player.getWorld().getBlockAt(x, y, z).getType().isSolid()
            && !player.getWorld().getBlockAt(x, y, z).getType().isTransparent())
          return false;
      }

      // Offsets are recomputed from the moved loc; every axis beyond 1.25 shrinks by one each
      // pass, so the loop ends.
      xCol = chest.getX() - loc.getX();
      yCol = chest.getY() - loc.getY();
      zCol = chest.getZ() - loc.getZ();
    }
    // Reaching the chest without meeting a two-high wall counts as visible.
    return true;
  }
  
  /**
   * Scans a square of plus or minus 64 blocks around loc, turning block coordinates into chunk
   * indices with a shift by 4; e.g. x = 10 spans blocks -54..74, chunks -4..4.
   */
  public static List<Block> getChests(Player player, Loc loc)
  {
    List<Block> chests = new ArrayList<Block>();
    Location a = new Location(player.getWorld(), loc.getX() - 64, loc.getY(), loc.getZ() - 64);
    Location b = new Location(player.getWorld(), loc.getX() + 64, loc.getY(), loc.getZ() + 64);
    int minX = a.getBlockX() >> 4, minZ = a.getBlockZ() >> 4; //The chunks in range, without loading them.
    int maxX = b.getBlockX() >> 4, maxZ = b.getBlockZ() >> 4;
    for(int cx = minX; cx <= maxX; cx++)
    {
      for(int cz = minZ; cz <= maxZ; cz++)
      {
        if(!player.getWorld().isChunkLoaded(cx, cz))
          continue; //Getting the chunk would load it.
        Chunk currentChunk = player.getWorld().getChunkAt(cx, cz);
        if(currentChunk.isLoaded() && currentChunk.getTileEntities().length > 0)
        {
          for(BlockState state : currentChunk.getTileEntities())
          {
            if(state instanceof Chest)
            {
              chests.add(state.getBlock());
            }
          }
        }
      }
    }
    return chests;
  }

  /**
   * Same scan as the other getChests, with a radius of chunks * 16 blocks; chunks = 4 covers the
   * same area as the fixed 64-block version.
   */
  public static List<Block> getChests(Player p, Loc loc, int chunks)
  {
    List<Block> chests = new ArrayList<Block>();
    Location a = new Location(p.getWorld(), loc.getX() - (chunks * 16), loc.getY(), loc.getZ() - (chunks * 16));
    Location b = new Location(p.getWorld(), loc.getX() + (chunks * 16), loc.getY(), loc.getZ() + (chunks * 16));
    int minX = a.getBlockX() >> 4, minZ = a.getBlockZ() >> 4; //The chunks in range, without loading them.
    int maxX = b.getBlockX() >> 4, maxZ = b.getBlockZ() >> 4;
    for(int cx = minX; cx <= maxX; cx++)
    {
      for(int cz = minZ; cz <= maxZ; cz++)
      {
        if(!p.getWorld().isChunkLoaded(cx, cz))
          continue; //Getting the chunk would load it.
        Chunk currentChunk = p.getWorld().getChunkAt(cx, cz);
        if(currentChunk.isLoaded() && currentChunk.getTileEntities().length > 0)
        {
          for(BlockState state : currentChunk.getTileEntities())
          {
            if(state instanceof Chest)
            {
              chests.add(state.getBlock());
            }
          }
        }
      }
    }
    return chests;
  }

  /**
   * Samples a 3x3 grid of columns at offsets -0.3, 0 and 0.3 around loc, probing 0.1 and 1.1 below
   * the feet.
   */
  public static boolean nearGround(Player player, Loc loc) {
    for (double x = -0.3; x <= 0.3; x += 0.3) {
      for (double z = -0.3; z <= 0.3; z += 0.3) {
        Block block = player.getWorld().getBlockAt((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() - 0.1) , (int) Math.floor(loc.getZ() + z));
        Block b2 = player.getWorld().getBlockAt((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() - 1.1) , (int) Math.floor(loc.getZ() + z));
        // Anything other than air, water, lava or web just under the feet counts as ground; so
        // does a wall or fence one block lower, since those stand taller than a full block.
        if ((block.getType() != Material.AIR && block.getType() != Material.WATER && block.getType() != Material.LAVA && block.getType() != Material.WEB) || b2.getType().name().contains("WALL") || b2.getType().name().contains("FENCE"))
          return true;
        // Falls back to the tracked block list at the same two positions, where its solid flag
        // decides.
        com.melrivo.block.Block outilBlock = getBlock(player, new Vec3D((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() - 0.1) , (int) Math.floor(loc.getZ() + z)));
        com.melrivo.block.Block outilBlock2 = getBlock(player, new Vec3D((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() - 1.1) , (int) Math.floor(loc.getZ() + z)));
        if(outilBlock != null && outilBlock.solid)
          return true;
        if(outilBlock2 != null && outilBlock2.solid)
          return true;
      }
    }
    return false;
  }

  /**
   * Same 3x3 grid as nearGround, but it probes 1.5 and 2.5 above the feet to find a ceiling.
   */
  public static boolean underBlock(Player player, Loc loc) {
    for (double x = -0.3; x <= 0.3; x += 0.3) {
      for (double z = -0.3; z <= 0.3; z += 0.3) {
        Block block = player.getWorld().getBlockAt((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() + 1.5), (int) Math.floor(loc.getZ() + z));
        // for fence
        Block b2 = player.getWorld().getBlockAt((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() + 2.5), (int) Math.floor(loc.getZ() + z));
        if((block.getType() != Material.AIR && block.getType() != Material.WATER && block.getType() != Material.LAVA && block.getType() != Material.WEB) || b2.getType().name().contains("WALL") || b2.getType().name().contains("FENCE"))
          return true;
        com.melrivo.block.Block outilBlock = getBlock(player, new Vec3D((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() + 1.5), (int) Math.floor(loc.getZ() + z)));
        com.melrivo.block.Block outilBlock2 = getBlock(player, new Vec3D((int) Math.floor(loc.getX() + x), (int) Math.floor(loc.getY() + 2.5), (int) Math.floor(loc.getZ() + z)));
        if(outilBlock != null && outilBlock.solid)
          return true;
        if(outilBlock2 != null && outilBlock2.solid)
          return true;
      }
    }
    return false;
  }

  public static com.melrivo.block.Block getBlock(Player player, Vec3D blockPos)
  {
    // Linear scan of the data player's tracked blocks; the first entry whose position equals
    // blockPos is returned, and null if none matches.
    for(com.melrivo.block.Block b : OUtil.getInstance().getDataPlayer(player).blocks)
    {
      if(b.blockPosition.equals(blockPos))
      {
        return b;
      }
    }
    return null;
  }
}
