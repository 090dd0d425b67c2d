/*
 * Draws the start screen in a fixed 640x640 absolute layout. The level list is read from the
 * levels folder beside the jar. When START is pressed, the chosen level's Field and both teams are
 * built, a starting team is picked at random, and the game starts. The chosen mode is applied
 * afterwards: timed mode copies the slider value into the timer and waits for "Start playing",
 * while strategic mode starts its music at once. The two music tracks are protected so that
 * KnoppenPaneel can toggle them through Game.game.menu.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Random;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;

import sounds.SoundManager;

public class Menu extends JPanel implements ActionListener {
	private JButton btnHelp;
	private JButton btnStart;
	private JComboBox<String> levelBox;
	private JComboBox<String> modeBox;
	private JSlider timedchoose;
	private JToggleButton tglbtnLargerResolution;
	protected JFrame helpFrame;
	private ReadFile r = new ReadFile();
	protected SoundManager timermusic = new SoundManager("Timermusic1", true);
	protected SoundManager strategicmusic = new SoundManager("Blip_Stream", true);
	private SoundManager buttonsound = new SoundManager("Button");


	/**
	 * paint menubackground
	 * 
	 * @param g
	 *            Graphics object, used to paint image
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The background image is reloaded from the class's resources on every paint.
		URL url = getClass().getResource("resources/menu.png");
		g.drawImage(new ImageIcon(url).getImage(), 0, 0, null);
	}

	public Menu() {
		// Null layout, so each component below is placed by its setBounds.
		setLayout(null);
		setPreferredSize(new Dimension(640, 640));
		repaint();
		File f = null;
		String pad = ReadFile.getJarPos() + "/levels";
		try { // set path to 'levels' folder
			f = new File(pad);
		} catch (Exception e) {
			System.out.println("file not found!");
			e.printStackTrace();
		}
		File[] listOfFiles = f.listFiles();
		String[] listOfPaths = new String[listOfFiles.length]; //local variable
		for (int i = 0; i < listOfFiles.length; i++) {
			File file = listOfFiles[i]; 
			// For example, "Forest_Field.txt" becomes "Forest", which is the form Field and
			// SoldierInit expect. Names without that suffix are kept whole.
			listOfPaths[i] = listOfFiles[i].getName().replace("_Field.txt", "");
			System.out.println(file.getPath());
		}

		tglbtnLargerResolution = new JToggleButton("Larger Resolution");
		tglbtnLargerResolution.setToolTipText("Use this option if your resolution is >1080p or when your screen is too small");
		tglbtnLargerResolution.setBounds(505, 615, 135, 25);
		add(tglbtnLargerResolution);
		tglbtnLargerResolution.addActionListener(this);

		levelBox = new JComboBox<>();
		levelBox.setModel(new DefaultComboBoxModel<String>(listOfPaths));
		levelBox.setBounds(13, 509, 300, 22);
		add(levelBox);
		levelBox.addActionListener(this);

		modeBox = new JComboBox<>();
		modeBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Strategic", "Timed" }));
		modeBox.setBounds(13, 574, 300, 22);
		add(modeBox);
		modeBox.addActionListener(this);

		// With the default maximum of 100, setMinimum(10) and snapping to ticks spaced 10 apart,
		// the slider picks from 10 to 100 in steps of 10. It is added only by timedaanzetten.
		timedchoose = new JSlider();
		timedchoose.setValue(20);
		timedchoose.setSnapToTicks(true);
		timedchoose.setPaintTicks(true);
		timedchoose.setPaintLabels(true);
		timedchoose.setMinorTickSpacing(10);
		timedchoose.setMajorTickSpacing(10);
		timedchoose.setMinimum(10);
		timedchoose.setBounds(13, 595, 300, 42);
		timedchoose.setBackground(new Color(80, 104, 208));

		btnHelp = new JButton("HELP");
		btnHelp.setFont(new Font("Lucida Console", Font.PLAIN, 13));
		btnHelp.setBounds(525, 508, 97, 25);
		add(btnHelp);
		btnHelp.addActionListener(this);

		btnStart = new JButton("START");
		btnStart.setFont(new Font("Lucida Console", Font.PLAIN, 13));
		btnStart.setBounds(525, 573, 97, 25);
		add(btnStart);
		btnStart.addActionListener(this);

		JLabel lblLevel = new JLabel("Level");
		lblLevel.setBounds(12, 480, 56, 16);
		add(lblLevel);

		JLabel lblGamemode = new JLabel("Gamemode");
		lblGamemode.setBounds(13, 545, 75, 16);
		add(lblGamemode);
	}

	@Override
	public void actionPerformed(ActionEvent e) { 
		// Plays for every event, including changes in the combo boxes.
		buttonsound.run();
		if (e.getSource() == btnStart) { // START button
			System.out.println("game will start soon!");
			System.out.println(levelBox.getSelectedItem().toString());
			Game.game.currentLevel = new Field(levelBox.getSelectedItem().toString());
			System.out.println(Game.game.currentLevel);
			// Both teams are read from the same level file under the tags "BG" and "GG".
			Game.game.BGlist = r.SoldierInit(levelBox.getSelectedItem().toString(), "BG");
			Game.game.GGlist = r.SoldierInit(levelBox.getSelectedItem().toString(), "GG");
			Random rand = new Random();
			if (rand.nextBoolean()) {
				Game.game.currentTeam = Game.game.GGlist;
				Game.game.currentSoldaat = Game.game.GGlist.get(0);
			} else {
				Game.game.currentTeam = Game.game.BGlist;
				Game.game.currentSoldaat = Game.game.BGlist.get(0);
			}
			Game.startGame();
			// Re-applied here so timedmodus.timed matches the mode box even if the box was never
			// changed.
			timedaanzetten();
			if(Game.game.timedmodus.timed){
				// The time limit is taken from the slider, so it is a multiple of 10.
				Game.game.timedmodus.tijd = timedchoose.getValue();	
				Game.game.knoppenPaneel.TimerKnoppenpaneelstartmenu();
				timermusic.run();
			}
			else strategicmusic.run();
		} else if (e.getSource() == btnHelp) { // HELP button
			// Opens at most one help window while Game.game.helpIsOpen is false. Its close button
			// is set to do nothing, so other code has to close it.
			if (!Game.game.helpIsOpen) {
				helpFrame = new JFrame();
				helpFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				JScrollPane pane = new JScrollPane(new HelpPanel(), ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				pane.setPreferredSize(new Dimension(660, 640));
				pane.getVerticalScrollBar().setUnitIncrement(20); //scroll step
				helpFrame.add(pane);
				helpFrame.setResizable(false);
				helpFrame.setTitle("K\u00ef\u00bf\u00bdR help (close at the bottom)");
				helpFrame.setVisible(true);
				helpFrame.pack();
			}
		} else if (e.getSource() == levelBox) {
			System.out.println(levelBox.getSelectedItem());
		} else if (e.getSource() == modeBox) {
			timedaanzetten();
			System.out.println(modeBox.getSelectedItem());
		} else if(e.getSource() == tglbtnLargerResolution){
			// With 1.5, for example, ReadFile.readTextures scales its 32-pixel tiles to 48.
			if(tglbtnLargerResolution.isSelected()){
				Game.game.scale = 1.5;
			} else {
				Game.game.scale = 1;
			}
		}
	}

	/**
	 * Zet de timermodus aan of uit volgens de gekozen spelmodus
	 */
	public void timedaanzetten() {
		// Timed mode shows the slider and strategic mode removes it, keeping timedmodus.timed in
		// step with the box.
		if (modeBox.getSelectedItem().equals("Timed")) {
			Game.game.timedmodus.timed = true;
			add(timedchoose);
		}
		if (modeBox.getSelectedItem().equals("Strategic")) {
			Game.game.timedmodus.timed = false;
			remove(timedchoose);
		}
	}
}
