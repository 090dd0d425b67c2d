import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Draws the level, powerups and soldiers, and turns keyboard and mouse input into actions for the
 * current soldier.
 */
public class SpelBord extends JPanel implements KeyListener, MouseListener, MouseMotionListener, FocusListener{
	
	/** 
	  * Muis positie als integers
	  */
	int mx, my;
	
	/**
	 * scale is het pixel aantal per vierkantje
	 */
	int scale = (int)(Game.game.scale*32);
	ReadFile r = new ReadFile();
	
	// Laad de textures in in een image array
	Image[] textures = r.readTextures(); // image[ID]
	
	/** 
	 * Constructor bouw het spelbord a.d.h.v. de scale
	 */
	public SpelBord(){

		requestFocusInWindow();
		setFocusable(true);
		addMouseMotionListener(this);
		addKeyListener(this);
		addMouseListener(this);
		addFocusListener(this);
		this.setBackground(Color.GRAY);
		// spriteID is indexed [row][column], so width is columns × scale and height is rows ×
		// scale.
		this.setPreferredSize(new Dimension(Game.game.currentLevel.spriteID[0].length*scale, Game.game.currentLevel.spriteID.length*scale)); // breedte, hoogte
		this.repaint();
	}
	
	/**
	 * Methode om het spelbord te tekenen: achtergrond, powerups, soldaten en de richtlijn bij het schieten.
	 */
	@Override
	public void paintComponent(Graphics g){
		
		super.paintComponent(g);
		
		int hoogte = Game.game.currentLevel.spriteID.length;
		int breedte = Game.game.currentLevel.spriteID[0].length;
		
		// print eerst alle achtergrond elementen
		for(int h = 0 ; h < hoogte ; h++){
			for(int b = 0 ; b < breedte ; b++){
				int img = Game.game.currentLevel.getSpriteID(h, b);
				// The column gives x and the row gives y.
				g.drawImage(textures[img], b*scale, h*scale, null);
			}
		}
		
		// print de powerups
		for(int h = 0 ; h < hoogte ; h++){
			for(int b = 0 ; b < breedte ; b++){
				int img = Game.game.currentLevel.getpowerups(h, b);
				if(img != 0){
					// Any nonzero powerup value is drawn with the same texture, 103.
					g.drawImage(textures[103], b*scale, h*scale, null);
				}
			}
		}
		
		// Print elke soldaat van BGlist
		for (Soldaat i: Game.game.BGlist){
			printSoldaat(i, g);
		}
		
		// Print elke soldaat van GGlist
		for (Soldaat i: Game.game.GGlist){
			printSoldaat(i, g);
		}
		
		g.setColor(Color.RED);
		g.drawRoundRect(Game.game.currentSoldaat.getPositie()[1]*scale, Game.game.currentSoldaat.getPositie()[0]*scale, scale, scale, 15, 15);
		
		// Tekent de gekozen acuraatheid van de huidige speler	
		if(Game.game.knoppenPaneel.currentAttack == attacktypes.Shoot){
			// Teken de lijn van de huidige speler naar de muis toe
			g.drawLine(Game.game.currentSoldaat.positie[1]*scale+scale/2,Game.game.currentSoldaat.positie[0]*scale+scale/2,mx,my);
			
			// Teken de shooting knoppen en de speler hier bovenop			
			Game.game.knoppenPaneel.updateKnoppenPaneel();
			
			// The current soldier is drawn again so it sits above the aiming line.
			printSoldaat(Game.game.currentSoldaat, g);
			
			// Teken de ovaal in de kleur van de accuraatheid
			int[] begin = Game.game.currentSoldaat.getPositie();
			// Stored as {row, column} to match the order used in positie.
			int[] einde = {my/scale, mx/scale};
			g.setColor(colorScale(Game.game.currentSoldaat.getAccuratie()-Calc.accDrop(begin,einde,Game.game.currentSoldaat.getAccDrop())));	
			// Integer division snaps the oval to the origin of the cell under the mouse.
			g.fillOval(mx/scale*scale, (my/scale)*scale, scale,scale); 
		}		
		
		Game.game.knoppenPaneel.updateKnoppenPaneel();
	}
	/**
	 * Deze functie gebruik je om een soldaat te printen
	 * @param i soldaat
	 * @param g graphic
	 */
	private void printSoldaat(Soldaat i,Graphics g){
		// Teken de speler
					URL url = getClass().getResource("resources/"+i.sprite+i.richting+".png"); // Vraagt een image aan de hand van zijn naam en richting
					BufferedImage image;
					try { // vangt een fout op bij het laden van een foto
						image = ImageIO.read(url);
					} catch (IOException e) {
						image = null;
						e.printStackTrace();
					}
					// The sprite is read from resources again on every paint.
					g.drawImage(image.getScaledInstance(scale,scale,Image.SCALE_REPLICATE), i.getPositie()[1]*scale, i.getPositie()[0]*scale, null);
	}
	/**
	 * Schakelt tijdelijk het toetsenbord uit
	 */
	public void uitschakelentoetsenbord(){
		this.removeKeyListener(this);
	}
	
