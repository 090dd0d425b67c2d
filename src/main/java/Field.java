/*
 * Holds one level as four parallel integer grids (sprite, walkable, accuracy decrease, powerup
 * code), each filled from the same named field by ReadFile, and reacts to a soldier stepping onto
 * a cell. Callers pass a position as {row, column}; powerupsControle clears a cell's powerup code
 * on the game's current level and then hands that code to powerups, which changes the current
 * soldier through UpdateSoldaat and writes a message to the button panel's result text. Everything
 * acts on the shared Game.game state, so a current level, soldier and button panel must already
 * exist.
 */
import java.util.Random;

public class Field {
	/**
	 * Compared with Random.nextDouble(), so a random powerup is applied in about nine of ten
	 * tries.
	 */
	static final double powerupkans = 0.9;
    public int[][] spriteID;
    public int[][] walkable;
    public int[][] accDecrease;
    public int[][] powerups;

    /**
     * Each grid is read separately from the same field name, so all four are expected to have
     * matching dimensions for the {row, column} lookups below.
     */
    public Field(String field) {
        ReadFile r = new ReadFile();
        spriteID = r.readField(field, "spriteID");
        walkable = r.readField(field, "walkable");
        accDecrease = r.readField(field, "accDecrease");
        powerups = r.readField(field, "powerups");
    }
    /**
     * Sprite and cell are read on this field, but the replacement is written to
     * Game.game.currentLevel, so both are expected to be the same object.
     */
    public void loempePotenControle(int[] plaats){
        int a = plaats[0];
        int b = plaats[1];
        // Only sprite 61 is swapped, for 18; every other sprite is left as it is.
        if (getSpriteID(a,b) == 61){
            Game.game.currentLevel.setSpriteID(a,b,18);
        }
    }
    /**
     * Codes 101 to 104 are fixed rewards that always apply and set res to false, which skips the
     * random branch. Any other code reaches the chance roll: for example code 3 with a roll of
     * 0.42 (below 0.9) applies the endurance update, while any code with a roll of 0.95 prints the
     * no-update message.
     */
    public static void powerups(int doos){
        boolean res = true; //true dan random
        switch(doos){
            case 101:
                // als soldaat tegen verrasing staat
                Game.game.currentSoldaat.UpdateSoldaat(10,0,20, 0,10, 1,10,10,20,1);
                Game.game.knoppenPaneel.result.append("\nWOW what an update for "+Game.game.currentSoldaat.naam+"\n"+Game.game.currentSoldaat.naam+" is probably you strongest "+Game.game.currentSoldaat.TypeSoldaten);
                res = false;
                break;
            case 102:
                // Vaste Vakantievoorwaarde
                Game.game.currentSoldaat.UpdateSoldaat(10,0,0,0,0,0,0,0,30,0);
                Game.game.knoppenPaneel.result.append("\nYour " +
                        Game.game.currentSoldaat.TypeSoldaten + " " +
                        Game.game.currentSoldaat.naam + " did get an HealBoost");
                res = false;
                break;
            case 103:
                // Vele verwarring
                Game.game.currentSoldaat.UpdateSoldaat(0,0,0,1,5,1,15,15,0,1);
                Game.game.knoppenPaneel.result.append("\nYour " +
                        Game.game.currentSoldaat.TypeSoldaten + " " +
                        Game.game.currentSoldaat.naam + " did get an AttackBoost");
                res = false;
                break;
            case 104:
            	// Aandeel in Apple
                Game.game.currentSoldaat.UpdateSoldaat(0,0,30,0,0,0,0,0,0,1);
                Game.game.knoppenPaneel.result.append("\nYour " +
                        Game.game.currentSoldaat.TypeSoldaten + " " +
                        Game.game.currentSoldaat.naam + " did get an EnduranceBoost");
                res = false;
                break;
        }
        if(res){
            Random rand = new Random();
            if(rand.nextDouble() < powerupkans){
                // A code outside 1 to 5 that passes the roll matches no case, so nothing changes
                // and no message is written.
                switch(doos){
                    case 1:
                        // EarthBoost
                        Game.game.currentSoldaat.UpdateSoldaat(30,0,0,0,0,0,0,0,20,1);
                        Game.game.knoppenPaneel.result.append("\nYour " +
                                Game.game.currentSoldaat.TypeSoldaten + " " +
                                Game.game.currentSoldaat.naam + " did get an HealBoost");
                        break;
                    case 2:
                        // AirBoost
                        Game.game.currentSoldaat.UpdateSoldaat(15,5,0,0,0,0,15,15,0,0);
                        Game.game.knoppenPaneel.result.append("\nYour " +
                                Game.game.currentSoldaat.TypeSoldaten + " " +
                                Game.game.currentSoldaat.naam + " did get an HealBoost");
                        break;
                    case 3:
                        // EnduranceBoost
                        Game.game.currentSoldaat.UpdateSoldaat(10,0,30,0,0,0,0,0,0,1);
                        Game.game.knoppenPaneel.result.append("\nYour " +
                                Game.game.currentSoldaat.TypeSoldaten + " " +
                                Game.game.currentSoldaat.naam + " did get an EnduranceBoost");
                        break;
                    case 4:
                        // All round
                        Game.game.currentSoldaat.UpdateSoldaat(30,15,20,5,5,1,10,15,10,0);
                        Game.game.knoppenPaneel.result.append("\nYour " +
                                Game.game.currentSoldaat.TypeSoldaten + " " +
                                Game.game.currentSoldaat.naam + " did get an HealBoost");
                        break;
                    case 5:
                        // Special
                        Game.game.currentSoldaat.UpdateSoldaat(200,5,0,5,0,0,50,0,5,0);
                        Game.game.knoppenPaneel.result.append("\nYour " +
                                Game.game.currentSoldaat.TypeSoldaten + " " +
                                Game.game.currentSoldaat.naam + " did get an HealBoost");
                        break;
                }
            }
            else{
                Game.game.knoppenPaneel.result.append("\nHahaha your soldier ," +
                        Game.game.currentSoldaat.naam +", didn't get an update");
            }
        }
    }
    /**
     * A code of 0 means the cell has nothing on it, so nothing happens.
     */
    public void powerupsControle(int[] plaats){
        int a = plaats[0];
        int b = plaats[1];
        int doos = getpowerups(a,b);
        if(doos != 0){
            // The cell is emptied before the reward is applied, so each powerup can be collected
            // only once.
            Game.game.currentLevel.setpowerups(a,b,0);
            powerups(doos);
        }
    }

