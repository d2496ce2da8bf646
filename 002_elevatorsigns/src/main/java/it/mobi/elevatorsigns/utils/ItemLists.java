/*
 * Builds the material lists that the elevator listeners test blocks against: wall and standing
 * sign kinds, blocks allowed at feet or head, and blocks refused as a floor. The constructor fills
 * them once and adds newer materials only when the parsed server version is high enough. The
 * getters hand out the lists themselves, so a change a caller makes is seen by every later caller
 * of the same instance. A floor is accepted only when its type is in neither okBlocks nor
 * notOkFloorBlocks.
 */
package it.mobi.elevatorsigns.utils;

import it.mobi.elevatorsigns.main.Main;

import java.util.ArrayList;

import org.bukkit.Material;

public class ItemLists {

	private Main pl;
	
	/**
	 * These numbers are only initial capacities and the lists grow past them; for example,
	 * notOkFloorBlocks gets 32 entries before any version-gated ones.
	 */
	ArrayList<Material> wallsigns = new ArrayList<Material>(8);
	ArrayList<Material> signs = new ArrayList<Material>(8);
	ArrayList<Material> okBlocks = new ArrayList<Material>(120);
	ArrayList<Material> notOkFloorBlocks = new ArrayList<Material>(15);
	
	/**
	 * getVersion is static, so the call does not depend on the value of pl. If it throws, ver
	 * stays 0, every version-gated block below is skipped, and only the ungated entries are
	 * loaded.
	 */
	public ItemLists() {
		double ver = 0;
		try {
			ver = pl.getVersion();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//load all WallSigns
		try {
			// Sign materials are added only from 1.14 on. Below that, both sign lists stay empty,
			// no block counts as a lift sign, and both listeners do nothing.
			if(ver >= 1.14) {
				wallsigns.add(Material.OAK_WALL_SIGN);
				wallsigns.add(Material.SPRUCE_WALL_SIGN);
				wallsigns.add(Material.ACACIA_WALL_SIGN);
				wallsigns.add(Material.BIRCH_WALL_SIGN);
				wallsigns.add(Material.DARK_OAK_WALL_SIGN);
				wallsigns.add(Material.JUNGLE_WALL_SIGN);
			}
			// Compared as doubles, so 1.16 and above pass.
			if(ver >= 1.16) {
				wallsigns.add(Material.CRIMSON_WALL_SIGN);
				wallsigns.add(Material.WARPED_WALL_SIGN);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//load all Signs
		try {
			if(ver >= 1.14) {
				signs.add(Material.OAK_SIGN);
				signs.add(Material.SPRUCE_SIGN);
				signs.add(Material.ACACIA_SIGN);
				signs.add(Material.BIRCH_SIGN);
				signs.add(Material.DARK_OAK_SIGN);
				signs.add(Material.JUNGLE_SIGN);
			}
			if(ver >= 1.16) {
				signs.add(Material.CRIMSON_SIGN);
				signs.add(Material.WARPED_SIGN);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//load all ok (non solid) blocks
		try {
			// Entries here may fill the feet and head cells of a landing spot: the air kinds make
			// open space pass, and the others are thin or decorative blocks treated as passable.
			// This group has its own try, like the others, so an exception stops only the rest of
			// this group and keeps the entries already added.
			okBlocks.add(Material.AIR);
			okBlocks.add(Material.CAVE_AIR);
			okBlocks.add(Material.VOID_AIR);
			okBlocks.add(Material.TORCH);
			okBlocks.add(Material.WALL_TORCH);
			okBlocks.add(Material.REDSTONE_TORCH);
			okBlocks.add(Material.REDSTONE_WALL_TORCH);
			okBlocks.add(Material.LEVER);
			okBlocks.add(Material.SNOW);
			okBlocks.add(Material.LADDER);//Do we allow ladders?
			okBlocks.add(Material.PAINTING);//Do we allow paintings?
			okBlocks.add(Material.ARMOR_STAND);//Do we allow armorstands?
			okBlocks.add(Material.REDSTONE_WIRE);
			okBlocks.add(Material.STONE_BUTTON);
			okBlocks.add(Material.ACACIA_SAPLING);
			okBlocks.add(Material.BIRCH_SAPLING);
			okBlocks.add(Material.DARK_OAK_SAPLING);
			okBlocks.add(Material.JUNGLE_SAPLING);
			okBlocks.add(Material.OAK_SAPLING);
			okBlocks.add(Material.CYAN_CARPET);
			okBlocks.add(Material.BLACK_CARPET);
			okBlocks.add(Material.BLUE_CARPET);
			okBlocks.add(Material.BROWN_CARPET);
			okBlocks.add(Material.GRAY_CARPET);
			okBlocks.add(Material.GREEN_CARPET);
			okBlocks.add(Material.LIGHT_BLUE_CARPET);
			okBlocks.add(Material.LIGHT_GRAY_CARPET);
			okBlocks.add(Material.LIME_CARPET);
			okBlocks.add(Material.MAGENTA_CARPET);
			okBlocks.add(Material.ORANGE_CARPET);
			okBlocks.add(Material.PINK_CARPET);
			okBlocks.add(Material.PURPLE_CARPET);
			okBlocks.add(Material.RED_CARPET);
			okBlocks.add(Material.WHITE_CARPET);
			okBlocks.add(Material.YELLOW_CARPET);
			okBlocks.add(Material.RAIL);
			okBlocks.add(Material.ACTIVATOR_RAIL);
			okBlocks.add(Material.DETECTOR_RAIL);
			okBlocks.add(Material.POWERED_RAIL);
			okBlocks.add(Material.GRASS);
			okBlocks.add(Material.FERN);
			okBlocks.add(Material.DEAD_BUSH);
			okBlocks.add(Material.DANDELION);
			okBlocks.add(Material.POPPY);
			okBlocks.add(Material.BLUE_ORCHID);
			okBlocks.add(Material.ALLIUM);
			okBlocks.add(Material.AZURE_BLUET);
			okBlocks.add(Material.RED_TULIP);
			okBlocks.add(Material.ORANGE_TULIP);
			okBlocks.add(Material.WHITE_TULIP);
			okBlocks.add(Material.PINK_TULIP);
			okBlocks.add(Material.OXEYE_DAISY);
			okBlocks.add(Material.BROWN_MUSHROOM);
			okBlocks.add(Material.RED_MUSHROOM);
			okBlocks.add(Material.SUGAR_CANE);
			okBlocks.add(Material.VINE);
			okBlocks.add(Material.LILY_PAD);
			okBlocks.add(Material.SUNFLOWER);
			okBlocks.add(Material.LILAC);
			okBlocks.add(Material.ROSE_BUSH);
			okBlocks.add(Material.PEONY);
			okBlocks.add(Material.TALL_GRASS);
			okBlocks.add(Material.LARGE_FERN);
			
			// Each gate compares the parsed major.minor double, so a server reporting 1.13 gets
			// the wooden buttons here but not the 1.14 plants or the 1.16 nether blocks.
			if(ver >= 1.13) {
				okBlocks.add(Material.OAK_BUTTON);
				okBlocks.add(Material.BIRCH_BUTTON);
				okBlocks.add(Material.ACACIA_BUTTON);
				okBlocks.add(Material.DARK_OAK_BUTTON);
				okBlocks.add(Material.JUNGLE_BUTTON);
				okBlocks.add(Material.SPRUCE_BUTTON);
			}
			if(ver >= 1.14) {
				okBlocks.add(Material.BAMBOO_SAPLING);
				okBlocks.add(Material.CORNFLOWER);
				okBlocks.add(Material.LILY_OF_THE_VALLEY);
				okBlocks.add(Material.WITHER_ROSE);
				okBlocks.add(Material.SWEET_BERRY_BUSH);
			}
			if(ver >= 1.16) {
				okBlocks.add(Material.SOUL_TORCH);
				okBlocks.add(Material.SOUL_WALL_TORCH);
				okBlocks.add(Material.CRIMSON_FUNGUS);
				okBlocks.add(Material.WARPED_FUNGUS);
				okBlocks.add(Material.CRIMSON_ROOTS);
				okBlocks.add(Material.WARPED_ROOTS);
				okBlocks.add(Material.NETHER_SPROUTS);
				okBlocks.add(Material.TWISTING_VINES);
				okBlocks.add(Material.TWISTING_VINES_PLANT);
				okBlocks.add(Material.WEEPING_VINES);
				okBlocks.add(Material.WEEPING_VINES_PLANT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Signs join okBlocks so the destination sign itself does not count as an obstruction.
		// With a standing sign, it sits in the feet cell when the player is in its column; with a
		// lowered wall-sign landing, it sits in the head cell. This step runs after both sign
		// lists are final, and outside any try.
		okBlocks.addAll(wallsigns);
		okBlocks.addAll(signs);
		
		//load all floor blocks we are not allowing
		try {
			// Blocks refused as a floor even though okBlocks does not list them: liquids, thin or
			// partial blocks, and damaging ones. Because a floor must be absent from both lists, a
			// type in either one makes the destination report that it has no floor.
			notOkFloorBlocks.add(Material.WATER);
			notOkFloorBlocks.add(Material.LAVA);
			notOkFloorBlocks.add(Material.TRIPWIRE_HOOK);
			notOkFloorBlocks.add(Material.TRIPWIRE);
			notOkFloorBlocks.add(Material.COBWEB);
			notOkFloorBlocks.add(Material.CACTUS);			
			notOkFloorBlocks.add(Material.IRON_BARS);
			notOkFloorBlocks.add(Material.CAKE);		//Keep out of cakes! :D	
			
			notOkFloorBlocks.add(Material.GLASS_PANE);
			notOkFloorBlocks.add(Material.BLACK_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.BLUE_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.BROWN_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.CYAN_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.GRAY_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.GREEN_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.LIME_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.MAGENTA_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.ORANGE_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.PINK_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.PURPLE_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.RED_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.WHITE_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.YELLOW_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.LIGHT_BLUE_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
			notOkFloorBlocks.add(Material.OAK_PRESSURE_PLATE);
			notOkFloorBlocks.add(Material.ACACIA_FENCE_GATE);
			notOkFloorBlocks.add(Material.BIRCH_FENCE_GATE);
			notOkFloorBlocks.add(Material.JUNGLE_FENCE_GATE);
			notOkFloorBlocks.add(Material.OAK_FENCE_GATE);
			notOkFloorBlocks.add(Material.SPRUCE_FENCE_GATE);
			notOkFloorBlocks.add(Material.DARK_OAK_FENCE_GATE);
			
			// Pressure plates from 1.13 on; only the oak plate is ungated above.
			if(ver >= 1.13) {
				notOkFloorBlocks.add(Material.LIGHT_WEIGHTED_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.HEAVY_WEIGHTED_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.ACACIA_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.BIRCH_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.JUNGLE_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.SPRUCE_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.STONE_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.DARK_OAK_PRESSURE_PLATE);
			}
			if(ver >= 1.14) {
				notOkFloorBlocks.add(Material.CAMPFIRE);
			}
			// The 1.16 nether variants of the campfire, plates and gates are refused on the same
			// terms as their older counterparts.
			if(ver >= 1.16) {
				notOkFloorBlocks.add(Material.SOUL_CAMPFIRE);
				notOkFloorBlocks.add(Material.CRIMSON_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.WARPED_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.POLISHED_BLACKSTONE_PRESSURE_PLATE);
				notOkFloorBlocks.add(Material.CRIMSON_FENCE_GATE);
				notOkFloorBlocks.add(Material.WARPED_FENCE_GATE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Each getter returns the field itself, so all callers of one instance share the same list
	 * objects.
	 */
	public ArrayList<Material> getWallsigns() {return wallsigns;}
	public ArrayList<Material> getSigns() {return signs;}
	public ArrayList<Material> getOkBlocks() {return okBlocks;}
	public ArrayList<Material> getNotOkFloorBlocks() {return notOkFloorBlocks;}
	
}