	/**
	 * Schakelt het toetsenbord weer in
	 */
	public void inschakelentoetsenbord(){
		this.addKeyListener(this);
	}
	
	/**
	 * Als een toets wordt ingedrukt wordt de handler gecall
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		
		// Space cycles to the next soldier in the team and wraps from the last back to the first.
		// A team of one is left unchanged.
		if(e.getKeyCode() == KeyEvent.VK_SPACE){
			if(Game.game.currentTeam.size()!=1){
				if (Game.game.currentTeam.indexOf(Game.game.currentSoldaat) == (Game.game.currentTeam.size()-1)){
		    		Game.game.currentSoldaat = Game.game.currentTeam.get(0);
		    	}else{
		    		Game.game.currentSoldaat = Game.game.currentTeam.get(Game.game.currentTeam.indexOf(Game.game.currentSoldaat)+1);
		    	}
		    }
			Game.game.knoppenPaneel.picture.repaint();
		}
		
		// Wandelen naar rechts
		if(e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_D){		
			Game.game.currentSoldaat.move(MoveRichting.Right);
		}
		
		// Wandelen naar links
		else if(e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_Q){
			Game.game.currentSoldaat.move(MoveRichting.Left);
		}
		
		// Wandelen naar boven toe
		else if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_Z){
			Game.game.currentSoldaat.move(MoveRichting.UP);
		}
		
		// Wandelen naar beneden toe
		else if(e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_S){
			Game.game.currentSoldaat.move(MoveRichting.Down);
		}
		
		// Shooting button
		else if(e.getKeyCode() == KeyEvent.VK_E){
			Game.game.knoppenPaneel.knoppenpaneelshoot();
		}
	
		// Knife button
		else if(e.getKeyCode() == KeyEvent.VK_R){
			Game.game.knoppenPaneel.knoppenpaneelknife();
		}
		
		// Heal button
		else if(e.getKeyCode() == KeyEvent.VK_F){
			Game.game.knoppenPaneel.knoppenpaneelheal();
		}
		
		// Reset button
		else if(e.getKeyCode() == KeyEvent.VK_ALT){
			Game.game.knoppenPaneel.knoppenpaneelreset();
		}
		repaint();
	}	

	/**
	 * Deze handler wordt gecall als het bord de focus krijgt
	 */
	@Override
	public void focusGained(FocusEvent e) {
		System.out.println("focus gained on spelbord");
	}
	
	/**
	 * Deze handler wordt gecall als hij niet meer gefocust op het bord staat
	 */
	@Override
	public void focusLost(FocusEvent e) {
		System.out.println("focus lost on spelbord");
		// The key listener only receives events while the panel has focus, so focus is requested
		// again whenever it is lost.
		requestFocus();  // gaat telkens opnieuw de focus opvragen
	}
	
	@Override
	public void keyReleased(KeyEvent arg0) { 		
	}

	/**
	 * Implementatie voor de muis die gebruikt wordt voor het mikken en schieten
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// x is the column index and y is the row index of the clicked cell.
		int x = e.getX()/scale; 
		int y = e.getY()/scale;
		// Shooting function
		
		if(Game.game.knoppenPaneel.currentAttack!=attacktypes.nothing){
			// Any selected attack type is tried on the soldier in the clicked cell.
			if(Game.checkDoel(x,y)){
				Game.game.currentSoldaat.attack(Game.Welke(x,y), Game.game.knoppenPaneel.currentAttack);
			}
		}
		
		// Switching to another soldier only happens when no attack is selected and the clicked
		// soldier is on the same side.
		if(Game.checkDoel(x, y) && (Game.game.knoppenPaneel.currentAttack == attacktypes.nothing) && (Game.Welke(x, y).side == Game.game.currentSoldaat.side)){
			Game.game.currentSoldaat = Game.Welke(x, y);
			Game.game.knoppenPaneel.picture.repaint();
		}
		Game.game.knoppenPaneel.updateKnoppenPaneel();	
		repaint();			
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {
		
	}

	@Override
	public void mouseExited(MouseEvent arg0) {

		
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {
		
	}


	@Override
	public void keyTyped(KeyEvent arg0) {

	}

	@Override
	public void mouseDragged(MouseEvent arg0) {
		
	}
	
	/**
	 * Verkrijg de muis positie als integers mx en my
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		mx = e.getX();
		my = e.getY();
		// Repaints so the aiming line and oval follow the mouse.
		repaint();
	}
	
	/**
	 * Deze functie bepaalt de kleur voor de kans om te raken
	 * @param x Percentage (0-100) chance to hit
	 * @return Kleur in RGB 
	 */
	private Color colorScale(int x){
		Color res = null;
		if (x<=10){
			res = new Color(250,0,0,100);
		} else if (x<=50){
			res = new Color(255,5*x-50,0,100);
		} else if (x<=100){
			res = new Color(505-5*x, 255,0,100);
		} else {
			res = new Color(255,0,0,100);
		}	
		return res;
	}

}