    /**
     * Grids are indexed row first, and an index outside the grid throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getAccDecrease(int rij, int kollom) {
        return accDecrease[rij][kollom];
    }

    public void setAccDecreas(int y,int x, int waarde){
        accDecrease[y][x] = waarde;
    }
    public int getWalkable(int rij, int kollom) {
        return walkable[rij][kollom];
    }
    public void setWalkable(int rij, int kollom, int t){walkable[rij][kollom] = t;}

    public int getSpriteID(int rij, int kollom) {
        return spriteID[rij][kollom];
    }

    /**
     * Private, yet loempePotenControle can call it on currentLevel because that object is also a
     * Field.
     */
    private void setSpriteID(int rij, int kollom, int t){spriteID[rij][kollom] = t;}
    public int getpowerups(int rij, int kollom){
        return powerups[rij][kollom];
    }
    public void setpowerups(int rij, int kollom, int a){
        powerups[rij][kollom] = a;
    }

    /**
     * Prints the sprite, walkable and accDecrease grids one row per line; the powerups grid is not
     * part of the output.
     */
    @Override
    public String toString() {
        String res = "spriteID\n";
        for (int[] i : spriteID) {
            for (int j : i) {
                // %02d pads single digits with a leading zero, so 7 becomes 07 and the columns
                // line up.
                res += (String.format("%02d", j)) + " ";
            }
            res += "\n";
        }
        res += "\nwalkable\n";
        for (int[] i : walkable) {
            for (int j : i) {
                res += j + " ";
            }
            res += "\n";
        }
        res += "\naccDecrease\n";
        for (int[] i : accDecrease) {
            for (int j : i) {
                res += (String.format("%02d", j)) + " ";
            }
            res += "\n";
        }
        return res;
    }
}
