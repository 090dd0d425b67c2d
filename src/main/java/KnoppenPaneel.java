/*
 * Builds the three-column control strip for the current soldier: action buttons on the left, a
 * scrollable result log in the middle, and the soldier's picture, stats and a music toggle on the
 * right. Heal, Shoot and Knife each toggle currentAttack between that attack and nothing,
 * highlighting only the chosen button. Every click ends by repainting this panel, the picture and
 * the board, then refreshing the labels from Game.game.currentSoldaat, so that soldier must be set
 * before the panel is built. In timed mode the Next player button alternates between pausing play
 * and starting a new turn.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import sounds.SoundManager;

public class KnoppenPaneel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 827026538061018799L;
	/**
	 * The selected action. The three knoppenpaneel handlers and knoppenpaneelreset are the only
	 * shown writers, and nothing means no action is armed.
	 */
	attacktypes currentAttack = attacktypes.nothing;

	protected JPanel part1 = new JPanel(new GridLayout(2, 1));
	private JButton Heal = new JButton("Heal");
	private JButton Shoot = new JButton("Shoot");
	private JButton Musicbtn = new JButton("Music OFF"); //Music ON/OFF btn init
	private JButton Knife = new JButton("Knife");
	private JPanel part2 = new JPanel(new GridLayout(4, 1));
	private JButton NextPlayer = new JButton("Next player");
	/**
	 * Other classes write to this log through Game.game.knoppenPaneel.result, as the timer methods
	 * below do.
	 */
	protected JTextArea result;
	private JTextArea information = new JTextArea(6, 8);
	protected PicturePanel picture = new PicturePanel();
	private JPanel part4 = new JPanel(new BorderLayout());
	private JPanel part5 = new JPanel(new BorderLayout());
	private SoundManager buttonsound = new SoundManager("Button");
	private SoundManager knifesound = new SoundManager("btnKnife");
	private SoundManager healsound = new SoundManager("btnHeal");
	private SoundManager reloadsound = new SoundManager("GunLoad1");

	public KnoppenPaneel() {
		requestFocusInWindow();
		setFocusable(false);
		// The three grid cells are filled in the order the components are added: part2, the scroll
		// pane, then part4.
		setLayout(new GridLayout(1, 3));
		
		Musicbtn.addActionListener(this); //music ON/OFF btn
		
		Heal.addActionListener(this);
		Shoot.addActionListener(this);
		Knife.addActionListener(this);
		part2.add(Heal);
		part2.add(Shoot);
		part2.add(Knife);
		part2.add(NextPlayer);
		add(part2);
		NextPlayer.addActionListener(this);

		// getWidth() is still 0 because the panel has not been laid out yet, so the area gets no
		// column count and takes its width from the grid cell.
		result = new JTextArea(7, getWidth());
		result.setText("Result:");
		JScrollPane scrollPane = new JScrollPane(result, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// GridLayout places by order, so this pane takes the middle cell whatever constraint is
		// passed.
		add(scrollPane, BorderLayout.CENTER);
		
		information.setEditable(false);

		// Called while the constructor is still running, so Game.game.currentSoldaat must already
		// be non-null.
		updateKnoppenPaneel();

		part4.add(picture, BorderLayout.CENTER);
		
		part4.add(part5, BorderLayout.EAST);

		part5.add(information, BorderLayout.CENTER);
		part5.add(Musicbtn, BorderLayout.SOUTH);

		add(part4);
		repaint();
	}

	/**
	 * Fills the stats box and relabels the buttons from the current soldier; for example, HP 80 of
	 * 100 shows as the line "HP%=80/100".
	 */
	public void updateKnoppenPaneel() {
		information.setText(Game.game.currentSoldaat.getNaam() + "\n" + Game.game.currentSoldaat.TypeSoldaten + "\nHP%="
				+ Game.game.currentSoldaat.getHP() + "/" + Game.game.currentSoldaat.getMaxHP() + "\nAP%="
				+ Game.game.currentSoldaat.getAP() + "/" + Game.game.currentSoldaat.maxAP 
				+ "\nMovecost=" + Game.game.currentSoldaat.getAPmove());

		Shoot.setText("Shoot (" + Game.game.currentSoldaat.getSchietKost() + " AP & -" 
				+ Game.game.currentSoldaat.getSchade() + " HP)");
		Heal.setText("Heal (50 AP & +" + Game.game.currentSoldaat.getHealPower() + " HP)");
		Knife.setText("Knife (50 AP & -" + Game.game.currentSoldaat.getKnife() + " HP)");
	}

	@Override
	public void actionPerformed(ActionEvent e) { //acties
		// The button's label doubles as its state. "Music OFF" means the track is playing, so a
		// click stops it. Any other label starts it again. The track that is toggled follows the
		// current mode, timed or strategic.
		if(e.getSource() == Musicbtn){
			if(Game.game.timedmodus.timed){
				if (Musicbtn.getText().equals("Music OFF")){
					Game.game.menu.timermusic.stop();
					Musicbtn.setText("Music ON ");
				} else {
					Game.game.menu.timermusic.run();
					Musicbtn.setText("Music OFF");}
			}
			else {
				if (Musicbtn.getText().equals("Music OFF")){
					Game.game.menu.strategicmusic.stop();
					Musicbtn.setText("Music ON ");
				}
				else {
					Game.game.menu.strategicmusic.run();
					Musicbtn.setText("Music OFF");}}}
		if (e.getSource() == Heal) { //Als "Heal" geklikt wordt wat gebeurt er dan
			knoppenpaneelheal(); //roep de actie op
		}
		if (e.getSource() == Shoot) {
			knoppenpaneelshoot();
			
		}
		if (e.getSource() == Knife) {
			knoppenpaneelknife();
		}
		// In timed mode the button toggles on timedmodus.spelen. While playing it pauses.
		// Otherwise it begins a turn and then starts timer t.
		if (e.getSource() == NextPlayer) {
			if (Game.game.timedmodus.timed) {
				if (Game.game.timedmodus.spelen) {
					TimerKnoppenpaneelPauze();
				} else {
					TimerKnoppenpaneelBegin();
					Game.game.timedmodus.t.start();
				}
			} else {
				Nextplayer();
			}
		}
		// Runs after every button, so a click always ends with fresh labels and repainted views.
		repaint();
		picture.repaint();
		Game.game.spelBord.repaint();
		updateKnoppenPaneel();
	}

	/**
	 * A second click on an already armed Shoot disarms it and plays the plain button sound.
	 * Otherwise the reset runs first, so only one button is highlighted at a time, and then Shoot
	 * is armed.
	 */
	public void knoppenpaneelshoot() {
		if (currentAttack == attacktypes.Shoot) { //als de state shoot is
			knoppenpaneelreset();
			buttonsound.run();
		} else {
			knoppenpaneelreset();
			Shoot.setBackground(new Color(150, 150, 225));
			Shoot.setOpaque(true);
			currentAttack = attacktypes.Shoot;
			reloadsound.run();
		}
	}
	/**
	 * Same toggle as knoppenpaneelshoot, but for the knife attack.
	 */
	public void knoppenpaneelknife() {
		if (currentAttack == attacktypes.Knife) {
			knoppenpaneelreset();	
			buttonsound.run();
		} else {
			knoppenpaneelreset();
			Knife.setBackground(new Color(150, 150, 225));
			Knife.setOpaque(true);
			currentAttack = attacktypes.Knife;
			knifesound.run();
		}
	}
	/**
	 * Same toggle as knoppenpaneelshoot, but for healing.
	 */
	public void knoppenpaneelheal() {
		if (currentAttack == attacktypes.Heal) {
			knoppenpaneelreset();
			buttonsound.run();
		} else {
			knoppenpaneelreset();
			Heal.setBackground(new Color(150, 150, 225));
			currentAttack = attacktypes.Heal;
			Heal.setOpaque(true);
			healsound.run();
		}
	}
	/**
	 * A new JButton is used to read the default look-and-feel background, which then replaces any
	 * highlight.
	 */
	public void knoppenpaneelreset() {
		Knife.setBackground(new JButton().getBackground());
		Heal.setBackground(new JButton().getBackground());
		Shoot.setBackground(new JButton().getBackground());
		setOpaque(true);
		currentAttack = attacktypes.nothing;
		Game.game.spelBord.repaint();
		repaint();
		updateKnoppenPaneel();
	}

	/**
	 * Pauses timed play: disables the attacks and the board's keyboard, stops and resets the
	 * timer, and relabels the button "Start playing".
	 */
	public void TimerKnoppenpaneelPauze() {
		Heal.setEnabled(false);
		Shoot.setEnabled(false);
		Knife.setEnabled(false);
		Game.game.timedmodus.setSpelen(false);
		Game.game.knoppenPaneel.result.append("\nPress the button on the left to start");
		NextPlayer.setText("Start playing");
		Game.game.timedmodus.Reset();
		Game.game.timedmodus.t.stop();
		Game.game.spelBord.uitschakelentoetsenbord();
		knoppenpaneelreset();
	}

	/**
	 * Nextplayer runs before taanmaken(1000), so the team switch and the AP refill happen before
	 * the timer is rebuilt.
	 */
	public void TimerKnoppenpaneelBegin() {
		Heal.setEnabled(true);
		Shoot.setEnabled(true);
		Knife.setEnabled(true);
		Game.game.timedmodus.setSpelen(true);
		NextPlayer.setText("Next player");
		Nextplayer();
		Game.game.timedmodus.taanmaken(1000);
		Game.game.spelBord.inschakelentoetsenbord();
	}

	/**
	 * Hands the turn to the other team. The check compares references, so any team other than
	 * GGlist switches to GGlist. The first soldier of the new team becomes current, and every
	 * member of that team gets AP refilled to maxAP. The team that just played keeps its leftover
	 * AP until its next turn.
	 */
	public void Nextplayer() {
		result.setText("Result:");
		buttonsound.run();
		if (Game.game.currentTeam == Game.game.GGlist) {
			Game.game.currentTeam = Game.game.BGlist;
		} else {
			Game.game.currentTeam = Game.game.GGlist;
		}
		Game.game.currentSoldaat = Game.game.currentTeam.get(0);
		for (int i = 0; i < Game.game.currentTeam.size(); i++) {
			Game.game.currentTeam.get(i).setAP(Game.game.currentTeam.get(i).maxAP);
		}
		knoppenpaneelreset();
	}
	
	/**
	 * Puts the panel into the waiting state used when a timed game has just started. Unlike
	 * TimerKnoppenpaneelPauze, it does not reset or stop the timer.
	 */
	public void TimerKnoppenpaneelstartmenu() {
		Heal.setEnabled(false);
		Shoot.setEnabled(false);
		Knife.setEnabled(false);
		Game.game.timedmodus.setSpelen(false);
		Game.game.knoppenPaneel.result.append("\nPress 'Start playing'"); 
		NextPlayer.setText("Start playing");
		Game.game.spelBord.uitschakelentoetsenbord();
	}
}
