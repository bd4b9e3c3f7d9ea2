/*
 * Registers the mod's content collections with Thematic when Fabric loads the mod. onInitialize
 * builds one instance of each collection class and hands it to Thematic.addCollection, one call
 * per collection, in the order written. The class keeps no state of its own. Adding a collection
 * means importing its class and appending another addCollection call here.
 */
package bond.thematic.mod.collections;

import bond.thematic.mod.Base;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.arkham.Arkham;
import bond.thematic.mod.collections.arrowrogues.ArrowRogues;
import bond.thematic.mod.collections.avengers.Avengers;
import bond.thematic.mod.collections.batfamily.Batfamily;
import bond.thematic.mod.collections.brotherhood.Brotherhood;
import bond.thematic.mod.collections.cosmicthreats.CosmicThreats;
import bond.thematic.mod.collections.dcextended.DCExtended;
import bond.thematic.mod.collections.dkmetal.DKMetal;
import bond.thematic.mod.collections.fantastic4.Fantastic4;
import bond.thematic.mod.collections.flashrogues.FlashRogues;
import bond.thematic.mod.collections.glcorps.GLCorps;
import bond.thematic.mod.collections.guardians.Guardians;
import bond.thematic.mod.collections.horror.Horror;
import bond.thematic.mod.collections.invincible_universe.InvincibleUniverse;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.collections.jldark.JLDark;
import bond.thematic.mod.collections.justice_society.JSA;
import bond.thematic.mod.collections.lanterncorps.LanternCorps;
import bond.thematic.mod.collections.lod.LOD;
import bond.thematic.mod.collections.marvelextended.MarvelExtended;
import bond.thematic.mod.collections.marvelvillains.MarvelVillains;
import bond.thematic.mod.collections.midnight_sons.MidnightSons;
import bond.thematic.mod.collections.mischeroes.MiscHeroes;
import bond.thematic.mod.collections.mortalkombat.MortalKombat;
import bond.thematic.mod.collections.seven.Seven;
import bond.thematic.mod.collections.shazamily.Shazamily;
import bond.thematic.mod.collections.spiderverse.Spiderverse;
import bond.thematic.mod.collections.starters.Starters;
import bond.thematic.mod.collections.suicidesquad.SuicideSquad;
import bond.thematic.mod.collections.supermanrogues.SupermanRogues;
import bond.thematic.mod.collections.teamarrow.TeamArrow;
import bond.thematic.mod.collections.teentitans.TeenTitans;
import bond.thematic.mod.collections.thewalkingdead.TheWalkingDead;
import bond.thematic.mod.collections.videogameicons.VideoGameIcons;
import bond.thematic.mod.collections.x_force.XForce;
import bond.thematic.mod.collections.xmen.XMen;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric creates this entry point and calls onInitialize during mod initialization, so every
 * collection object listed below is constructed at that moment.
 */
public class Collections implements ModInitializer {

	@Override
	public void onInitialize() {
		// Base goes in ahead of all themed collections, and the remaining calls run top to bottom.
		// Any ordering Thematic keeps for its collections therefore follows this sequence. Nothing
		// in this method checks for duplicates, so a class listed twice would be added twice.
		Thematic.addCollection(new Base());
		Thematic.addCollection(new JL1());
		Thematic.addCollection(new JLDark());
		Thematic.addCollection(new JSA());
		Thematic.addCollection(new GLCorps());
		Thematic.addCollection(new TeenTitans());
		// Unless Batfamily was already initialized elsewhere, constructing it here triggers its
		// static BO_STAFF field. That registers the bo staff with WeaponRegistry before
		// Batfamily's own constructor body runs.
		Thematic.addCollection(new Batfamily());
		Thematic.addCollection(new TeamArrow());
		Thematic.addCollection(new Shazamily());
		Thematic.addCollection(new LOD());
		Thematic.addCollection(new Arkham());
		Thematic.addCollection(new SupermanRogues());
		Thematic.addCollection(new SuicideSquad());
		Thematic.addCollection(new FlashRogues());
		Thematic.addCollection(new ArrowRogues());
		Thematic.addCollection(new LanternCorps());
        Thematic.addCollection(new DCExtended());
        Thematic.addCollection(new CosmicThreats());
        Thematic.addCollection(new DKMetal());
		Thematic.addCollection(new Avengers());
		Thematic.addCollection(new XMen());
		Thematic.addCollection(new XForce());
		Thematic.addCollection(new Fantastic4());
		Thematic.addCollection(new Spiderverse());
		Thematic.addCollection(new MidnightSons());
		Thematic.addCollection(new Guardians());
		Thematic.addCollection(new MarvelExtended());
		Thematic.addCollection(new MarvelVillains());
		Thematic.addCollection(new Brotherhood());
		Thematic.addCollection(new InvincibleUniverse());
		Thematic.addCollection(new Seven());
		Thematic.addCollection(new MiscHeroes());
		Thematic.addCollection(new MortalKombat());
		Thematic.addCollection(new VideoGameIcons());
		Thematic.addCollection(new Horror());
		Thematic.addCollection(new TheWalkingDead());
		// Starters is added last, so onInitialize finishes only after every constructor above has
		// run without throwing. An exception from any one of them stops the collections after it
		// from being added.
		Thematic.addCollection(new Starters());
	}
}
