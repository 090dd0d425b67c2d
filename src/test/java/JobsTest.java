/*
 * Drives whole games through the Player helpers and checks each job by what a player would see:
 * component state, the side panel's result text, soldier fields and painted pixels. Every test
 * builds a fresh Game through openMenu or start, so Game.game is replaced each time. Board cells
 * are given row first and column second. Pixels are sampled at a cell's centre, col * 32 + 16
 * across and row * 32 + 16 down, unless the larger resolution is chosen. After each test, close
 * stops the timer, closes the music clips and disposes every window, so nothing carries into the
 * next game.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** One test a job of ../shared/jobs.md, played through the menu, the board and the side panel. */
class JobsTest extends Player {

	/**
	 * Runs on the event thread because it disposes Swing windows and stops the Swing timer.
	 */
	@AfterEach
	void close() throws Exception {
		onEdt(Player::closeAll);
	}

	@Test
	void startMenuListsLevelsModesAndButtons() throws Exception {
		onEdt(() -> {
			Menu menu = openMenu();
			JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(menu);
			assertTrue(frame.isShowing());
			// Each combo box is found by an item it holds: the level box is the one listing
			// Meadow, and the mode box offers exactly two modes with Timed second.
			assertEquals("Meadow", combo("Meadow").getItemAt(0));
			JComboBox<?> mode = combo("Strategic");
			assertEquals(2, mode.getItemCount());
			assertEquals("Timed", mode.getItemAt(1));
			// button throws when no button's text starts with the given prefix, so these calls
			// alone prove that the three buttons exist.
			button(menu, "HELP");
			button(menu, "START");
			button(menu, "Larger Resolution");
			// The menu background is compared with the top-left pixel of menu.png.
			assertEquals(colour("menu.png"), pixel(menu, 100, 100));
		});
	}

