/*
 * Draws the current soldier's sprite on each paint. The image is loaded from resources using the
 * soldier's sprite name followed by its richting, then scaled to 117x117 at the top-left corner.
 * Because the file is reread every paint, a change to currentSoldaat shows on the next repaint.
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class PicturePanel extends JPanel {
	private static final long serialVersionUID = -4004946309327801494L;

	public PicturePanel() {
		repaint();
	}

	/**
	 * method called to repaint PicturePanel
	 * 
	 * @param g
	 *            Graphics object, used to paint image
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		BufferedImage image = null;
		URL url = getClass().getResource("resources/" + Game.game.currentSoldaat.sprite + Game.game.currentSoldaat.richting + ".png");
		try {
			image = ImageIO.read(url);
		} catch (IOException e) {
			System.out.println("image not found!!");
			e.printStackTrace();
		}
		g.drawImage(image.getScaledInstance(117, 117, BufferedImage.SCALE_AREA_AVERAGING), 0, 0, null);
	}
}
