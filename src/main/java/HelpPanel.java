/*
 * Builds the help screen as a tall panel that paints one help image and places a close button and
 * a resources text block at fixed pixel spots on top of it. Creating the panel marks help as open
 * in the shared Game state, and pressing the close button clears that flag and disposes the menu's
 * help frame.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class HelpPanel extends JPanel implements ActionListener {
	private Image image; //helpscherm
	private JButton btnClose;

    public HelpPanel() {
    	// With no layout manager, each child appears only where its setBounds puts it, which is
    	// how the button and text land below the image.
    	setLayout(null);
    	// The flag is set on construction and cleared only by the close button, so it reads true
    	// from panel creation until closing.
    	Game.game.helpIsOpen=true;
        //Help-image
    	URL url = getClass().getResource("resources/HELP.png");
        // getResource resolves this path relative to the package of this class.
        image = new ImageIcon(url).getImage(); //help-scherm
        // The 2500 pixel height leaves room for the button at y 2075 and the text areas that run
        // down to y 2475.
        setPreferredSize(new Dimension(640, 2500));
        repaint();
        
        //closeHelp-button
        btnClose = new JButton("Close Help");
        btnClose.setBounds(220, 2075, 200, 50);
        add(btnClose);
        btnClose.addActionListener(this);
        
        //Bronnen
        JTextArea txtrBronnen = new JTextArea();
        txtrBronnen.setEditable(false);
        txtrBronnen.setFont(new Font("Monospaced", Font.BOLD, 16));
        txtrBronnen.setText("Resources:");
        txtrBronnen.setBounds(20, 2150, 600, 25);
        add(txtrBronnen);
        
        JTextArea txtrTextures = new JTextArea();
        txtrTextures.setEditable(false);
        txtrTextures.setText("Textures:\n" +
        		"Outdoor textures pokemon emerald by HeartlessDragoon\n" +
        		"Pillbox Phil (soldiers)\n" +
        		"\n" +
        		"sounds:\n" +
        		"http://www.soundjay.com/\n" +
        		"http://www.bfxr.net/\n" +
        		"Blip Stream by kevin MacLeod (https://incompetech.com/music/royalty-free/music.html)\n" +
        		"https://www.youtube.com/watch?v=2_Oi5dKR3I4\n" +
        		"https://www.youtube.com/watch?v=fVrfHldn0xA\n" +
        		"https://www.youtube.com/watch?v=BoTA9PfSp1g\n" +
        		"https://www.youtube.com/watch?v=fIiUjE9Q8nI\n" +
        		"https://www.youtube.com/watch?v=g4iNeGRZyr4\n" +
        		"https://www.youtube.com/watch?v=OHk9zJUcQl4\n" +
        		"https://www.youtube.com/watch?v=JUheglF6Jys\n" +
        		"https://www.youtube.com/watch?v=XXLIECVCogc\n" +
        		"\n" +
        		"Special thanks to stackoverflow.com/");
        txtrTextures.setBounds(20, 2175, 600, 300);
        add(txtrTextures);
    }

    @Override
    protected void paintComponent(Graphics g){
        // The image is drawn once at its own size from the top-left corner; the child components
        // are painted over it afterwards.
        g.drawImage(image,0,0,null);
    }

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the close button is registered with this listener, but the source check keeps any
		// other event from closing the frame.
		if (e.getSource().equals(btnClose)){
    		Game.game.helpIsOpen=false;
    		Game.game.menu.helpFrame.dispose();
        }
	}
}