	@Test
	void helpOpensOneWindowAndClosesAtItsBottom() throws Exception {
		onEdt(() -> {
			Menu menu = openMenu();
			button(menu, "HELP").doClick();
			JFrame help = menu.helpFrame;
			// A second click must reuse the open help frame rather than build another.
			button(menu, "HELP").doClick();
			assertSame(help, menu.helpFrame);
			assertEquals(1, all(help, HelpPanel.class).size());
			// Counts every showing window that holds a HelpPanel, so a second help window would
			// make this 2.
			long shown = 0;
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !all(w, HelpPanel.class).isEmpty()) shown++;
			}
			assertEquals(1, shown);
			// Closing from the button at the bottom disposes the frame and clears the game's
			// helpIsOpen flag.
			button(help, "Close Help").doClick();
			assertFalse(help.isDisplayable());
			assertFalse(Game.game.helpIsOpen);
		});
	}

	@Test
	void largerResolutionDrawsCellsAt48Pixels() throws Exception {
		onEdt(() -> {
			start("Strategic", true);
			// 18 by 12 cells at 48 px gives a preferred size of 864 by 576.
			assertEquals(48, Game.game.spelBord.scale);
			assertEquals(new Dimension(18 * 48, 12 * 48), Game.game.spelBord.getPreferredSize());
			// (40, 40) lies in the wall cell (0, 0) at 48 px, and in grass at 32 px.
			assertEquals(colour("wall.png"), pixel(Game.game.spelBord, 40, 40));
		});
	}

	@Test
	void strategicGameLoadsTheLevelBothTeamsAndTheBoard() throws Exception {
		onEdt(() -> {
			start("Strategic", false);
			// Meadow places five soldiers on each side; either team may start, and its first
			// soldier is the one selected.
			assertEquals(5, Game.game.GGlist.size());
			assertEquals(5, Game.game.BGlist.size());
			assertTrue(Game.game.currentTeam == Game.game.GGlist || Game.game.currentTeam == Game.game.BGlist);
			assertSame(Game.game.currentTeam.get(0), Game.game.currentSoldaat);
			JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(Game.game.spelBord);
			assertTrue(frame.isShowing());
			// The board and the side panel share one frame, and the menu is hidden once the game
			// starts.
			assertSame(frame, SwingUtilities.getWindowAncestor(Game.game.knoppenPaneel));
			assertFalse(Game.game.menu.isShowing());
			SpelBord board = Game.game.spelBord;
			assertEquals(colour("grass.png"), pixel(board, 40, 40));
			// Flowers are at row 3, column 2 and a box is at row 2, column 3; x comes from the
			// column and y from the row.
			assertEquals(colour("flowers.png"), pixel(board, 2 * 32 + 16, 3 * 32 + 16));
			assertEquals(colour("box.png"), pixel(board, 3 * 32 + 16, 2 * 32 + 16));
			// The soldier standing at row 4, column 15 is drawn with its own sprite.
			assertEquals(colour(at(4, 15)), pixel(board, 15 * 32 + 16, 4 * 32 + 16));
			int[] p = Game.game.currentSoldaat.getPositie();
			// The current soldier is marked in red on the top edge of its cell.
			assertEquals(Color.RED.getRGB(), pixel(board, p[1] * 32 + 16, p[0] * 32));
			// playing waits up to two seconds for the clip to start.
			assertTrue(playing(Game.game.menu.strategicmusic, true));
		});
	}

	@Test
	void timedGameWaitsForStartPlayingCountsDownAndPauses() throws Exception {
		onEdt(() -> {
			Menu menu = openMenu();
			// Timed is picked before START so that the game is built in timed mode.
			combo("Strategic").setSelectedItem("Timed");
			JSlider slider = all(menu, JSlider.class).get(0);
			assertEquals(10, slider.getMinimum());
			assertEquals(100, slider.getMaximum());
			// The slider sets how many one-second ticks a turn lasts; 10 is its minimum, so the
			// countdown below lasts ten ticks.
			slider.setValue(10);
			button(menu, "START").doClick();
			KnoppenPaneel panel = Game.game.knoppenPaneel;
			AbstractButton play = button(panel, "Start playing");
			// Until Start playing is clicked, Shoot stays disabled and the arrow keys leave the
			// soldier where it stands.
			assertFalse(button(panel, "Shoot").isEnabled());
			int[] before = Game.game.currentSoldaat.getPositie().clone();
			key(KeyEvent.VK_UP);
			assertArrayEquals(before, Game.game.currentSoldaat.getPositie());

			ArrayList<Soldaat> waiting = Game.game.currentTeam;
			// Start playing hands the turn to a team other than the waiting one and relabels the
			// button Next player.
			play.doClick();
			assertNotSame(waiting, Game.game.currentTeam);
			assertEquals("Next player", play.getText());
			assertTrue(button(panel, "Shoot").isEnabled());
			TimerDemo timer = Game.game.timedmodus;
			assertTrue(timer.t.isRunning());
			assertEquals(1000, timer.t.getDelay());
			key(KeyEvent.VK_UP);
			// The first soldier of either team starts on row 2, so one step up lands it on row 1.
			assertEquals(1, Game.game.currentSoldaat.getPositie()[0]);

			// Calls the timer's listener directly, so each call stands for one elapsed second
			// without any waiting.
			ActionListener tick = timer.t.getActionListeners()[0];
			for (int i = 0; i < 4; i++) tick.actionPerformed(null);
			// With a ten-tick turn, the five-second warning appears on the fifth tick and not
			// before.
			assertFalse(result().contains("NOG 5 SECONDEN"));
			tick.actionPerformed(null);
			assertTrue(result().contains("NOG 5 SECONDEN"));
			// Five more ticks, ten in all, end the turn: the button reverts, Shoot is disabled,
			// the timer stops and its counter is back at 0.
			for (int i = 0; i < 5; i++) tick.actionPerformed(null);
			assertEquals("Start playing", play.getText());
			assertFalse(button(panel, "Shoot").isEnabled());
			assertFalse(timer.t.isRunning());
			assertEquals(0, timer.getI());

			ArrayList<Soldaat> paused = Game.game.currentTeam;
			// Starting again passes the turn to the other team, and the timed-mode music plays.
			play.doClick();
			assertNotSame(paused, Game.game.currentTeam);
			assertTrue(playing(menu.timermusic, true));
		});
	}

	@Test
	void moveCostsApAndRefusesBlockedCellsAndTiredSoldiers() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat medic = Game.game.currentSoldaat;
			key(KeyEvent.VK_UP);
			// The medic starts at (2, 2); one step up reaches (1, 2) and costs its move cost of 5
			// AP, taking AP from 100 to 95.
			assertArrayEquals(new int[] { 1, 2 }, medic.getPositie());
			assertEquals(95, medic.getAP());
			// Walkable 1 marks a cell that can't be entered, so the new cell is taken and the old
			// one is freed.
			assertEquals(1, Game.game.currentLevel.getWalkable(1, 2));
			assertEquals(0, Game.game.currentLevel.getWalkable(2, 2));
			// Z steps up into the border wall at row 0, so position and AP stay as they were and
			// the result reports the refusal.
			key(KeyEvent.VK_Z);
			assertArrayEquals(new int[] { 1, 2 }, medic.getPositie());
			assertEquals(95, medic.getAP());
			assertTrue(result().endsWith("Cannot move to there sir!"));
			// At 4 AP, one below the move cost of 5, the S move is refused before any step is
			// taken.
			medic.setAP(4);
			key(KeyEvent.VK_S);
			assertArrayEquals(new int[] { 1, 2 }, medic.getPositie());
			assertTrue(result().endsWith("I'm too tired sir!"));
		});
	}

	@Test
	void spaceAndClickChooseAnOwnSoldier() throws Exception {
		onEdt(() -> {
			startGG();
			// Space selects the next soldier of the team in list order.
			key(KeyEvent.VK_SPACE);
			assertSame(Game.game.GGlist.get(1), Game.game.currentSoldaat);
			// Clicking the cell of one of the team's own soldiers, here index 4 at (10, 2),
			// selects that soldier directly.
			click(10, 2);
			assertSame(Game.game.GGlist.get(4), Game.game.currentSoldaat);
			// From the last soldier, Space wraps back to index 0.
			key(KeyEvent.VK_SPACE);
			assertSame(Game.game.GGlist.get(0), Game.game.currentSoldaat);
			// Clicking an enemy while no attack is chosen leaves the selection unchanged.
			click(2, 15);
			assertSame(Game.game.GGlist.get(0), Game.game.currentSoldaat);
		});
	}

	@Test
	void attackButtonsAndKeysSelectAndDeselect() throws Exception {
		onEdt(() -> {
			startGG();
			KnoppenPaneel panel = Game.game.knoppenPaneel;
			// Each attack has a button and a key: E for Shoot, R for Knife and F for Heal.
			// Choosing the current attack again, or pressing Alt, returns to nothing.
			button(panel, "Heal").doClick();
			assertEquals(attacktypes.Heal, panel.currentAttack);
			key(KeyEvent.VK_E);
			assertEquals(attacktypes.Shoot, panel.currentAttack);
			key(KeyEvent.VK_E);
			assertEquals(attacktypes.nothing, panel.currentAttack);
			key(KeyEvent.VK_R);
			assertEquals(attacktypes.Knife, panel.currentAttack);
			key(KeyEvent.VK_ALT);
			assertEquals(attacktypes.nothing, panel.currentAttack);
			key(KeyEvent.VK_F);
			assertEquals(attacktypes.Heal, panel.currentAttack);
			button(panel, "Heal").doClick();
			assertEquals(attacktypes.nothing, panel.currentAttack);
		});
	}

	@Test
	void shootAimsSpendsApAndHitsOnAccuracyLessDrop() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat medic = Game.game.currentSoldaat;
			Soldaat target = at(2, 15);
			SpelBord board = Game.game.spelBord;
			key(KeyEvent.VK_E);
			// With Shoot chosen, moving the mouse over the target draws a red aiming line across
			// its row, and the target's cell no longer shows its plain sprite.
			board.mouseMoved(mouseAt(MouseEvent.MOUSE_MOVED, 2, 15));
			assertEquals(Color.RED.getRGB(), pixel(board, 300, 2 * 32 + 16));
			assertNotEquals(colour(target), pixel(board, 15 * 32 + 16, 2 * 32 + 16));

			// 80 accuracy less 13 cells times accDrop 2: 54.
			medic.setRand(fixed(55, 0));
			// A roll of 55 is above the 54 chance, so the shot misses, but its 25 AP are still
			// spent: 100 to 75.
			click(2, 15);
			assertEquals(75, medic.getAP());
			assertEquals(100, target.getHP());
			assertTrue(result().endsWith("Attack missed..."));
			// A roll of 54 hits: another 25 AP are spent, and with a damage modifier of 0 the full
			// 40 damage takes HP from 100 to 60.
			medic.setRand(fixed(54, 0));
			click(2, 15);
			assertEquals(50, medic.getAP());
			assertEquals(60, target.getHP());
			assertTrue(result().endsWith("Hit victim for 40 points of damage!"));

			// Shooting at the medic's own team is refused and spends no AP.
			click(4, 2);
			assertEquals(50, medic.getAP());
			assertTrue(result().endsWith("Do you really want me to shoot my own men?"));
			// 24 AP is one short of a shot's 25, so the shot is refused and HP stays at 60.
			medic.setAP(24);
			click(2, 15);
			assertEquals(60, target.getHP());
			assertTrue(result().endsWith("I'm too tired too shoot him..."));
		});
	}

	@Test
	void knifeReachesOnlyAnAdjacentEnemy() throws Exception {
		onEdt(() -> {
			startGG();
			// Clicking (8, 2) selects that soldier of the medic's team, the spy.
			click(8, 2);
			Soldaat spy = Game.game.currentSoldaat;
			Soldaat tank = at(10, 15);
			key(KeyEvent.VK_R);
			// A knife attack on a cell that isn't adjacent is refused, and so is one on the spy's
			// own team; neither spends AP, which stays at 120.
			click(10, 15);
			assertTrue(result().endsWith("Target too far for a knife attack..."));
			click(6, 2);
			assertTrue(result().endsWith("Are you kidding me?"));
			assertEquals(120, spy.getAP());
			// One step down and thirteen to the right take the spy from (8, 2) to (9, 15), next to
			// the tank at (10, 15).
			key(KeyEvent.VK_DOWN);
			for (int i = 0; i < 13; i++) key(KeyEvent.VK_RIGHT);
			assertArrayEquals(new int[] { 9, 15 }, spy.getPositie());
			// The knife attack lands and leaves the spy at 0 AP, so a second knife attack is
			// refused as too tired.
			click(10, 15);
			assertEquals(300, tank.getHP());
			assertEquals(0, spy.getAP());
			assertTrue(result().endsWith("Hurt victim with 200 points of damage!"));
			click(10, 15);
			assertEquals(300, tank.getHP());
			assertTrue(result().endsWith("I'm too tired to attack..."));
		});
	}

	@Test
	void healRestoresAnAdjacentMateUpToMaxHp() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat medic = Game.game.currentSoldaat;
			Soldaat heavy = at(4, 2);
			// The heavy has 150 HP, so 100 damage leaves it 50.
			heavy.getHurt(100);
			// One step down puts the medic at (3, 2), next to the heavy at (4, 2), for 5 AP: 100
			// to 95.
			key(KeyEvent.VK_DOWN);
			key(KeyEvent.VK_F);
			click(4, 2);
			// The heal adds 75 HP, 50 to 125, and costs 30 AP, 95 to 65; the next heal is capped
			// at the maximum of 150.
			assertEquals(125, heavy.getHP());
			assertEquals(65, medic.getAP());
			click(4, 2);
			assertEquals(150, heavy.getHP());
			// Healing an enemy, or a teammate out of reach, is refused and costs nothing: 65 less
			// the second heal's 30 is 35.
			click(2, 15);
			assertTrue(result().endsWith("Do you really want me to heal the enemy?"));
			click(10, 2);
			assertTrue(result().endsWith("I can't reach that far!"));
			assertEquals(35, medic.getAP());
			// 29 AP is one short of the 30 AP that a heal costs here.
			medic.setAP(29);
			click(4, 2);
			assertTrue(result().endsWith("I'm too tired to heal him..."));
		});
	}

	@Test
	void killRemovesTheSoldierFreesItsCellAndLeavesItsBox() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat target = at(2, 15);
			// fixed(0, 0) makes every shot hit for the full 40, so three shots take 120 off the
			// target's 100 HP.
			Game.game.currentSoldaat.setRand(fixed(0, 0));
			key(KeyEvent.VK_E);
			for (int i = 0; i < 3; i++) click(2, 15);
			assertFalse(Game.game.BGlist.contains(target));
			assertEquals(4, Game.game.BGlist.size());
			assertEquals(5, Game.game.GGlist.size());
			// The dead soldier's cell is freed, its accuracy decrease is cleared to 0 and a
			// powerup box is left on it.
			assertEquals(0, Game.game.currentLevel.getWalkable(2, 15));
			assertEquals(0, Game.game.currentLevel.getAccDecrease(2, 15));
			assertEquals(1, Game.game.currentLevel.getpowerups(2, 15));
			assertTrue(result().contains(target.getNaam() + " died"));
		});
	}

	@Test
	void powerupBoxIsUsedOnceWhenSteppedOn() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat medic = Game.game.currentSoldaat;
			// Stepping right onto the box at (2, 3) uses it up: the box is gone, and the medic's
			// HP, max AP, accuracy and move cost rise to the values below.
			key(KeyEvent.VK_RIGHT);
			assertEquals(0, Game.game.currentLevel.getpowerups(2, 3));
			assertTrue(result().contains("WOW what an update for " + medic.getNaam()));
			assertTrue(result().contains("strongest Medic"));
			assertEquals(110, medic.getHP());
			assertEquals(120, medic.getMaxAP());
			assertEquals(90, medic.getAccuratie());
			assertEquals(4, medic.getAPmove());
			// Stepping off the cell and back on leaves every stat as it was, so a box works only
			// once.
			key(KeyEvent.VK_LEFT);
			key(KeyEvent.VK_RIGHT);
			assertEquals(110, medic.getMaxHP());
			assertEquals(90, medic.getAccuratie());
		});
	}

	@Test
	void flowersAreTrampledWhenSteppedOn() throws Exception {
		onEdt(() -> {
			startGG();
			// The medic steps down onto the flowers at (3, 2), and that cell's sprite ID changes,
			// while the cell at (3, 15), which nobody stepped on, keeps its ID.
			key(KeyEvent.VK_DOWN);
			assertEquals(18, Game.game.currentLevel.getSpriteID(3, 2));
			assertEquals(61, Game.game.currentLevel.getSpriteID(3, 15));
		});
	}

	@Test
	void nextPlayerGivesTheTurnToTheOtherTeamWithFullAp() throws Exception {
		onEdt(() -> {
			startGG();
			Soldaat medic = Game.game.currentSoldaat;
			key(KeyEvent.VK_UP);
			AbstractButton next = button(Game.game.knoppenPaneel, "Next player");
			// The other team gets the turn, starting with its first soldier, and the result text
			// is reset.
			next.doClick();
			assertSame(Game.game.BGlist, Game.game.currentTeam);
			assertSame(Game.game.BGlist.get(0), Game.game.currentSoldaat);
			assertEquals("Result:", result());
			// When the turn comes back, the medic's AP, spent down to 95 by the move, is full
			// again at 100.
			next.doClick();
			assertSame(Game.game.GGlist, Game.game.currentTeam);
			assertEquals(100, medic.getAP());
		});
	}

	@ParameterizedTest
	@ValueSource(strings = { "Strategic", "Timed" })
	void killingTheLastEnemyShowsTheWinScreenAndPlaysAgain(String mode) throws Exception {
		onEdt(() -> {
			start(mode, false);
			if (mode.equals("Timed")) button(Game.game.knoppenPaneel, "Start playing").doClick();
			// The enemies are the team not holding the turn; in Timed mode, Start playing has just
			// chosen that turn. Each getHurt(1000) below kills and removes the soldier at index 1,
			// which shrinks the list until only index 0 is left.
			ArrayList<Soldaat> enemies = Game.game.currentTeam == Game.game.GGlist ? Game.game.BGlist : Game.game.GGlist;
			while (enemies.size() > 1) enemies.get(1).getHurt(1000);
			Soldaat last = enemies.get(0);
			// Leaves the last enemy at 1 HP, so that one forced hit kills it.
			last.getHurt(last.getHP() - 1);
			Soldaat winner = Game.game.currentSoldaat;
			winner.setRand(fixed(0, 0));
			JFrame gameFrame = (JFrame) SwingUtilities.getWindowAncestor(Game.game.spelBord);
			key(KeyEvent.VK_E);
			click(last.getPositie()[0], last.getPositie()[1]);

			// The last kill empties the enemy list, disposes the game frame and shows the end
			// screen painted with the winner's sprite, while the mode's music stops.
			assertTrue(enemies.isEmpty());
			assertFalse(gameFrame.isDisplayable());
			WinPanel win = null;
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !all(w, WinPanel.class).isEmpty()) win = all(w, WinPanel.class).get(0);
			}
			// With no window manager, the X server can still shrink the end screen after pack, so
			// the panel is painted at the size that pack gave it.
			win.setSize(win.getPreferredSize());
			assertEquals(colour(winner), pixel(win, 310, 270));
			assertFalse(playing(mode.equals("Timed") ? Game.game.menu.timermusic : Game.game.menu.strategicmusic, false));

			// Playing again returns to the menu, and a new START rebuilds both teams at full
			// strength.
			button(win, "I'm ready for the next battle!").doClick();
			assertTrue(Game.game.menu.isShowing());
			assertFalse(win.isShowing());
			button(Game.game.menu, "START").doClick();
			assertEquals(5, Game.game.GGlist.size());
			assertEquals(5, Game.game.BGlist.size());
			assertTrue(Game.game.spelBord.isShowing());
		});
	}

	@Test
	void musicButtonStopsAndRestartsTheTrack() throws Exception {
		onEdt(() -> {
			start("Strategic", false);
			AbstractButton music = button(Game.game.knoppenPaneel, "Music OFF");
			// The button stops and restarts the current mode's clip, and toggles its label between
			// Music OFF and Music ON with a trailing space.
			music.doClick();
			assertFalse(playing(Game.game.menu.strategicmusic, false));
			assertEquals("Music ON ", music.getText());
			music.doClick();
			assertTrue(playing(Game.game.menu.strategicmusic, true));
			assertEquals("Music OFF", music.getText());
		});
	}

	@Test
	void sidePanelShowsTheCurrentSoldier() throws Exception {
		// The panel is brought up to date when the board repaints after the key.
		onEdt(() -> {
			startGG();
			key(KeyEvent.VK_UP);
		});
		// A second onEdt block is queued behind the repaint that the key posted during the first
		// block, so the panel text is current here.
		onEdt(() -> {
			KnoppenPaneel panel = Game.game.knoppenPaneel;
			Soldaat medic = Game.game.currentSoldaat;
			// The second text area lists name, class, HP and AP as current over maximum, and move
			// cost, as they stand after the 5 AP step.
			JTextArea information = all(panel, JTextArea.class).get(1);
			assertEquals(medic.getNaam() + "\nMedic\nHP%=100/100\nAP%=95/100\nMovecost=5", information.getText());
			// The attack buttons carry their costs and effects in their labels, and each prefix
			// lookup must find them.
			button(panel, "Shoot (25 AP & -40 HP)");
			button(panel, "Heal (50 AP & +75 HP)");
			button(panel, "Knife (50 AP & -75 HP)");
			// The picture shows the soldier's sprite for its current facing.
			assertEquals(colour(medic), pixel(panel.picture, 50, 50));
			// Space selects the next soldier, the heavy; its details also appear only after the
			// next repaint, so a third block checks them.
			key(KeyEvent.VK_SPACE);
		});
		onEdt(() -> assertTrue(all(Game.game.knoppenPaneel, JTextArea.class).get(1).getText().contains("\nHeavy\nHP%=150/150")));
	}

	@Test
	void levelDumpIsPrintedWhenTheGameStarts() throws Exception {
		// Captures System.out while a game starts, and restores it even if starting fails.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			onEdt(() -> start("Strategic", false));
		} finally {
			System.setOut(console);
		}
		String dump = out.toString();
		// Each grid is printed under its name, one row per line. The first sprite row has 18 equal
		// values, and the second has the border value at both ends around 16 inner cells; walkable
		// marks the border 1 and the inner cells 0.
		assertTrue(dump.contains("spriteID\n" + "02 ".repeat(18) + "\n02 " + "01 ".repeat(16) + "02 \n"));
		assertTrue(dump.contains("\nwalkable\n" + "1 ".repeat(18) + "\n1 " + "0 ".repeat(16) + "1 \n"));
		assertTrue(dump.contains("\naccDecrease\n" + "00 ".repeat(18) + "\n"));
		// The accDecrease grid includes a row with the wall's two 30s at columns 8 and 9.
		assertTrue(dump.contains("00 00 00 00 00 00 00 00 30 30 00"));
		// The powerups grid is never printed.
		assertFalse(dump.contains("powerups"));
	}
}
