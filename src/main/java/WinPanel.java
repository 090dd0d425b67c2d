/*
 * Shows a win screen on a fixed 640 by 640 panel with null layout. It paints a background image,
 * then the current soldier's sprite scaled to 100 by 100. A wide button calls Game.restart when
 * clicked.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class WinPanel extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 261165783344831182L;
	
	private JButton btn;

	public WinPanel()
	{
		this.setLayout(null);
		this.setPreferredSize(new Dimension(640,640));
		this.repaint();
		this.btn = new JButton();
		// With null layout the button needs explicit bounds; it fills the strip from 560 to 630
		// pixels down.
		btn.setBounds(10, 560, 620, 70);
		btn.setFont(new Font("Arial", Font.PLAIN, 32));
		
		btn.setText("I'm ready for the next battle!");
		btn.addActionListener(this);
		this.add(btn);
		
	}
	@Override
	public void paintComponent(Graphics g)
	{
		URL icon = this.getClass().getResource("resources/Winscreen.png");
		Image image = new ImageIcon(icon).getImage();
		g.drawImage(image, 0, 0, null);
		// The sprite path joins the current soldier's sprite and richting, so each direction needs
		// its own png under resources.
		icon = this.getClass().getResource("resources/" + Game.game.currentSoldaat.sprite+Game.game.currentSoldaat.richting+".png");
		BufferedImage pic;
		try
		{
			pic = ImageIO.read(icon);
		} catch (IOException e)
		{
			pic = null;
			e.printStackTrace();
		}
		g.drawImage(pic.getScaledInstance(100, 100, Image.SCALE_REPLICATE), 260, 220, null);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(this.btn))
		{
			Game.restart();
			System.out.println();
		}
        
	}
}
