/*
 * Checks the rules beneath the jobs directly, by calling Calc, ReadFile, Field and Soldaat instead
 * of playing through the board. Tests that need a level or a selected soldier first start a game
 * with startGG. Powerup messages are then counted in the side panel's result text with count.
 * close tears every game down afterwards, as in the job tests.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on: line of fire, file formats, powerups and soldier updates. */
class RulesTest extends Player {

	@AfterEach
	void close() throws Exception {
		onEdt(Player::closeAll);
	}

	@Test
	void lineCheckHoldsBothEndsAndASinglePoint() {
		// From (0, 0) to (2, 4), the line takes one cell for each column step, giving five cells
		// with both ends included; a start equal to its end gives that single cell.
		ArrayList<int[]> line = Calc.lineCheck(new int[] { 0, 0 }, new int[] { 2, 4 });
		assertArrayEquals(new int[][] { { 0, 0 }, { 0, 1 }, { 1, 2 }, { 1, 3 }, { 2, 4 } }, line.toArray(new int[0][]));
		ArrayList<int[]> point = Calc.lineCheck(new int[] { 3, 3 }, new int[] { 3, 3 });
		assertEquals(1, point.size());
		assertArrayEquals(new int[] { 3, 3 }, point.get(0));
		// afstand is the straight-line distance, so the 3-4 offset gives 5.
		assertEquals(5.0, Calc.afstand(new int[] { 0, 0 }, new int[] { 3, 4 }));
	}

	@Test
	void accDropAddsTheCellsBetweenAndTheDistance() throws Exception {
		onEdt(() -> {
			startGG();
			// Row 5 crosses the wall (8 and 9, 30 each); both end cells are left out.
			Game.game.currentLevel.setAccDecreas(5, 2, 50);
			Game.game.currentLevel.setAccDecreas(5, 15, 50);
			// Both end cells are set to 50, so a total without them proves they are skipped: 30 +
			// 30 from the wall plus 13 columns times an accDrop of 2 gives 86.
			assertEquals(60 + 13 * 2, Calc.accDrop(new int[] { 5, 2 }, new int[] { 5, 15 }, Game.game.currentSoldaat.getAccDrop()));
		});
	}

	@Test
	void readFileReadsSectionsSoldiersAndNames() throws Exception {
		onEdt(() -> {
			openMenu();
			ReadFile r = new ReadFile();
			// A section that the level file lacks gives a 12 by 18 grid of zeros.
			int[][] missing = r.readField("Meadow", "noSuchPart");
			assertEquals(12, missing.length);
			assertEquals(18, missing[0].length);
			for (int[] row : missing) assertArrayEquals(new int[18], row);

			List<String> gg = r.ReadNamen("GG");
			List<String> bg = r.ReadNamen("BG");
			assertEquals(8, gg.size());
			assertEquals(8, bg.size());
			assertTrue(Collections.disjoint(gg, bg));
			// Neither list holds a section header or the end marker.
			assertFalse(gg.stream().anyMatch(n -> n.contains("Namen") || n.equals("end")));

			// SoldierInit marks cells in currentLevel, so a level has to be set first.
			Game.game.currentLevel = new Field("Meadow");
			ArrayList<Soldaat> team = r.SoldierInit("Meadow", "BG");
			assertEquals(5, team.size());
			HashSet<String> names = new HashSet<>();
			for (int i = 0; i < 5; i++) {
				assertEquals(i + 1, team.get(i).type);
				assertEquals("BG", team.get(i).getSide());
				// Soldier i has type i + 1 and stands at row 2i + 2 of column 15.
				assertArrayEquals(new int[] { 2 * i + 2, 15 }, team.get(i).getPositie());
				assertEquals(1, Game.game.currentLevel.getWalkable(2 * i + 2, 15));
				names.add(team.get(i).getNaam());
			}
			assertEquals(5, names.size());
			// Names drawn for the team leave the BG pool: 8 less 5 is 3.
			assertEquals(3, Game.game.BGNamen.size());
		});
	}

	@Test
	void fixedBoxesSkipTheRollRandomOnesMostlyBoostAndOtherCodesChangeNothing() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat s = Game.game.currentSoldaat;
			// Code 102 gives a HealBoost on every call without a roll, 10 HP each time: 100 + 600
			// = 700.
			for (int i = 0; i < 60; i++) Field.powerups(102);
			assertEquals(60, count("did get an HealBoost"));
			assertEquals(0, count("didn't get an update"));
			assertEquals(100 + 60 * 10, s.getHP());

			Game.game.knoppenPaneel.result.setText("");
			// Over 300 calls, code 7 leaves all of these stats unchanged, while 10 to 60 of the
			// calls report no update.
			for (int i = 0; i < 300; i++) Field.powerups(7);
			int misses = count("didn't get an update");
			assertTrue(misses >= 10 && misses <= 60, misses + " misses in 300");
			assertEquals(700, s.getHP());
			assertEquals(100, s.getMaxAP());
			assertEquals(80, s.getAccuratie());
			assertEquals(40, s.getSchade());
			assertEquals(5, s.getAPmove());

			Game.game.knoppenPaneel.result.setText("");
			// Code 3 raises max AP by 30 for each EnduranceBoost, and boosts and misses together
			// account for all 30 calls.
			for (int i = 0; i < 30; i++) Field.powerups(3);
			int boosts = count("did get an EnduranceBoost");
			assertEquals(30, boosts + count("didn't get an update"));
			assertTrue(boosts >= 15, boosts + " boosts in 30");
			assertEquals(100 + 30 * boosts, s.getMaxAP());
		});
	}

	@Test
	void updateSoldaatFloorsDropsAndRaisesMaxima() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat s = Game.game.currentSoldaat;
			// The resulting accuracy drop and move cost floor at 0, and maximum HP and AP rise to
			// 150, lifting current HP and AP with them.
			s.UpdateSoldaat(50, 50, 0, 0, 0, 99, 0, 0, 0, 99);
			assertEquals(0, s.getAccDrop());
			assertEquals(0, s.getAPmove());
			assertEquals(150, s.getHP());
			assertEquals(150, s.getMaxHP());
			assertEquals(150, s.getAP());
			assertEquals(150, s.getMaxAP());
		});
	}

	@Test
	void movecheckTurnsLeftOrRightEvenWhenBlocked() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat medic = Game.game.currentSoldaat;
			// Marks (1, 2) and (2, 1) as unwalkable, which blocks the medic's moves up and left
			// from (2, 2).
			Game.game.currentLevel.setWalkable(1, 2, 1);
			Game.game.currentLevel.setWalkable(2, 1, 1);
			// A blocked move returns false, yet still sets the facing: R after UP and L after
			// Left.
			assertFalse(medic.movecheck(MoveRichting.UP));
			assertEquals("R", medic.getRichting());
			assertFalse(medic.movecheck(MoveRichting.Left));
			assertEquals("L", medic.getRichting());
			assertTrue(result().endsWith("Cannot move to there sir!"));
		});
	}

	private static int count(String message) {
		// A split with limit -1 keeps trailing empty parts, so the number of parts less one is the
		// number of occurrences.
		return result().split(java.util.regex.Pattern.quote(message), -1).length - 1;
	}
}
