import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import sounds.SoundManager;

/**
 * The single shared instance is Game.game. Most fields stay null until openMenu and startGame fill
 * them.
 */
public class Game {
    static SoundManager winnersound = new SoundManager("Winner1");
    public ArrayList<Soldaat> GGlist, BGlist, currentTeam;
    public Soldaat currentSoldaat;
    public Field currentLevel;
    public KnoppenPaneel knoppenPaneel;
    public SpelBord spelBord;
    public ArrayList<String> GGNamen, BGNamen;//een lege array list voor de Namen te lezen
    public double scale = 1;
    public TimerDemo timedmodus;
    private JFrame endScreen = new JFrame();
    private JFrame startScreen = new JFrame();
    private JFrame f = new JFrame();//een frame aanmaken
    protected Menu menu = new Menu();
    public boolean helpIsOpen;


    public static Game  game;//een static game voor de andere classes
    public static void main(String[] args) { //de main methode die de game opstart
        // Must be assigned before openMenu, because openMenu reads and writes fields through game.
        game = new Game(); //de game opstart
        openMenu();
    }

    /**
     * Reads the team names again and creates a fresh TimerDemo on every call, so restart also
     * resets the timer mode.
     */
    public static void openMenu(){
        ReadFile r = new ReadFile(); //een object ReadFile aanmaken voor het lezen van de naam
        game.GGNamen= r.ReadNamen("GG");//game.GGNamen namen geven van de deel van het GG team
        game.BGNamen = r.ReadNamen("BG");//game.BGNamen namen geven van de deel van het BG team
        game.timedmodus =new TimerDemo();

        //Het openingsscherm weergeven
        game.startScreen.setTitle("Kill 2 Rule");
        game.startScreen.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        game.startScreen.add(game.menu);
        game.startScreen.setResizable(false);
        game.startScreen.pack();
        game.startScreen.setLocationRelativeTo(null);
        game.startScreen.setVisible(true);
    }

    public static void startGame(){
        game.startScreen.dispose();

        //Het spel weergeven
        game.f = new JFrame();//f een naam geven
        game.knoppenPaneel = new KnoppenPaneel();//game.knoppenPaneel aanmaken voor het weergeven van het knoppenpaneel
        game.f.setSize(900, 640);//de maat vaan game.f moeten nu 900(breedte) 640(hoogte) zijn
        game.f.setTitle("Kill 2 Rule");//de naam van game.f is nu "Kill 2 Rule"
        game.f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);//wanner je het venster systeem wordt geclosed(op de x knop)
        game.f.setLayout(new BorderLayout());//Layout van JFrame

        //Weergeven van de spelbord
        game.spelBord = new SpelBord();//game.spelBord aanmaken
        JScrollPane scrollPane = new JScrollPane(game.spelBord, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        game.f.add(scrollPane, BorderLayout.CENTER);//game.spelBord weergeven op de midden
        game.f.add(game.knoppenPaneel, BorderLayout.SOUTH);//game.knoppenPaneel weergeven op de zuiden

        game.f.setVisible(true);//game.f is zichtbaar
        game.f.setLocationRelativeTo(null);//game.f opstarten in het midden van het scherm
    }

    /**
     * Ends the game once either team list is empty. trimToSize does not change size. The timed
     * flag decides which music track is stopped before the winner sound plays.
     */
    public static void hebbenweeenwinnaar(){
        game.BGlist.trimToSize();
        game.GGlist.trimToSize();
        if (game.BGlist.size() == 0 || game.GGlist.size() == 0){
            game.knoppenPaneel.result.append("\nyour  soldier, "+game.currentSoldaat.naam+", killed the enemy's last soldier"+"\n"+"Whoeeee");
            game.f.dispose();
            game.endScreen = new JFrame();
            game.endScreen.add(new WinPanel());
            game.endScreen.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            game.endScreen.setResizable(false);
            game.endScreen.setVisible(true);
            game.endScreen.pack();
            game.endScreen.setLocationRelativeTo(null);


            if (game.timedmodus.timed){
                game.menu.timermusic.stop();
                // Resets the timer so the next game begins from a clean state.
                game.timedmodus.Reset();
            }
            else {
                game.menu.strategicmusic.stop();
            }
            winnersound.run();
        }
    }

    /**
     * The menu is opened before the end screen is disposed, so a window stays shown throughout.
     */
    public static void restart(){
        openMenu();
        game.endScreen.dispose();
    }

    /**
     * x is matched against positie[1] (column) and y against positie[0] (row). Returns null when
     * no soldier is on the cell. If soldiers from both teams share the cell, the GG soldier is
     * returned, because that list is scanned last.
     */
    public static Soldaat Welke(int x,int y){
        Soldaat doel = null;
        for(Soldaat i: game.BGlist){
            if (i.positie[1] == x && i.positie[0] == y) {
                doel=i;
            }
        }
        for(Soldaat i: game.GGlist){
            if (i.positie[1] == x && i.positie[0] == y) {
                doel=i;
            }
        }
        return doel;
    }
    /**
     * Same coordinate order as Welke. True if any soldier of either team is on the cell.
     */
    public static Boolean checkDoel(int x,int y){
        Boolean doel= false;
        for(Soldaat i: game.BGlist){
            if (i.positie[1] == x && i.positie[0] == y) {
                doel=true;
            }
        }
        for(Soldaat i: game.GGlist){
            if (i.positie[1] == x && i.positie[0] == y) {
                doel=true;
            }
        }
        return doel;
    }
}
