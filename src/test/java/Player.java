/*
 * Helpers that play the game from a test: they open the menu, start a game, press keys and click
 * cells through the board's own listeners, read the side panel's result text and sample painted
 * pixels. Every helper touches Swing and must run inside onEdt, which runs a step on the event
 * thread with invokeAndWait and rethrows any failure on the test thread, so assertions still fail
 * the test. Game.game is the state all of them share: openMenu replaces it, and closeAll stops the
 * timer and clips and disposes every window afterwards.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.sound.sampled.Clip;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import sounds.SoundManager;

/**
 * Plays the game as a player does: the menu's own components, the board's key and mouse
 * listeners and the side panel's buttons, all on the event thread.
 */
class Player {
	interface Step {
		void run() throws Exception;
	}

	static void onEdt(Step step) throws Exception {
		// The failure is caught inside the step and rethrown unwrapped, so an assertion error
		// reaches JUnit as an assertion error.
		Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		if (failure[0] instanceof Exception) throw (Exception) failure[0];
		if (failure[0] != null) throw (Error) failure[0];
	}

	static Menu openMenu() {
		// A fresh Game each time, so nothing from an earlier game stays in Game.game.
		Game.game = new Game();
		Game.openMenu();
		return Game.game.menu;
	}

	static void start(String mode, boolean larger) {
		Menu menu = openMenu();
		combo("Strategic").setSelectedItem(mode);
		if (larger) button(menu, "Larger Resolution").doClick();
		button(menu, "START").doClick();
	}

	/** A Strategic game on the Meadow level with the GG team to play. */
	static void startGG() {
		start("Strategic", false);
		// Which team starts isn't fixed, so Next player is clicked once when BG holds the turn.
		if (Game.game.currentTeam != Game.game.GGlist) button(Game.game.knoppenPaneel, "Next player").doClick();
	}

	static void closeAll() throws Exception {
		if (Game.game == null) return;
		// Stops the timer and closes both clips before the windows go, so no tick or sound
		// outlives the test.
		if (Game.game.timedmodus.t != null) Game.game.timedmodus.t.stop();
		for (SoundManager music : new SoundManager[] { Game.game.menu.strategicmusic, Game.game.menu.timermusic }) {
			if (clip(music) != null) clip(music).close();
		}
		for (Window w : Window.getWindows()) w.dispose();
	}

	static <T extends Component> List<T> all(Component c, Class<T> type) {
		List<T> res = new ArrayList<>();
		// Depth-first: the component itself first, then its children in order.
		if (type.isInstance(c)) res.add(type.cast(c));
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) res.addAll(all(child, type));
		}
		return res;
	}

	static AbstractButton button(Component c, String text) {
		// Matches by prefix, so a label with costs appended still matches; throws
		// NoSuchElementException when no button matches.
		return all(c, AbstractButton.class).stream().filter(b -> b.getText().startsWith(text)).findFirst().orElseThrow();
	}

	/** The menu's combo box that holds the item. */
	static JComboBox<?> combo(String item) {
		for (JComboBox<?> box : all(Game.game.menu, JComboBox.class)) {
			for (int i = 0; i < box.getItemCount(); i++) {
				if (box.getItemAt(i).equals(item)) return box;
			}
		}
		throw new AssertionError("no combo box holds " + item);
	}

	static void key(int code) {
		// Calls keyPressed on the board's listeners directly, so the board needs no keyboard
		// focus.
		KeyEvent e = new KeyEvent(Game.game.spelBord, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : Game.game.spelBord.getKeyListeners()) l.keyPressed(e);
	}

	static MouseEvent mouseAt(int id, int row, int col) {
		int s = Game.game.spelBord.scale;
		// The centre of the cell at the board's current scale; x comes from the column and y from
		// the row.
		return new MouseEvent(Game.game.spelBord, id, 0, 0, col * s + s / 2, row * s + s / 2, 1, false);
	}

	static void click(int row, int col) {
		MouseEvent e = mouseAt(MouseEvent.MOUSE_CLICKED, row, col);
		for (MouseListener l : Game.game.spelBord.getMouseListeners()) l.mouseClicked(e);
	}

	static Soldaat at(int row, int col) {
		// Welke takes the column first.
		return Game.Welke(col, row);
	}

	static String result() {
		return Game.game.knoppenPaneel.result.getText();
	}

	/** A roll that always gives the same chance and damage modifier. */
	static Random fixed(int chance, double modifier) {
		// nextInt ignores its bound and returns the chance, and nextDouble returns the modifier.
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return chance;
			}

			@Override
			public double nextDouble() {
				return modifier;
			}
		};
	}

	static int pixel(JComponent c, int x, int y) {
		// The image is at least large enough to hold (x, y), so a component that has no size yet
		// can still be sampled.
		BufferedImage img = new BufferedImage(Math.max(c.getWidth(), x + 1), Math.max(c.getHeight(), y + 1), BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		c.paint(g);
		g.dispose();
		return img.getRGB(x, y);
	}

	static int colour(String picture) throws Exception {
		// The top-left pixel of a picture under /resources on the classpath.
		return ImageIO.read(Player.class.getResource("/resources/" + picture)).getRGB(0, 0);
	}

	static int colour(Soldaat s) throws Exception {
		// The sprite for the soldier's facing, named as sprite followed by richting and then .png.
		return colour(s.sprite + s.richting + ".png");
	}

	/** Whether the music's clip plays, once its line has had up to two seconds to start or stop. */
	static boolean playing(SoundManager music, boolean expected) throws Exception {
		Clip c = clip(music);
		// Polls every 20 ms, 100 times at most, because the clip starts and stops asynchronously.
		for (int i = 0; i < 100 && c.isActive() != expected; i++) Thread.sleep(20);
		return c.isActive();
	}

	static Clip clip(SoundManager s) throws ReflectiveOperationException {
		// Reads the SoundManager field named clip by reflection.
		java.lang.reflect.Field f = SoundManager.class.getDeclaredField("clip");
		f.setAccessible(true);
		return (Clip) f.get(s);
	}
}
